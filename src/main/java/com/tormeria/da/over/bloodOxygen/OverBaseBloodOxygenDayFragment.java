/*
 * Shows one chosen day of blood-oxygen data, lets the user step back through days or forward as
 * far as today, and hands the chart and the values on screen to a share screen. initData sets
 * currentDate to local midnight, keeps that value as the fixed upper bound, and sets up the
 * comparison chart. The previous and next buttons move currentDate and then call refreshChart,
 * which loadData also calls once. share saves the chart view as a JPEG, reads the displayed text
 * fields into a ShareChartInfo, and passes it to ShareChartActivity.
 */
package com.tormeria.da.over.bloodOxygen;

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
import com.tormeria.da.databinding.FragmentBloodoxygendayOverBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class OverBaseBloodOxygenDayFragment extends BaseFragment<BaseViewModel, FragmentBloodoxygendayOverBinding> {
    //当天日期
    public Date currentDate;
    //当天0点时间戳
    private long todayTimeMillis;


    @Override
    public void initData() {
        Date date = new Date();
        //格式化日期 时分秒为0:这里必须把字符串的小时变为0
        String start = DateUtils.toString(date, "yyyy-MM-dd");
        //进行转换
        currentDate = DateUtils.String2Data(start, "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
        // The chart is set up first and its data is applied afterwards, both once per initData.
        ChartShowBiz.initBloodOxygenUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setBloodOxygenUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(StringUtils.getString(R.string.xueyang_xueyangfanwei));
        mBinding.tv2.setText(StringUtils.getString(R.string.xueyang_pingjunxueyang));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0702_liu_5));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        //前一天
        mBinding.ivLast.setOnClickListener(v -> {
            // There is no lower bound, so the user can go back any number of days.
            long millis = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(millis);
            refreshChart();
        });
        //后一天
        mBinding.ivRight.setOnClickListener(v -> {
            long millis = DateUtils.addDay(currentDate.getTime(), 1);
            // Any target a full day or more past today's midnight is ignored, so today is the
            // latest date that can be reached.
            if (millis - todayTimeMillis >= 24 * 60 * 60 * 1000) {
                return;
            }
            currentDate = new Date(millis);
            refreshChart();
        });
    }

    @Override
    public void loadData() {
        refreshChart();
    }

    public void refreshChart() {
        // The next arrow is hidden only on exact equality, which works because every currentDate
        // value starts from a midnight timestamp.
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));
    }

    public void share() {
        UserModel userModel = UserDao.getUser();
        // The indicator is turned off only while the chart is saved, so the image leaves it out
        // while the live view keeps it.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        String chartPath = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_spo_top);
        shareChartInfo.setBgBottom(R.mipmap.share_spo_bottom);
        shareChartInfo.setAvatar(userModel.getAvatar());
        shareChartInfo.setNickName(userModel.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_xueyang));
        // Values come from the text on screen, so the shared card shows the same placeholders the
        // user sees.
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString()});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(chartPath);
        shareChartInfo.setMenuImages(new int[]{
                R.drawable.shape_round_00bbff,
                R.drawable.shape_round_00cc00,
                R.drawable.shape_round_ff8800
        });
        String tvRange = mBinding.tvRange.getText().toString();
        // A range shown as "92-98" splits into "92" and "98"; any other number of hyphens gives
        // "--" for both the lowest and highest entries.
        String[] split = tvRange.split("-");
        // Label and value alternate in three pairs, one for each of the three menu images above.
        shareChartInfo.setMenus(new String[]{
                StringUtils.getString(R.string.xueyang_pingjunxueyang),
                mBinding.tvAvg.getText().toString(),
                StringUtils.getString(R.string.xueyang_zuidixueyang),
                split.length == 2 ? split[0] : "--",
                StringUtils.getString(R.string.xueyang_zuigaoxueyang),
                split.length == 2 ? split[1] : "--"
        });
        Bundle bundle = new Bundle();
        // The receiving activity reads the object back under this same key.
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }
}
