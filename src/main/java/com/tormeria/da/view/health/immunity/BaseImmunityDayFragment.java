/*
 * Shows the day page of the immunity charts. It sets up a comparison chart once and keeps a
 * selected day that the previous and next arrows move one day at a time, never past today. It can
 * also save the chart area as an image and open the share screen with it. currentDate and
 * todayTimeMillis are both midnight values shared by onClick and refreshChart, so initData must
 * set them before loadData runs or a click arrives. refreshChart only updates the next arrow and
 * the date label.
 */
package com.tormeria.da.view.health.immunity;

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
import com.tormeria.da.databinding.FragmentImmunitydayBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class BaseImmunityDayFragment extends BaseFragment<BaseViewModel, FragmentImmunitydayBinding> {

    /**
     * Midnight of the day on screen; it starts at today and moves by one day per arrow click.
     */
    public Date currentDate;
    /**
     * Midnight of the day initData ran; it is not changed afterwards and is the upper bound for
     * forward navigation.
     */
    private long todayTimeMillis;

    @Override
    public void initData() {
        // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, so currentDate
        // is today's midnight and differences against it come in whole days.
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();

        ChartShowBiz.initImmunityUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setImmunityUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvRange.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.mianyili_mianyilifanwei));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0625_liu_1));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0702_liu_9));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        refreshChart();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_last) {
            // Going back has no lower bound; each click steps one day earlier.
            long lastDate = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(lastDate);
            refreshChart();
        } else if (id == R.id.iv_right) {
            // Example: from today, nextDate is today plus 86400000 ms, the difference equals one
            // day and the click is ignored; from yesterday, nextDate equals today, the difference
            // is 0 and the move goes ahead.
            long nextDate = DateUtils.addDay(currentDate.getTime(), 1);
            // never move past today (one day = 86400000 ms)
            if ((nextDate - todayTimeMillis) >= 86400000L) {
                return;
            }
            currentDate = new Date(nextDate);
            refreshChart();
        }
    }

    public void refreshChart() {
        // Being exactly on today hides the next arrow; INVISIBLE rather than GONE keeps its layout
        // space.
        mBinding.ivRight.setVisibility((currentDate.getTime() - todayTimeMillis) == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));
    }

    public void share() {
        UserModel userModel = UserDao.getUser();
        // Without a stored user nothing is captured or shared, since the share card takes its
        // avatar and nickname from it.
        if (userModel == null) {
            return;
        }
        // 生成分享图片
        mBinding.mBaseScaleView.setDrawIndicator(false);
        String filePath = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_bodyweight_top);
        info.setBgBottom(R.mipmap.share_bodyweight_bottom);
        info.setAvatar(userModel.getAvatar());
        info.setNickName(userModel.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        info.setTitle(StringUtils.getString(R.string.mianyili));
        info.setValues(new String[]{mBinding.tvValue.getText().toString(), ""});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(filePath);
        info.setMenuImages(new int[]{
                R.drawable.shape_round_00bbff,
                R.drawable.shape_round_00cc00,
                R.drawable.shape_round_ff8800
        });
        // tvRange is read as low-high: "30-70" gives lowest 30 and highest 70, while text without
        // exactly one dash, such as "45", puts "--" in both slots.
        String[] splitArr = mBinding.tvRange.getText().toString().split("-");
        // Labels and values alternate, giving three pairs that line up with the three menu images
        // set above.
        info.setMenus(new String[]{
                StringUtils.getString(R.string.mianyili_pingjun),
                mBinding.tvAvg.getText().toString(),
                StringUtils.getString(R.string.mianyili_zuidi),
                splitArr.length == 2 ? splitArr[0] : "--",
                StringUtils.getString(R.string.mianyili_zuigao),
                splitArr.length == 2 ? splitArr[1] : "--"
        });
        Bundle bundle = new Bundle();
        // The info is passed as a Serializable under the key shareChartInfo, which the share
        // screen has to read with the same key.
        bundle.putSerializable("shareChartInfo", info);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

}
