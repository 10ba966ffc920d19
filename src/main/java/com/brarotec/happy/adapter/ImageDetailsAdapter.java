/*
 * Supplies BizhiInfo images to a VideoPlayAdapter-based list, one item_image_details page per
 * entry in imgList. setData replaces the whole list and redraws every page. onBindViewHolder loads
 * each image with Glide. When onPageSelected is called with a position, the adapter stores it and
 * forwards it to the optional OnPageSelectedLister given to the constructor.
 */
package com.brarotec.happy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.happy.R;
import com.brarotec.happy.entity.BizhiInfo;
import com.brarotec.happy.util.VideoPlayAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsAdapter extends VideoPlayAdapter<ImageDetailsAdapter.ViewHolder> {

    private Context mContext;
    private OnPageSelectedLister lister;
    public List<BizhiInfo> imgList;
    /**
     * Last position passed to onPageSelected; an int field, so it starts at 0.
     */
    private int mCurrentPosition;
    public ImageDetailsAdapter(Context mContext, OnPageSelectedLister lister) {
        this.mContext = mContext;
        this.lister = lister;
        imgList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_details,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk rather than the
        // original download.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(imgList.get(position).getRealImgUrl()).placeholder(R.mipmap.img_default).apply(options).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    @Override
    public void onPageSelected(int position, View targetView) {
        mCurrentPosition = position;
        // The lister may be null, in which case the selection is only recorded.
        if (lister != null) {
            lister.onPageSelected(mCurrentPosition);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }

    public interface OnPageSelectedLister {
        void onPageSelected(int position);
    }
    public void setData(List<BizhiInfo> list) {
        // imgList is created in the constructor, so the check only skips clearing a list that is
        // already empty; a null argument would make addAll throw.
        if (imgList != null && imgList.size() > 0) {
            imgList.clear();
        }
        imgList.addAll(list);
        // Redraws every page because the whole list may have changed.
        notifyDataSetChanged();
    }
}
