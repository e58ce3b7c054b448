/*
 * Sends locally stored band sport records that are not yet marked as uploaded for the current
 * device MAC to the server in one batch. Each stored record is mapped to an HttpSportModel, and
 * distance is multiplied by 1.609344 when the unit setting is not 1. The request is enqueued
 * asynchronously. Only a response body with code 200 marks the fetched records as uploaded and
 * saves them back through BandSportDao.edit.
 */
package com.tormeria.da.biz.healthdata;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.sport.HttpSportModel;
import com.tormeria.da.dao.BandSportDao;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.BandSportModel;
import com.tormeria.da.util.UnitConvertUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 数据批量补传,数据来源于设备存储
 */
public class UpHealthDataBiz {

    private static final String TAG = "UpHealthDataBiz";







    public  void setBatchBraceletDatas() {
        List<BandSportModel> resutlt = BandSportDao.getNoUpToServiceDateListByAll(DeviceManager.getInstance().getCurrentDeviceMac());
        if (resutlt.isEmpty()) {
            LogUtils.d(TAG, "没有数据需要上传");
            return;
        }
        List<HttpSportModel> list = new ArrayList<>();
        for (BandSportModel model : resutlt) {
            HttpSportModel item = new HttpSportModel();
            item.setMovementType(model.getType());
            // Stored milliseconds are sent as seconds.
            item.setCreateTime(model.getTimestamp() / 1000);
            item.setMotionDuration(model.getExerciseTimeSecond());
            item.setStepCount(model.getStep());
            item.setConsumeKcal(model.getKcal());
            //公英制
            int useUnitInt = UnitConvertUtils.getInstance().getUnit();
            float distanceValue = model.getDistance();
            if (useUnitInt != 1) {
                distanceValue *= 1.609344f;
            }
            item.setDistance(distanceValue);
            //来源
            item.setFromType("2");
            list.add(item);
        }
        RetrofitManager.Companion.getInstance()
                .apiHealth()
                .batchBraceletDatas(String.valueOf(System.currentTimeMillis() / 1000), list)
                .enqueue(new Callback<BasicResponse.ResultData>() {
                    @Override
                    public void onResponse(Call<BasicResponse.ResultData> call, Response<BasicResponse.ResultData> response) {

                        // On any other outcome the records stay unmarked, so the next call fetches
                        // and sends them again.
                        if (response.body() != null && response.body().getCode()== 200){
                            LogUtils.d(TAG, "上传手环运动数据 onSuccess");
                            // Only records in the list fetched before the request are marked.
                            // Records stored while the request was in flight stay pending.
                            for (BandSportModel model :resutlt){
                                model.setUpToService(true);
                                BandSportDao.edit(model);
                            }
                        }else{
                            LogUtils.d(TAG, "上传手环运动数据 onFail   " + String.valueOf(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicResponse.ResultData> call, Throwable t) {
                        // A network or parsing failure leaves every record unmarked, so it is
                        // retried on the next call.
                        LogUtils.d(TAG, "上传手环运动数据 onFailure   " + t.getMessage());
                    }
                });

    }

    private  boolean step, bondMovementData, sleep, heart, pressure, temperature, oxygen, tire, immunity;
    private  String mac;
    private  OnUpDeviceDataBizCallBack callBack;
    private  long lastSyncTimestamp;
    private static boolean isUping = false;
    public interface OnUpDeviceDataBizCallBack {
        void onSuccess();
    }
}
