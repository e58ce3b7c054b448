package com.tormeria.da.net;

import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.AdModel;
import com.tormeria.common.network.entity.BasicRequest;
import com.tormeria.common.network.entity.health.HeartStatisticsModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.SystemUtils;

import java.util.List;

/**
 * Request wrapper for the ad list by position and the health partner's heart-rate counts.
 */
public class AboutAyanomonoNet {

    /**
     * Ads of one ad position for the Android platform ("2") in the device language.
     */
    public void postAdList(String advertisingPositionId, BaseObserver<List<AdModel>> observer) {
        RetrofitManager.Companion.getInstance().apiWake()
                .loadAdBanner(new BasicRequest.AdData(advertisingPositionId, "2", SystemUtils.getLanguage().getLanguage()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * High, low and normal heart-rate counts of the current user between the two timestamps, which
     * are passed on as given. The partner's app id and secret are added by the client's header
     * interceptor, so none are sent here.
     */
    public void getHeartStateData(String beginTimestamp, String endTimestamp, BaseObserver<HeartStatisticsModel> observer) {
        RetrofitManager.Companion.getInstance().apiCzw()
                .getHeartStateData(null, null, UserDao.getUid(), beginTimestamp, endTimestamp)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }
}
