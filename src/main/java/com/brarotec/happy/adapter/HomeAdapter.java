/*
 * Fills item_home rows from VideoInfo items, loading each thumbnail with Glide from a bundled app
 * resource and showing the title beneath it.
 */
package com.brarotec.happy.adapter;

import android.widget.ImageView;

import com.brarotec.happy.R;
import com.brarotec.happy.entity.VideoInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        // Builds an android.resource URI from this package name and the item's raw resource id, so
        // Glide reads a bundled file rather than a network one; img_default shows until it loads.
        String imgUrl = "android.resource://" + getContext().getPackageName() + "/" + item.getRawId();
        Glide.with(getContext()).load(imgUrl).placeholder(R.mipmap.img_default).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.title, item.getTitle());
    }
}
