/*
 * A one-day blood-oxygen screen with three parts: a date label, fixed reference texts, and a share
 * action. The date steps back freely but forward only up to today. The shared state is
 * currentDate, which onClick moves by one day and refreshChart renders, and todayTimeMillis, which
 * bounds forward paging. Both are set in initData, so onClick and refreshChart depend on it having
 * run first. share() snapshots the chart area to an image, gathers the user's profile and the
 * values shown on screen, and opens the share screen with them.
 */
package com.tormeria.da.view.health.bloodOxygen;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodoxygendayBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class BaseBloodOxygenDayFragment extends BaseFragment<BaseViewModel, FragmentBloodoxygendayBinding> {

    /**
     * Start of the day being displayed; it begins as today and is replaced by each arrow tap.
     */
    public Date currentDate;
    /**
     * Start of today, captured once in initData and used as the upper bound for paging.
     */
    private long todayTimeMillis;

    @Override
    public void initData() {
        // Formatting as "yyyy-MM-dd" and parsing back drops the time of day, so a moment at 14:30
        // becomes that day's 00:00. This keeps equality checks against todayTimeMillis exact.
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(StringUtils.getString(R.string.qinyou_zuigaoxueyang));
        mBinding.tv2.setText(StringUtils.getString(R.string.xueyang_pingjunxueyang));
        mBinding.tv4.setText(StringUtils.getString(R.string.qinyou_zuidixueyang));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_1207_01));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_1207_02));
        mBinding.tv7.setText(StringUtils.getString(R.string.xueyang_zhengchang));
        mBinding.tv8.setText(StringUtils.getString(R.string.xueyang_spo2_90));
        mBinding.tv9.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
        mBinding.tv10.setText(StringUtils.getString(R.string.xueyang_80_spo2_90));
        mBinding.tv11.setText(StringUtils.getString(R.string.xueyang_zhongduqueyang));
        mBinding.tv12.setText(StringUtils.getString(R.string.xueyang_70_spo2_80));
        mBinding.tv13.setText(StringUtils.getString(R.string.xueyang_zhongduque));
        mBinding.tv14.setText(StringUtils.getString(R.string.xueyang_spo2_70));

        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        refreshChart();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_last:      //左
                // There is no lower bound, so the user can page back any number of days.
                long lastTimeMillis = DateUtils.addDay(currentDate.getTime(), -1);
                currentDate = new Date(lastTimeMillis);
                refreshChart();
                break;
            case R.id.iv_right:     //右
                long nextTimeMillis = DateUtils.addDay(currentDate.getTime(), 1);
                // 不能翻到今天之后
                if (nextTimeMillis - todayTimeMillis >= 86400000L) {
                    return;
                }
                currentDate = new Date(nextTimeMillis);
                refreshChart();
                break;
        }
    }

    public void refreshChart() {
        // The right arrow is hidden only when the shown day is exactly today, matching the guard
        // in onClick. INVISIBLE keeps its layout space, so the date label does not shift.
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));
    }

    public void share() {
        //获取本地登录的账号
        UserModel userModel = UserDao.getUser();
        // With no local user there is no avatar or nickname to share, so it shows a toast, opens
        // login and stops.
        if (userModel == null){
            ToastUtils.showToast(StringUtils.getString(R.string.tip44));
            Navigator.INSTANCE.start(mContext,LoginActivity.class);
            return;
        }
        // The indicator is hidden only while rlChart is captured, so the saved image omits it, and
        // is then turned back on. The current time in millis is used as the file name.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_spo_top);
        shareChartInfo.setBgBottom(R.mipmap.share_spo_bottom);
        shareChartInfo.setAvatar(userModel.getAvatar());
        shareChartInfo.setNickName(userModel.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_xueyang));
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString()});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(path);
        // The three markers pair with the three label-value pairs in the six-entry menus array
        // below.
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});
        // tvRange is expected as "low-high". For example, "95-99" gives two parts used as lowest
        // and highest. Text such as "--" splits into zero parts, so both values fall back to "--".
        String[] split = mBinding.tvRange.getText().toString().split("-");
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.xueyang_pingjunxueyang),
                mBinding.tvAvg.getText().toString(),
                StringUtils.getString(R.string.xueyang_zuidixueyang),
                split.length == 2 ? split[0] : "--",
                StringUtils.getString(R.string.xueyang_zuigaoxueyang),
                split.length == 2 ? split[1] : "--"});

        Bundle bundle = new Bundle();
        // The whole info object travels as a Serializable under the "shareChartInfo" key.
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class,bundle);
    }
}
