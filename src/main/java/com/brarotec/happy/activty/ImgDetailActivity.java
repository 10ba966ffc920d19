/*
 * Shows a swipeable pager of wallpaper entries parsed from a JSON asset, starting at the index
 * given by the "position" extra. loadData parses the asset named by the "tag" extra on a worker
 * thread, then posts to handler, which fills the adapter, scrolls and sets bean on the main
 * looper. A tap on setting or download stores clickViewId and shows a video ad. Only when
 * adCloseCallBack runs does the stored id choose between setting the wallpaper and saving the
 * file, both using bean's image URL. onPageSelected keeps bean on the visible entry.
 */
package com.brarotec.happy.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.wallpaperlib.SetWallpaper;

import com.brarotec.happy.R;
import com.brarotec.happy.ad.AdActivity;
import com.brarotec.happy.adapter.ImageDetailsAdapter;
import com.brarotec.happy.entity.BizhiInfo;
import com.brarotec.happy.util.DownloadListener;
import com.brarotec.happy.util.DownloadUtil;
import com.brarotec.happy.view.SlidingRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class ImgDetailActivity extends AdActivity implements ImageDetailsAdapter.OnPageSelectedLister {

    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Authority string handed to SetWallpaper; init replaces this default with the
     * package-qualified value before any click can reach setImgWall.
     */
    private String APP_AUTHORITY = "fileprovider";

    private ImageDetailsAdapter adapter;
    private ArrayList<BizhiInfo> imgList = new ArrayList<>();
    private int currPosition;
    private BizhiInfo bean;
    /**
     * Number of page changes since the last reset; onPageSelected uses it to drop a pending click
     * periodically.
     */
    private int freeCount = 0;
    /**
     * Id of the last clicked view. It is read only after the ad closes, so it has to outlive the
     * ad.
     */
    private int clickViewId;

    /**
     * The tag must name an asset file, and position must be a valid index into that file's list,
     * because handler indexes imgList with it directly.
     */
    public static void start(Context context, int position, String tag) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_img;
    }

    @Override
    protected void init() {

        APP_AUTHORITY = "com.brarotec.happy.fileprovider";

        currPosition = getIntent().getIntExtra("position", 0);
        adapter = new ImageDetailsAdapter(this, this);
        rvImage.setAdapter(adapter);
        loadData();
        showSecondPage_SmallBanner(bannerView);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showLoading("");
        // Asset reading and Gson parsing run off the main thread, and the result reaches the
        // adapter only through handler.
        new Thread(() -> {
            try {
                InputStream is = getAssets().open(getIntent().getStringExtra("tag"));
                int length = is.available();
                byte[] buffer = new byte[length];
                is.read(buffer);
                is.close();
                String json = new String(buffer, Charset.forName("UTF-8"));
                Type type = new TypeToken<ArrayList<BizhiInfo>>() {
                }.getType();
                // imgList is appended to, not replaced, and loadData runs once per init.
                imgList.addAll(new Gson().fromJson(json, type));
                // The message code is never inspected, so any message triggers the same handling.
                // On an exception no message is sent and the loading indicator stays up.
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 广告播放完回调
     */
    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // A clickViewId of 0, left by onPageSelected's reset, or the back id matches no case, so
        // closing the ad then does nothing.
        switch (clickViewId) {
            case R.id.ivSetting:
                setImgWall();
                break;
            case R.id.ivDownload:
                downloadImg();
                break;
        }
    }

    @OnClick({R.id.back, R.id.ivSetting, R.id.ivDownload})
    public void onViewClick(View view) {
        // Stored before the ad starts, because the chosen action only runs later in
        // adCloseCallBack.
        clickViewId = view.getId();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivSetting:
            case R.id.ivDownload:
                showVideoAd();
                break;
        }
    }

    /**
     * 设置壁纸
     */
    private void setImgWall() {
        showLoading("");
        DownloadUtil.Companion.downloadFile(this, bean.getRealImgUrl(), new DownloadListener() {
            @Override
            public void success(String path) {
                // path is the downloaded local file. The toast appears only on success, while fail
                // just hides the loading indicator.
                SetWallpaper.setWallpaper(activity, path, APP_AUTHORITY);
                hideLoading();
                Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail() {
                hideLoading();
            }
        });
    }

    /**
     * 下载图片
     */
    private void downloadImg() {
        showLoading("");
        DownloadUtil.Companion.downloadFile(this, bean.getRealImgUrl(), new DownloadListener() {
            @Override
            public void success(String path) {
                Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void fail() {
                hideLoading();
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // bean is read from the adapter's list so it follows the page actually shown.
        bean = adapter.imgList.get(position);
        //统计翻页次数，超过3次后重置计数并清除待处理的点击
        if (freeCount > 3) {
            freeCount = 0;
            clickViewId = 0;
        } else {
            freeCount += 1;
        }
    }

    /**
     * Created together with the activity, so its messages are handled on the main looper, where
     * touching the adapter and views is allowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            adapter.setData(imgList);
            rvImage.scrollToPosition(currPosition);
            // bean is set here too, so the first page has an entry before any page change reaches
            // onPageSelected.
            bean = imgList.get(currPosition);
            hideLoading();
            return false;
        }
    });
}
