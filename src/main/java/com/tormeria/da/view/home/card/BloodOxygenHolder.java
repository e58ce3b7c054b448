/*
 * Builds the blood-oxygen home card's data, only when the card has none yet. It reads up to 20
 * stored records through DeviceOtherDataDao, shows the list's last element as the latest value and
 * date, and turns every record into one chart point.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenHolder {

    public static void setData(HomeCardModel bean){
        if(bean.getData()==null){
            List<DeviceOtherDataModel> oxygenList = DeviceOtherDataDao.getDateListByLast("血氧", 20);
            HomeFeatureOxygenInfo oxygenInfo = new HomeFeatureOxygenInfo();
            // The last element is taken as the newest. An empty list gives 0 here and timestamp 0
            // below, and a negative latest value is shown as 0.
            int lastOxygen = !oxygenList.isEmpty() ? (int) oxygenList.get(oxygenList.size() - 1).getValue1() : 0;
            long lastDataTime = !oxygenList.isEmpty() ? oxygenList.get(oxygenList.size() - 1).getTimestamp() : 0;
            oxygenInfo.setNearOxygen(lastOxygen < 0 ? 0 : lastOxygen);
            oxygenInfo.setEndTime(DateUtils.toString(lastDataTime, "MM/dd"));
            List<HomeFeatureOxygenInfo.ListBean> oxygenInfoList = new ArrayList<>();
            for (int i = 0; i < oxygenList.size(); i++) {
                int bpm = (int) oxygenList.get(i).getValue1();
                // x is the index times a fixed factor, truncated: index 3 gives 227.
                int x = (int) (i*75.789474f);
                HomeFeatureOxygenInfo.ListBean listBean = new HomeFeatureOxygenInfo.ListBean(x,bpm,bpm);
                oxygenInfoList.add(listBean);
            }
            oxygenInfo.setList(oxygenInfoList);
            bean.setData(oxygenInfo);
        }
    }
}
