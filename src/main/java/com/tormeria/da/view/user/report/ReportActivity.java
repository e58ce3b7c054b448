/*
 * Shows a four-page health report (day, week, month, year) in a swipeable pager with matching
 * tabs, and shares the page on screen. Each page is a ReportFragment built from a type string and
 * the mac extra. The title bar's menu button starts the share flow, which needs login and file
 * permission. It then broadcasts an EventBus event whose tag names the current page's type, and
 * only the matching fragment acts on it.
 */
package com.tormeria.da.view.user.report;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityReportBinding;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportActivity extends BaseActivity<BaseViewModel, ActivityReportBinding> {

    /**
     * Pages in position order day, week, month, year; the pager adapter reads this list by index,
     * so its order must match getReportType and the tab titles.
     */
    private List<Fragment> fragmentList;
    /**
     * Both come from intent extras; title goes to the top bar and mac is handed to every page.
     */
    private String title,mac;

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        mac = getIntent().getStringExtra("mac");

        fragmentList = new ArrayList<>();
        // Builds one page per position, skipping a type that already has a page in the list.
        for (int i = 0;i < 4;i++) {
            String type = getReportType(i);
            Fragment fragment = findFragment(type);
            if (fragment == null) {
                ReportFragment reportFragment = ReportFragment.newInstance(type, mac);
                fragmentList.add(i, reportFragment);
            }
        }

        FragmentPagerAdapter viewPagerAdapter = new FragmentPagerAdapter(mFragmentManager) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        mBinding.mViewPager.setAdapter(viewPagerAdapter);

        // Tab labels in the same order as the pages, since setViewPager pairs them by index.
        final String[] mTitles = new String[]{
                StringUtils.getString(R.string.qinyou_ri),
                StringUtils.getString(R.string.qinyou_zhou),
                StringUtils.getString(R.string.qinyou_yue),
                StringUtils.getString(R.string.qinyou_nian),
        };
        mBinding.mSlidingTabLayout.setViewPager(mBinding.mViewPager, mTitles);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(title);
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }
        });
    }

    /**
     * Nothing to do here; each page fetches its own report data.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Without login it opens the login screen and stops, so nothing is shared. Otherwise the event
     * is posted only after file permission is granted.
     */
    private void share() {
        if (!UserDao.hasLogin()) {
            Navigator.INSTANCE.start(context, LoginActivity.class);
            return;
        }
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // The tag is the fragment class's simple name plus the current page's type, e.g.
                // item 1 gives "ReportFragmentweek", matching the check in
                // ReportFragment.onFragmentShareChartEvent.
                EventBus.getDefault().post(new FragmentShareChartEvent(ReportFragment.class.getSimpleName() + getReportType(mBinding.mViewPager.getCurrentItem())));
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context,null);
            }
        });
    }

    /**
     * Matches pages by their "reportType" argument, so every entry must be a ReportFragment
     * created through newInstance.
     */
    private ReportFragment findFragment(String type) {
        if (fragmentList == null) {
            return null;
        }
        for (Fragment f : fragmentList) {
            ReportFragment fragment = (ReportFragment) f;
            String t = fragment.getArguments().getString("reportType");
            if (t.equals(type)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Positions 0 to 2 map to day, week and month; any other value, including negatives, falls to
     * "year".
     */
    private String getReportType(int position) {
        switch (position) {
            case 0:
                return "day";
            case 1:
                return "week";
            case 2:
                return "month";
            default:
                return "year";
        }
    }
}
