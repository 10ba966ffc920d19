/*
 * Lists wallpaper entries from a JSON asset in a two-column grid, with the "title" extra as the
 * title, a back button and a small banner. showList passes the title and the asset name, and init
 * reads that asset synchronously in loadData and builds the adapter. Tapping an item opens
 * ImgDetailActivity with the tapped position and the same asset name. The detail screen then
 * re-reads that file, so the position indexes the same list order.
 */
package com.brarotec.happy.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.ad.AdActivity;
import com.brarotec.happy.adapter.Tab3ImgAdapter;
import com.brarotec.happy.decoration.GridSpaceItemDecoration;
import com.brarotec.happy.entity.BizhiInfo;
import com.brarotec.happy.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ImgListActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private Tab3ImgAdapter adapter;

    public static void showList(Context context, String title, String tag) {
        Intent intent = new Intent(context, ImgListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_img_list;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(getIntent().getStringExtra("title"));

        loadData();

        showSecondPage_SmallBanner(bannerView);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Unlike the detail screen, reading and parsing run on the main thread during init. On any
        // exception the list gets no adapter and stays empty.
        String tag = getIntent().getStringExtra("tag");
        try {
            InputStream is = getAssets().open(tag);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            String json = new String(buffer, Charset.forName("UTF-8"));
            Type type = new TypeToken<ArrayList<BizhiInfo>>() {
            }.getType();
            List<BizhiInfo> list = new Gson().fromJson(json, type);
            adapter = new Tab3ImgAdapter(list);
            // The tag is passed on instead of the list itself, so both screens must parse
            // identical contents for the positions to line up.
            adapter.setOnItemClickListener((adapter1, view, position) ->
                    ImgDetailActivity.start(activity, position, tag));
            this.list.setLayoutManager(new GridLayoutManager(activity, 2));
            // The span count of 2 matches the layout manager, and both spacings are 16dp converted
            // to pixels for the device.
            this.list.addItemDecoration(new GridSpaceItemDecoration(2, Utils.dip2px(activity, 16), Utils.dip2px(activity, 16)));
            this.list.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
