/*
 * Shows DataModel items in item_tab2 rows: an image loaded by Glide from getImg, the title, and
 * the getMiaoshu text in the desc view.
 */
package com.brarotec.happy.adapter;

import android.widget.ImageView;

import com.brarotec.happy.R;
import com.brarotec.happy.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Unlike the other Glide loads in these adapters, no placeholder image is set here.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.desc, item.getMiaoshu());
    }
}
