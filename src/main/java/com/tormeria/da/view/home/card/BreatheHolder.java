/*
 * Fills the breathing home card once, from up to 20 records read with the same type key
 * HeartHolder uses, into the same HomeFeatureHeartbeatInfo shape. Each chart point carries both
 * the value converted by CommonUtil.getBreathe and the raw record value. The summary shows the raw
 * latest value, clamped at 0.
 */
package com.tormeria.da.view.home.card;

import android.util.Log;

import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BreatheHolder {

    public static void setData(HomeCardModel bean){
        // This runs on every call, before the early return below.
        Log.i("HomePageFragment", "BreatheHolder: "+bean);
        if(bean.getData()!=null){
            return;
        }
        // Breathing values are derived from the heart rate records
        List<DeviceOtherDataModel> breatheList = DeviceOtherDataDao.getDateListByLast("心率", 20);
        HomeFeatureHeartbeatInfo breatheInfo = new HomeFeatureHeartbeatInfo();
        // The last element is taken as the newest; no records gives 0 here and timestamp 0 for the
        // date.
        int lastBreathe = !breatheList.isEmpty() ? (int) breatheList.get(breatheList.size() - 1).getValue1() : 0;
        long lastDataTime = !breatheList.isEmpty() ? breatheList.get(breatheList.size() - 1).getTimestamp() : 0;
        breatheInfo.setNearHeartBeat(lastBreathe < 0 ? 0 : lastBreathe);
        breatheInfo.setEndTime(DateUtils.toString(lastDataTime, "MM/dd"));
        List<HomeFeatureHeartbeatInfo.ListBean> breatheInfoList = new ArrayList<>();
        for (int i = 0; i < breatheList.size(); i++) {
            int breathe = (int) breatheList.get(i).getValue1();
            int time = (int) (i*75.789474f);
            // The second argument is the converted value and the third the raw one; index 1 gives
            // x = 75.
            breatheInfoList.add(new HomeFeatureHeartbeatInfo.ListBean(time, CommonUtil.getBreathe(breathe),breathe));
        }
        breatheInfo.setList(breatheInfoList);
        bean.setData(breatheInfo);
    }
}
