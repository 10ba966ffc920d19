/*
 * Feedback form: the submit button rejects empty input with an error tip; otherwise it shows a
 * thank-you tip and closes the screen once that tip's display time has passed.
 */
package com.brarotec.happy.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotec.happy.R;
import com.brarotec.happy.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 意见反馈：内容为空时提示，提交后关闭页面
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("意见反馈");
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The text is trimmed first, so input made only of spaces or line breaks counts as empty.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            showErrorTip(view, "请输入反馈内容");
            return;
        }
        showSuccessTip(view, "提交成功，感谢您的反馈");
        // Posting finish with a delay of TIP_DURATION keeps the success tip on screen for its full
        // time before the activity closes.
        view.postDelayed(this::finish, TIP_DURATION);
    }
}
