/*
 * Fills the blood-pressure home card once, while its data is still null, from up to 20 stored
 * records. getValue1 is read as systolic and getValue2 as diastolic. The newest (last) record sets
 * the card's summary fields and date, and every record becomes one chart point.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureHolder {
    public static void setData(HomeCardModel bean){
        if(bean.getData()==null){
            List<DeviceOtherDataModel> pressureList = DeviceOtherDataDao.getDateListByLast("血压", 20);
            // The list starts empty and the other fields start null, so with no records the
            // systolic and diastolic fields stay null.
            HomeFeaturePressureInfo pressureInfo = new HomeFeaturePressureInfo(null, null, new ArrayList<>(), null, null);
            DeviceOtherDataModel pressureModel = !pressureList.isEmpty() ? pressureList.get(pressureList.size() - 1) : null;
            long lastDataTime = pressureModel != null ? pressureModel.getTimestamp() : 0;
            if(pressureModel!=null) {
                int sysPressure = (int) pressureModel.getValue1();
                int diaPressure = (int) pressureModel.getValue2();
                // These "average" fields receive the latest single reading, not a mean over the
                // list.
                pressureInfo.setAverageSystolic(sysPressure);
                pressureInfo.setAverageDiastolic(diaPressure);
            }
            pressureInfo.setEndTime(DateUtils.toString(lastDataTime, "MM/dd"));
            List<HomeFeaturePressureInfo.ResultXyBlutdruck> pressureInfoList = new ArrayList<>();
            for (int i = 0; i < pressureList.size(); i++) {
                int sysPressure = (int) pressureList.get(i).getValue1();
                int diaPressure = (int) pressureList.get(i).getValue2();
                int x = (int) (i * 75.789474f);
                // The constructor takes diastolic first, then systolic, then x; index 5 gives x =
                // 378.
                HomeFeaturePressureInfo.ResultXyBlutdruck bloodpressure= new HomeFeaturePressureInfo.ResultXyBlutdruck(diaPressure,sysPressure,x);
                pressureInfoList.add(bloodpressure);
            }
            pressureInfo.setList(pressureInfoList);
            bean.setData(pressureInfo);
        }
    }
}
