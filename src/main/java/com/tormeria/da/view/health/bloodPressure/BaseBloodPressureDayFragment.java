/*
 * Shows one day of a blood pressure page: fixed labels and range texts are filled once, the two
 * arrow buttons step the shown day, and share() snapshots the chart into a share screen. initData
 * sets currentDate and todayTimeMillis, which onClick and refreshChart both read, so it has to run
 * before either. Each day change goes through refreshChart, which here only updates the right
 * arrow and the date label. share() copies tvValue, tvDay and tvAvgDiastoliEntry exactly as they
 * read on screen at that moment.
 */
package com.tormeria.da.view.health.bloodPressure;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodpressuredayBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;

import java.util.Date;

public class BaseBloodPressureDayFragment extends BaseFragment<BaseViewModel, FragmentBloodpressuredayBinding> {

    /**
     * Start of today in milliseconds, set once in initData; it is the upper bound for forward
     * navigation and the value that hides the right arrow.
     */
    private long todayTimeMillis;
    /**
     * The day on show, always held at the same date-only precision as todayTimeMillis because it
     * is only ever moved by whole days from that start value.
     */
    public Date currentDate;

    @Override
    public void initData() {
        // Formatting now with "yyyy-MM-dd" and parsing it back with the same pattern drops the
        // time of day, so currentDate starts at the beginning of today.
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(),"yyyy-MM-dd"),"yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_22_0119_04));
        mBinding.tv3.setText("(" + StringUtils.getString(R.string.tip_21_1208_03)+")");
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_22_0119_06));
        mBinding.tv5.setText("(" + StringUtils.getString(R.string.tip_21_1208_03)+")");
        // Each of these three lines appends a grey bracketed note after the main label;
        // Html.fromHtml turns the font tag into styled text instead of showing it literally.
        mBinding.tv6.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_1210_01) + "<font size =" + 11 + " color=\"#666666\">(" + StringUtils.getString(R.string.tip_21_1210_04) + ")</font>"));
        mBinding.tv7.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_1210_02) + "<font size =" + 11 + " color=\"#666666\">(" + StringUtils.getString(R.string.tip_21_1210_05) + ")</font>"));
        mBinding.tv8.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_1210_03) + "<font size =" + 11 + " color=\"#666666\">(" + StringUtils.getString(R.string.tip_21_1210_05) + ")</font>"));
        mBinding.tv9.setText("<80");
        mBinding.tv10.setText("80-84");
        mBinding.tv11.setText("85-89");
        mBinding.tv12.setText("90-99");
        mBinding.tv13.setText("100-109");
        mBinding.tv14.setText("≥110");
        mBinding.tv15.setText("<90");
        mBinding.tv16.setText("<120");
        mBinding.tv17.setText("120-129");
        mBinding.tv18.setText("130-139");
        mBinding.tv19.setText("140-159");
        mBinding.tv20.setText("160-179");
        mBinding.tv21.setText("≥180");
        mBinding.tv22.setText("≥140");
        mBinding.tv23.setText(StringUtils.getString(R.string.tip_21_1210_06));
        mBinding.tv24.setText(StringUtils.getString(R.string.tip_21_1210_07));
        mBinding.tv25.setText(StringUtils.getString(R.string.tip_21_1210_08));
        mBinding.tv26.setText(StringUtils.getString(R.string.tip_21_1210_09));
        mBinding.tv27.setText(StringUtils.getString(R.string.tip_21_1210_10));
        mBinding.tv28.setText(StringUtils.getString(R.string.tip_21_1210_11));
        mBinding.tv29.setText(StringUtils.getString(R.string.tip_21_1210_12));
        mBinding.tv30.setText(StringUtils.getString(R.string.tip_22_0119_05));
        mBinding.tv31.setText("("+ StringUtils.getString(R.string.tip_21_1208_03)+")");
        mBinding.tvTip1.setText(Html.fromHtml("<font color=\"#F96623\">" + "*" + "</font>" + StringUtils.getString(R.string.tip_21_1210_13)));
        mBinding.tvTip2.setText(Html.fromHtml("<font color=\"#F96623\">" + "*" + "</font>" + StringUtils.getString(R.string.tip_21_1210_14)));

        // Both arrows share one handler, which tells them apart by view id.
        mBinding.ivRight.setOnClickListener(this::onClick);
        mBinding.ivLast.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        refreshChart();
    }

    public void onClick(View v) {
        if(v.getId()== R.id.iv_last){
            // Going back has no lower limit, so the user can step to any earlier day.
            long ltime =DateUtils.addDay(currentDate.getTime(),-1);
            currentDate = new Date(ltime);
            refreshChart();
        }else if(v.getId()== R.id.iv_right){
            long rTime =DateUtils.addDay(currentDate.getTime(),1);
            // Blocks any step that would land a full day or more past the start of today: when
            // currentDate is today, rTime minus todayTimeMillis is 86,400,000, so the click is
            // ignored and currentDate is left unchanged.
            if(rTime-todayTimeMillis >= 24*60*60*1000L){
                return;
            }
            currentDate = new Date(rTime);
            refreshChart();
        }
    }

    /**
     * The arrow test uses exact equality, which holds only because currentDate and todayTimeMillis
     * come from the same date-only value and move in whole days.
     */
    public void refreshChart() {
        // 是今天就把向右箭头隐藏
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate,"yyyy.MM.dd"));
    }

    public void share(){
        // Without a stored user nothing is captured or opened.
        UserModel userBase = UserDao.getUser();
        if(userBase==null) {
            return;
        }
        //不显示指示器
        mBinding.mBaseScaleView.setDrawIndicator(false);
        // The scale indicator is switched off only around this capture, so the saved image leaves
        // it out while the live view still shows it afterwards.
        String imgPath = ImageUtils.viewSaveToImage(mBinding.rlChart,System.currentTimeMillis() + ".jpg");
        //显示指示器
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_bp_top);
        info.setBgBottom(R.mipmap.share_bp_bottom);
        info.setAvatar(userBase.getAvatar());
        info.setNickName(userBase.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
        info.setTitle(StringUtils.getString(R.string.home_xueya));
        info.setValues(new String[]{mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.xueya_haomigongzhu)});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(imgPath);
        info.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_ff3333});
        // Entries alternate label, value, and each value gets the unit string appended. The two
        // pairs line up with the two menuImages. tvAvgDiastoliEntry shows both averages as
        // diastolic/systolic, so each label takes its own half.
        String[] averages = mBinding.tvAvgDiastoliEntry.getText().toString().split("/");
        // With no "/" in the text, split yields one element, so index 0 and the last index are the
        // same and both averages show the whole text; empty text leaves just the unit.
        info.setMenus(new String[]{StringUtils.getString(R.string.xueya_pingjunshuzhangya), averages[0]+StringUtils.getString(R.string.xueya_haomigongzhu),
                StringUtils.getString(R.string.xueya_pingjunshousuoya), averages[averages.length - 1]+StringUtils.getString(R.string.xueya_haomigongzhu),});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo",info);
        // The whole ShareChartInfo travels as a Serializable under "shareChartInfo", so the share
        // screen gets the image path rather than the bitmap itself.
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class,bundle);
    }
}
