/*
 * Shows blood-pressure statistics: a four-page pager of period charts with matching tabs, a
 * summary of the latest stored reading, and a list of risk-record articles. initData registers
 * with EventBus and builds the pager, tabs and list; initViews then sets fonts and labels and
 * fills the summary through showLastOneData. Each RefreshChartEvent re-runs showLastOneData on the
 * main thread, and onDestroy unregisters from EventBus. Taps on the "more" label and on list items
 * record a page event before opening a web page.
 */
package com.tormeria.da.view.health.bloodPressure;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.health.RiskRecordsModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.FragmentBloodpressurestatisticsBinding;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.health.RiskHealthAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血压
 */
public class BloodPressureStatisticsFragment extends BaseFragment<BaseViewModel, FragmentBloodpressurestatisticsBinding>
        implements View.OnClickListener, RiskHealthAdapter.OnRiskHealthAdapterCallBack {

    /**
     * Pre-built pages handed out by position by the pager adapter: day, week, month, year.
     */
    private Fragment[] fragments;

    private List<RiskRecordsModel> mList;
    private RiskHealthAdapter adapter;


    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the fragment gets RefreshChartEvent
        // for its whole life.
        EventBus.getDefault().register(this);

        fragments = new Fragment[4];
        fragments[0] = new BloodPressureDayFragment();
        fragments[1] = BloodPressureNormalFragment.newInstance("week");
        fragments[2] = BloodPressureNormalFragment.newInstance("month");
        fragments[3] = BloodPressureNormalFragment.newInstance("year");

        // A limit of 4 keeps every page alive once created, since there are exactly four.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is off, so pages change only through the tabs.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(BloodPressureStatisticsFragment.this) {
            @Override
            public int getItemCount() {
                return fragments.length;
            }

            @Override
            public Fragment createFragment(int position) {

                // Returns the shared instance rather than a new one, so position must stay within
                // 0 to 3.
                return fragments[position];
            }
        });

        // Fragment+ViewPager2+TabLayout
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
        // A transparent ripple hides the touch highlight on tabs.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent)));

        mList = new ArrayList<>();
        // The list and adapter share mList, so changes to mList show after the adapter is
        // notified.
        adapter = new RiskHealthAdapter(getActivity(), mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a full-size centred text tab whose look comes from the selector background.
     */
    private View createItemView(int strResId) {
        TextView title = new TextView(mContext);
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title.setGravity(Gravity.CENTER);
        title.setText(strResId);
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack));
        title.setBackgroundResource(R.drawable.selector_detail_item);
        return title;
    }

    @Override
    public void initViews() {

        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvShrinkValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvDiastolicValue.setTypeface(MyApp.getNumberTypefaceCu());


        mBinding.tvTitle.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tv1.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv2.setText(StringUtils.getString(R.string.xueya_pingjunshousuoya));
        mBinding.tv3.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv4.setText(StringUtils.getString(R.string.xueya_pingjunshuzhangya));
        mBinding.tv5.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv9.setText(StringUtils.getString(R.string.home_xueya) + StringUtils.getString(R.string.tip_21_1224_01));
        mBinding.tvMore.setText(StringUtils.getString(R.string.device_gengduo));

        // Must run after the labels above are set so the summary fills the same binding.
        showLastOneData();

        initListener();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    private void initListener() {
        mBinding.tvMore.setOnClickListener(this);
    }

    //    收缩压(高压) mmHg 【90, 140】（mmHg）（1毫米汞柱=0.133千帕）
    //    舒张压(低压) mmHg 【60, 90】

    //展示最后一条血压
    public void showLastOneData() {
        // Latest record stored under the "血压" key; null means nothing has been measured or synced.
        DeviceOtherDataModel lastOneData = DeviceOtherDataDao.getLastOneData("血压");
        if (lastOneData == null) {
            //未测量，或未同步手表或本地没有同步数据刷新
            mBinding.mCircleProgressBar.setProgressA(0);

            mBinding.tvValue.setText("--/--");
            mBinding.tvTip.setText("----");
            mBinding.tvShrinkValue.setText("--");
            mBinding.tvDiastolicValue.setText("--");

        } else {
            // value1 is the systolic (high) and value2 the diastolic (low) reading, truncated to
            // int.
            int GX = (int) lastOneData.getValue1();
            int DX = (int) lastOneData.getValue2();

            String text = "--/--";
            // The pair is shown only when both values are non-zero, so 120/0 still shows "--/--".
            if (GX != 0 && DX != 0) {
                text = String.format("%s/%s", GX, DX);
            }
            mBinding.tvValue.setText(text);
            int barValue;
            // Both arcs are scaled against 220 with integer division: 120/80 gives 12000/220 = 54
            // and 8000/220 = 36, passed low first.
            barValue = GX * 100 / 220;
            int barValueDX;
            barValueDX = DX * 100 / 220;
            mBinding.mCircleProgressBar.setProgress(barValueDX, barValue);

            // Checked in order, so 90/60 counts as normal before the low test; 150/95 is high,
            // 85/55 is low, and a mixed pair such as 150/80 matches none and shows "----".
            if (GX >= 90 && GX <= 139 && DX >= 60 && DX <= 89) {
                mBinding.tvTip.setText(StringUtils.getString(R.string.xueya_zhengchangxueya));
            } else if (GX >= 140 && DX >= 90) {//高血压范围
                mBinding.tvTip.setText(StringUtils.getString(R.string.xueya_gaoxueya));
            } else if (GX > 0 && GX <= 90 && DX > 0 && DX <= 60) {//低血压范围
                mBinding.tvTip.setText(StringUtils.getString(R.string.xueya_dixueya));
            } else {
                mBinding.tvTip.setText("----");
            }

            // Formatting the timestamp to a date and parsing it back drops the time of day, giving
            // the start of that reading's day.
            Date date = DateUtils.String2Data(DateUtils.toString(lastOneData.getTimestamp(), "yyyy-MM-dd"), "yyyy-MM-dd");
            long start = date.getTime();
            // The window is one day of 86,400,000 ms after that start.
            long end = start + 24 * 60 * 60 * 1000L;
            List<DeviceOtherDataModel> dateList = DeviceOtherDataDao.getDateList("血压", start, end);

            int gxValue = 0;//高压
            int gxCount = 0;
            int dxValue = 0;//低压
            int dxCount = 0;
            // Only positive values are counted, so a zero in one field does not pull down that
            // field's average.
            for (DeviceOtherDataModel entity : dateList) {
                int temp_GX = (int) entity.getValue1();
                int temp_DX = (int) entity.getValue2();
                if (temp_GX > 0) {
                    gxCount++;
                    gxValue += temp_GX;
                }
                if (temp_DX > 0) {
                    dxCount++;
                    dxValue += temp_DX;
                }
            }
            // Integer averages truncate, e.g. 121 and 124 give 245 / 2 = 122; a count of zero
            // yields 0.
            gxValue = gxCount == 0 ? 0 : gxValue / gxCount;//出现除数为0报错
            dxValue = dxCount == 0 ? 0 : dxValue / dxCount;//出现除数为0报错

            String textGX = "--";
            String textDX = "--";
            // An average of 0 means no valid reading that day and is shown as "--".
            if (gxValue != 0) textGX = String.valueOf(gxValue);
            if (dxValue != 0) textDX = String.valueOf(dxValue);

            mBinding.tvShrinkValue.setText(textGX);
            mBinding.tvDiastolicValue.setText(textDX);
        }

    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The page event is sent before the encyclopedia page opens.
        if (viewId == R.id.tvMore) {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_CAI_BLOOD);
            CzwH5Helper.openEncyclopediasH5(mContext);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        // Reloads only the summary; the chart pages are not touched here.
        showLastOneData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickItem(int position, RiskRecordsModel model) {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_ARTICLE_DETAIL);
        // Opens the article for the tapped record after logging the detail event.
        CzwH5Helper.openEncyclopediasH5(mContext, model);
    }

    public Bitmap getShareBitmap() {
        // Renders the nsChart scroll view, including its scrolled-off content, into one bitmap for
        // sharing.
        return ImageUtils.getScrollViewBitmap(mBinding.nsChart);
    }
}
