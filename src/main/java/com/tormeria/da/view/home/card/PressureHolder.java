/*
 * Fills the HomeFeatureTrieInfo home card once, when its data is null, from up to 20 stored
 * records. The newest (last) record gives the summary value and date, and each record becomes one
 * chart point with the value in both slots.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.network.entity.health.HomeFeatureTrieInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;

import java.util.ArrayList;
import java.util.List;

public class PressureHolder {
    public static void setData(HomeCardModel bean){
        if(bean.getData()==null){
            List<DeviceOtherDataModel> pressureList = DeviceOtherDataDao.getDateListByLast("压力", 20);
            HomeFeatureTrieInfo pressureInfo = new HomeFeatureTrieInfo();
            // Math.max clamps a negative latest value to 0; with no records, both this and the
            // timestamp below are 0.
            int lastPressure = Math.max(!pressureList.isEmpty() ? (int) pressureList.get(pressureList.size() - 1).getValue1() : 0, 0);
            long lastDataTime = !pressureList.isEmpty() ? pressureList.get(pressureList.size() - 1).getTimestamp() : 0;
            pressureInfo.setNearTire(lastPressure);
            pressureInfo.setEndTime(DateUtils.toString(lastDataTime, "MM/dd"));
            List<HomeFeatureTrieInfo.ListBean> pressureInfoList = new ArrayList<>();
            for (int i = 0; i < pressureList.size(); i++) {
                int pressurevalue = (int) pressureList.get(i).getValue1();
                // x is the index times a fixed factor, truncated: index 4 gives 303.
                int x = (int) (i * 75.789474f);
                HomeFeatureTrieInfo.ListBean listPressure = new HomeFeatureTrieInfo.ListBean(x,pressurevalue,pressurevalue);
                pressureInfoList.add(listPressure);
            }
            pressureInfo.setList(pressureInfoList);
            bean.setData(pressureInfo);
        }
    }
}
