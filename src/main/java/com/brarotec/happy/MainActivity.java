/*
 * Main screen with a bottom bar of four tabs, each tied by index to one of four fragments that
 * live as long as the activity. init builds one tab per title, registers a selection listener and
 * selects tab 0. Every selection reaches showFragment, which hides the visible fragment and shows
 * or adds the chosen one in the container. The visible index is kept in currIndex, which is the
 * only state shared between the listener and showFragment.
 */
package com.brarotec.happy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.brarotec.happy.base.BaseActivity;
import com.brarotec.happy.fragment.HomeFragment;
import com.brarotec.happy.fragment.MeFragment;
import com.brarotec.happy.fragment.Tab2Fragment;
import com.brarotec.happy.fragment.Tab3Fragment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/**
 * 主页面：底部四个标签切换首页、资讯、壁纸和我的
 */
public class MainActivity extends BaseActivity {
    private static final String[] TITLES = {"首页", "资讯", "壁纸", "我的"};

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Fragments are matched to TITLES by index, so the two arrays must keep the same order and
     * length.
     */
    private final Fragment[] fragments = {new HomeFragment(), new Tab2Fragment(), new Tab3Fragment(), new MeFragment()};
    /**
     * -1 means nothing is shown yet, so the first showFragment has nothing to hide.
     */
    private int currIndex = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        for (String title : TITLES) {
            tabSegment.addTab(builder.setText(title).build(this));
        }
        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                showFragment(index);
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
        tabSegment.notifyDataChanged();
        // Selecting tab 0 reaches showFragment through the listener, and that is what puts the
        // first fragment on screen.
        tabSegment.selectTab(0);
    }

    private void showFragment(int index) {
        // Reselecting the tab that is already shown does nothing.
        if (index == currIndex) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currIndex >= 0) transaction.hide(fragments[currIndex]);
        Fragment fragment = fragments[index];
        // A fragment is added only once and is then only hidden and shown, so it keeps its views
        // and state between switches. Example: going from tab 0 to tab 2 the first time hides
        // fragments[0] and adds the Tab3Fragment.
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.container, fragment);
        // commitNow applies the transaction before returning, so currIndex below always matches
        // what is on screen.
        transaction.commitNow();
        currIndex = index;
    }
}
