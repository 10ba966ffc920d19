/*
 * Binds VideoInfo items to video_item_ui rows, showing each title and shading the one row whose
 * adapter position equals currPosition.
 */
package com.brarotec.happy.adapter;

import com.brarotec.happy.R;
import com.brarotec.happy.entity.VideoInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 详情列表
 */
public class CoursePlayListAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    /**
     * Read during each bind, so after changing it the caller must refresh the old and new rows
     * before the shading moves.
     */
    public int currPosition = 0;


    public CoursePlayListAdapter() {
        super(R.layout.video_item_ui);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        if (getItemPosition(item) == currPosition) {
            helper.setBackgroundColor(R.id.layout, 0xDDDDDDDD);
        } else {
            helper.setBackgroundColor(R.id.layout, 0);
        }
    }
}
