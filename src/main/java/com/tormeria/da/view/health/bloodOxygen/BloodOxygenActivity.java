/*
 * Shows the blood oxygen detail screen: the latest reading on a circular gauge with a range label,
 * that day's highest, average and lowest readings, four tabbed chart pages, a risk-record list and
 * a share action. initData builds the tab pager and list and registers with EventBus. initViews
 * fills labels and calls showLastOneData, which reads stored "血氧" records through
 * DeviceOtherDataDao. Each RefreshChartEvent recomputes the same figures, and onDestroy
 * unregisters from EventBus.
 */
package com.tormeria.da.view.health.bloodOxygen;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.health.RiskRecordsModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.ActivityBloodoxygenBinding;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.RiskHealthAdapter;
import com.tormeria.da.view.health.ShareActivity2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for tvMore and as the RiskHealthAdapter callback, so both link clicks
 * and list-item clicks come back to this activity.
 */
public class BloodOxygenActivity extends BaseActivity<BaseViewModel, ActivityBloodoxygenBinding> implements View.OnClickListener, RiskHealthAdapter.OnRiskHealthAdapterCallBack {

    private RiskHealthAdapter adapter;
    /**
     * Backing list handed to the adapter; the adapter renders whatever this list holds.
     */
    private List<RiskRecordsModel> mList;
    /**
     * Pages indexed by tab position. createFragment hands back these same instances instead of
     * building new ones.
     */
    private Fragment[] fragments;

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Four pages, where index 0 is the day page and 1 to 3 receive "week", "month" and "year".
        // The order must match the tab switch below.
        fragments = new Fragment[4];
        fragments[0] = new BloodOxygenDayFragment();
        fragments[1] = BloodOxygenNormalFragment.newInstance("week");
        fragments[2] = BloodOxygenNormalFragment.newInstance("month");
        fragments[3] = BloodOxygenNormalFragment.newInstance("year");
        // A limit of 4 with only four pages keeps every page alive after it is first created.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is off, so the only way to change pages is by selecting a tab.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(BloodOxygenActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }

        });
        // Passing autoRefresh true and smoothScroll false makes a tab tap jump straight to its
        // page with no scroll animation.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setCustomView(createItemView(R.string.pilao_ri));
                    break;
                case 1:
                    tab.setCustomView(createItemView(R.string.pilao_zhou));
                    break;
                case 2:
                    tab.setCustomView(createItemView(R.string.pilao_yue));
                    break;
                case 3:
                    tab.setCustomView(createItemView(R.string.pilao_nian));
                    break;
            }
        }).attach();
        // A transparent ripple leaves the tab's own drawable selector as the only touch feedback.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));


        mList = new ArrayList<>();
        // Passing this as the callback sends item taps to onClickItem.
        adapter = new RiskHealthAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);

        //广告
        AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("6"));
    }


    /**
     * Builds a tab label that fills its tab and is centred at 16sp. It takes its background from a
     * drawable selector.
     */
    private View createItemView(int string) {
        TextView mTextView = new TextView(context);
        mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setText(string);
        mTextView.setTextSize(16);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
        mTextView.setBackgroundResource(R.drawable.selector_detail_item);
        return mTextView;
    }

    @Override
    protected void initViews() {
        // These four fields show numbers, so they share the app's number typeface.
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvHighest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvLowest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvTitle.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tvTip.setText(StringUtils.getString(R.string.home_zhengchang));
        mBinding.tv1.setText(StringUtils.getString(R.string.pilao_zuigao));
        mBinding.tv2.setText(StringUtils.getString(R.string.piilao_pingjun));
        mBinding.tv3.setText(StringUtils.getString(R.string.pilao_zuidi));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.oxygen));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        // Sets the gauge and the daily statistics from stored data when the screen first appears.
        showLastOneData();
        mBinding.tv15.setText(StringUtils.getString(R.string.home_xueyang) + StringUtils.getString(R.string.tip_21_1224_01));
        // Overwrites any tvTip text from showLastOneData with the asterisk note. The range label
        // returns only when onRefreshChartEvent runs showLastOneData again.
        mBinding.tvTip.setText(Html.fromHtml("<font color=\"#F96623\">*</font>" + StringUtils.getString(R.string.tip_21_1207_03)));
        mBinding.tvMore.setText(StringUtils.getString(R.string.device_gengduo));
        initListener();
    }

    protected void initListener() {
        mBinding.tvMore.setOnClickListener(this);
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                // The scroll view is captured into the static field before the permission check,
                // so the bitmap is stored even when permission is then denied.
                MyApp.mShareBitmap = ImageUtils.getScrollViewBitmap(mBinding.mScrollView);
                share();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so every visible stretch of the page is reported as
        // one start and one end.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_OXYGEN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_OXYGEN);
    }


    @Override
    public void onClick(View v) {
        // tvMore is the only view that registers this listener here, so other ids do nothing.
        if (v.getId() == R.id.tvMore) {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_CAI_OXYGEN);
            CzwH5Helper.openEncyclopediasH5(context);
        }
    }

    /**
     * Can run more than once, from initViews and from each RefreshChartEvent. Every run recomputes
     * all the values from the DAO.
     */
    public void showLastOneData() {
        DeviceOtherDataModel dataModel = DeviceOtherDataDao.getLastOneData("血氧");
        // With no stored reading, every field shows a placeholder and the gauge resets to 0.
        if (dataModel == null) {
            mBinding.mCircleProgressBar.setProgressA(0);
            mBinding.tvValue.setText("--%");
            mBinding.tvTip.setText("--");
            mBinding.tvHighest.setText("--%");
            mBinding.tvLowest.setText("--%");
            mBinding.tvAvg.setText("--%");
        } else {
            // The value is truncated to int, so 97.8 becomes 97 for both the text and the gauge.
            int lastValue = (int) dataModel.getValue1();
            mBinding.tvValue.setText(lastValue != 0 ? lastValue + "%" : "--%");
            mBinding.mCircleProgressBar.setProgressA(lastValue);
            // Bands are 90 and above, 80–89, 70–79 and 1–69. For example, 85 gets the
            // xueyang_qingduqueyang label, and 0 or a negative value falls through to "--".
            if (lastValue >= 90) {
                mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_zhengchang));
            } else if (lastValue >= 80 && lastValue < 90) {
                mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
            } else if (lastValue >= 70 && lastValue < 80) {
                mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_zhongduqueyang));
            } else if (lastValue > 0 && lastValue < 70) {
                mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_zhongduque));
            } else {
                mBinding.tvTip.setText("--");
            }
            long timestamp = dataModel.getTimestamp();
            // Formatting the timestamp as "yyyy-MM-dd" and parsing it back drops the time of day,
            // giving the start of the calendar day of the latest reading.
            long date = DateUtils.String2Data(DateUtils.toString(timestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            int max = -1;
            int min = -1;
            int sum = 0;
            int dateNum = 0;
            // Asks for the records from that day start to 86,400,000 ms later, covering one day,
            // the day of the latest reading rather than necessarily today.
            List<DeviceOtherDataModel> todayList = DeviceOtherDataDao.getDateList("血氧", date, date + 24 * 60 * 60 * 1000);
            for (DeviceOtherDataModel otherDataModel : todayList) {
                int value = (int) otherDataModel.getValue1();
                // Values of zero or below are skipped, so they count toward none of max, min, sum
                // or the count.
                if (value > 0) {
                    // -1 marks "no value yet", so the first positive value sets both max and min.
                    if (max == -1) {
                        max = value;
                    }
                    if (max != -1 && value > max) {
                        max = value;
                    }
                    if (min == -1) {
                        min = value;
                    }
                    if (min != -1 && value < min) {
                        min = value;
                    }
                    sum = sum + value;
                    dateNum = dateNum + 1;
                }
            }
            // Without any positive value, max and min stay -1. They are clamped to 0 here, which
            // the display below turns into "--%".
            if (max < 0) {
                max = 0;
            }
            if (min < 0) {
                min = 0;
            }
            // Integer division truncates: readings of 95, 96 and 98 give 289 / 3 = 96. A count of
            // zero yields 0 and avoids dividing by zero.
            int avg = dateNum == 0 ? 0 : sum / dateNum;

            mBinding.tvHighest.setText(max == 0 ? "--%" : max + "%");
            mBinding.tvLowest.setText(min == 0 ? "--%" : min + "%");
            mBinding.tvAvg.setText(avg != 0 ? avg + "%" : "--%");
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }

    /**
     * Asks for file permission first. If it is granted, ShareActivity2 opens with the oxygen title
     * in its bundle; if it is denied, a permission tip dialog is shown.
     */
    private void share() {
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.oxygen));
                Navigator.INSTANCE.start(context, ShareActivity2.class, bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so a destroyed activity stops receiving
        // RefreshChartEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickItem(int position, RiskRecordsModel mRiskRecordsModel) {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_OXYGEN_ARTICLE_DETAIL);
        CzwH5Helper.openEncyclopediasH5(context, mRiskRecordsModel);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
