/*
 * Plays a fixed list of eight bundled raw videos in a NiceVideoPlayer, with the list below it and
 * a small banner ad from the AdActivity base. The first video starts as soon as the screen opens.
 * Tapping the first item plays it at once, while tapping any other first shows a video ad, and the
 * adCloseCallBack override then plays the item saved in clickPosition. initVideoPlayer plays
 * whatever currOssFile holds, so that field is set before each call.
 */
package com.brarotec.happy.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.ad.AdActivity;
import com.brarotec.happy.adapter.CoursePlayListAdapter;
import com.brarotec.happy.decoration.GridSpaceItemDecoration;
import com.brarotec.happy.entity.VideoInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class OssVideosActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Index of the last tapped item, kept until the ad closes so adCloseCallBack knows which video
     * to play.
     */
    private int clickPosition;
    private CoursePlayListAdapter mAdapter;
    private QMUITipDialog loading;
    private VideoInfo currOssFile;

    public static void playVideo(Context context, String jsonStr) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        // The JSON string travels under the "tag" extra.
        intent.putExtra("tag", jsonStr);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_oss_videos;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, 10, 10));
        mAdapter = new CoursePlayListAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickPosition = position;
                // Position 0 skips the ad and goes straight to the playback step that closing the
                // ad would trigger.
                if (position == 0) {
                    adCloseCallBack();
                } else
                    showVideoAd();

            }
        });
        list.setAdapter(mAdapter);
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        getVideos();
        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Marks the tapped item as current in the adapter and redraws the list before starting
        // playback.
        currOssFile = mAdapter.getItem(clickPosition);
        mAdapter.currPosition = clickPosition;
        mAdapter.notifyDataSetChanged();
        initVideoPlayer();


    }

    private void getVideos() {
        List<VideoInfo> list = new ArrayList<>();
        VideoInfo info = new VideoInfo("王者荣耀-澜的旋转陀螺", R.raw.t1);
        list.add(info);
        info = new VideoInfo("今日王者秀", R.raw.t2);
        list.add(info);
        info = new VideoInfo("【WOTB】测试中的查涤纶风暴，对面视角", R.raw.t3);
        list.add(info);
        info = new VideoInfo("第3把神圣镰刀，魔灵离我不远了这次附魔过程没有整上来", R.raw.t4);
        list.add(info);
        info = new VideoInfo("原神～无限划船技巧", R.raw.t5);
        list.add(info);
        info = new VideoInfo("【摩尔庄园】一 个 好 邻 居", R.raw.t6);
        list.add(info);
        info = new VideoInfo("剑与远征 16-14 过关阵容", R.raw.t7);
        list.add(info);
        info = new VideoInfo("剑与远征 苍翠之柱447层 通关视频（难度max) 附详细配置", R.raw.t8);
        list.add(info);

        // The first item is made current and played as soon as the list is set.
        mAdapter.setNewInstance(list);
        currOssFile = mAdapter.getItem(0);
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        if (videoPlayer != null) {
            // Any earlier playback is released before the player is set up with a new source.
            videoPlayer.release();
        }
        // The android.resource scheme with the package name and raw resource id lets the native
        // player open the bundled file directly.
        String uri = "android.resource://" + getPackageName() + "/" + currOssFile.getRawId();

        topBar.setTitle(currOssFile.getTitle());
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(uri, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currOssFile.getTitle());
        videoPlayer.setController(controller);
        videoPlayer.start();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Releases the player NiceVideoPlayerManager tracks as current, so playback stops when the
        // screen closes.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Back first leaves full-screen playback; only a press outside full screen reaches the
        // base handling.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
