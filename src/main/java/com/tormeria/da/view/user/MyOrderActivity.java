/*
 * Shows the user's orders as three tabbed fragment pages in a ViewPager with a sliding tab strip.
 * Opening and leaving the page are reported to PageEventManager.
 */
package com.tormeria.da.view.user;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityMyorderBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.user.user.MyDialOrderFragment;
import com.tormeria.da.view.user.user.MyHealthWarningOrderFragment;
import com.tormeria.da.view.user.user.MyVipOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des 我的订单界面
 */
public class MyOrderActivity extends BaseActivity<BaseViewModel, ActivityMyorderBinding> {

    private List<Fragment> fragmentList;
    private FragmentPagerAdapter pagerAdapter;


    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0617_01));
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Fragments are added only when the list is empty, so running initViews again does not
        // duplicate pages.
        if (fragmentList.isEmpty()) {
            // The order here must match the titles array below, because tab i is labelled with
            // titles[i] and shows fragmentList.get(i).
            fragmentList.add(new MyDialOrderFragment());
            fragmentList.add(new MyVipOrderFragment());
            fragmentList.add(new MyHealthWarningOrderFragment());
        }

        // The adapter serves the cached fragment instances by position, and the page count follows
        // the list size.
        pagerAdapter = new FragmentPagerAdapter(mFragmentManager) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };

        // Any exception while attaching the adapter or tab titles is printed and swallowed, so the
        // page still opens, possibly without working tabs.
        try {
            mBinding.mViewPager.setAdapter(pagerAdapter);
            String[] titles = {StringUtils.getString(R.string.tip_21_0628_01), StringUtils.getString(R.string.tip_21_0517_01), StringUtils.getString(R.string.tip_21_0803_01)};
            mBinding.mSlidingTabLayout.setViewPager(mBinding.mViewPager, titles);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            // The title bar menu has no action on this page.
            @Override
            public void onClickMenu() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking on every resume; onPause ends it, so each visible stretch is
        // counted separately.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_ORDER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_ORDER);
    }
}
