package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.device.HeadsetDeviceList
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo
import com.tormeria.common.network.entity.headset.HeadSetUpdateInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 耳机服务
 */
interface HeadsetService {
    //激活耳机, params: bluetoothName, mac, sn
    @POST("headset/auth/activate")
    fun activateHeadSetDevice(@Body params: Map<String, String>): Observable<BaseResult<Any>>

    //用户的耳机列表
    @GET("headset/auth/device/list")
    fun getUserDeviceList(): Observable<BaseResult<List<HeadsetDeviceList>>>

    //最近绑定的耳机记录
    @GET("headset/auth/device/record")
    fun getRecordDeviceList(): Observable<BaseResult<List<HeadSetDeviceInfo>>>

    //根据蓝牙名获取设备信息
    @GET("headset/auth/device/info")
    fun getDeviceInfoForBleName(@Query("bluetoothName") bluetoothName: String): Observable<BaseResult<HeadSetDeviceInfo>>

    //解绑耳机
    @GET("headset/auth/device/unbind")
    fun unBoundHeadSetDevice(@Query("sn") sn: String): Observable<BaseResult<Any>>

    //耳机和用户绑定的地址等详细信息
    @GET("headset/auth/address/info")
    fun getHeadsetAddressInfo(@Query("sn") sn: String): Observable<BaseResult<HeadSetDeviceInfo>>

    //保存或修改耳机地址信息
    @POST("headset/auth/address/save")
    fun saveHeadsetAddressInfo(@Body params: Map<String, String>): Observable<BaseResult<Any>>

    //固件升级信息
    @GET("headset/auth/ota/update")
    fun updateOta(
        @Query("lang") lang: String,
        @Query("type") type: String,
        @Query("buildId") buildId: String
    ): Observable<BaseResult<HeadSetUpdateInfo>>
}
