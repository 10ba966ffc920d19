/*
 * RecyclerView that scrolls vertically one page at a time. A PagerSnapHelper snaps it to the
 * nearest item, and each time scrolling stops it finds the snapped item and reports its position
 * to a VideoPlayAdapter. lastPosition keeps the same page from being reported twice in a row.
 */
package com.brarotec.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.happy.util.VideoPlayAdapter;

/**
 * A list that shows one page at a time and snaps to a page after a swipe. The page that settles
 * is reported to the VideoPlayAdapter.
 */
public class SlidingRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Starts at NO_POSITION, so the first page to settle is always reported.
     */
    private int lastPosition = NO_POSITION;

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout manager is set here, so a layout manager set elsewhere would replace the
        // vertical list the snap helper expects.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only once scrolling has fully stopped, and only when the adapter is a
        // VideoPlayAdapter; other adapters get no callback.
        if (state != SCROLL_STATE_IDLE || !(getAdapter() instanceof VideoPlayAdapter)) return;
        View view = snapHelper.findSnapView(getLayoutManager());
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        // A swipe that settles back on the same page is not reported. Example: settling on page 3,
        // then swiping a little and returning to page 3, calls onPageSelected only once.
        if (position != NO_POSITION && position != lastPosition) {
            lastPosition = position;
            ((VideoPlayAdapter<?>) getAdapter()).onPageSelected(position, view);
        }
    }
}
