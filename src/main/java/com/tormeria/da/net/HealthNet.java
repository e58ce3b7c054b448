/*
 * Fetches health and sport records from the server and uploads workout data, each method issuing
 * one Retrofit call. Every method gets its service from RetrofitManager.Companion.getInstance(),
 * applies the NetworkScheduler.INSTANCE.compose() transformer and subscribes the caller's
 * BaseObserver. Results therefore arrive asynchronously through that observer, and nothing is
 * returned. The class holds no state of its own; the only outside input it reads is the connected
 * device from DeviceManager, used for the home summary. getHealthReport reuses getHomeInfoList for
 * its type 0 case, so both feed the same HomeFeaturesBundel observer.
 */
package com.tormeria.da.net;

import com.google.gson.Gson;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.MovementModel;
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.network.entity.health.HomeFeatureImmunityInfo;
import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo;
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo;
import com.tormeria.common.network.entity.health.HomeFeatureSleepInfo;
import com.tormeria.common.network.entity.health.HomeFeatureTemperatureInfo;
import com.tormeria.common.network.entity.health.HomeFeatureTrieInfo;
import com.tormeria.common.network.entity.health.HomeFeaturesBundel;
import com.tormeria.common.network.entity.health.WeightModel;
import com.tormeria.common.network.entity.sport.PostSportModel;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.FileUtils;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.module.device.data.BleDevice;

import java.util.List;

public class HealthNet {

    public void getMovementList(int lastMovementType, long lastMovementTimeSecond, BaseObserver<List<MovementModel>> observer) {
        // Both values are sent as decimal strings, so a type of 3 and a time of 1700000000 seconds
        // go out as "3" and "1700000000".
        RetrofitManager.Companion.getInstance().apiSport().movementList(String.valueOf(lastMovementType), String.valueOf(lastMovementTimeSecond))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void postSport(int movementType, PostSportModel postSportModel, BaseObserver<String> observer) {
        // Before uploading, writes the model as JSON to a file under AppPath.getAppOTACache(),
        // named by the current millisecond count plus ".txt". This line and the request on the
        // next line read the clock separately, so the file name need not match the uploaded time.
        FileUtils.saveFile(new Gson().toJson(postSportModel), AppPath.getAppOTACache() + System.currentTimeMillis() + ".txt");
        // The upload timestamp is in whole seconds: 1700000000123 ms divided by 1000 truncates to
        // 1700000000.
        RetrofitManager.Companion.getInstance().apiWake().uploadSportData(movementType, System.currentTimeMillis() / 1000, postSportModel)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getHomeInfoList(BaseObserver<HomeFeaturesBundel> observer) {
        BleDevice device = DeviceManager.getInstance().getConnectedDevice();
        // With no connected device the mac stays the empty string and the request is still sent,
        // so it is never null here.
        String mac = "";
        if(device != null) {
            mac = device.getMac();
        }
        // The time is the current epoch second in string form, taken at call time rather than from
        // the caller.
        RetrofitManager.Companion.getInstance().apiHealth().getHomeInfoList(String.valueOf(System.currentTimeMillis() / 1000), mac)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getHeartBeatList(int type, long time, long size, BaseObserver<HomeFeatureHeartbeatInfo> observer) {
        // The type, time and size are passed through unchanged. The per-feature list methods below
        // take the same three parameters and differ only in endpoint and result type.
        RetrofitManager.Companion.getInstance().apiHealth().getHeartBeatList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getPressureList(int type, long time, long size, BaseObserver<HomeFeaturePressureInfo> observer) {
        RetrofitManager.Companion.getInstance().apiHealth().getPressureList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getSleepList(int type, long time, long size, BaseObserver<HomeFeatureSleepInfo> observer) {
        RetrofitManager.Companion.getInstance().apiHealth().getSleepInfoList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getTemperatureList(int type, long time, long size, BaseObserver<HomeFeatureTemperatureInfo> observer) {
        RetrofitManager.Companion.getInstance().apiHealth().getTemperatureInfoList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getTireList(int type, long time, long size, BaseObserver<HomeFeatureTrieInfo> observer) {
        RetrofitManager.Companion.getInstance().apiHealth().getTireList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getImmunityList(int type, long time, long size, BaseObserver<HomeFeatureImmunityInfo> observer) {
        RetrofitManager.Companion.getInstance().apiHealth().getImmunityInfoList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getOxygenList(int type, long time, long size, BaseObserver<HomeFeatureOxygenInfo> observer) {
        RetrofitManager.Companion.getInstance().apiHealth().getOxygenInfoList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getHealthReport(int type, long time, long size, BaseObserver<HomeFeaturesBundel> observer) {
        // A type of 0 is served by the home summary request, which ignores time and size and sends
        // the connected device's mac instead. Any other type goes to the report endpoint with all
        // three values.
        if(type==0){
            getHomeInfoList(observer);
        }else{
            RetrofitManager.Companion.getInstance().apiHealth().getHealthReport(type, time, size)
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(observer);
        }

    }

    public void getWeightList(int type, long time, long size, BaseObserver<WeightModel> observer) {
        RetrofitManager.Companion.getInstance().apiHealth().getWeightInfoList(type, time, size)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }
}
