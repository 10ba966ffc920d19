/*
 * Drives the home tab's video entries. With ads off, the featured image and a grid row each open a
 * SimplePlayer with the right title, and the player starts. With ads on, the first tap adds an ad
 * overlay to the activity's content view, and the player opens only after the overlay is gone.
 * After AdConfig.rewardAmount is lowered, a later tap opens its video at once. The last test
 * covers the video list screen: the ad-delayed switch to another video, the highlighted row, and
 * back leaving fullscreen before the screen finishes.
 */
package com.brarotec.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.happy.activty.OssVideosActivity;
import com.brarotec.happy.activty.SimplePlayer;
import com.brarotec.happy.ad.AdConfig;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Robolectric gives each test a new application, so the media info is registered again
        // before every test.
        AppStart.addMediaInfo(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds MainActivity through its whole start-up lifecycle. The 100 ms idle lets posted work
     * run before any view is read.
     */
    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(100);
    }

    /**
     * The 500 ms idle gives playback time to start. NiceVideoPlayerManager is process-wide, so
     * this checks whichever player registered most recently.
     */
    private void assertPlays(SimplePlayer player, String title) {
        assertEquals(title, Host.title(player));
        Host.idle(500);
        assertTrue(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().isPlaying());
    }

    @Test
    public void featuredAndGridVideosPlayWithTheirTitles() {
        Host.adsOff();
        openMain();
        RecyclerView grid = main.findViewById(R.id.list2);
        assertEquals(12, grid.getAdapter().getItemCount());
        Host.click(main, R.id.iv2);
        Intent intent = Host.nextStarted();
        // The featured video is a raw resource, addressed by an android.resource uri built from
        // the package name and the id of R.raw.t2.
        assertEquals("android.resource://com.brarotec.happy/" + R.raw.t2, intent.getStringExtra("url"));
        // nextStarted already removed this intent from the queue, so Host.open is called with it
        // instead of Host.openNext.
        assertPlays(Host.open(intent, SimplePlayer.class), "今日王者秀");
        Host.click(grid, 4);
        assertPlays(Host.openNext(SimplePlayer.class), "【原神】新地图海面上的挑战");
    }

    @Test
    public void withAdsOnTheVideoPlaysWhenTheAdCloses() {
        Host.adsOn();
        openMain();
        ViewGroup content = main.findViewById(android.R.id.content);
        int children = content.getChildCount();
        Host.click(main, R.id.iv3);
        // With ads on, the tap adds exactly one view to android.R.id.content and starts no
        // activity. The ad sits inside the current screen rather than ahead of the player.
        assertEquals(children + 1, content.getChildCount());
        assertNull(Host.nextStarted());
        // PlaceholderAd counts down three seconds, one 1000 ms post each. 3500 ms lets the
        // countdown end and the overlay be removed, which brings the child count back to what it
        // was.
        Host.idle(3500);
        assertEquals(children, content.getChildCount());
        // adsOn reset showVideoCount to 0, so 1 here means exactly one ad was shown.
        assertEquals(1, AdConfig.showVideoCount);
        assertPlays(Host.openNext(SimplePlayer.class), "【WOTB】测试中的查涤纶风暴，对面视角");

        // the session's amount is used up: the next video comes at once
        AdConfig.rewardAmount = 1;
        Host.click(main, R.id.iv1);
        // The content view keeps its original child count, which shows that no second overlay was
        // added before the player opened.
        assertEquals(children, content.getChildCount());
        assertPlays(Host.openNext(SimplePlayer.class), "王者荣耀-澜的旋转陀螺");
    }

    @Test
    public void videoListPlaysFirstAtOnceAndAnotherAfterTheAd() {
        Host.adsOn();
        openMain();
        Host.click(main, R.id.layout1);
        OssVideosActivity videos = Host.openNext(OssVideosActivity.class);
        assertEquals("王者荣耀-澜的旋转陀螺", Host.title(videos));
        // With ads on, the list screen's banner container holds one child, the ad view.
        assertEquals(1, ((ViewGroup) videos.findViewById(R.id.bannerView)).getChildCount());

        // Tapping row 2 does not switch the video straight away. The title still shows the first
        // video until the ad's countdown, covered by the 3500 ms idle, has run.
        Host.click((RecyclerView) videos.findViewById(R.id.list), 2);
        assertEquals("王者荣耀-澜的旋转陀螺", Host.title(videos));
        Host.idle(3500);
        assertEquals("【WOTB】测试中的查涤纶风暴，对面视角", Host.title(videos));
        Host.idle(500);
        assertTrue(((NiceVideoPlayer) videos.findViewById(R.id.video_player)).isPlaying());
        // After the switch, the played row 2 has background colour 0xDDDDDDDD and row 0 has colour
        // 0, which is fully transparent. So only the current row is highlighted.
        assertEquals(0xDDDDDDDD, rowColor((RecyclerView) videos.findViewById(R.id.list), 2));
        assertEquals(0, rowColor((RecyclerView) videos.findViewById(R.id.list), 0));

        NiceVideoPlayer player = ((NiceVideoPlayer) videos.findViewById(R.id.video_player));
        // findText searches the player's view tree for the label. If it returns null, performClick
        // throws a NullPointerException and the test fails.
        Host.findText(player, "全屏").performClick();
        assertTrue(player.isFullScreen());
        // The first back press only leaves fullscreen and keeps the screen open. The second back
        // press finishes the screen.
        videos.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(videos.isFinishing());
        videos.onBackPressed();
        assertTrue(videos.isFinishing());
    }

    /**
     * The row's background must be a ColorDrawable, or the cast throws. The row must also be laid
     * out, or findViewHolderForAdapterPosition returns null.
     */
    private static int rowColor(RecyclerView list, int position) {
        ColorDrawable background = (ColorDrawable) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).getBackground();
        assertNotNull(background);
        return background.getColor();
    }
}
