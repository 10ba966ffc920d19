/*
 * Full-screen-capable video screen: playVideo passes a title and a URL as extras, and init sets up
 * a NiceVideoPlayer with a TxVideoPlayerController and starts playback right away. onDestroy
 * releases the player held by NiceVideoPlayerManager. The back key first leaves full screen and
 * only closes the screen when the player is not in full screen.
 */
package com.brarotec.happy.activty;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * 播放单个视频，标题显示在顶部
 */
public class SimplePlayer extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    /**
     * The extra keys "title" and "url" must match the ones read in init.
     */
    public static void playVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(title);
        // Selects the player type named TYPE_NATIVE before setUp.
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The second argument to setUp is null, so no extra headers go with the request.
        videoPlayer.setUp(getIntent().getStringExtra("url"), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts as soon as the screen opens, with no tap needed.
        videoPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, so the player that the manager holds is released while
        // the activity still exists.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only exits full screen and returns. Only a second back press
        // reaches the base behaviour.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
