/*
 * Builds the activity home card's seven-day chart from step records on every call, replacing any
 * data already set. It splits the week ending at endTime into seven day buckets. Each bucket's
 * steps are divided by a fixed factor, then the truncated per-day values and a total are stored.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.network.entity.health.HomeFeatureValidActiveInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;

import java.util.ArrayList;
import java.util.List;

public class MetHolder {
    public static void setData(HomeCardModel bean){
        // Midnight today, obtained by formatting the current time as a date and parsing it back.
        long todayStartTime = DateUtils.String2Data(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        long endTime = DateUtils.addDay(todayStartTime, 1);
        long TimeVal = endTime - 24 * 3600 * 1000 * 7;
        // Day boundaries of the last seven days
        long[] dotlineTime = {TimeVal, 0, 0, 0, 0, 0, 0, endTime};
        for (int i = 1; i < 7; i++) {
            // Indices 1 to 6 step by 86,400,000 ms from the start, and index 7 was preset to
            // endTime.
            dotlineTime[i] = dotlineTime[i - 1] + 24 * 3600 * 1000;
        }
        List<DeviceStepModel> stepList = DeviceStepDao.getStepList(TimeVal, endTime);

        HomeFeatureValidActiveInfo featureValidActiveInfo = new HomeFeatureValidActiveInfo();
        List<HomeFeatureValidActiveInfo.ListBean> listBean = new ArrayList<>();
        float sumCal = 0;
        for(int i = 0; i < 7; i++){
            Float cal = 0f;
            for (DeviceStepModel item : stepList) {
                // The bucket test is half-open, so a record on a boundary counts only in the later
                // day.
                if(item.getTimestamp() >= dotlineTime[i] && item.getTimestamp() < dotlineTime[i+1]){
                    cal += item.getStep() / 93.34f;
                }
            }
            sumCal += cal;
            // Labels run "1" to "7", oldest day first, and each day's value is truncated
            // separately.
            HomeFeatureValidActiveInfo.ListBean listItem = new HomeFeatureValidActiveInfo.ListBean(String.valueOf(i + 1), String.valueOf(cal.intValue()));
            listBean.add(listItem);
        }

        featureValidActiveInfo.setList(listBean);
        // The total uses the untruncated sum: two days of 10.7 each show as 10 and 10, but the
        // total is 21.
        featureValidActiveInfo.setAllSum((int) sumCal);
        bean.setData(featureValidActiveInfo);

    }
}
