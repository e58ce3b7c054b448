/*
 * Hosts two tabbed pages, a statistics page and an improvement page, in a ViewPager2 that only the
 * tabs can switch. Picking the second tab sends a page event. The top bar's menu button finds the
 * statistics page, stores its share bitmap in a static field on MyApp, then asks for file
 * permission. It opens the share screen only when permission is granted.
 */
package com.tormeria.da.view.health.bloodPressure;

import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBloodpressureBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.ShareActivity2;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureActivity extends BaseActivity<BaseViewModel, ActivityBloodpressureBinding> {

    /**
     * Page order here sets tab positions: index 0 is statistics and index 1 is improvement,
     * matching the mediator's titles and the position check in onTabSelected.
     */
    private List<Fragment> fragmentList;
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_xueya));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        fragmentList = new ArrayList<>();
        fragmentList.add(new BloodPressureStatisticsFragment());
        fragmentList.add(new ImproveBloodPressureFragment());

        //预加载两侧页面
        mBinding.viewPage.setOffscreenPageLimit(2);
        //禁止左右滑动
        mBinding.viewPage.setUserInputEnabled(false);
        // Pages come from fragmentList; after recreation the pager restores its own instances, so
        // the menu callback looks up the attached instance in the fragment manager first.
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });

        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));//去除波纹
        // The two flags keep tabs rebuilt when the adapter changes and make a tab tap jump to its
        // page without a scroll animation.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.tip_21_1208_01));
                    break;
                case 1:
                    tab.setText(getString(R.string.tip_21_1208_02));
                    break;
            }
        }).attach();
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Only position 1 sends the event; going back to position 0 sends nothing.
                if (tab.getPosition() == 1) { // 切换到提升血压页面
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_IMPROVE);
                }
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) { }
            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override public void onClickBack() { finishAfterTransition(); }
            @Override public void onClickMenu() {
                 BloodPressureStatisticsFragment fragment = getBloodPressureStatisticsFragment();
                if (fragment == null) return;
                // The bitmap is stored before the permission check, so it stays in
                // MyApp.mShareBitmap even when permission is denied.
                MyApp.mShareBitmap = fragment.getShareBitmap();
                share();
            }
        });
    }
    /**
     * Returns the attached statistics page if the fragment manager holds one, else the instance in
     * fragmentList, else null, which makes the menu click do nothing.
     */
    private BloodPressureStatisticsFragment getBloodPressureStatisticsFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BloodPressureStatisticsFragment) {
                return (BloodPressureStatisticsFragment) fragment;
            }
        }
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof BloodPressureStatisticsFragment) {
                return (BloodPressureStatisticsFragment) fragment;
            }
        }
        return null;
    }

    private void share() {
        // The share screen gets only a title; a denial shows the permission tip dialog instead.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("title",StringUtils.getString(R.string.home_xueya));
                Navigator.INSTANCE.start(context, ShareActivity2.class,bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context,null);
            }
        });
    }
}
