/*
 * Shows one day of breathing-rate data, with arrows to step back and forward through days, and
 * builds a shareable snapshot of the chart. initData fixes the start of today and prepares the
 * comparison chart. initViews sets the labels and wires the two arrows to onClick, and loadData
 * draws the first view. currentDate is the shared state: onClick shifts it by one day and
 * refreshChart renders it, while todayTimeMillis stays fixed as the upper bound. share reads
 * whatever the text views currently show, so it reflects the day last rendered.
 */
package com.tormeria.da.view.health.breathe;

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
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.databinding.FragmentBreathedayBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

/**
 * 呼吸率之日
 */
public class BaseBreatheDayFragment extends BaseFragment<BaseViewModel, FragmentBreathedayBinding> {
    /**
     * Start of the day on which initData ran, set once; it is the limit for forward navigation and
     * decides when the right arrow is hidden.
     */
    private long todayTimeMillis;
    public Date currentDate;

    @Override
    public void initData() {
        // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, so currentDate
        // starts at the day's first millisecond and later one-day steps stay aligned with
        // todayTimeMillis.
        currentDate = DateUtils.String2Data(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
        ChartShowBiz.initBreatheUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setBreatheUserComparisonChartData(mContext, mBinding.mLineChart2);

    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvRange.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.youxiaohuodong_ci));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0629_liu_1));
        mBinding.tv3.setText("");
        // tv3 is both cleared and removed from the layout, so it takes no space.
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0629_liu_2));
        mBinding.tv5.setText(StringUtils.getString(R.string.youxiaohuodong_ci));
        mBinding.tv7.setText(StringUtils.getString(R.string.youxiaohuodong_ci));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0702_liu_1));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        // Both arrows share one handler that dispatches on the view id.
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        refreshChart();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                // There is no lower bound, so the user can step back any number of days.
                long lastTimeMillis = DateUtils.addDay(currentDate.getTime(), -1);
                currentDate = new Date(lastTimeMillis);
                refreshChart();
                break;

            case R.id.iv_right:
                long nextTimeMillis = DateUtils.addDay(currentDate.getTime(), 1);
                // never move past today
                if (nextTimeMillis - todayTimeMillis >= 86400000L) {
                    // Example: with currentDate at today, the next time is today plus 86400000 ms,
                    // so the difference equals one day and the step is dropped; from yesterday the
                    // difference is 0 and the step goes ahead.
                    break;
                }
                currentDate = new Date(nextTimeMillis);
                refreshChart();
                break;
        }
    }

    public void refreshChart() {
        // INVISIBLE rather than GONE keeps the arrow's space so the date label does not shift; the
        // arrow hides only when the shown day equals today's start exactly.
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));
    }

    /**
     * 分享
     */
    public void share() {
        // Sharing needs a logged-in user for the avatar and nickname; without one it shows a toast
        // and opens the login screen instead.
        UserModel userModel = UserDao.getUser();
        if (userModel == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip44));
            Navigator.INSTANCE.start(getActivity(), LoginActivity.class);
            return;
        }

        // The indicator is turned off only while the snapshot is taken, so the saved image is
        // captured without it, then turned back on for the on-screen chart.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        // The file name is the current time in milliseconds, so each share writes a new image.
        String path = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);
        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_hr_top);
        shareChartInfo.setBgBottom(R.mipmap.share_breathe_bottom);
        shareChartInfo.setAvatar(userModel.getAvatar());
        shareChartInfo.setNickName(userModel.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_xinlv));
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.youxiaohuodong_ci)});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(path);
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});
        // tvRange is expected as min-max; with no dash or with extra dashes the split does not
        // give exactly 2 parts, and both bounds fall back to --.
        String[] strings = mBinding.tvRange.getText().toString().split("-");
        // Menus alternate label and value, giving three pairs that line up with the three menu
        // images above.
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.qinyou_pingjunxinlv), mBinding.tvAvg.getText().toString() + StringUtils.getString(R.string.youxiaohuodong_ci)
                , StringUtils.getString(R.string.qinyou_zuidixinlv), (strings.length == 2 ? strings[0] : "--") + StringUtils.getString(R.string.youxiaohuodong_ci),
                StringUtils.getString(R.string.qinyou_zuigaoxinlv), (strings.length == 2 ? strings[1] : "--") + StringUtils.getString(R.string.youxiaohuodong_ci)});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }
}
