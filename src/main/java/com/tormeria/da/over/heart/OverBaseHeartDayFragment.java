/*
 * Shows one calendar day of heart-rate charts and lets the user step back a day at a time or
 * forward up to today, but not past it. initData fixes today's start as the forward limit and the
 * selected day, then sets up the comparison chart. loadData and both arrow clicks funnel into
 * refreshChart, which updates the date label and the forward arrow. share captures the chart area
 * as an image and packs it, with the values currently on screen, into a ShareChartInfo that it
 * passes to the share screen.
 */
package com.tormeria.da.over.heart;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.databinding.FragmentHeartdayOverBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class OverBaseHeartDayFragment extends BaseFragment<BaseViewModel, FragmentHeartdayOverBinding> {

    /**
     * After initData this holds the start of today, not the wall-clock time, and serves as the
     * upper bound for forward steps.
     */
    private long currentTimeMillis;
    /**
     * Always the start of the day being shown, starting at today; forward steps never move it past
     * today.
     */
    public Date selectDate;

    @Override
    public void initData() {
        currentTimeMillis = System.currentTimeMillis();
        // Formatting to "yyyy-MM-dd" and parsing back drops the time of day, e.g. 14:30 on a day
        // becomes 00:00 on that day.
        selectDate = DateUtils.String2Data(DateUtils.toString(currentTimeMillis, "yyyy-MM-dd"), "yyyy-MM-dd");
        // start of today, so that day steps from selectDate compare against it exactly
        currentTimeMillis = selectDate.getTime();

        // The chart is set up before its data is applied on the next line.
        ChartShowBiz.initHeartUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setHeartUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvRange.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(StringUtils.getString(R.string.xinlv_ci_fenzhong));
        mBinding.tv2.setText(StringUtils.getString(R.string.qinyou_xinlvfanwei));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.xinlv_average_heartrate));
        mBinding.tv5.setText(StringUtils.getString(R.string.xinlv_ci_fenzhong));
        mBinding.tv7.setText(StringUtils.getString(R.string.xinlv_ci_fenzhong));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0702_liu_3));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        mBinding.ivLast.setOnClickListener(v -> {
            // Stepping back has no lower limit.
            long last = DateUtils.addDay(selectDate.getTime(), -1);
            selectDate = new Date(last);
            refreshChart();
        });
        mBinding.ivRight.setOnClickListener(v -> {
            long next = DateUtils.addDay(selectDate.getTime(), 1);
            // When today is already shown, next lies one day ahead of currentTimeMillis, so the
            // difference reaches 86400000 ms and the click is ignored.
            if (next - currentTimeMillis >= 86400000L) {
                return;
            }
            selectDate = new Date(next);
            refreshChart();
        });
    }

    @Override
    public void loadData() {
        refreshChart();
    }


    public void refreshChart() {
        // The difference is zero only when today is shown; INVISIBLE hides the forward arrow but
        // keeps its space in the layout.
        mBinding.ivRight.setVisibility((selectDate.getTime() - currentTimeMillis) == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(selectDate, "yyyy.MM.dd"));
    }

    public void share() {
        UserModel user = UserDao.getUser();
        // The indicator is switched off only for the capture, so the saved image leaves it out,
        // and it is restored right after.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        String imgPath = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_hr_top);
        info.setBgBottom(R.mipmap.share_hr_bottom);
        info.setAvatar(user.getAvatar());
        info.setNickName(user.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        info.setTitle(StringUtils.getString(R.string.home_xinlv));
        // Values are read from the text on screen, so the share shows whatever the views show now.
        info.setValues(new String[]{mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.xinlv_ci_fenzhong)});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(imgPath);

        int[] iconIds = new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800};
        info.setMenuImages(iconIds);

        // Expects "low-high" text, e.g. "58-112" gives 58 and 112; text that does not split into
        // exactly two parts, such as "--", yields "--" for both.
        String[] range = mBinding.tvRange.getText().toString().split("-");

        // Entries alternate label and value, three pairs in all.
        info.setMenus(new String[]{
                StringUtils.getString(R.string.qinyou_pingjunxinlv),
                mBinding.tvAvg.getText().toString() + StringUtils.getString(R.string.xinlv_ci_fenzhong),
                StringUtils.getString(R.string.qinyou_zuidixinlv),
                (range.length == 2 ? range[0] : "--") + StringUtils.getString(R.string.xinlv_ci_fenzhong),
                StringUtils.getString(R.string.qinyou_zuigaoxinlv),
                (range.length == 2 ? range[1] : "--") + StringUtils.getString(R.string.xinlv_ci_fenzhong),
        });

        Bundle bundle = new Bundle();
        // putSerializable requires ShareChartInfo to be Serializable, since it travels inside the
        // Bundle.
        bundle.putSerializable("shareChartInfo", info);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }
}
