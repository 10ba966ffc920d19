/*
 * Shows BizhiInfo items as image-only item_img_list cells, each loaded by Glide from getRealImgUrl
 * with img_default shown while loading.
 */
package com.brarotec.happy.adapter;

import android.widget.ImageView;

import com.brarotec.happy.R;
import com.brarotec.happy.entity.BizhiInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Tab3ImgAdapter extends BaseQuickAdapter<BizhiInfo, BaseViewHolder> {

    /**
     * The list handed in becomes the adapter's starting data.
     */
    public Tab3ImgAdapter(List<BizhiInfo> list) {
        super(R.layout.item_img_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizhiInfo item) {
        Glide.with(getContext()).load(item.getRealImgUrl()).placeholder(R.mipmap.img_default).into((ImageView) helper.getView(R.id.iv));
    }
}
