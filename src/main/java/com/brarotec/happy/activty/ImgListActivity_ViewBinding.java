/*
 * Looks up ImgListActivity's top bar, grid list and banner container by id and assigns them to its
 * fields, failing at once if one is missing or of the wrong type. unbind sets them back to null.
 * No click listeners are attached here, because the back button is wired in init.
 */
package com.brarotec.happy.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotec.happy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImgListActivity_ViewBinding implements Unbinder {
    private ImgListActivity target;

    public ImgListActivity_ViewBinding(ImgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImgListActivity_ViewBinding(ImgListActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ImgListActivity target = this.target;
        // Throws on a second unbind, since target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBar = null;
        target.list = null;
        target.bannerView = null;
    }
}
