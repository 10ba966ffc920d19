/*
 * Looks up the four views OssVideosActivity uses (the list, top bar, video player and banner
 * container) by id and stores them in its fields. The one-argument constructor searches under the
 * activity's decor view, and the two-argument one searches under any given root. Each lookup
 * throws if the id is missing or the view has the wrong type. unbind clears all four fields and
 * the activity reference, so calling it twice throws IllegalStateException.
 */
package com.brarotec.happy.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotec.happy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class OssVideosActivity_ViewBinding implements Unbinder {
  private OssVideosActivity target;

  public OssVideosActivity_ViewBinding(OssVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OssVideosActivity_ViewBinding(OssVideosActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OssVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topBar = null;
    target.videoPlayer = null;
    target.bannerView = null;
  }
}
