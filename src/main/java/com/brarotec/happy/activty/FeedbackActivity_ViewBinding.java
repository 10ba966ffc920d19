/*
 * Butter Knife binding for FeedbackActivity: it finds the top bar and the text field, and routes
 * clicks on the submit button to the activity's onViewClick.
 */
package com.brarotec.happy.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotec.happy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar and the text field, and wires the submit button to onViewClick. unbind
 * reverses both and may run only once.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  private View btnSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    // Butter Knife's debouncing listener ignores a click that comes in before the previous click
    // has been processed, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws at the check above.
    this.target = null;

    target.topBar = null;
    target.etContent = null;

    // Removing the listener stops later clicks from reaching the activity once the binding is
    // gone.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
