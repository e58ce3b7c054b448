/*
 * Loads and shows one period's health report and turns it into a shareable image. initData turns
 * the report type into a begin/end window and a numeric date type, and registers for EventBus.
 * loadData either reuses the cached response or fetches it with HealthNet. showData then rebuilds
 * the adapter's list from whichever sections came back. A swipe clears the cache and fetches
 * again. A matching share event screenshots the list, saves it to a file and opens
 * ShareReportActivity with the image details.
 */
package com.tormeria.da.view.user.report;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HomeFeaturesBundel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentReportBinding;
import com.tormeria.da.model.entity.other.ImageModel;
import com.tormeria.da.model.entity.other.ReportItemModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.net.HealthNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.view.adapter.ReportAdapter;
import com.tormeria.da.view.app.share.ShareReportActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportFragment extends BaseFragment<BaseViewModel, FragmentReportBinding> {

    //报告类型
    private String type;
    //开始时间
    private long beginTime;
    //结束时间
    private long endTime;
    //筛选类型
    private int dateType;
    private String mac;

    private ReportAdapter adapter;

    private List<ReportItemModel> mList;

    /**
     * Last successful response; null means the next loadData must go to the network, non-null
     * means it just redraws.
     */
    private HomeFeaturesBundel homeFeaturesBundel = null;

    public ReportFragment() {

    }

    /**
     * Stores the type under "reportType", the key ReportActivity.findFragment also reads, and mac
     * under "mac".
     */
    public static ReportFragment newInstance(String reportType,String mac) {
        ReportFragment fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reportType", reportType);
        bundle.putString("mac",mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        type = getArguments().getString("reportType");
        mac = getArguments().getString("mac");
        long currTime = System.currentTimeMillis();
        // Each window starts at local midnight, obtained by formatting the current time to a date
        // and parsing it back. A type other than the four leaves both times at 0.
        switch (type) {
            case "day":
                beginTime = DateUtils.String2Data(DateUtils.toString(currTime, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
                endTime = DateUtils.addDay(beginTime, 1);
                dateType = 0;
                break;
            case "week":
                Date date = DateUtils.String2Data(DateUtils.toString(currTime, "yyyy-MM-dd"), "yyyy-MM-dd");
                // With w from CommonUtil.getWeek, begin is w - 1 days before today and end is 7 -
                // w days after it. For w = 3 that is two days back and four ahead, six days apart.
                int week = CommonUtil.getWeek(date);
                beginTime = DateUtils.addDay(date.getTime(), -week + 1);
                endTime = DateUtils.addDay(date.getTime(), 7 - week);
                dateType = 1;
                break;
            case "month":
                // The "01" in the pattern is literal text, so the parse yields the first day of
                // the current month; "yyyy-01-01" below likewise yields the first of January.
                beginTime = DateUtils.String2Data(DateUtils.toString(currTime, "yyyy-MM-01"), "yyyy-MM-dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 1);
                dateType = 2;
                break;
            case "year":
                beginTime = DateUtils.String2Data(DateUtils.toString(currTime, "yyyy-01-01"), "yyyy-MM-dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 12);
                dateType = 3;
                break;
            default:
                break;
        }
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initViews() {
        mBinding.mSwipeRefreshLayout.setColorSchemeResources(R.color.color_00bbff);

        mList = new ArrayList<>();
        // The adapter keeps this same list, so showData must refill it in place rather than
        // replace it.
        adapter = new ReportAdapter(mList,type,beginTime);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(adapter);

        initListener();
    }

    @Override
    public void loadData() {
        if (homeFeaturesBundel != null) {
            showData();
            mBinding.mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mBinding.mSwipeRefreshLayout.setRefreshing(true);
            HealthNet net = new HealthNet();
            // Times are in milliseconds and are divided by 1000 to send whole seconds.
            net.getHealthReport(dateType, beginTime / 1000, endTime / 1000, new BaseObserver<HomeFeaturesBundel>() {
                @Override
                public void onFail(int code, String msg) {
                    // The cache stays null, so the next load or swipe tries the network again.
                    ToastUtils.showToast(msg);
                    mBinding.mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(HomeFeaturesBundel bundel) {
                    homeFeaturesBundel = bundel;
                    showData();
                    mBinding.mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    private void initListener() {
        mBinding.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Dropping the cache forces loadData down the network branch.
                homeFeaturesBundel = null;
                loadData();
            }
        });
    }

    /**
     * Needs homeFeaturesBundel to be non-null; both callers ensure that. The label reads e.g.
     * "2024.05.01" for day and "MM.dd-MM.dd" for week.
     */
    private void showData() {
        String time;

        switch (type) {
            case "day":
                time = DateUtils.toString(beginTime,"yyyy.MM.dd");
                break;
            case "week":
                time = DateUtils.toString(beginTime,"MM.dd") + "-" + DateUtils.toString(endTime,"MM.dd");
                break;
            case "month":
                time = DateUtils.toString(beginTime,"yyyy.MM");
                break;
            default:
                // endTime is the next year's first day, so the label ends one month before it.
                time = DateUtils.toString(beginTime,"yyyy.MM") + "-" + DateUtils.toString(DateUtils.addMonth(endTime, -1),"yyyy.MM");
                break;
        }

        // Clearing first keeps a refresh from appending duplicate sections.
        mList.clear();
        // Sections are added in the fixed order steps, sleep, heart rate, pressure, oxygen; a null
        // section is skipped.
        if (homeFeaturesBundel.getStepInfo() != null) {
            mList.add(new ReportItemModel(ReportAdapter.TYPE_STEP,time,homeFeaturesBundel.getStepInfo()));
        }
        if (homeFeaturesBundel.getSleepInfo() != null) {
            // Item view types: steps 0, sleep 1 for day and 2 otherwise, heart rate 3 or 4,
            // pressure 5 or 6, oxygen 7 or 8.
            int viewType = ReportAdapter.TYPE_SLEEP_NORMAL;
            if ("day".equals(this.type)) {
                viewType = ReportAdapter.TYPE_SLEEP_DAY;
            }
            mList.add(new ReportItemModel(viewType,time,homeFeaturesBundel.getSleepInfo()));
        }
        if (homeFeaturesBundel.getHeartbeatInfo() != null) {
            // This branch defaults the other way round, but the outcome is the same: the day
            // variant only for "day".
            int viewType = ReportAdapter.TYPE_HEART_DAY;
            if (!"day".equals(this.type)) {
                viewType = ReportAdapter.TYPE_HEART_NORMAL;
            }
            mList.add(new ReportItemModel(viewType,time,homeFeaturesBundel.getHeartbeatInfo()));
        }
        if (homeFeaturesBundel.getPressureInfo() != null) {
            int viewType = ReportAdapter.TYPE_BLOOD_PRESSURE_NORMAL;
            if ("day".equals(this.type)) {
                viewType = ReportAdapter.TYPE_BLOOD_PRESSURE_DAY;
            }
            mList.add(new ReportItemModel(viewType,time,homeFeaturesBundel.getPressureInfo()));
        }
        if (homeFeaturesBundel.getOxygenInfo() != null) {
            int viewType = ReportAdapter.TYPE_BLOOD_OXYGEN_NORMAL;
            if ("day".equals(this.type)) {
                viewType = ReportAdapter.TYPE_BLOOD_OXYGEN_DAY;
            }
            mList.add(new ReportItemModel(viewType,time,homeFeaturesBundel.getOxygenInfo()));
        }

        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        // All four pages are registered at once, so the tag check leaves only the page whose type
        // the activity asked for.
        if (event == null || TextUtils.isEmpty(event.getTag()) || !event.getTag().equals(getClass().getSimpleName() + type)) {
            return;
        }
        // A hidden page does not capture or open the share screen.
        if (isHidden()) {
            return;
        }

        // Captures the whole list as a bitmap; a null result ends the share with no message.
        Bitmap bitmap = ImageUtils.shotRecyclerView(mBinding.mRecyclerView);
        if (bitmap == null) {
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        //将Bitmap保存为文件
        String timeStr = System.currentTimeMillis()+".jpg";
        String imagePath = ImageUtils.saveBitMap(bitmap,timeStr);

        Bundle bundle = new Bundle();
        ImageModel imageModel = new ImageModel(imagePath,width,height);
        // The share screen reads the saved path and image size from this Serializable under
        // "contentImage".
        bundle.putSerializable("contentImage", imageModel);
        Navigator.INSTANCE.start(mContext, ShareReportActivity.class, bundle);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initData so the bus holds no reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
