/*
 * Declares Retrofit calls for the signed-in user: profile read and update, VIP membership and
 * orders, points and sign-in, medals, QR code and home info. Several endpoints appear twice, once
 * as a suspend function returning BaseResult and once as an Observable, so coroutine and RxJava
 * callers share the same paths. Map<String, Any> bodies are serialized by the JSON converter as
 * plain objects.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.BasicResponse
import com.tormeria.common.network.entity.QrCodeModel
import com.tormeria.common.network.entity.health.HomeFeaturesBundel
import com.tormeria.common.network.entity.mine.MedalModel
import com.tormeria.common.network.entity.mine.MineMedalBean
import com.tormeria.common.network.entity.other.IntegralListModel
import com.tormeria.common.network.entity.other.MyOrderModel
import com.tormeria.common.network.entity.user.GradeModel
import com.tormeria.common.network.entity.user.SaveBatchIntegralRecordModel
import com.tormeria.common.network.entity.user.UserIntegralInfo
import com.tormeria.common.network.entity.user.UserIntegralRecordModel
import com.tormeria.common.network.entity.user.VipPayModel
import com.tormeria.common.network.entity.user.VipPriceModel
import com.tormeria.common.storage.model.UserModel

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Without this, the Map<String, Any> and List bodies would compile with wildcard types, which
 * Retrofit refuses.
 */
@JvmSuppressWildcards
interface UserService {
    /**
     * This suspend form returns the parsed BaseResult or throws on a non-2xx response;
     * getUserInfoRx below hits the same path.
     */
    @GET("user/auth/personal/allInfo")
    suspend fun getUserInfo(@Query("timestamp") input: String): BaseResult<UserModel>

    /**
     * This is the Rx form of getUserInfo. Its data is declared nullable, while the suspend form
     * declares it non-null, even though both parse the same response.
     */
    @GET("user/auth/personal/allInfo")
    fun getUserInfoRx(@Query("timestamp") input: String): Observable<BaseResult<UserModel?>>

    /**
     * Takes a raw RequestBody, so the caller builds the content and media type itself and no
     * converter is involved.
     */
    @POST("user/v2/auth/personal/userAllInfoUpdate")
    suspend fun userAllInfoUpdate(@Body body: RequestBody): BaseResult<String?>
    //这里是用户相关



    @POST("vip/members/getMembersUserInfo")
    fun getMembersUserInfoRx(@Body body: BasicRequest.MembersUserInfo): Observable<BaseResult<UserModel?>>


    //获取vip信息
    @POST("vip/members/getMembersUserInfo")
    suspend fun getMembersUserInfo(@Body body: BasicRequest.MembersUserInfo): BaseResult<UserModel?>

    ///-----------创建VIPAPP产品
    //获取vip价格信息
    @POST("vip/members/getMemberskindList")
    fun getMembersKindList(@Body body: BasicRequest.MembersUserInfo): Observable<BaseResult<List<VipPriceModel>?>>

    //查看vip协议说明
    @POST("vip/members/getMemberAgreement")
    fun getMemberAgreement(@Body body: BasicRequest.MembersUserInfo): Observable<BaseResult<String?>>

    //创建VIP订单
    @POST("vip/members/order")
    fun openVip(@Body map: Map<String, Any>): Observable<BaseResult<VipPayModel?>>

    //VIP支付成功回调
    @POST("vip/members/callback/payed")
    fun membersPayed(@Body map: Map<String, Any>): Observable<BaseResult<UserModel?>>

    //获取我的订单详情
    @POST("vip/members/getUserOrderDesc")
    fun getOrderDetailsList(@Body map: BasicRequest.UserOrderDetail): Observable<BaseResult<MyOrderModel?>>

    //获取等级信息
    @GET("user/auth/grade/getgradeInfo/{type}")
    fun getGrade(@Path("type") type: Int): Observable<BaseResult<GradeModel?>>

    ///-----------我的积分
    //获取我的积分总额
    @POST("vip/integral/getUserIntegralInfo")
    fun getUserIntegralInfo(@Body body: Map<String, Any>): Observable<BaseResult<UserIntegralInfo>?>

    //积分签到
    @POST("vip/integral/integralSgin")
    fun integralSgin(@Body body: Map<String, Any>): Observable<BaseResult<Int?>?>

    ///-----------兑换记录与积分记录
    //获取用户兑换记录列表
    @POST("vip/integral/getUserIntegralRecordList")
    fun getUserIntegralRecordList(@Body body: Map<String, Any>): Observable<BaseResult<UserIntegralRecordModel?>?>

    //获取用户积分列表列表
    @POST("vip/integral/getIntegralList")
    fun getIntegralList(@Body body: Map<String, Any>): Observable<BaseResult<IntegralListModel?>?>

    //查看积分协议说明
    @POST("vip/integral/getIntegralAgreement")
    fun getIntegralAgreement(@Body body: Map<String, Any>): Observable<BaseResult<String?>?>
///-----------兑换记录与积分记录
    /**
     * 会员订单记录
     * */
    @POST("vip/members/getUserOrderList")
    fun getUserOrderList(@Body body: BasicRequest.UserOrder): Observable<BaseResult<BasicResponse.UserOrderPageVO?>?>

    /**
     * 首页视屏广告列表
     * */
    @GET("advertising/getAdvertisingYoutubeStr")
    fun getYoutubeList(): Observable<BaseResult<BasicResponse.YoutubeListResponse?>?>

    /**
     * Posts all records as one JSON array in a single request. The result data is declared Any?,
     * so its runtime type is left to the converter.
     */
    @POST("vip/integral/saveBatchIntegralRecord")
    fun saveBatchIntegralRecord(
            @Body body: List<SaveBatchIntegralRecordModel>
    ): Observable<BaseResult<Any?>?>




    /**
     * Uses the same path and parameters as HealthService.getHomeInfoList, but as a suspend call
     * returning the result directly.
     */
    @GET("health/auth/getHomeInfoList")
    suspend fun getHomeInfoList(@Query("appTime") appTime: String, @Query("mac") mac: String): BaseResult<HomeFeaturesBundel>





    /**
     * Both medal calls send locale as a query value; showmedal returns one MineMedalBean, while
     * medal below returns a list of MedalModel.
     */
    @GET("user/auth/showmedal")
    suspend fun getMineMedalList(@Query("locale")locale:String):BaseResult<MineMedalBean>

    @GET("user/auth/medal")
    suspend fun getMedalList(@Query("locale")locale:String):BaseResult<List<MedalModel>>




    @GET("user/auth/qrcode")
    suspend fun userQrCode():BaseResult<QrCodeModel>
}
