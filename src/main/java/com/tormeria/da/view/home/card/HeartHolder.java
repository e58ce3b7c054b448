/*
 * Fills the heart-rate home card once, when its data is null, from up to 20 stored records. The
 * last element is shown as the newest value and date. Each record becomes a chart point whose two
 * value slots hold the same reading.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;

import java.util.ArrayList;
import java.util.List;

public class HeartHolder {


    public static void setData(HomeCardModel bean){
        if(bean.getData()==null){
            List<DeviceOtherDataModel> heartList = DeviceOtherDataDao.getDateListByLast("心率", 20);
            HomeFeatureHeartbeatInfo heartInfo = new HomeFeatureHeartbeatInfo();
            // With no records, the value and the timestamp fall back to 0. A negative latest value
            // is clamped to 0 in the summary only; the chart keeps raw values.
            int lastHeart = !heartList.isEmpty() ? (int) heartList.get(heartList.size() - 1).getValue1() : 0;
            long lastDataTime = !heartList.isEmpty() ? heartList.get(heartList.size() - 1).getTimestamp() : 0;
            heartInfo.setNearHeartBeat(lastHeart < 0 ? 0 : lastHeart);
            heartInfo.setEndTime(DateUtils.toString(lastDataTime, "MM/dd"));
            List<HomeFeatureHeartbeatInfo.ListBean> heartInfoList = new ArrayList<>();
            for (int i = 0; i < heartList.size(); i++) {
                int bpm = (int) heartList.get(i).getValue1();
                // x is the index times a fixed float factor, truncated: index 10 gives 757.
                int x = (int) (i * 75.789474f);
                HomeFeatureHeartbeatInfo.ListBean heatBpm= new HomeFeatureHeartbeatInfo.ListBean(x,bpm,bpm);
                heartInfoList.add(heatBpm);
            }
            heartInfo.setList(heartInfoList);
            bean.setData(heartInfo);
        }
    }
}
