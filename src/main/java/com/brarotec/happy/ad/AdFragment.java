package com.brarotec.happy.ad;

import com.brarotec.happy.base.BaseFragment;

/**
 * Tab with ads: a rewarded video before a gated action.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        AdActivity.showVideoAd(requireActivity(), this::fragmentAdClose);
    }

    /**
     * 激励视频关闭（或无需展示）后的回调
     */
    protected void fragmentAdClose() {
    }
}
