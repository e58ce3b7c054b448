/*
 * Fills the sleep home card once, when it has no data. It finds the last stored sleep record and
 * derives the night window around it. It then loads every sleep record in that window and lets
 * SleepBiz summarise them. With no records at all, the card gets an empty SleepDayModel.
 */
package com.tormeria.da.view.home.card;

import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.biz.healthdata.SleepBiz;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;

import java.util.Date;
import java.util.List;

public class SleepHolder {
    public static void setData(HomeCardModel bean){
        if(bean.getData()==null){
            DeviceSleepModel sleepModel = DeviceSleepDao.getLastOneData();
            SleepDayModel sleepInfo;
            if (sleepModel != null) {
                Date date = DateUtils.String2Data(DateUtils.toString(sleepModel.getTimestamp(), "yyyy-MM-dd"), "yyyy-MM-dd");
                long startS;
                long endS;
                // Sleep window of the night the last record belongs to
                if (Integer.valueOf(DateUtils.toString(sleepModel.getTimestamp(), "HH")) < 9) {
                    startS = date.getTime() - 3 * 3600000;
                    endS = date.getTime() + 9 * 3600000;
                } else {
                    startS = date.getTime() + 21 * 3600000;
                    endS = date.getTime() + 32 * 3600000;
                }
                List<DeviceSleepModel> sleepList = DeviceSleepDao.getSleepList(startS, endS);
                sleepInfo = SleepBiz.getSleepDayModel(sleepList, startS, endS);
            } else {
                sleepInfo = new SleepDayModel();
            }
            bean.setData(sleepInfo);

        }
    }

}
