/*
 * Lists GameInfo items in item_tab3 rows, each showing the getRealImgUrl image through Glide, with
 * img_default as placeholder, and the item's name as title.
 */
package com.brarotec.happy.adapter;

import android.widget.ImageView;

import com.brarotec.happy.R;
import com.brarotec.happy.entity.GameInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * The given list is passed to the base adapter as its initial data.
     */
    public Tab3Adapter(List<GameInfo> list) {
        super(R.layout.item_tab3, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfo item) {
        Glide.with(getContext()).load(item.getRealImgUrl()).placeholder(R.mipmap.img_default).into((ImageView) helper.getView(R.id.iv));

        helper.setText(R.id.title, item.getName());
    }
}
