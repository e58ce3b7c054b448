/*
 * Heart-rate overview screen. A top card shows the newest stored reading with a band tip and the
 * highest, lowest and average readings of that reading's day. Below it, a four-tab pager holds a
 * day fragment followed by week, month and year fragments, and there is also a list of health
 * articles fetched from the network. The fragments array is shared by the pager adapter, the
 * refresh handler and share, and its index always equals the tab position. A RefreshChartEvent
 * reloads the card and every chart, while the top-bar menu shares the selected tab's chart after a
 * file-permission check.
 */
package com.tormeria.da.over.heart;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.ActivityHeartOverBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.heart.HeartInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverHeartActivity extends BaseActivity<BaseViewModel, ActivityHeartOverBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {

    private static final String TAG = "OverHeartActivity";

    /**
     * Read from the intent and handed to the week, month and year fragments; it stays null if the
     * extra is absent.
     */
    private String mac;

    /**
     * Index 0 is the day fragment and 1 to 3 are week, month and year; the casts in
     * onRefreshChartEvent and share depend on this layout.
     */
    private Fragment[] fragments;
    private List<HeathInfoModel> mList;
    private HealthGuideAdapter adapter;

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so refresh events reach the activity for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        mac = getIntent().getStringExtra("mac");

        fragments = new Fragment[4];
        fragments[0] = new OverHeartDayFragment();
        fragments[1] = OverHeartNormalFragment.newInstance("week", mac);
        fragments[2] = OverHeartNormalFragment.newInstance("month", mac);
        fragments[3] = OverHeartNormalFragment.newInstance("year", mac);
        // After recreation the pager restores its own pages (tagged "f" + item id) without calling
        // createFragment, so the array takes those restored instances.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }

        // A limit of 4 with only four pages keeps every page alive once created, so refreshChart
        // calls reach fragments on tabs that are not shown.
        mBinding.viewPage.setOffscreenPageLimit(4);
        mBinding.viewPage.setUserInputEnabled(false);//禁止左右滑动
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returning the array's own instance means the activity keeps references to the
                // very fragments the pager displays.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        // With smooth scrolling off, a tab tap jumps straight to its page; swiping is already
        // disabled above.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(R.string.pilao_ri);
                    break;
                case 1:
                    tab.setText(R.string.pilao_zhou);
                    break;
                case 2:
                    tab.setText(R.string.pilao_yue);
                    break;
                case 3:
                    tab.setText(R.string.pilao_nian);
                    break;
            }
        }).attach();
        // A transparent ripple colour removes the press ripple on tabs.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));

        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
        // The list is still empty here, so the article heading starts hidden until articles
        // arrive.
        mBinding.tv9.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvHighest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvLowest.setTypeface(MyApp.getNumberTypefaceCu());

        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_xinlv));
        mBinding.tvTitle.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tv1.setText(StringUtils.getString(R.string.xinlv_ci_fenzhong));
        mBinding.tvTip.setText(StringUtils.getString(R.string.xinlv_reshenfangsong));
        mBinding.tv2.setText(StringUtils.getString(R.string.xinlv_zuigao));
        mBinding.tv3.setText(StringUtils.getString(R.string.xinlv_pingjun));
        mBinding.tv4.setText(StringUtils.getString(R.string.xinlv_zuidi));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));

        showLastOneData();
        initListener();
    }

    @Override
    protected void loadData() {

        UserNet userNet = new UserNet();
        userNet.getHeathInfoList("5", new BaseObserver<List<HeathInfoModel>>() {
            @Override
            public void onSuccess(List<HeathInfoModel> list) {
                // The field is replaced by the returned list and handed to the adapter; the
                // heading shows only if that list has items.
                mList = list;
                adapter.setNewInstance(mList);

                mBinding.tv9.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(int code, String message) {
                // On failure only the heading is hidden; the list keeps whatever it showed before.
                mBinding.tv9.setVisibility(View.GONE);
            }
        });
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                Navigator.INSTANCE.start(context, HeartInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_HEART);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_HEART);
    }

    @Override
    public void onClick(View view) {

    }


    public void showLastOneData() {
        // Fetches the newest record under the same type key that the day query below uses; with no
        // record, every field falls back to "--" or empty.
        DeviceOtherDataModel model = DeviceOtherDataDao.getLastOneData("\u5fc3\u7387");
        if (model == null) {
            mBinding.mCircleProgressBar.setProgressA(0);
            mBinding.tvValue.setText("--");
            mBinding.tvTip.setText("");
            mBinding.tvHighest.setText("--");
            mBinding.tvLowest.setText("--");
            mBinding.tvAvg.setText("--");
            return;
        }

        // value1 is taken as the reading and truncated to an int.
        int maxValue = (int) model.getValue1();
        mBinding.tvValue.setText(maxValue == 0 ? "--" : String.valueOf(maxValue));
        // Progress is scaled against 220, e.g. 110 gives 110 * 100 / 220 = 50; readings above 220
        // give more than 100.
        mBinding.mCircleProgressBar.setProgressA(maxValue * 100 / 220);

        // The bands cover 80 to 220 without gaps; readings below 80, including 0, or above 220
        // clear the tip.
        if (maxValue >= 80 && maxValue <= 109) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xinlv_reshenfangsong));
        } else if (maxValue >= 110 && maxValue <= 129) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xinlv_ranshaozhifang));
        } else if (maxValue >= 130 && maxValue <= 159) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xinlv_xinfeiduanlian));
        } else if (maxValue >= 160 && maxValue <= 179) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xinlv_nailiqianghua));
        } else if (maxValue >= 180 && maxValue <= 220) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xinlv_jixianduanlian));
        } else {
            mBinding.tvTip.setText("");
        }

        // The reading's timestamp is cut to the start of its day, and the query spans from there
        // to one day (86400000 ms) later.
        long startTimeMillis = DateUtils.String2Data(DateUtils.toString(model.getTimestamp(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        List<DeviceOtherDataModel> list = DeviceOtherDataDao.getDateList("\u5fc3\u7387", startTimeMillis, startTimeMillis + 86400000L);
        int dayMax = -1;
        int dayMin = -1;
        int dayTotal = 0;
        int dayCount = 0;
        int dayAvg = 0;
        // Only positive readings count, and -1 marks that none has been seen yet, e.g. 0, 72, 95,
        // 80 gives max 95, min 72, count 3, total 247 and average 82 by integer division.
        for (DeviceOtherDataModel item : list) {
            int value = (int) item.getValue1();
            if (value > 0) {
                if (dayMax == -1 || value > dayMax) {
                    dayMax = value;
                }
                if (dayMin == -1 || value < dayMin) {
                    dayMin = value;
                }
                dayCount++;
                dayTotal += value;
            }
        }
        // If no positive reading was found, the -1 markers become 0, which is displayed as "--".
        dayMax = dayMax < 0 ? 0 : dayMax;
        dayMin = dayMin < 0 ? 0 : dayMin;
        dayAvg = dayCount == 0 ? 0 : dayTotal / dayCount;
        mBinding.tvHighest.setText(dayMax == 0 ? "--" : String.valueOf(dayMax));
        mBinding.tvLowest.setText(dayMin == 0 ? "--" : String.valueOf(dayMin));
        mBinding.tvAvg.setText(dayAvg == 0 ? "--" : String.valueOf(dayAvg));
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();

        // Each slot is null-checked before its cast; the day slot is cast to OverHeartDayFragment
        // and the others to OverHeartNormalFragment.
        if (fragments[0] != null) {
            ((OverHeartDayFragment) fragments[0]).refreshChart();
        }
        if (fragments[1] != null) {
            ((OverHeartNormalFragment) fragments[1]).refreshChart();
        }
        if (fragments[2] != null) {
            ((OverHeartNormalFragment) fragments[2]).refreshChart();
        }
        if (fragments[3] != null) {
            ((OverHeartNormalFragment) fragments[3]).refreshChart();
        }
    }

    private void share() {
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // The mediator ties tabs to pager pages, so the tab position indexes the fragments
                // array; a position of -1 (no tab selected) shares nothing.
                int position = mBinding.tabLayout.getSelectedTabPosition();
                if (position == 0) {
                    ((OverHeartDayFragment) fragments[0]).share();
                } else if (position > 0) {
                    ((OverHeartNormalFragment) fragments[position]).share();
                }
            }

            @Override
            public void onDenied() {
                // With permission denied, a tip dialog appears and nothing is shared.
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickItem(int pos, HeathInfoModel model) {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_HEART_ARTICLE_DETAIL);
        // The article's title and description are passed as text to the web screen.
        WebActivity.openByText(this, model.getInfoTitle(), model.getInfoDesc());
    }
}
