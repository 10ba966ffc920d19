/*
 * Connects ImgDetailActivity's annotated fields and click handler to its layout. The constructor
 * looks up rvImage and bannerView by id and routes clicks on back, ivSetting and ivDownload to
 * onViewClick. unbind clears those references and listeners again. The single-argument constructor
 * uses the window's decor view as the lookup root, so it must run after the content view is set.
 */
package com.brarotec.happy.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotec.happy.R;
import com.brarotec.happy.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {
    private ImgDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View backView;
    private View ivSettingView;
    private View ivDownloadView;

    public ImgDetailActivity_ViewBinding(ImgDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        backView = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap yields a single onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClick'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClick'");
        ivDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ImgDetailActivity target = this.target;
        // A second unbind throws rather than passing silently, because target was nulled by the
        // first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvImage = null;
        target.bannerView = null;

        backView.setOnClickListener(null);
        backView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
    }
}
