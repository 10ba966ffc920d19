/*
 * About screen with a back button that closes the activity and a line showing the installed
 * version name, which is read from the package manager.
 */
package com.brarotec.happy.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("关于我们");
        try {
            // The looked-up package is the app's own. If the lookup throws anyway, the trace is
            // printed and the text view keeps whatever text the layout gave it.
            tvVersion.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
