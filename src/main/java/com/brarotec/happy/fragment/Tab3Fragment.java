/*
 * Shows a two-column grid of wallpaper categories read from the asset type.json, then opens an
 * image list for the tapped category after a video ad. loadData parses the JSON into GameInfo
 * objects with Gson and then builds the adapter and grid. Any failure while reading or parsing is
 * printed, and the list is then left without an adapter. A tap stores the category in item before
 * showVideoAd, and fragmentAdClose passes its name and tag to ImgListActivity.
 */
package com.brarotec.happy.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.activty.ImgListActivity;
import com.brarotec.happy.ad.AdFragment;
import com.brarotec.happy.adapter.Tab3Adapter;
import com.brarotec.happy.decoration.GridSpaceItemDecoration;
import com.brarotec.happy.entity.GameInfo;
import com.brarotec.happy.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private Tab3Adapter adapter;
    private GameInfo item;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }


    @Override
    protected void init() {
        topBar.setTitle("壁纸");
        loadData();
    }

    private void loadData() {
        try {
            InputStream inputStream = getActivity().getAssets().open("type.json");
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // then decoded as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String configJson = new String(buffer, Charset.forName("UTF-8"));
            // The anonymous TypeToken subclass keeps the generic type ArrayList<GameInfo>, so Gson
            // builds GameInfo elements for the list.
            Type collectionType = new TypeToken<ArrayList<GameInfo>>() {
            }.getType();
            List<GameInfo> typeList = new Gson().fromJson(configJson, collectionType);


            adapter = new Tab3Adapter(typeList);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                item = this.adapter.getItem(position);
                showVideoAd();
            });

            list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            list.addItemDecoration(new GridSpaceItemDecoration(2, Utils.dip2px(getActivity(), 16), Utils.dip2px(getActivity(), 16)));
            list.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void fragmentAdClose() {
        // Posting to topBar runs the launch on the main thread, and item is read only when the
        // task runs.
        topBar.post(() -> {
            ImgListActivity.showList(getActivity(), item.getName(),item.getTag());
        });
    }




}
