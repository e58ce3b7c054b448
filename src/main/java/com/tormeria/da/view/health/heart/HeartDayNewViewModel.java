/*
 * Builds heart-rate figures for one day from two sources. getHeartBeatInfo syncs heart_rate
 * records, then reads the stored samples for the day and fills a HomeFeatureHeartbeatInfo with
 * per-minute chart points plus max, min and average. getHeartStateInfo asks the network layer for
 * high, low and normal counts over a range and writes them into the card views of a
 * FragmentHeartDayNewBinding. The two methods share no state besides mHeartbeatInfo, which only
 * the first one writes.
 */
package com.tormeria.da.view.health.heart;

import android.view.View;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HeartStatisticsModel;
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.TimeUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.async.HealthDataDownloadBiz;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.FragmentHeartDayNewBinding;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.net.AboutAyanomonoNet;
import com.tormeria.da.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartDayNewViewModel {

    private static final String TAG = "HeartDayNewViewModel";

    /**
     * Replaced by each getHeartBeatInfo call with the instance that call returns; its chart list
     * and statistics are set only when the sync callback's onSuccess runs, so until then they hold
     * whatever a new HomeFeatureHeartbeatInfo starts with.
     */
    public HomeFeatureHeartbeatInfo mHeartbeatInfo;

    /**
     * start is in milliseconds and is treated as a midnight: it is compared against today's parsed
     * midnight to decide between a partial and a full day, and it is the origin for every chart
     * point's minute offset.
     */
    public HomeFeatureHeartbeatInfo getHeartBeatInfo(long start) {
        final HomeFeatureHeartbeatInfo heartbeatInfo = new HomeFeatureHeartbeatInfo();
        mHeartbeatInfo = heartbeatInfo;
        List<HomeFeatureHeartbeatInfo.ListBean> heartList = new ArrayList<>();

        //  今天要查转换时间 其他天就是当天整整24小时
        String todayTime = DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd");
        // Midnight of today in milliseconds, rebuilt by formatting now as yyyy-MM-dd and parsing
        // it back; a start equal to this marks the query as today's.
        long todayStart = TimeUtils.INSTANCE.string2Data(todayTime,"yyyy-MM-dd");
        // For today the window ends at start plus the time the code comment gives as elapsed since
        // midnight, i.e. about now; for any other day it covers a full 86,400,000 ms.
        long end = start + ((todayStart == start
                ? TimeUtils.INSTANCE.getCurrentDayAgoTime(System.currentTimeMillis())
                : 1000*60*60*24)); // 当天0点到现在的毫秒时间
        // 先同步 再查
        new HealthDataDownloadBiz().sync("heart_rate", start / 1000, new HealthDataDownloadBiz.OnSyncBizCallBack() {
            @Override
            public void onSuccess() {
                try {
                    // -1 marks max and min as unset, so a day with no sample above 0 reports 0 for
                    // both.
                    int max = -1;
                    int min = -1;
                    int count = 0;
                    int average = 0;
                    LogUtils.i("HeartDayNewViewModel", "startTimeMillis:" + TimeUtils.INSTANCE.toString(new Date(start), "yyyy-MM-dd HH:mm:ss"));
                    LogUtils.i("HeartDayNewViewModel", "endTimeMillis:" + TimeUtils.INSTANCE.toString(new Date(end), "yyyy-MM-dd HH:mm:ss"));
                    List<DeviceOtherDataModel> hList = DeviceOtherDataDao.getDateList("心率", start, end);
                    for (DeviceOtherDataModel deviceOtherDataModel : hList) {
                        // Minute offset from start: a sample at 08:30 on a midnight start is
                        // 30,600,000 ms in, giving 30,600,000 / 60000 = 510.
                        long position = (deviceOtherDataModel.getTimestamp() - start) / 60000; // 24小时折线图 数组位置 对应1分钟
                        int heart = (int) deviceOtherDataModel.getValue1();
                        // Every sample, including 0, becomes a chart point with the same value as
                        // both bounds; only the statistics below skip zeros.
                        heartList.add(new HomeFeatureHeartbeatInfo.ListBean((int) position, heart, heart));
                        // 不算0 统计这一段时间的最大、最小及平均心率
                        if (heart > 0) {
                            if (max == -1 || heart > max) {
                                max = heart;
                            }
                            if (min == -1 || heart < min) {
                                min = heart;
                            }
                            count++;
                            average = average + heart;
                        }
                    }
                    heartbeatInfo.setTheDayMax(max < 0 ? 0 : max);
                    heartbeatInfo.setTheDayMin(min < 0 ? 0 : min);
                    // Integer average of the non-zero samples: values 70, 0 and 90 give count 2,
                    // sum 160 and average 80.
                    heartbeatInfo.setTheDayAvg(count == 0? 0 : average/count);
                    heartbeatInfo.setList(heartList);
                } catch (Exception e) {
                    // A failure anywhere leaves only the fields already set; the exception is
                    // printed and not passed on.
                    e.printStackTrace();
                }
            }
        });
        // The same object onSuccess fills, returned without waiting on the callback.
        return mHeartbeatInfo;
    }

    /**
     * The card is hidden when the model is null or the request fails. High and low rows are hidden
     * when their count is 0 and shown otherwise.
     */
    public void getHeartStateInfo(String begTime, String endTime, FragmentHeartDayNewBinding view) {
        AboutAyanomonoNet net = new AboutAyanomonoNet();
        net.getHeartStateData(begTime, endTime, new BaseObserver<HeartStatisticsModel>() {
            @Override
            public void onSuccess(HeartStatisticsModel model) {
                if (null == model) {
                    LogUtils.i(TAG, "HeartStatisticsModel is null");
                    view.llHeartCardTips.setVisibility(View.GONE);
                    return;
                }
                view.llHeartCardTips.setVisibility(View.VISIBLE);
                if (model.getHighTimes() == 0) {
                    view.layoutHeartCardTips.tvHighState.setVisibility(View.GONE);
                } else {
                    view.layoutHeartCardTips.tvHighState.setVisibility(View.VISIBLE);
                }
                if (model.getLowTimes() == 0) {
                    view.layoutHeartCardTips.tvSpeedState.setVisibility(View.GONE);
                } else {
                    view.layoutHeartCardTips.tvSpeedState.setVisibility(View.VISIBLE);
                }
                // Share of normal readings: normal 18, high 1, low 1 gives 0.9 and "90%". With all
                // three at 0 the float division gives NaN, which Math.round turns into 0, so the
                // label shows "0%".
                float normalPercent = model.getNormalTimes() / (float) (model.getNormalTimes() + model.getHighTimes() + model.getLowTimes());
                view.layoutHeartCardTips.tvHighNumber.setText(StringUtils.getString(R.string.heart_times, String.valueOf(model.getHighTimes())));
                view.layoutHeartCardTips.tvSpeedNumber.setText(StringUtils.getString(R.string.heart_times, String.valueOf(model.getLowTimes())));
                view.layoutHeartCardTips.tvNormalNumber.setText(Math.round(normalPercent * 100) + "%");
            }

            @Override
            public void onFail(int code, String msg) {
                LogUtils.w(TAG, "getHeartStateInfo-onFail---code---" + code + "----" + msg);
                view.llHeartCardTips.setVisibility(View.GONE);
            }
        });
    }
}
