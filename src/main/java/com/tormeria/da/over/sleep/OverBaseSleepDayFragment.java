/*
 * Shows a day-by-day sleep comparison page. initData sets the current day and today to local
 * midnight and prepares the comparison chart, and initViews sets fonts, labels and the previous
 * and next day arrows. The arrows move currentDate by one day and call refreshChart, which hides
 * the next arrow on today and writes the date label; loadData draws the first label through the
 * same method. share saves the sleep bar chart as an image without its indicator and hands it,
 * with the figures already on screen, to the share screen in a serialized bundle.
 */
package com.tormeria.da.over.sleep;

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
import com.tormeria.da.databinding.FragmentSleepdayOverBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class OverBaseSleepDayFragment extends BaseFragment<BaseViewModel, FragmentSleepdayOverBinding> {

    /**
     * Day being shown, held at local midnight; the arrow listeners keep it no later than
     * todayTimeMillis.
     */
    public Date currentDate;
    /**
     * Today's local midnight in milliseconds, fixed when initData runs and used as the limit for
     * moving forward and for hiding the next arrow.
     */
    private long todayTimeMillis;

    @Override
    public void initData() {
        // Formatting the current time as a date string and parsing it back drops the time of day,
        // so both fields hold midnight and the whole-day comparisons below come out exact.
        currentDate = DateUtils.String2Data(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
        // The chart views are set up here before the comparison data is applied on the next call.
        ChartShowBiz.initSleepUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);

        ChartShowBiz.setSleepUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvSelectHour.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvSelectMin.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tvDurationHour.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvDurationMin.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvDeep.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvShallow.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvSober.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.shuimian_xiaoshi));
        mBinding.tv2.setText(StringUtils.getString(R.string.shuimian_fenzhong));
        mBinding.tv3.setText(StringUtils.getString(R.string.home_shichang));
        mBinding.tv4.setText(StringUtils.getString(R.string.qinyou_shenshui));
        mBinding.tv5.setText(StringUtils.getString(R.string.qinyou_qianshui));
        mBinding.tv6.setText(StringUtils.getString(R.string.qinyou_qingxing));
        mBinding.tv10.setText("");
        mBinding.tv10.setVisibility(View.GONE);

        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0702_liu_4));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));


        // Moving back one day has no lower limit.
        mBinding.ivLast.setOnClickListener(v -> {
            long millis = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(millis);
            refreshChart();
        });
        mBinding.ivRight.setOnClickListener(v -> {
            long millis = DateUtils.addDay(currentDate.getTime(), 1);
            // The forward step is refused when the new day is a full day or more past today: from
            // today the difference is 86400000, so it returns, while from yesterday the difference
            // is 0 and the move goes through.
            if (millis - todayTimeMillis >= 86400000L) {//超出今天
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
        // INVISIBLE keeps the arrow's space in the layout; it is hidden only when currentDate is
        // exactly today's midnight.
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);

        // One day (86400000 ms) is subtracted before formatting, so the label names the day before
        // currentDate.
        mBinding.tvDay.setText(DateUtils.toString(currentDate.getTime() - 86400000L, "yyyy.MM.dd"));

    }

    public void share() {
        UserModel userModel = UserDao.getUser();

        // The indicator is turned off only while the view is saved to an image and then turned
        // back on, so the shared picture leaves it out.
        mBinding.mSleepBarDayChart.setDrawIndicator(false);
        // The image file is named after the current time in milliseconds.
        String imgPath = ImageUtils.viewSaveToImage(mBinding.mSleepBarDayChart, System.currentTimeMillis() + ".jpg");
        mBinding.mSleepBarDayChart.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_sleep_top);
        info.setBgBottom(R.mipmap.share_sleep_bottom);

        info.setAvatar(userModel.getAvatar());
        info.setNickName(userModel.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        info.setTitle(StringUtils.getString(R.string.home_shuimian));
        // Values are read from the text already on screen, so the share shows whatever the page
        // last displayed.
        info.setValues(new String[]{mBinding.tvSelectHour.getText().toString(),
                StringUtils.getString(R.string.shuimian_xiaoshi),
                mBinding.tvSelectMin.getText().toString(),
                StringUtils.getString(R.string.shuimian_fenzhong)});

        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(imgPath);
        info.setMenuImages(new int[]{R.drawable.shape_round_ff00ff, R.drawable.shape_round_9131f0,
                R.drawable.shape_round_bb55ff, R.drawable.shape_round_ff7777});
        // Entries alternate label and value, four pairs matching the four colour shapes given to
        // setMenuImages.
        info.setMenus(new String[]{StringUtils.getString(R.string.qinyou_rijunshichang),
                mBinding.tvDurationHour.getText().toString() + StringUtils.getString(R.string.shuimian_xiaoshi) + mBinding.tvDurationMin.getText().toString() + StringUtils.getString(R.string.shuimian_fenzhong),
                StringUtils.getString(R.string.qinyou_rijunshenshui),
                mBinding.tvDeep.getText().toString(),
                StringUtils.getString(R.string.qinyou_rijunqianshui),
                mBinding.tvShallow.getText().toString(),
                StringUtils.getString(R.string.qinyou_rijunqingxing),
                mBinding.tvSober.getText().toString(),
        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", info);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }

}
