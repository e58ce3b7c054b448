/*
 * Hosts the blood pressure overview screen. It has three parts: a summary of the most recent
 * stored reading with its classification and that day's averages, a four-tab pager of day, week,
 * month and year chart fragments, and a list of health guide articles fetched from the network.
 * initData registers with EventBus and builds the pager and the list, initViews fills the labels
 * and runs showLastOneData, and loadData requests the articles. A RefreshChartEvent reruns
 * showLastOneData. The title bar menu, once file permission is granted, posts a
 * FragmentShareChartEvent naming the fragment type that should share. The EventBus registration
 * made in initData is undone in onDestroy.
 */
package com.tormeria.da.over.bloodPressure;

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
import com.tormeria.da.databinding.ActivityBloodpressureOverBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.bloodPressure.BloodPressureInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverBloodPressureActivity extends BaseActivity<BaseViewModel, ActivityBloodpressureOverBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {
    /**
     * Device identifier read from the launching intent and passed to every chart fragment.
     */
    private String mac;
    private List<HeathInfoModel> mList;
    private HealthGuideAdapter adapter;
    private Fragment[] fragments;

    @Override
    protected void initData() {
        mac = getIntent().getStringExtra("mac");
        // Registered here and unregistered in onDestroy, so onRefreshChartEvent only receives
        // events between the two.
        EventBus.getDefault().register(this);

        // Index order fixes tab order: 0 is the day fragment, and 1 to 3 are the week, month and
        // year variants of one fragment class.
        fragments = new Fragment[4];
        fragments[0] = OverBloodPressureDayFragment.newInstance(mac);
        fragments[1] = OverBloodPressureNormalFragment.newInstance("week", mac);
        fragments[2] = OverBloodPressureNormalFragment.newInstance("month", mac);
        fragments[3] = OverBloodPressureNormalFragment.newInstance("year", mac);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        mBinding.viewPage.setOffscreenPageLimit(fragments.length);
        // Swiping is disabled, so pages change only through the tab layout.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances instead of creating new ones, so each position
                // maps to the same fragment object.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        // The flags turn on tab auto-refresh when the adapter changes and turn off smooth
        // scrolling, so tapping a tab jumps straight to its page.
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
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));

        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
        // mList was just created empty, so the guide header starts hidden until loadData delivers
        // articles.
        mBinding.tv9.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvShrinkValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvDiastolicValue.setTypeface(MyApp.getNumberTypefaceCu());

        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_xueya));
        mBinding.tvTitle.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tv1.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv2.setText(StringUtils.getString(R.string.xueya_pingjunshousuoya));
        mBinding.tv3.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv4.setText(StringUtils.getString(R.string.xueya_pingjunshuzhangya));
        mBinding.tv5.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        // The DAO calls in showLastOneData return their results directly, so the summary is filled
        // before any network result arrives.
        showLastOneData();
        initListener();
    }

    @Override
    protected void loadData() {
        // The header tv9 is shown only when the returned list is non-null and non-empty. On
        // failure it is hidden and the adapter keeps its current contents.
        new UserNet().getHeathInfoList("6", new BaseObserver<List<HeathInfoModel>>() {
            @Override
            public void onSuccess(List<HeathInfoModel> data) {
                mList = data;
                adapter.setNewInstance(mList);
                mBinding.tv9.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(int code, String msg) {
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
                Navigator.INSTANCE.start(context, BloodPressureInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start is reported in onResume and page end in onPause, so each visible period is
        // bracketed by one matching pair.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_BLOOD);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_BLOOD);
    }

    public void showLastOneData() {
        // Picks the newest record of this type key. With no record, the summary shows placeholder
        // dashes and the day averages are not computed.
        DeviceOtherDataModel lastOneData = DeviceOtherDataDao.getLastOneData("\u8840\u538b");
        if (lastOneData == null) {
            mBinding.mCircleProgressBar.setProgressA(0);
            mBinding.tvValue.setText("--/--");
            mBinding.tvTip.setText("----");
            mBinding.tvShrinkValue.setText("--");
            mBinding.tvDiastolicValue.setText("--");
            return;
        }

        // The int casts keep only the whole-number part of each stored value.
        int shrink = (int) lastOneData.getValue1();
        int diastolicValue = (int) lastOneData.getValue2();

        // A zero in either value counts as missing, so the combined text falls back to --/--.
        if (shrink != 0 && diastolicValue != 0) {
            mBinding.tvValue.setText(String.format("%s/%s", shrink, diastolicValue));
        } else {
            mBinding.tvValue.setText("--/--");
        }

        // progress is scaled against a maximum of 220 mmHg
        int progressA = 100 * diastolicValue / 220;
        // For 120/80, integer division gives progressB = 12000 / 220 = 54 and progressA = 8000 /
        // 220 = 36.
        int progressB = 100 * shrink / 220;
        mBinding.mCircleProgressBar.setProgress(progressA, progressB);

        // The checks run in this order and the first match wins. So 90/60 counts as normal even
        // though it also meets the low test, 145/95 is high, and a pair that matches none, such as
        // 150/85, shows ----.
        if ((shrink >= 90 && shrink <= 139) && (diastolicValue >= 60 && diastolicValue <= 89)) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xueya_zhengchangxueya));
        } else if (shrink >= 140 && diastolicValue >= 90) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xueya_gaoxueya));
        } else if ((shrink > 0 && shrink <= 90) && (diastolicValue > 0 && diastolicValue <= 60)) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xueya_dixueya));
        } else {
            mBinding.tvTip.setText("----");
        }

        // Reduces the record's timestamp to its date, then fetches every record of the same type
        // in the following 86400000 ms window to average over that day.
        long date = DateUtils.String2Data(DateUtils.toString(lastOneData.getTimestamp(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        List<DeviceOtherDataModel> dateList = DeviceOtherDataDao.getDateList("\u8840\u538b", date, date + 86400000L);
        int shrinkCount = 0;
        int allShrink = 0;
        int diastolicCount = 0;
        int allDiastolic = 0;
        for (DeviceOtherDataModel otherDataModel : dateList) {
            int shrinkValue = (int) otherDataModel.getValue1();
            int diastolic = (int) otherDataModel.getValue2();

            // The two values are counted separately and only when positive. For readings 120/80
            // and 130/0, the averages are 250 / 2 = 125 and 80 / 1 = 80.
            if (shrinkValue > 0) {
                shrinkCount++;
                allShrink += shrinkValue;
            }
            if (diastolic > 0) {
                diastolicCount++;
                allDiastolic += diastolic;
            }
        }
        // The count check avoids dividing by zero when no positive value exists, and a zero
        // average is then displayed as --.
        shrink = shrinkCount == 0 ? 0 : allShrink / shrinkCount;
        diastolicValue = diastolicCount == 0 ? 0 : allDiastolic / diastolicCount;
        mBinding.tvShrinkValue.setText(shrink == 0 ? "--" : String.valueOf(shrink));
        mBinding.tvDiastolicValue.setText(diastolicValue == 0 ? "--" : String.valueOf(diastolicValue));
    }

    /**
     * Delivered on the main thread because showLastOneData updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }

    @Override
    public void onClick(View v) {

    }

    private void share() {
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // Position 0 is the day tab. The event carries a fragment class name, and the
                // other three tabs share one name because they use the same fragment class.
                if (mBinding.tabLayout.getSelectedTabPosition() == 0) {
                    EventBus.getDefault().post(new FragmentShareChartEvent("OverBloodPressureDayFragment"));
                } else {
                    EventBus.getDefault().post(new FragmentShareChartEvent("OverBloodPressureNormalFragment"));
                }
            }

            @Override
            public void onDenied() {
                // Without file permission nothing is shared; only a tip dialog is shown.
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    @Override
    public void onClickItem(int position, HeathInfoModel heathInfoModel) {
        // Records the article tap, then passes the article's title and description to
        // WebActivity.openByText.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_ARTICLE_DETAIL);
        WebActivity.openByText(this, heathInfoModel.getInfoTitle(), heathInfoModel.getInfoDesc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
