/*
 * Blood glucose screen with two tabbed pages in a ViewPager2: a statistics page and an improvement
 * page. The title-bar menu fetches the live statistics fragment and stores a rendered bitmap of it
 * in MyApp.mShareBitmap. Once the file permission is granted, it opens ShareActivity2, which
 * displays and later recycles that bitmap. The back button closes the activity with
 * finishAfterTransition so any exit transition can run.
 */
package com.tormeria.da.view.health.bloodGlucose;

import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBloodglucoseShowBinding;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.ShareActivity2;

import java.util.ArrayList;
import java.util.List;

public class BloodGlucoseShowActivity2 extends BaseActivity<BaseViewModel, ActivityBloodglucoseShowBinding> {

    private List<Fragment> fragmentList;

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0427_15));

        fragmentList = new ArrayList<>();
        // fragmentList feeds the pager adapter. After recreation the adapter restores its own
        // instances, so getBloodGlucoseStatisticsFragment looks in the fragment manager first.
        fragmentList.add(new BloodGlucoseStatisticsFragment());
        fragmentList.add(new ImproveBloodGlucoseFragment());

        // A limit of 1 with two pages keeps the page that is not shown alive beside the current
        // one.
        mBinding.viewPage.setOffscreenPageLimit(1);
        // Swiping is off, so pages change only through the tabs.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(BloodGlucoseShowActivity2.this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });

        //去除水波纹效果
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));
        // The two booleans turn on auto refresh and turn off smooth scrolling, so tapping a tab
        // jumps straight to its page; a position other than 0 or 1 would get no text.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.tip_21_1208_01));
                    break;
                case 1:
                    tab.setText(getString(R.string.tip_22_0112_01));
                    break;
            }

        }).attach();

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                BloodGlucoseStatisticsFragment bloodGlucoseStatisticsFragment = getBloodGlucoseStatisticsFragment();
                // When no statistics fragment is found, nothing is stored and no share screen
                // opens.
                if (bloodGlucoseStatisticsFragment == null) return;

                // The bitmap must be in MyApp.mShareBitmap before ShareActivity2 starts, because
                // that activity reads it in initViews.
                MyApp.mShareBitmap = bloodGlucoseStatisticsFragment.getShareBitmap();
                share();
            }
        });
    }

    /**
     * Returns the first BloodGlucoseStatisticsFragment in the activity's fragment manager, else
     * the one created in initViews, else null.
     */
    private BloodGlucoseStatisticsFragment getBloodGlucoseStatisticsFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BloodGlucoseStatisticsFragment) {
                return (BloodGlucoseStatisticsFragment) fragment;
            }
        }
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof BloodGlucoseStatisticsFragment) {
                return (BloodGlucoseStatisticsFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The title passed here is the same string as this screen's title, so the share screen heading
     * matches it; on denial only a permission tip dialog is shown.
     */
    private void share() {

        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.tip_21_0427_15));
                Navigator.INSTANCE.start(context, ShareActivity2.class, bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

}
