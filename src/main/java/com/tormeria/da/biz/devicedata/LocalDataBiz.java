/*
 * Builds a per-bucket activity summary between two times. It first lays out bucket boundaries from
 * startTime, one month apart when sumType is "year" and one day apart otherwise. It then loads the
 * step records for the range from DeviceStepDao and adds each record's step count divided by 93.34
 * to the bucket its timestamp falls in. Finally it fills in the bucket list, the total and the
 * mean per bucket.
 */
package com.tormeria.da.biz.devicedata;

import com.tormeria.common.network.entity.health.HomeFeatureValidActiveInfo;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;

import java.util.ArrayList;
import java.util.List;

public class LocalDataBiz {

    /**
     * description 统计某段时间的有效活跃度
     */
    public static HomeFeatureValidActiveInfo getValidActive(String sumType,long startTime,long endTime){

        HomeFeatureValidActiveInfo homeFeatureValidActiveInfo =new HomeFeatureValidActiveInfo();

        List<Long> longList =new ArrayList<>();

        longList.add(startTime);
        // Boundaries keep growing until the last one reaches or passes endTime. For example,
        // startTime 0 and endTime 172800000 give [0, 86400000, 172800000], which is two day
        // buckets. An endTime that is not on a step lands inside the last bucket.
        while (longList.get(longList.size()-1)<endTime) {
            if(sumType.equals("year")){
                longList.add(DateUtils.addMonth(longList.get(longList.size()-1),1));
            }else {
                longList.add(longList.get(longList.size()-1)+86400000L);
            }

        }


        List<DeviceStepModel> deviceStepModelList= DeviceStepDao.getStepList(startTime,endTime);

        float allSum=0;


        List<HomeFeatureValidActiveInfo.ListBean> listBeanList=new ArrayList<>();

        // Each pair of neighbouring boundaries forms one half-open bucket [start, next). Labels
        // are 1-based.
        for (int i=0;i<longList.size()-1;i++){
            Float averieSum =0F;
            for (DeviceStepModel deviceStepModel:deviceStepModelList){
                if(deviceStepModel.getTimestamp()>=longList.get(i) && i<longList.size()-1 && deviceStepModel.getTimestamp()<longList.get(i+1)){
                    averieSum+=(deviceStepModel.getStep()/93.34f);
                }
            }
            allSum+=averieSum;
            // intValue truncates the bucket's fractional sum. The unrounded float still goes into
            // allSum.
            listBeanList.add(new HomeFeatureValidActiveInfo.ListBean(String.valueOf(i+1),String.valueOf(averieSum.intValue())));
        }


        homeFeatureValidActiveInfo.setList(listBeanList);

        homeFeatureValidActiveInfo.setAllSum((int) allSum);

        // The list is empty when startTime >= endTime; the float division then gives NaN, which casts to 0.
        homeFeatureValidActiveInfo.setTheWeekAvg((int) (allSum/listBeanList.size()));

        return  homeFeatureValidActiveInfo;

    }

}
