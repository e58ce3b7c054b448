/*
 * Supplies home-screen data to suspending callers by running each lookup on the IO dispatcher.
 * Home cards and the current step record come from blocking data-layer calls wrapped in
 * withContext. Ad banners come from a callback-based network request that is bridged into the
 * coroutine with suspendCoroutine. The ad path filters the returned list and falls back to an
 * empty list when an exception is thrown.
 */
package com.tormeria.da.repository.home

import com.google.gson.Gson
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.AdModel
import com.tormeria.common.storage.model.HomeCardModel
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz
import com.tormeria.da.dao.DeviceStepDao
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel
import com.tormeria.da.net.AdNet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomeProxy {

    var TAG = "HomeProxy"

    suspend fun loadData(): List<HomeCardModel> {
        return withContext(Dispatchers.IO) {
             GetDeviceDataBiz.getHomeCardList()
        }
    }


    suspend fun fromDbLoadSportRecord(): DeviceStepModel? {
        LogUtils.i(TAG, "运动记录---")
        return withContext(Dispatchers.IO) {
            DeviceStepDao.getCurrentDate()
        }
    }

    /**
     * Returns the fetched ads minus those whose platform is "1". An empty response and any caught
     * exception both yield an empty list, so callers get a list rather than an exception.
     */
    suspend fun loadAdvData(advType:String): List<AdModel>{

     try {
         return withContext(Dispatchers.IO) {
             val list:MutableList<AdModel> = mutableListOf()
             // The request answers asynchronously; its callback hands the list on.
             suspendCoroutine<List<AdModel>> { continuation ->
             AdNet.requestDetailAdBanner(advType) {
                 if (it.isEmpty()){
                     LogUtils.i(TAG,"广告 list is null")
                     continuation.resume(list)
                     return@requestDetailAdBanner
                 }
                 LogUtils.i(TAG,"广告 list is one ${it.size},  ${Gson().toJson(it)}")
                 //过滤掉平台为 "1" 的广告
                 it.forEach { ad ->
                     if (ad.platform != "1") {
                         list.add(ad)
                     }
                 }
                 LogUtils.i(TAG,"广告 list is two")
                 continuation.resume(list)
             }
             }
         }
     }catch (e: Exception){
        LogUtils.i(TAG,"loadAdvData ${e.message}")
         return mutableListOf()
     }

    }

}
