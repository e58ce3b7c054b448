package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.device.AddDevice
import com.tormeria.common.network.entity.device.DialMarketShowListModel
import com.tormeria.common.network.entity.device.DialModel
import com.tormeria.common.network.entity.device.DialStyleModel
import com.tormeria.common.network.entity.device.InstallDial
import com.tormeria.common.network.entity.mine.ApplicationModel
import com.tormeria.common.storage.model.DeviceModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 设备相关
 */
interface DeviceService {
    //获取用户拥有的设备列表
    @GET("user/auth/device/list")
    fun getDeviceList(@Query("locale") locale: String?): Observable<BaseResult<List<DeviceModel>>>

    //获取用户拥有的设备列表
    @GET("user/auth/device/list")
    suspend fun getUserDeviceList(@Query("locale") locale: String?): BaseResult<List<DeviceModel>>

    //添加设备
    @POST("user/auth/device/connect")
    fun addDevice(@Body body: AddDevice): Observable<BaseResult<DeviceModel>>

    //删除用户设备
    @POST("user/auth/device/untie")
    fun deleteDevice(
        @Query("version") version: String?,
        @Query("bluetoothName") bluetoothName: String?,
        @Query("code") code: String?,
        @Query("mac") mac: String?
    ): Observable<BaseResult<String>>


    //获取热门表盘
    @GET("auth/dialMarketScreen/gethotDialList")
    fun getHotDialList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("isHot") isHot: String,
        @Query("majorVersion") majorVersion: String,
        @Query("appTime") appTime: String
    ): Observable<BaseResult<List<DialModel>>>?

    //获取全部表盘
    @GET("auth/dialMarketScreen/getAllDialList")
    fun getDialList(
        @Query("code") code: String?,
        @Query("locale") locale: String?,
        @Query("bluetoothName") bluetoothName: String?,
        @Query("mac") mac: String?,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String?,
        @Query("isNewType") isNewType: String?,
        @Query("dailType") dailType: String?,
        @Query("majorVersion") majorVersion: String?,
        @Query("appTime") appTime: String
    ):Observable<BaseResult<List<DialModel>>>


    //获取自定义表盘
    @GET("auth/dialMarketScreen/getdeafultdials")
    fun getCustomizeDialList(
        @Query("code") code: String?,
        @Query("locale") locale: String?,
        @Query("bluetoothName") bluetoothName: String?,
        @Query("mac") mac: String?
    ): Observable<BaseResult<List<DialStyleModel>>>?

    //获取手环类型
    @GET("sys/device/bluetoothNameList")
    fun getBluetoothNameList(@Query("locale") locale: String?): Observable<BaseResult<List<String>>>

    //获取已购表盘
    @GET("auth/dialMarketScreen/getDialPurchasedByUseid")
    fun getBuyDialList(
        @Query("code") code: String?,
        @Query("locale") locale: String?,
        @Query("bluetoothName") bluetoothName: String?,
        @Query("mac") mac: String?,
        @Query("isNewType") isNewType: String?,
        @Query("majorVersion") majorVersion: String?
    ): Observable<BaseResult<List<DialModel>>>

    //获取已下载表盘
    @GET("auth/dialMarketScreen/getDownloadDial")
    fun getDownloadDialList(
        @Query("code") code: String?,
        @Query("locale") locale: String?,
        @Query("bluetoothName") bluetoothName: String?,
        @Query("mac") mac: String?, @Query("isNewType") isNewType: String?, @Query(
            "majorVersion"
        ) majorVersion: String?
    ): Observable<BaseResult<List<DialModel>>>

    //安装表盘
    @POST("auth/dialMarketScreen/downDial")
    fun installDial(@Body body: InstallDial): Observable<BaseResult<String>>

    //表情包市场
    @GET("auth/dialMarketScreen/getdialshow")
    fun getDialShow(
        @Query("locale") locale: String,
        @Query("code") code: String,
        @Query("isNewType") isNewType: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("majorVersion") majorVersion: String
    ): Observable<BaseResult<List<DialModel>>>

    //表盘详情 分享点开情况
    @GET("auth/dialMarketScreen/getdialdescbyids")
    fun getDialDescById(
        @Query("mac") mac: String,
        @Query("dialId")
        dialId: String,
        @Query("isNewType")
        isNewType: String,
        @Query("locale") locale: String,
        @Query("appTime") appTime: String
    ): Observable<BaseResult<DialModel>>

    //应用市场
    @GET("sys/getApplicationMarketList")
    fun getApplicationMarketList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String
    ): Observable<BaseResult<List<ApplicationModel>>>

    //表盘市场
    @GET("auth/dialMarketScreen/getDialMarketShowList")
    fun getDialMarkerList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("appTime") appTime: String,
        @Query("majorVersion") majorVersion: String
    ): Observable<BaseResult<DialMarketShowListModel>>




    /**
     * Uses the same path and query set as getDialList, so any change to the parameters there must
     * be mirrored here. The two differ only in return type: this one is a suspend function returning
     * BaseResult directly, with no Observable wrapper. Null String? arguments are left out of the URL, while
     * appTime is non-null and always sent. The query key dailType is the name on the wire and must
     * stay spelled as written.
     */
    @GET("auth/dialMarketScreen/getAllDialList")
    suspend fun getWatchlList(
        @Query("code") code: String?,
        @Query("locale") locale: String?,
        @Query("bluetoothName") bluetoothName: String?,
        @Query("mac") mac: String?,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String?,
        @Query("isNewType") isNewType: String?,
        @Query("dailType") dailType: String?,
        @Query("majorVersion") majorVersion: String?,
        @Query("appTime") appTime: String
    ):BaseResult<List<DialModel>>

}
