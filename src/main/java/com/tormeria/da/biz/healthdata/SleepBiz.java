/*
 * Turns a night's sleep records into a sequence of chart segments plus totals. Both methods keep
 * records of type 1 (sleep blocks) and type 2 (deep intervals) and sort each group by timestamp.
 * They then place each block in a merged list, followed by every deep record whose start falls
 * inside that block. A walk over the merged list moves a cursor y and emits segments marked 1 for
 * light time, 2 for deep time and 3 for the gap between blocks. getSleepDayModel works in
 * milliseconds and sums the totals itself. sleepInfo2SleepDayModel treats its timestamps as
 * seconds and takes its totals from the server response.
 */
package com.tormeria.da.biz.healthdata;

import com.tormeria.common.network.entity.health.HomeFeatureSleepInfo;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SleepBiz {

    /**
     * @des：数据库数据转换
     */
    public static SleepDayModel getSleepDayModel(List<DeviceSleepModel> allSleepDataList, long systemTime, long lastSyncTime) {
        List<BaseChartModel> sleepShowList = new ArrayList();
        List<DeviceSleepModel> sleepList = new ArrayList<>();
        List<DeviceSleepModel> wakeList = new ArrayList<>();

        // Records whose type is neither 1 nor 2 are dropped.
        for (DeviceSleepModel item : allSleepDataList) {
            if (item.getDataType() == 1) {  //正常
                sleepList.add(item);
            } else if (item.getDataType() == 2) {
                wakeList.add(item);
            }
        }

        // Ascending timestamp order is what lets the walk below emit segments left to right with a
        // single cursor.
        Collections.sort(sleepList, new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel o1, DeviceSleepModel o2) {
                if (o1.getTimestamp()>o2.getTimestamp()){
                    return 1;
                }else if (o1.getTimestamp()<o2.getTimestamp()){
                    return -1;
                }else{
                    return 0;
                }
            }
        });

        Collections.sort(wakeList, new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel o1, DeviceSleepModel o2) {
                if (o1.getTimestamp()>o2.getTimestamp()){
                    return 1;
                }else if (o1.getTimestamp()<o2.getTimestamp()){
                    return -1;
                }else{
                    return 0;
                }
            }
        });



        List<DeviceSleepModel> newList = new ArrayList<>();
        for (DeviceSleepModel sleep : sleepList) {
            newList.add(sleep);
            // Duration is in minutes and is converted to milliseconds. The window test includes
            // both its start and its end. A deep record inside two overlapping blocks is added
            // once for each of them.
            long sleepEndTime = sleep.getTimestamp() + sleep.getDuration() * 60 * 1000;
            for (DeviceSleepModel wake : wakeList) {
                if (wake.getTimestamp() >= sleep.getTimestamp() && wake.getTimestamp() <= sleepEndTime) {
                    newList.add(wake);
                }
            }
        }

        // y marks where the last emitted segment ended. Light time is always measured from y up to
        // the next deep record or block end.
        long y = 0;
        int lightSleep = 0;
        long showStartTime = 0;
        long showEndTime = 0;

        int deepSleep = 0;
        int miss = 0;

        DeviceSleepModel lastModel = null;

        for (DeviceSleepModel sleep : newList) {

            // Worked example: block A starts 22:00 for 120 minutes, a deep record starts 22:30 for
            // 30 minutes, and block B starts 00:30 for 60 minutes. The deep record emits light 30
            // and deep 30, moving y to 23:00. B then emits light 60, the rest of A, and a gap of
            // 30. The tail after the loop adds light 60. The totals are light 150, deep 30 and
            // miss 30.
            if (sleep.getDataType() == 1) {
                if (showStartTime == 0) showStartTime = sleep.getTimestamp();
                showEndTime = sleep.getTimestamp() + sleep.getDuration() * 60 * 1000;
                // Only when a later block arrives do we close the previous block: its remaining
                // light time runs up to its end, then the gap up to the new block's start.
                if (lastModel != null) {
                    long lastModelEndTime = lastModel.getTimestamp() + lastModel.getDuration() * 60 * 1000;
                    long lastModelTime = (lastModelEndTime - y) / 60000;
                    BaseChartModel lightModel = new BaseChartModel();
                    lightModel.setOther(1);
                    lightModel.setX(lastModelTime);
                    lightSleep += lastModelTime;
                    sleepShowList.add(lightModel);

                    long currentModelTime = (sleep.getTimestamp() - lastModelEndTime) / 60000;
                    BaseChartModel showModel = new BaseChartModel();
                    showModel.setOther(3);
                    showModel.setX(currentModelTime);
                    miss += currentModelTime;
                    sleepShowList.add(showModel);
                }
                y = sleep.getTimestamp();

                lastModel = sleep;
            } else if (sleep.getDataType() == 2) {
                // A deep record with no block before it is skipped, so no segment is measured from
                // a cursor of 0.
                if (lastModel == null) continue;
                long x0 = (sleep.getTimestamp() - y) / 60000;
                BaseChartModel showModel = new BaseChartModel();
                showModel.setOther(1);
                showModel.setX(x0);
                lightSleep += x0;
                sleepShowList.add(showModel);
                BaseChartModel deepModel = new BaseChartModel();
                deepModel.setOther(2);
                deepModel.setX(sleep.getDuration());
                deepSleep += sleep.getDuration();
                sleepShowList.add(deepModel);

                // The cursor moves past the deep interval, so the next light segment starts where
                // the deep time ended.
                y = sleep.getTimestamp() + sleep.getDuration() * 60 * 1000;
            }
        }

        // Closes the final block with the light time left after its last deep interval. A
        // zero-length tail is not emitted.
        if (lastModel != null) {
            long sleepTime = (lastModel.getTimestamp() + lastModel.getDuration() * 60 * 1000 - y) / 60000;
            if (sleepTime!=0){
                BaseChartModel showModel = new BaseChartModel();
                showModel.setOther(1);
                showModel.setX(sleepTime);
                lightSleep += sleepTime;
                sleepShowList.add(showModel);
            }
        }

        // The span in minutes runs from the first block's start to the last block's end. In the
        // example above that is 22:00 to 01:30, 210 minutes. The gap time is then subtracted,
        // giving 180.
        int sleepTotal =  (int) (showEndTime - showStartTime) / 60000;
        // The label is the calendar day before systemTime. Start and end are passed in seconds.
        return new SleepDayModel(DateUtils.toString(systemTime - 1000 * 60 * 60 * 24, "yyyy-MM-dd"), sleepShowList,
                miss > 0 ? (sleepTotal-miss) : sleepTotal,
                deepSleep,
                lightSleep,
                miss,
                showStartTime / 1000,
                showEndTime / 1000);
    }


    /**
     * 睡眠接口数据转换
     */
    public static SleepDayModel sleepInfo2SleepDayModel(HomeFeatureSleepInfo sleepInfo) {
        List<BaseChartModel> sleepShowList = new ArrayList();
        List<HomeFeatureSleepInfo.ListBean> sleep_1 = new ArrayList<>();
        List<HomeFeatureSleepInfo.ListBean> sleep_2 = new ArrayList<>();
        // toDay() is called on every item before it is classified, and again during the walk
        // below.
        for (HomeFeatureSleepInfo.ListBean item : sleepInfo.getList()) {
            item.toDay();
            if (item.getType() == 1) {
                sleep_1.add(item);
            } else if (item.getType() == 2) {
                sleep_2.add(item);
            }
        }
        // Bubble sorts each group into ascending timestamp order. It has the same effect as the
        // Collections.sort calls in getSleepDayModel.
        for (int i = 0; i < sleep_1.size() - 1; i++) {
            for (int j = 0; j < sleep_1.size() - 1 - i; j++) {
                if (sleep_1.get(j).getTimestamp() > sleep_1.get(j + 1).getTimestamp()) {
                    Collections.swap(sleep_1, j, j + 1);
                }
            }
        }
        for (int i = 0; i < sleep_2.size() - 1; i++) {
            for (int j = 0; j < sleep_2.size() - 1 - i; j++) {
                if (sleep_2.get(j).getTimestamp() > sleep_2.get(j + 1).getTimestamp()) {
                    Collections.swap(sleep_2, j, j + 1);
                }
            }
        }
        List<HomeFeatureSleepInfo.ListBean> newList = new ArrayList<>();
        for (HomeFeatureSleepInfo.ListBean sleep : sleep_1) {
            newList.add(sleep);
            for (HomeFeatureSleepInfo.ListBean wake : sleep_2) {
                // The window end here comes from getEndTimestamp rather than from timestamp plus
                // duration.
                if (wake.getTimestamp() >= sleep.getTimestamp() && wake.getTimestamp() <= sleep.getEndTimestamp()) {
                    newList.add(wake);
                }
            }
        }

        long endTime = 0, startTime = 0;
        long y = 0;
        HomeFeatureSleepInfo.ListBean remember = null;
        for (HomeFeatureSleepInfo.ListBean sleep : newList) {
            sleep.toDay();
            if (sleep.getType() == 1) {
                if (startTime == 0) startTime = sleep.getTimestamp();
                // Duration times 60 and differences divided by 60 mean timestamps are in seconds
                // and segment lengths in minutes. The segment logic is otherwise the same as in
                // getSleepDayModel.
                endTime = sleep.getTimestamp() + sleep.getDuration() * 60;
                if (remember != null) {
                    long end = remember.getTimestamp() + remember.getDuration() * 60;
                    long x2 = (end - y) / 60;
                    BaseChartModel showModel = new BaseChartModel();
                    showModel.setOther(1);
                    showModel.setX(x2);
                    sleepShowList.add(showModel);
                    long x3 = (sleep.getTimestamp() - end) / 60;
                    BaseChartModel awakeModel = new BaseChartModel();
                    awakeModel.setOther(3);
                    awakeModel.setX(x3);
                    sleepShowList.add(awakeModel);
                }
                y = sleep.getTimestamp();
                remember = sleep;
            } else if (sleep.getType() == 2) {
                if (remember == null) continue;
                long x0 = (sleep.getTimestamp() - y) / 60;
                BaseChartModel showModel = new BaseChartModel();
                showModel.setOther(1);
                showModel.setX(x0);
                sleepShowList.add(showModel);
                BaseChartModel deepModel = new BaseChartModel();
                deepModel.setOther(2);
                deepModel.setX(sleep.getDuration());
                sleepShowList.add(deepModel);
                y = sleep.getTimestamp() + sleep.getDuration() * 60;
            }
        }
        if (remember != null) {
            long x2 = (remember.getTimestamp() + remember.getDuration() * 60 - y) / 60;
            if (x2 != 0) {
                BaseChartModel showModel = new BaseChartModel();
                showModel.setOther(1);
                showModel.setX(x2);
                sleepShowList.add(showModel);
            }
        }
        // The segments come from the walk, but the totals are the response's averages and shares.
        // startTime and endTime are passed unconverted, in the response's timestamp units.
        return new SleepDayModel(DateUtils.toString(sleepInfo.getAppTime() - 1000 * 60 * 60 * 24, "yyyy-MM-dd"), sleepShowList,
                sleepInfo.getAvgDaySleepTimeCount(),
                sleepInfo.getAvgDayDeepSleepShare(),
                sleepInfo.getAvgDayLightSleepShare(),
                sleepInfo.getAvgDayAwakeShare(),
                startTime,
                endTime);
    }
}
