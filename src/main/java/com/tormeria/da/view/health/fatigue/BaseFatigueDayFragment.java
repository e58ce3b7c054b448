/*
 * Keeps a selected calendar day for the fatigue day page and lets the user step it back or forward
 * one day at a time, never past today, showing it as a "yyyy.MM.dd" label. initData must run
 * before onClick or refreshChart, because currentDate starts null and todayTimeMillis is set only
 * there. share() takes a snapshot of the chart area and packs the shown values into a
 * ShareChartInfo that it passes to ShareChartActivity.
 */
package com.tormeria.da.view.health.fatigue;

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
import com.tormeria.da.databinding.FragmentFatiguedayBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class BaseFatigueDayFragment extends BaseFragment<BaseViewModel, FragmentFatiguedayBinding> {
    public Date currentDate = null;
    private long todayTimeMillis;

    @Override
    public void initData() {
        //今天的时间
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();

        ChartShowBiz.initFatigueUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setFatigueUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0624_liu_3));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0624_liu_4));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0702_liu_7));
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
            // Stepping back has no lower limit, so any earlier day can be reached.
            long backTime = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(backTime);
            refreshChart();
        } else if (id == R.id.iv_right) {
            long nextTime = DateUtils.addDay(currentDate.getTime(), 1);
            //如果超过今天
            if ((nextTime - todayTimeMillis) >= (24 * 60 * 60 * 1000)) {
                return;
            }
            currentDate = new Date(nextTime);
            refreshChart();
        }
    }

    public void refreshChart() {
        // The right arrow is hidden only when the selected day equals today's midnight; INVISIBLE
        // rather than GONE keeps the layout from shifting.
        mBinding.ivRight.setVisibility((currentDate.getTime() - todayTimeMillis) == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));
    }


    public void share() {
        UserModel user = UserDao.getUser();
        // Without a stored user there is no avatar or nickname, so nothing is shared.
        if (user == null) {
            return;
        }

        // The scale indicator is switched off only for the snapshot and switched back on straight
        // after, so it stays out of the saved image.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        String imagePath = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();

        info.setBgTop(R.mipmap.share_fatigue_top);
        info.setBgBottom(R.mipmap.share_fatigue_bottom);
        info.setAvatar(user.getAvatar());
        info.setNickName(user.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        info.setTitle(StringUtils.getString(R.string.home_pilaodu));
        // The status is reported as "--" whenever its view is hidden, even if it still holds text.
        info.setValues(new String[]{mBinding.tvValue.getText().toString(), mBinding.tvStatus.getVisibility() == View.VISIBLE ? mBinding.tvStatus.getText().toString() : "--"});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(imagePath);

        // The three colour shapes pair in order with the average, lowest and highest entries built
        // below.
        info.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});
        String lowestAndHighest = mBinding.tvRange.getText().toString();
        // A range such as "32-75" splits into two parts; any other text, e.g. "--" (which yields
        // no parts), makes both the lowest and highest show "--".
        String[] sp = lowestAndHighest.split("-");
        info.setMenus(new String[]{StringUtils.getString(R.string.piilao_pingjun), mBinding.tvAvg.getText().toString(),
                StringUtils.getString(R.string.pilao_zuidi), (sp.length == 2 ? sp[0] : "--"), StringUtils.getString(R.string.pilao_zuigao), (sp.length == 2 ? sp[1] : "--")});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", info);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }
}
