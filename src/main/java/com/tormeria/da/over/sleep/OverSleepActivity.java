/*
 * Runs the sleep overview screen: a header summarising the night of the newest stored sleep
 * record, four tabbed pages for day, week, month and year, and a list of health articles fetched
 * from the network. initData registers with EventBus, builds the pages and an empty article list,
 * initViews sets labels and fills the header through showLastOneData, and loadData fetches the
 * articles. A RefreshChartEvent redraws the header, the title bar's menu button asks for file
 * permission and then posts a share event naming the visible page, and onDestroy unregisters from
 * EventBus.
 */
package com.tormeria.da.over.sleep;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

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
import com.tormeria.da.biz.healthdata.SleepBiz;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.databinding.ActivitySleepOverBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.sleep.SleepInfoActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverSleepActivity extends BaseActivity<BaseViewModel, ActivitySleepOverBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {
    private static final String TAG = "OverSleepActivity";

    /**
     * Pages in tab order; the adapter returns these same instances rather than building new ones.
     */
    private Fragment[] fragments;

    /**
     * Device address from the launching intent's mac extra, passed to the week, month and year
     * pages; null when the extra is absent.
     */
    private String mac;

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so onRefreshChartEvent receives posts
        // only while the activity exists.
        EventBus.getDefault().register(this);

        mac = getIntent().getStringExtra("mac");

        fragments = new Fragment[4];
        fragments[0] = new OverSleepDayFragment();
        fragments[1] = OverSleepNormalFragment.newInstance("week", mac);
        fragments[2] = OverSleepNormalFragment.newInstance("month", mac);
        fragments[3] = OverSleepNormalFragment.newInstance("year", mac);

        // A limit of 4 keeps every page alive off screen, and with swiping disabled the page
        // changes only through the tabs.
        mBinding.viewPage.setOffscreenPageLimit(4);
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        // autoRefresh true re-runs this labelling when the adapter's data changes, and
        // smoothScroll false jumps straight to the tapped page.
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
        // The list starts empty, so tv13 stays hidden until loadData returns a non-empty list.
        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);

        mBinding.tv13.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.tvHour.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvMin.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvDeep.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvShallow.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvSober.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.shuimian));
        mBinding.tv1.setText(StringUtils.getString(R.string.xinlv_zuijinyici));

        mBinding.tvHourTip.setText(StringUtils.getString(R.string.shuimian_xiaoshi));
        mBinding.tv2.setText(StringUtils.getString(R.string.shuimian_fenzhong));
        mBinding.tvAims.setText(StringUtils.getString(R.string.shuimian_mubiao8H));
        mBinding.tvParams.setText(StringUtils.getString(R.string.shuimian_wanchengdu));
        mBinding.tv3.setText(StringUtils.getString(R.string.shuimian_shenshuibili));
        mBinding.tv4.setText(StringUtils.getString(R.string.shuimian_qianshuibili));
        mBinding.tv5.setText(StringUtils.getString(R.string.shuimian_qingxingbili));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));

        // The header is filled from local storage without waiting for any network call.
        showLastOneData();
        //添加监听
        initListener();
    }

    @Override
    protected void loadData() {
        // On success the adapter takes the returned list and tv13 shows only when it has items; on
        // failure tv13 is hidden and the adapter keeps its current items.
        new UserNet().getHeathInfoList("8", new BaseObserver<List<HeathInfoModel>>() {
            @Override
            public void onSuccess(List<HeathInfoModel> heathInfoModels) {
                mList = heathInfoModels;
                adapter.setNewInstance(mList);
                mBinding.tv13.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mBinding.tv13.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {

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
                Navigator.INSTANCE.start(context, SleepInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in pairs from onResume and onPause, so each visible
        // stretch of the screen is recorded.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_SLEEP);
    }
    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_SLEEP);
    }

    /**
     * With no stored record every figure shows -- and progress 0; otherwise a night window is
     * derived from the newest record's time, the records in that window are loaded and SleepBiz
     * summarises them into duration and stage percentages.
     */
    public void showLastOneData() {
        DeviceSleepModel bean = DeviceSleepDao.getLastOneData();
        if (bean == null) {
            mBinding.tvHour.setVisibility(View.VISIBLE);
            mBinding.tvHourTip.setVisibility(View.VISIBLE);
            mBinding.tvHour.setText("--");
            mBinding.tvMin.setText("--");

            mBinding.tvParams.setText(StringUtils.getString(R.string.shuimian_wanchengdu) + "0%");
            mBinding.mCircleProgressBar.setProgressA(0);

            mBinding.tvDeep.setText("--%");
            mBinding.tvShallow.setText("--%");
            mBinding.tvSober.setText("--%");
            return;
        }

        //最新记录的睡眠统计
        Date selectDate = DateUtils.String2Data(DateUtils.toString(bean.getTimestamp(), "yyyy-MM-dd"), "yyyy-MM-dd");
        // The record's hour decides which night it belongs to, measured from selectDate, the
        // record's local midnight.
        int hour = Integer.valueOf(DateUtils.toString(bean.getTimestamp(), "HH"));
        long timeStart;
        long timeEnd;
        // A record at 07 gives hour 7, so the window runs from midnight minus 3 h to midnight plus
        // 9 h; a record at 23 gives midnight plus 21 h to midnight plus 32 h. A record from 09 to
        // 20 also takes the second branch, so its window starts later that same evening.
        if (hour < 9) {
            //取前一天21:00~当天09:00
            timeStart = selectDate.getTime() - 10800000L;
            timeEnd = selectDate.getTime() + 32400000L;
        } else {
            //取当天21:00~第二天08:00
            timeStart = selectDate.getTime() + 75600000L;
            timeEnd = selectDate.getTime() + 115200000L;
        }
        // The same bounds go to the query and to SleepBiz, which summarises the records returned.
        List<DeviceSleepModel> sleepList = DeviceSleepDao.getSleepList(timeStart, timeEnd);
        SleepDayModel sleepDayModel = SleepBiz.getSleepDayModel(sleepList, timeStart, timeEnd);

        // Duration is in minutes, which setTimeTip splits by 60.
        setTimeTip(sleepDayModel.getDuration(), mBinding.tvHour, mBinding.tvHourTip, mBinding.tvMin);

        // Completion against 480 minutes with integer division: 390 minutes gives 39000 / 480 =
        // 81, and 600 minutes gives 125, which is capped to 100 below.
        int qingxing = sleepDayModel.getDuration() * 100 / (8 * 60);//总时长480分钟按达标
        if (qingxing > 100) {
            qingxing = 100;
        }

        mBinding.tvParams.setText(StringUtils.getString(R.string.shuimian_wanchengdu) + qingxing + "%");
        mBinding.mCircleProgressBar.setProgressA(qingxing);
        // A zero percentage is shown as --% rather than 0%.
        mBinding.tvDeep.setText(sleepDayModel.getDeepSleepPercent() == 0 ? "--%" : sleepDayModel.getDeepSleepPercent() + "%");
        mBinding.tvShallow.setText(sleepDayModel.getShallowSleepPercent() == 0 ? "--%" : sleepDayModel.getShallowSleepPercent() + "%");
        mBinding.tvSober.setText(sleepDayModel.getSoberSleepPercent() == 0 ? "--%" : sleepDayModel.getSoberSleepPercent() + "%");
    }

    /**
     * Delivered on the main thread, so the header views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing waits for file permission; when granted, the event is named OverSleepDayFragment
        // for the tab at position 0 and SleepNormalFragment for the other three, and that name
        // picks which page responds.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                if (mBinding.tabLayout.getSelectedTabPosition() == 0) {
                    EventBus.getDefault().post(new FragmentShareChartEvent("OverSleepDayFragment"));
                } else {
                    EventBus.getDefault().post(new FragmentShareChartEvent("SleepNormalFragment"));
                }
            }

            @Override
            public void onDenied() {
                // When permission is denied, only a tip dialog is shown and nothing is shared.
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; without it EventBus would keep posting to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private HealthGuideAdapter adapter;
    private List<HeathInfoModel> mList;

    /**
     * Writes a minute count as hours and minutes: 0 shows -- in both fields with the hour views
     * visible, 45 hides the hour views and shows 45, and 135 shows 2 and 15. tvMin's visibility is
     * never changed here.
     */
    public static void setTimeTip(int shortDuration, TextView tvHour, TextView tvHourTip, TextView tvMin) {
        if (shortDuration == 0) {
            tvHour.setVisibility(View.VISIBLE);
            tvHour.setText("--");
            tvHourTip.setVisibility(View.VISIBLE);
            tvMin.setText("--");
        } else {
            int hour = shortDuration / 60;
            if (hour == 0) {
                tvHour.setVisibility(View.GONE);
                tvHourTip.setVisibility(View.GONE);
            } else {
                tvHour.setVisibility(View.VISIBLE);
                tvHourTip.setVisibility(View.VISIBLE);
                tvHour.setText(String.valueOf(hour));
            }
            tvMin.setText(String.valueOf(shortDuration % 60));
        }
    }

    @Override
    public void onClickItem(int adapterPosition, HeathInfoModel data) {
        // Logs the article click, then opens the article's title and description in WebActivity.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SLEEP_ARTICLE_DETAIL);

        WebActivity.openByText(this, data.getInfoTitle(), data.getInfoDesc());
    }
}
