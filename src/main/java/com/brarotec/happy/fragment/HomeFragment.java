/*
 * Shows a home screen with three fixed preview images and a three-column grid of local raw video
 * clips, each played after a video ad. init builds the adapter and grid, then loadData fills
 * dataList1, loads the first three clips into iv1, iv2 and iv3, and gives twelve other clips to
 * the adapter. A tap on a preview or a grid item stores the chosen VideoInfo in clickOssFile and
 * only then calls showVideoAd. fragmentAdClose later reads that field to start playback, so the
 * field must be set first.
 */
package com.brarotec.happy.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotec.happy.R;
import com.brarotec.happy.activty.OssVideosActivity;
import com.brarotec.happy.activty.SimplePlayer;
import com.brarotec.happy.ad.AdFragment;
import com.brarotec.happy.adapter.HomeAdapter;
import com.brarotec.happy.decoration.GridSpaceItemDecoration;
import com.brarotec.happy.entity.VideoInfo;
import com.brarotec.happy.util.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AdFragment {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.list2)
    RecyclerView list2;
    private HomeAdapter adapter;
    /**
     * Clips behind the preview images: index 0, 1 and 2 map to iv1, iv2 and iv3.
     */
    private List<VideoInfo> dataList1 = new ArrayList<>();
    /**
     * Clip picked by the last tap, kept across the ad so that fragmentAdClose knows what to play.
     */
    private VideoInfo clickOssFile;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }


    @Override
    protected void init() {
        initData();
    }

    private void initData() {
        adapter = new HomeAdapter();
        // The lambda's own adapter parameter hides the field, so the item is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickOssFile = this.adapter.getItem(position);
            showVideoAd();
        });

        list2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Span count 3 matches the layout manager's column count, and both spacings are 16 dp
        // converted to pixels for this screen.
        list2.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(getActivity(), 16), Utils.dip2px(getActivity(), 16)));
        list2.setAdapter(adapter);

        // loadData calls adapter.setNewInstance, so the adapter must already exist at this point.
        loadData();

    }

    @OnClick({R.id.layout1, R.id.iv1, R.id.iv2, R.id.iv3})
    public void onViewClick(View view) {
        // iv1 to iv3 pick entries 0 to 2 of dataList1 and go through the ad; layout1 starts
        // OssVideosActivity directly with no ad.
        switch (view.getId()) {
            case R.id.iv1:
                clickOssFile = dataList1.get(0);
                showVideoAd();
                break;
            case R.id.iv2:
                clickOssFile = dataList1.get(1);
                showVideoAd();
                break;
            case R.id.iv3:
                clickOssFile = dataList1.get(2);
                showVideoAd();
                break;
            case R.id.layout1:
                OssVideosActivity.playVideo(getActivity(), "video/节奏大师/游戏视频/");
                break;
        }
    }


    private void loadData() {

        dataList1.add(new VideoInfo("王者荣耀-澜的旋转陀螺", R.raw.t1));
        dataList1.add(new VideoInfo("今日王者秀", R.raw.t2));
        dataList1.add(new VideoInfo("【WOTB】测试中的查涤纶风暴，对面视角", R.raw.t3));

        dataList1.add(new VideoInfo("第3把神圣镰刀，魔灵离我不远了这次附魔过程没有整上来", R.raw.t4));
        dataList1.add(new VideoInfo("原神～无限划船技巧", R.raw.t5));
        dataList1.add(new VideoInfo("【摩尔庄园】一 个 好 邻 居", R.raw.t6));

        dataList1.add(new VideoInfo("剑与远征 16-14 过关阵容", R.raw.t7));
        dataList1.add(new VideoInfo("剑与远征 苍翠之柱447层 通关视频（难度max) 附详细配置", R.raw.t8));


        // initGameVideo reads entries 0 to 2 of dataList1, so it must run after the adds above.
        initGameVideo();

        // The grid's data is kept apart from dataList1, and setNewInstance replaces whatever the
        // adapter held with these twelve clips.
        List<VideoInfo> list = new ArrayList<>();
        list.add(new VideoInfo("妄想山海全星球位置分享", R.raw.v1));
        list.add(new VideoInfo("【摩尔庄园】带大家看看浆果丛林清晨的第一缕阳光", R.raw.v2));
        list.add(new VideoInfo("小摩尔制作无人洒水机，这样一来就方便多了！", R.raw.v3));
        list.add(new VideoInfo("永生之海低配版 鬼使黑茨林打发", R.raw.v4));
        list.add(new VideoInfo("【原神】新地图海面上的挑战", R.raw.v5));
        list.add(new VideoInfo("光遇海洋节来啦，他带着礼物来啦！还有白嫖烛火哦", R.raw.v6));
        list.add(new VideoInfo("玩游戏只掌握这一点是远远不够的", R.raw.v7));
        list.add(new VideoInfo("「阴阳师百闻牌」萌正兔叽式", R.raw.v8));
        list.add(new VideoInfo("原神浪船无限体力", R.raw.v9));
        list.add(new VideoInfo("天地劫旧域～", R.raw.v10));
        list.add(new VideoInfo("摩尔庄园家具飞天教程 ：如何让你的家具在天上飞？", R.raw.v11));
        list.add(new VideoInfo("天地劫旧域2", R.raw.v12));
        adapter.setNewInstance(list);
    }

    private void initGameVideo() {
        // Eight clips are loaded, so the more-than-three check passes and previews 0 to 2 are
        // filled.
        if (dataList1 != null && dataList1.size() > 3) {
            Glide.with(getActivity())
                    .load("android.resource://" + requireActivity().getPackageName() + "/" + dataList1.get(0).getRawId())
                    .placeholder(R.mipmap.img_default)
                    .into(iv1);



            Glide.with(getActivity())
                    .load("android.resource://" + requireActivity().getPackageName() +"/" +  dataList1.get(1).getRawId())
                    .placeholder(R.mipmap.img_default)
                    .into(iv2);

            Glide.with(getActivity())
                    .load("android.resource://" + requireActivity().getPackageName() +"/" +  dataList1.get(2).getRawId())
                    .placeholder(R.mipmap.img_default)
                    .into(iv3);
        }
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to list2 runs playback on the main thread once the current work has finished,
        // and clickOssFile is read only when the task runs.
        list2.post(() -> {
            String videoUrl = "android.resource://" + requireActivity().getPackageName() + "/" + clickOssFile.getRawId();
            SimplePlayer.playVideo(getActivity(),clickOssFile.getTitle(),videoUrl);
        });
    }

}
