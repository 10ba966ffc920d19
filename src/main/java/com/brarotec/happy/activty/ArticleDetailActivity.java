/*
 * Shows one article passed in by showDetail: it sets the title and body text, loads the image with
 * Glide, and asks the base class for a small banner ad in the bottom container.
 */
package com.brarotec.happy.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.ad.AdActivity;
import com.brarotec.happy.entity.DataModel;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 资讯详情：标题、图片和正文
 */
public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The DataModel travels as a Serializable extra under "item", and init reads it back under the
     * same key.
     */
    public static void showDetail(Context context, DataModel item) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // init needs the extra that showDetail sets. If the activity is started without it, item
        // is null and getTitle below throws NullPointerException.
        DataModel item = (DataModel) getIntent().getSerializableExtra("item");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("资讯详情");
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // The default image shows until the load finishes, and it stays if the load fails.
        Glide.with(this).load(item.getImg()).placeholder(R.mipmap.img_default).into(iv);
        // The banner is filled only when ads are enabled and the SDK is ready; otherwise the
        // container stays empty.
        showSecondPage_SmallBanner(bannerView);
    }
}
