/*
 * Base for the app's QMUI activities. onCreate plays an enter animation, sets the layout that a
 * subclass gives through getContentViewId, binds its ButterKnife views, then calls initAd and init
 * in that order; finish plays a back animation. The class also holds one loading dialog and one
 * tip dialog. The show methods build a QMUI tip with a given icon type, show it and close it after
 * TIP_DURATION, while onDestroy cancels whichever dialogs are still referenced.
 */
package com.brarotec.happy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.brarotec.happy.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Milliseconds a tip stays up before its posted dismissal runs; BaseFragment uses the same
     * value.
     */
    public static final int TIP_DURATION = 1000;

    private QMUITipDialog loadingDialog;
    /**
     * Holds only the latest tip; each show method overwrites it, so onDestroy can cancel at most
     * that one.
     */
    private QMUITipDialog tipDialog;

    protected Context mContext;
    protected Activity activity;

    protected abstract int getContentViewId();
    protected abstract void init();
    protected void initAd() {};
    protected boolean isShowDialog = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        activity = this;
        // Sets the slide-in transition used as this activity appears.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getContentViewId());
        // Must follow setContentView so the annotated views exist when ButterKnife looks them up.
        ButterKnife.bind(this);

        // initAd always runs before init; by default it does nothing.
        initAd();

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels dialogs still referenced so they do not outlive the activity, then drops the
        // references.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the back animations in place of the default
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    public void showLoading(String desc) {
        // Each call builds a new dialog and overwrites loadingDialog, so hideLoading closes only
        // the latest one.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(desc)
                .create();
        // The user cannot cancel this dialog; it closes only through hideLoading or onDestroy.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showErrorTip(View delayView, String tip) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tip)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;

        // Dismisses this tip after TIP_DURATION (1000 ms), even if a newer tip has replaced it in
        // the field.
        delayView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, TIP_DURATION);
    }

    /**
     * Same flow as showErrorTip, with the success icon.
     */
    public void showSuccessTip(View delayView, String tip) {
        tipDialog = new QMUITipDialog.Builder(this)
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
        }, TIP_DURATION);
    }

    public void showNormalTip(View delayView, String tip) {
        tipDialog = new QMUITipDialog.Builder(this)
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
        }, TIP_DURATION);
    }

    /**
     * ICON_TYPE_NOTHING shows the text alone, without an icon.
     */
    public void showNoIconTip(View delayView, String tip) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(tip)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;

        delayView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, TIP_DURATION);
    }

    /**
     * Checks isShowing so a tip that has already closed, for example one cancelled in onDestroy,
     * is not dismissed again.
     */
    private void dismissTip(QMUITipDialog dialog){
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    private static String curVideoClass;
}
