/*
 * Shows the profile tab: init sets the top bar title, and taps on four rows open other screens,
 * two of them the same PrivacyActivity with a different mode number.
 */
package com.brarotec.happy.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotec.happy.R;
import com.brarotec.happy.activty.AboutActivity;
import com.brarotec.happy.activty.FeedbackActivity;
import com.brarotec.happy.activty.PrivacyActivity;
import com.brarotec.happy.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MeFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_ui;
    }


    @OnClick({R.id.about, R.id.feedback, R.id.policy, R.id.userRule})
    public void onViewClick(View view) {
        // userRule passes 1 and policy passes 0 to PrivacyActivity.showRule; about and feedback
        // start their activities with explicit intents from the host activity.
        switch (view.getId()) {
            case R.id.userRule:
                PrivacyActivity.showRule(getActivity(), 1);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getActivity(), 0);
                break;
            case R.id.about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.feedback:
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }


    @Override
    protected void init() {
        topBar.setTitle("我的");

    }

}
