/*
 * Shows one of two bundled text resources, chosen by an int extra: 0 gives the privacy policy and
 * any other value gives the user agreement. The top bar title changes to match.
 */
package com.brarotec.happy.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 隐私政策（type 0）与用户协议（type 1）
 */
public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // If the extra is missing it defaults to 0, so the privacy policy is shown. Example:
        // showRule(ctx, 1) gives policy false and shows the user agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        // This passes a string resource id, so setText loads the text from resources.
        tvContent.setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
