/*
 * Shows a fatigue summary screen: the latest stored reading, plus the highest, lowest and average
 * readings for that reading's day. It also hosts day, week, month and year chart pages in a
 * ViewPager2 tied to tabs. EventBus is registered in initData and unregistered in onDestroy, and
 * each RefreshChartEvent recomputes the summary on the main thread. The title bar's share action
 * first asks for file permission and then delegates to whichever page's fragment is selected;
 * getFatigueText turns a value into one of four band labels.
 */
package com.tormeria.da.view.health.fatigue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.transition.Explode;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.ActivityFatigueBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FatigueActivity extends BaseActivity<BaseViewModel, ActivityFatigueBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {
    private List<HeathInfoModel> mList;

    private HealthGuideAdapter adapter;
    private Fragment[] fragments;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Array index order must match the tab titles set by the mediator below and the casts in
        // share().
        fragments = new Fragment[4];
        fragments[0] = new FatigueDayFragment();
        fragments[1] = FatigueNormalFragment.newInstance("week");
        fragments[2] = FatigueNormalFragment.newInstance("month");
        fragments[3] = FatigueNormalFragment.newInstance("year");

        // A limit equal to the page count keeps all four pages created once visited, so their
        // state survives tab switches.
        mBinding.viewPage.setOffscreenPageLimit(fragments.length);
        // Swiping is disabled, so pages change only through the tabs.
        mBinding.viewPage.setUserInputEnabled(false);

        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(FatigueActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        };
        mBinding.viewPage.setAdapter(pagerAdapter);

        // Passing false for smooth scroll makes a tab tap jump straight to the page without
        // animating through the ones in between.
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
        // A transparent ripple removes the tap highlight on tabs.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));

        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);

        // The list was just created, so the guide header starts hidden.
        mBinding.tv6.setVisibility((mList == null || mList.isEmpty()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The explode enter transition is only available from Lollipop on, hence the version
            // check.
            getWindow().setEnterTransition(new Explode().setDuration(300));
        }
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvHighest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvLowest.setTypeface(MyApp.getNumberTypefaceCu());

        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_pilaodu));
        mBinding.tv1.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tvValueTip.setText(StringUtils.getString(R.string.pilao_qingsong));
        mBinding.tv2.setText(StringUtils.getString(R.string.pilao_zuigao));
        mBinding.tv3.setText(StringUtils.getString(R.string.piilao_pingjun));
        mBinding.tv4.setText(StringUtils.getString(R.string.pilao_zuidi));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));

        showLastOneData();

        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Finishing after the transition lets the window play its return transition
                // instead of closing at once.
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                Navigator.INSTANCE.start(context, FatigueInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_PRESSURE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_PRESSURE);
    }

    @Override
    public void onClick(View v) {

    }

    //展示压力最后一条数据
    public void showLastOneData() {
        // Fetches the most recent record for the type key; when there is none, the ring, value and
        // tip are reset and the day statistics keep whatever they showed before.
        DeviceOtherDataModel data = DeviceOtherDataDao.getLastOneData("\u538b\u529b");
        if (data == null) {
            mBinding.mCircleProgressBar.setProgressA(0);
            mBinding.tvValue.setText("--");
            mBinding.tvValueTip.setText("");
            return;
        }
        // value1 is truncated to int, and a 0 value is shown as "--" with an empty tip.
        int lastValue = (int) data.getValue1();
        mBinding.mCircleProgressBar.setProgressA(lastValue);
        mBinding.tvValue.setText(lastValue != 0 ? String.valueOf(lastValue) : "--");
        mBinding.tvValueTip.setText(getFatigueText(context, lastValue));
        // This is midnight of the record's own day, not of today, so the statistics describe the
        // day of the latest reading.
        long todayTimeMillis = DateUtils.String2Data(DateUtils.toString(data.getTimestamp(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();

        // -1 marks "no positive value seen yet"; values of 0 or below are skipped and affect no
        // statistic.
        int max = -1;
        int min = -1;
        int avg = 0;
        int avgSum = 0;
        int avgCount = 0;
        // The window spans 24 hours from that midnight, computed in long to avoid int overflow.
        List<DeviceOtherDataModel> tempList = DeviceOtherDataDao.getDateList("\u538b\u529b", todayTimeMillis, todayTimeMillis + 24 * 3600 * 1000L);
        for (DeviceOtherDataModel model : tempList) {
            int value = (int) model.getValue1();
            if (value > 0) {
                if (max == -1 || value > max) {
                    max = value;
                }
                if (min == -1 || value < min) {
                    min = value;
                }
                avgCount++;
                avgSum = avgSum + value;
            }
        }
        // Sentinels left at -1 become 0, which the display turns into "--".
        max = max < 0 ? 0 : max;
        min = min < 0 ? 0 : min;
        // Integer division truncates: readings 40, 55 and 62 sum to 157 over 3 and give 52.
        avg = (avgSum == 0 || avgCount == 0) ? 0 : (avgSum / avgCount);

        mBinding.tvHighest.setText(max != 0 ? String.valueOf(max) : "--");
        mBinding.tvLowest.setText(min != 0 ? String.valueOf(min) : "--");
        mBinding.tvAvg.setText(avg != 0 ? String.valueOf(avg) : "--");
        // An average of 0 yields an empty tip, since getFatigueText maps 0 to no band.
        mBinding.tvAvgTip.setText(getFatigueText(context, avg));
    }

    /**
     * Bands are 1–29, 30–59, 60–79 and 80–100, each inclusive; 0, negatives and values above 100
     * return an empty string.
     */
    public static String getFatigueText(Context mContext, int value) {
        String fatigue = "";
        if (value >= 1 && value <= 29) {
            fatigue = StringUtils.getString(R.string.pilao_qingsong);
        } else if (value >= 30 && value <= 59) {
            fatigue = StringUtils.getString(R.string.home_zhengchang);
        } else if (value >= 60 && value <= 79) {
            fatigue = StringUtils.getString(R.string.pilao_zhongdeng);
        } else if (value >= 80 && value <= 100) {
            fatigue = StringUtils.getString(R.string.pilao_piangao);
        }
        return fatigue;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }


    /**
     * 分享图片
     */
    private void share() {

        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // The selected tab index picks the fragment. The day page is cast separately
                // because its type differs from the other three. The pager's attached fragment is
                // preferred, since after recreation it is not the one held in the array.
                int position = mBinding.tabLayout.getSelectedTabPosition();
                // FragmentStateAdapter tags each fragment "f" plus its item id, and the item id
                // equals the position here because getItemId is not overridden.
                Fragment current = getSupportFragmentManager().findFragmentByTag("f" + position);
                if (current == null) {
                    current = fragments[position];
                }
                if (position == 0) {
                    FatigueDayFragment dayFragment = (FatigueDayFragment) current;
                    if (dayFragment != null) {
                        dayFragment.share();
                    }
                } else {
                    FatigueNormalFragment fragment = (FatigueNormalFragment) current;
                    if (fragment != null) {
                        fragment.share();
                    }
                }
            }

            @Override
            public void onDenied() {
                // On denial only a permission tip dialog is shown; nothing is shared.
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    @Override
    public void onClickItem(int position, HeathInfoModel model) {
        // The event is logged before the article page opens.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_PRESSURE_ARTICLE_DETAIL);
        // The article's title and description text are handed to the web page for display.
        WebActivity.openByText(this, model.getInfoTitle(), model.getInfoDesc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in initData, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
    }
}
