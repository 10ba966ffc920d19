/*
 * Base for the app's QMUI fragments. onCreateView inflates the subclass's getLayoutId layout,
 * binds ButterKnife views to it and calls init before returning the view. onViewCreated calls
 * initKotlinWidget only the first time. The fragment keeps the same loading and tip dialogs as
 * BaseActivity, built on the host activity, closes each tip after BaseActivity.TIP_DURATION, and
 * cancels them in onDestroy.
 */
package com.brarotec.happy.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    /**
     * Stays true until the first onViewCreated, so initKotlinWidget runs once per fragment
     * instance even when its view is rebuilt.
     */
    private boolean isFirst = true;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the layout parameters on the XML root are not applied here.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // init runs after binding, so subclasses can use bound views there, but before
        // onViewCreated.
        init();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    protected abstract int getLayoutId();

    /**
     * Hook run on every view creation; empty by default.
     */
    protected void init() {
    }

    /**
     * Empty hook, called only on the first onViewCreated.
     */
    protected void initKotlinWidget() {
    }

    /**
     * Each call replaces loadingDialog, so hideLoading closes only the latest one.
     */
    public void showLoading(String desc) {
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(desc)
                .create();
        // setCancelable is not called here, unlike in BaseActivity's showLoading.
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showErrorTip(View delayView, String tip) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tip)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        // Shares BaseActivity.TIP_DURATION, so each tip closes 1000 ms after it was shown.
        delayView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, BaseActivity.TIP_DURATION);
    }

    /**
     * Same flow as showErrorTip, with the success icon.
     */
    public void showSuccessTip(View delayView, String tip) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(tip)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        delayView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, BaseActivity.TIP_DURATION);
    }

    public void showNormalTip(View delayView, String tip) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(tip)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        delayView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, BaseActivity.TIP_DURATION);
    }

    /**
     * Skips dialogs that are no longer showing, such as one cancelled in onDestroy.
     */
    private void dismissTip(QMUITipDialog dialog){
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
