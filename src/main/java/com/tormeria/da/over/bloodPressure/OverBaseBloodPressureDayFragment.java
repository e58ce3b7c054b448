/*
 * Shows a blood pressure day view and packages the on-screen chart and values for sharing. The
 * selected date can move back freely but forward only as far as today. initData sets both today's
 * date and the starting date to a date with no time of day. initViews wires the arrow buttons to
 * move currentDate by one day, and each move, like loadData, calls refreshChart to update the
 * arrow and the date label. share takes a snapshot of the chart view and sends the image path,
 * together with the displayed text values, to ShareChartActivity.
 */
package com.tormeria.da.over.bloodPressure;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodpressuredayOverBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class OverBaseBloodPressureDayFragment extends BaseFragment<BaseViewModel, FragmentBloodpressuredayOverBinding> {
    /**
     * Today's date with the time of day removed. The forward limit and the right-arrow visibility
     * both compare against it, so it is set once in initData and never moved.
     */
    private long todayTimeMillis;
    public Date currentDate;


    @Override
    public void initData() {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so currentDate and
        // todayTimeMillis are equal on the same day. The equality test in refreshChart depends on
        // this.
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvgSystolicEntry.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvgDiastoliEntry.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv2.setText(StringUtils.getString(R.string.qinyou_pingjunshousuoya));
        mBinding.tv3.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv4.setText(StringUtils.getString(R.string.qinyou_pingjunshuzhangya));
        mBinding.tv5.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));

        mBinding.ivLast.setOnClickListener(v -> {
            long timeMillis = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(timeMillis);
            refreshChart();
        });
        mBinding.ivRight.setOnClickListener(v -> {
            long timeMillis = DateUtils.addDay(currentDate.getTime(), 1);
            // never move past today
            if (timeMillis - todayTimeMillis >= 86400000L) {
                // Starting from today, addDay gives a difference of exactly 86400000, so the step
                // is refused and currentDate stays unchanged.
                return;
            }
            currentDate = new Date(timeMillis);
            refreshChart();
        });
    }

    @Override
    public void loadData() {
        refreshChart();
    }

    public void refreshChart() {
        // The right arrow is hidden only when the selected day equals today, which matches the
        // limit enforced in the ivRight listener.
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));
    }

    public void share() {
        UserModel user = UserDao.getUser();
        // The indicator is switched off just for the snapshot and back on right after it, so the
        // saved image leaves it out while the live view keeps it.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        // The file name is the current time in milliseconds, so shares made at different
        // milliseconds get different names.
        String path = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);
        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_bp_top);
        shareChartInfo.setBgBottom(R.mipmap.share_bp_bottom);
        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_xueya));
        shareChartInfo.setValues(new String[] {mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.xueya_haomigongzhu)});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(path);
        shareChartInfo.setMenuImages(new int[] {R.drawable.shape_round_00bbff, R.drawable.shape_round_ff3333});
        // The menus are label and value pairs, diastolic first and systolic second. Each value is
        // the displayed text with the unit string appended, and the two menu images are listed in
        // the same order.
        shareChartInfo.setMenus(new String[] {StringUtils.getString(R.string.xueya_pingjunshuzhangya), mBinding.tvAvgDiastoliEntry.getText().toString() + StringUtils.getString(R.string.xueya_haomigongzhu),
                StringUtils.getString(R.string.xueya_pingjunshousuoya), mBinding.tvAvgSystolicEntry.getText().toString() + StringUtils.getString(R.string.xueya_haomigongzhu)});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }
}
