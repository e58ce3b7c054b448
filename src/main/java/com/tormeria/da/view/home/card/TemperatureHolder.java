/*
 * Fills the temperature home card once, when its data is null, from today's readings only rather
 * than a fixed count. The newest (last) reading sets the summary and date, and every reading
 * becomes a chart point. Values stay float here, where the other cards truncate to int.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.network.entity.health.HomeFeatureTemperatureInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TemperatureHolder {
    public static void setData(HomeCardModel bean){
        if(bean.getData()==null){
            // Today's midnight comes from a format-and-parse round trip, and the query covers the
            // 86,400,000 ms after it.
            long date = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            List<DeviceOtherDataModel> temperatureList = DeviceOtherDataDao.getDateList("体温", date, date + 86400000);
            HomeFeatureTemperatureInfo temperatureInfo = new HomeFeatureTemperatureInfo();
            // No readings today gives 0 here and timestamp 0 for the date; a negative latest value
            // is shown as 0.
            float lastTemperature = !temperatureList.isEmpty() ? temperatureList.get(temperatureList.size() - 1).getValue1() : 0;
            long lastDataTime = !temperatureList.isEmpty() ? temperatureList.get(temperatureList.size() - 1).getTimestamp() : 0;
            temperatureInfo.setNearTemperature(lastTemperature < 0 ? 0 : lastTemperature);
            temperatureInfo.setEndTime(DateUtils.toString(lastDataTime, "MM/dd"));
            List<HomeFeatureTemperatureInfo.ListBean> temperatureInfoList = new ArrayList<>();
            for (int i = 0; i < temperatureList.size(); i++) {
                float temperaturevalue = temperatureList.get(i).getValue1();
                // x spacing matches the other cards, e.g. index 6 gives 454, and there is no cap
                // on how many points are added.
                int x = (int) (i * 75.789474f);
                HomeFeatureTemperatureInfo.ListBean list = new HomeFeatureTemperatureInfo.ListBean(x, temperaturevalue,temperaturevalue);
                temperatureInfoList.add(list);
            }
            temperatureInfo.setList(temperatureInfoList);
            bean.setData(temperatureInfo);
        }
    }
}
