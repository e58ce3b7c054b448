/*
 * Hosts three ValidNormalFragment pages (week, month and year) in a ViewPager2 with swiping turned
 * off, so the TabLayout tabs are the only way to change period. The title bar's menu button asks
 * PermissionsManager for file permission and, once it is granted, has the shown page build and
 * launch its share screen. The expand button opens ValidInfoActivity. Tapping a health-guide item
 * logs a page event and opens the item's text in WebActivity.
 */
package com.tormeria.da.view.health.valid;

import android.content.res.ColorStateList;
import android.os.Build;
import android.transition.Explode;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityValidBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 有效活动
 */
public class ValidActivity extends BaseActivity<BaseViewModel, ActivityValidBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {

    private HealthGuideAdapter adapter;
    private List<HeathInfoModel> mList;

    /**
     * Pages indexed by tab position: 0 is week, 1 is month and 2 is year, the same order the tab
     * labels use below.
     */
    private ValidNormalFragment[] fragments;

    @Override
    protected void initData() {
        fragments = new ValidNormalFragment[3];
        fragments[0] = ValidNormalFragment.newInstance("week");
        fragments[1] = ValidNormalFragment.newInstance("month");
        fragments[2] = ValidNormalFragment.newInstance("year");

        // A limit of 4 is more than the three pages, so every page is kept alive and keeps its
        // loaded chart while the user switches tabs.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is off, so pages change only when a tab is selected through the mediator.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(ValidActivity.this) {

            @Override
            public Fragment createFragment(int position) {
                // This returns the pre-built instance; after recreation the pager shows the ones it
                // restored instead, so share() looks the shown page up first.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        // autoRefresh true relabels the tabs when the adapter changes; smoothScroll false jumps
        // straight to the tapped page instead of sliding past the middle one.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(R.string.pilao_zhou);
                    break;
                case 1:
                    tab.setText(R.string.pilao_yue);
                    break;
                case 2:
                    tab.setText(R.string.pilao_nian);
                    break;
            }
        }).attach();

        // A transparent ripple colour hides the press feedback on the tabs.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.youxiaohuodong));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        // Explode is a framework transition only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Explode().setDuration(300));
        }

        initListener();
    }

    @Override
    protected void loadData() {

    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Finishing after the transition lets the window play its exit animation instead
                // of closing at once.
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                List<String> permissionContext = new ArrayList<>();
                // share() saves the chart to an image file before opening the share screen, so it
                // runs only after file permission is granted; a refusal shows a permission tip
                // instead.
                PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
                    @Override
                    public void onGranted() {
                        share();
                    }

                    @Override
                    public void onDenied() {
                        CommonTipDialog.showPermissionsTip(context, null);
                    }
                });
            }

            @Override
            public void onClickExpand() {
                Navigator.INSTANCE.start(context, ValidInfoActivity.class);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    private void share() {
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so this finds the fragment the pager really shows; the array entry is the
        // fallback when no fragment has that tag.
        int position = mBinding.tabLayout.getSelectedTabPosition();
        Fragment current = getSupportFragmentManager().findFragmentByTag("f" + position);
        ValidNormalFragment fragment = current != null ? (ValidNormalFragment) current : fragments[position];
        if (fragment != null) {
            fragment.share();
        }
    }

    @Override
    public void onClickItem(int position, HeathInfoModel model) {
        // The event is logged before WebActivity opens, using the item's title and description.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_METRE_ARTICLE_DETAIL);
        WebActivity.openByText(this, model.getInfoTitle(), model.getInfoDesc());
    }
}
