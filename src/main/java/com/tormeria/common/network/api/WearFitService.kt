/*
 * Declares Retrofit calls for weather, payments keyed by dialId, order sync, feedback, step
 * ranking, ads, firmware update checks, event uploads, licence activation, help, sport upload,
 * menus and pop-up ads. Three return styles are mixed. RxJava Observables serve subscribe-based
 * callers, and suspend functions return the parsed body or throw on HTTP errors. Raw Calls send
 * nothing until the caller executes or enqueues them. Several paths are bound more than once with
 * different styles or body types.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.AdModel
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.BasicResponse
import com.tormeria.common.network.entity.RankingModel
import com.tormeria.common.network.entity.friend.FriendHomeBean
import com.tormeria.common.network.entity.health.HealthCzwUpBean
import com.tormeria.common.network.entity.other.DeviceHelpQrInformation
import com.tormeria.common.network.entity.other.HealthToolUrlModel
import com.tormeria.common.network.entity.other.HomeMenuEntity
import com.tormeria.common.network.entity.other.WeatherAllInfo
import com.tormeria.common.network.entity.sport.PostSportModel
import com.tormeria.common.storage.model.AdvEntity

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Lets the Map<String, RequestBody>, List<MultipartBody.Part> and Map<Int, List<AdvEntity>> types
 * compile without wildcards, so that Retrofit accepts them.
 */
@JvmSuppressWildcards
interface WearFitService {
    //获取天气信息
    @GET("weather/allInfo")
    fun weatherAllInfo(
            @Query("lat") lat: String,
            @Query("lon") lon: String
    ): Observable<BaseResult<WeatherAllInfo?>?>

    /**
     * This is the suspend twin of weatherAllInfo; its data is declared non-null here but nullable
     * in the Rx form.
     */
    @GET("weather/allInfo")
    suspend fun weatherAllInfo2(
            @Query("lat") lat: String,
            @Query("lon") lon: String
    ): BaseResult<WeatherAllInfo>

    /*
    * 支付宝APP支付接口
    *
    * */
    @GET("auth/appPayScreen/getZfbAppPay")
    fun aliAppPay(
            @Query("dialId") dialId: Int
    ): Observable<BaseResult<String?>>

    /*
    * 微信支付APP支付接口
    *
    * */
    @GET("auth/appPayScreen/getWxAppPay")
    fun weChatAppPay(
            @Query("dialId") params: Int
    ): Observable<BaseResult<String?>>

    /*
    * PayPal支付APP支付接口
    *
    * */
    @GET("auth/appPayScreen/getpayPal")
    fun paypalAppPay(
            @Query("dialId") params: Int
    ): Observable<BaseResult<BasicResponse.PaypalResponse?>>

    /*
    * 第三方支付APP完成之后，调 后台修改订单状态 接
    *
    * */
    @POST("auth/appPayScreen/updateOrderAndroidPay")
    fun syncOrder(
            @Body params: BasicRequest.SyncOrder
    ): Observable<BaseResult<String?>>

    @Multipart
    @POST("user/auth/feedback")
    suspend fun feedbacks(@PartMap params: Map<String, RequestBody>, @Part file: List<MultipartBody.Part>): BaseResult<String>
    /**
     * 用户反馈
     * */
    @POST("user/auth/feedback")
    suspend fun feedback(@Body params: BasicRequest.FeedBack): BaseResult<String>

    /**
     * Returns a Call, so nothing is sent until the caller runs it; saveHealthStep below is the
     * suspend form of the same path, with an Any result.
     */
    @POST("ranking/v2/saveStep")
    fun saveStep(@Body basicResponse: BasicRequest.SaveStep): Call<BasicResponse.SaveStepData>

    @POST("ranking/v2/saveStep")
    suspend fun saveHealthStep(@Body step: BasicRequest.SaveStep): BaseResult<Any>

    /**
     * This is the first of three bindings of the ad-list path: this nullable-list Rx form, a
     * suspend form, and adList, which posts a HealthCzwUpBean.AdBean body instead of
     * BasicRequest.AdData.
     */
    @POST("advertising/app/getAdvertisingList")
    fun loadAdBanner(@Body params: BasicRequest.AdData): Observable<BaseResult<List<AdModel>?>>

    @POST("advertising/app/getAdvertisingList")
    suspend fun loadAdBannerRetrofit(@Body params: BasicRequest.AdData): BaseResult<List<AdModel>>

    @POST("advertising/app/getAdvertisingList")
    suspend fun adList(@Body body: HealthCzwUpBean.AdBean): BaseResult<List<AdModel>>

    /**
     * Sends the token as an explicit header on this one call and locale in the query string, with
     * the NewUpdateFirmware request as the JSON body; the result is a Call the caller must run.
     */
    @POST("sys/v2/firmware/update")
    fun newUpdateFirmware(
            @Header("token") token: String,
            @Body body: BasicRequest.NewUpdateFirmware, @Query("locale") locale: String
    ): Call<BasicResponse.DeviceUpdateData>

    @GET("yam/relativesFriends/home")
    suspend fun relativesFriends(): BaseResult<FriendHomeBean>

    @GET("ranking/v2/global")
    suspend fun rank(@Query("page") page: String): BaseResult<RankingModel>

    /**
     * This is a PUT with a raw RequestBody, so the caller sets both content and media type.
     */
    @PUT("ranking/v2/praise")
    suspend fun rankPraise(@Body body: RequestBody): BaseResult<String>

    /**
     * Both bluetoothName and code go into the query string, and the reply is returned as a Call
     * rather than an Observable.
     */
    @GET("sys/shortVideoControl")
    fun shortVideoControl(
            @Query("bluetoothName") bluetoothName: String,
            @Query("code")
            code: String
    ): Call<BasicResponse.VideoControl>

    // 发送数据打点
    @POST("appdata/save")
    fun uploadEvent(@Body body: RequestBody): Observable<BaseResult<String?>?>

    /**
     * Unlike most calls here, the response is not wrapped in BaseResult, and the Observable itself
     * is declared nullable.
     */
    @POST("agentLicense/activateLicense")
    fun activateLicense(@Body basicReq: BasicRequest.ActivateLicense): Observable<BasicResponse.ActivateLicenseData?>?
    /**
     *  获取功能使用说明
     * */

    @GET("help/exercise")
    fun getExercise(
            @Query("type") type: String,
            @Query("locale") locale: String,
            @Query("tag") tag: String
    ): Observable<BaseResult<DeviceHelpQrInformation?>?>

    //运动数据上传
    @POST("movement/auth/integration")
    fun uploadSportData(
            @Query("movementType") movementType: Int,
            @Query("appTime") appTime: Long,
            @Body body: PostSportModel
    ): Observable<BaseResult<String?>>

    /**
     * This is the suspend counterpart of SystemService.getDownloadQrCode, on the same path with
     * the same locale query.
     */
    @GET("sys/code/download")
    suspend fun downloadUrl(@Query("locale") locale: String): BaseResult<String>

    //积分记录
    @POST("vip/integral/getUserIntegralRecordList")
    suspend fun userIntegralRecordList(@Body body: BasicRequest.IntegrationRecord): BaseResult<BasicResponse.IntegrationRecord>

    //首页菜单
    @GET("homePage/pageMenu/queryAll")
    suspend fun loadMenu(): BaseResult<List<HomeMenuEntity>>

    //健康工具
    @GET("sys/appFunctionSwitch")
    fun getHealthToolAccess(@Query("locale") locale: String, @Query("functionType") functionType: String): Observable<BaseResult<List<HealthToolUrlModel>?>?>

    //----------首页广告控制----------
    @GET("homePage/adv/queryAllOnlineAdvPop")
    suspend fun getAdv(): BaseResult<Map<Int, List<AdvEntity>>>
}
