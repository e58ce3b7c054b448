/*
 * Shows today's health summary: steps, distance, calories, the latest heart rate, blood pressure,
 * blood oxygen and fatigue readings, last night's sleep and the user's weight. initViews makes the
 * top bar's back action close the page. initData computes the local day window once, reuses it for
 * every DeviceOtherDataDao query, and shifts it to get the sleep window. Most values show "--"
 * when there is no record or the value is zero. onResume and onPause bracket page analytics.
 */
package com.tormeria.da;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.NoViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.biz.healthdata.SleepBiz;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.databinding.ActivityMydataBinding;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.health.fatigue.FatigueActivity;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.Locale;

//我的数据页面
public class MyDataActivity extends BaseActivity<NoViewModel, ActivityMydataBinding> {

    @Override
    public void initViews() {
        mBinding.mTopBar.setCallBack(this::finish);
    }

    @Override
    public void initData() {
        //当天日期时间戳
        long startDate = DateUtils.String2Data(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // The window is local midnight to the next midnight, exactly 86,400,000 ms after
        // startDate. The same bounds are passed to each of the four DeviceOtherDataDao lookups
        // below.
        long endDate = startDate + 24 * 60 * 60 * 1000;

        //步数
        DeviceStepModel deviceStep = DeviceStepDao.getCurrentDate();
        if (deviceStep != null) {
            mBinding.tvStepNum.setText(deviceStep.getStepAll() == 0 ? "--"
                    : deviceStep.getStepAll() + StringUtils.getString(R.string.qinyou_bu));
            // Distance is total steps times the per-step distance for the user's gender and
            // height, divided by 1000. The result is then fed to Km2Mile, so it is treated as
            // kilometres.
            float distance = deviceStep.getStepAll() * BleOrderBiz.getStepDistance(UserDao.getUser().getGender(), UserDao.getHeight()) / 1000f;
            // The suffix is the kilometre string only when getUnit() is 1, otherwise the mile
            // string. String.format without a Locale uses the device locale, so the decimal
            // separator may be a comma.
            mBinding.tvDistanceNum.setText(deviceStep.getStepAll() == 0 ? "--"
                    : String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(distance)) + (UnitConvertUtils.getInstance().getUnit() == 1 ? StringUtils.getString(R.string.unit_gongli) : StringUtils.getString(R.string.mile)));
            mBinding.tvCaloriesNum.setText(deviceStep.getKacl() == 0 ? "--"
                    : String.valueOf(deviceStep.getKacl()) + UnitConvertUtils.getInstance().getEnergyUnit());
        } else {
            mBinding.tvStepNum.setText("--");
            mBinding.tvDistanceNum.setText("--");
            mBinding.tvCaloriesNum.setText("--");
        }

        //心率
        DeviceOtherDataModel deviceData = DeviceOtherDataDao.getLastOneData("心率", startDate, endDate);
        if (deviceData == null) {
            mBinding.tvHeartRateNum.setText("--");
        } else {
            // value1 is cast to int, which drops any fraction, so a stored 72.8 displays as 72.
            int heart = (int) deviceData.getValue1();
            mBinding.tvHeartRateNum.setText(heart == 0 ? "--"
                    : heart + StringUtils.getString(R.string.qinyou_cifenzhong));
        }

        //血压
        deviceData = DeviceOtherDataDao.getLastOneData("血压", startDate, endDate);
        if (deviceData == null) {
            mBinding.tvBloodPressureNum.setText("--");
        } else {
            int sph = (int) deviceData.getValue1();
            int spl = (int) deviceData.getValue2();
            // A zero in either value hides the reading. Otherwise value1 and value2 are joined
            // with a slash, e.g. 120 and 80 give "120/80mmHg".
            mBinding.tvBloodPressureNum.setText(sph == 0 || spl == 0 ? "--"
                    : String.format("%s/%s", sph, spl) + "mmHg");
        }

        //血氧
        deviceData = DeviceOtherDataDao.getLastOneData("血氧", startDate, endDate);
        if (deviceData == null) {
            mBinding.tvBloodOxygenNum.setText("--");
        } else {
            int oxygen = (int) deviceData.getValue1();
            mBinding.tvBloodOxygenNum.setText(oxygen == 0 ? "--"
                    : oxygen + "%");
        }

        //疲劳度
        deviceData = DeviceOtherDataDao.getLastOneData("压力", startDate, endDate);
        if (deviceData == null) {
            mBinding.tvFatigue.setText("--");
        } else {
            int pressure = (int) deviceData.getValue1();
            // The number is followed by the label that FatigueActivity.getFatigueText returns for
            // that same value.
            mBinding.tvFatigue.setText(pressure == 0 ? "--"
                    : pressure + FatigueActivity.getFatigueText(context, pressure));
        }

        //总睡眠时间
        long startTime = startDate - 3 * 3600 * 1000;
        // The sleep window runs from 21:00 yesterday (startDate minus 3 h) to 09:00 today (endDate
        // minus 15 h, which is startDate plus 9 h). The same bounds both select the rows and are
        // passed to SleepBiz.
        long endTime = endDate - 15 * 3600 * 1000;
        SleepDayModel sleepDayModel = SleepBiz.getSleepDayModel(DeviceSleepDao.getSleepList(startTime, endTime), startTime, endTime);
        if (sleepDayModel == null || sleepDayModel.getDuration() == 0) {
            mBinding.tvSleepNum.setText("--");
        } else {
            // Duration is treated as minutes: 452 gives 7 hours 32 minutes. Under an hour, only
            // the minutes are shown.
            int hour = sleepDayModel.getDuration() / 60;
            int minute = sleepDayModel.getDuration() % 60;
            if (hour == 0 && minute == 0) {
                mBinding.tvSleepNum.setText("--");
            } else if (hour == 0) {
                mBinding.tvSleepNum.setText(minute + StringUtils.getString(R.string.shuimian_fenzhong));
            } else {
                mBinding.tvSleepNum.setText(hour + StringUtils.getString(R.string.home_xiaoshi) + minute + StringUtils.getString(R.string.shuimian_fenzhong));
            }
        }

        //体重
        UserModel user = UserDao.getUser();
        if (user == null || user.getWeight() == 0f) {
            mBinding.tvWeightNum.setText("--");
        } else {
            // Unit 1 prints the stored weight as is with "kg". Unit 2 converts it to pounds with
            // one decimal, using Locale.ENGLISH so the separator is always a dot. Any other unit
            // leaves the view's text unchanged.
            if (user.getUnit() == 1) {
                mBinding.tvWeightNum.setText(String.format("%skg", user.getWeight()));
            } else if (user.getUnit() == 2) {
               //kg转lb
                mBinding.tvWeightNum.setText(String.format(Locale.ENGLISH,
                        "%.1f" + StringUtils.getString(R.string.lb), UnitConvertUtils.getInstance().Kilo2Lb(user.getWeight())));
            }
        }
    }

    //app埋点
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts the page event, and onPause ends it, so every visit is counted as one
        // start/end pair.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_DATA);
    }

    //app埋点
    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_DATA);
    }

}
