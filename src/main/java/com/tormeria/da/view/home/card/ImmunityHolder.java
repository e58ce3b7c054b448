/*
 * Fills the immunity home card once, when it has no data, from up to 20 stored records. The newest
 * (last) record sets the summary value and date. Each record becomes a chart item that holds its x
 * position and its value as strings.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.network.entity.health.HomeFeatureImmunityInfo;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;

import java.util.ArrayList;
import java.util.List;

public class ImmunityHolder {
    public static void setData(HomeCardModel bean){
        if(bean.getData()==null){
            List<DeviceOtherDataModel> immunityList = DeviceOtherDataDao.getDateListByLast("免疫力", 20);
            HomeFeatureImmunityInfo immunityInfo = new HomeFeatureImmunityInfo();
            // No records gives 0 here and timestamp 0 for the date; a negative latest value is
            // shown as 0.
            int lastImmunity = !immunityList.isEmpty() ? (int) immunityList.get(immunityList.size() - 1).getValue1() : 0;
            long lastDataTime = !immunityList.isEmpty() ? immunityList.get(immunityList.size() - 1).getTimestamp() : 0;
            immunityInfo.setNearImmunity(lastImmunity < 0 ? 0 : lastImmunity);
            immunityInfo.setEndTime(DateUtils.toString(lastDataTime, "MM/dd"));
            List<HomeFeatureImmunityInfo.ListBean> immunityInfoList = new ArrayList<>();
            for (int i = 0; i < immunityList.size(); i++) {
                int innateImmunity = (int) immunityList.get(i).getValue1();
                // adaptiveImmu holds the scaled index as text, e.g. "151" for index 2. It is the
                // first constructor argument and the reading is the second.
                String adaptiveImmu = String.valueOf((int) (i * 75.789474f));
                String innateImmun = String.valueOf(innateImmunity);
                HomeFeatureImmunityInfo.ListBean listImmunity = new HomeFeatureImmunityInfo.ListBean(adaptiveImmu,innateImmun);
                immunityInfoList.add(listImmunity);
            }
            immunityInfo.setList(immunityInfoList);
            bean.setData(immunityInfo);
        }
    }
}
