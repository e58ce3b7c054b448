/*
 * Declares Retrofit calls for app-level settings: update checks, control flags, regulation text,
 * download QR codes, notices, and two requests to caller-supplied URLs. Each returns a cold RxJava
 * Observable that sends its request only when subscribed.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.UpAppModel
import com.tormeria.common.network.entity.other.AnnualBean
import com.tormeria.common.network.entity.other.MessageNotice
import com.tormeria.common.network.entity.other.RttApplicationMarketModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SystemService {
    //检查APP更新
    @GET("sys/checkapk/v2/{versionCode}/{language}/{sourceType}")
    fun checkApk(
            @Path("versionCode") versionCode: String,
            @Path("language") language: String,
            @Path("sourceType") sourceType: Int
    ): Observable<BaseResult<UpAppModel?>?>

    //获取一般系统控制信息接口
    @GET("sys/adsControl")
    fun adsControl(
            @Query("type") type: String,
            @Query("appSys") appSys: String
    ): Observable<BaseResult<String?>>

    @GET("sys/regulations")
    fun getRegulations(
            @Query("code") code: String,
            @Query("locale") locale: String,
            @Query("type") type: String
    ): Observable<BaseResult<String?>>

    /**
     * Shares the sys/code/download path with WearFitService.downloadUrl; the parameter is named
     * apkType but is sent as the locale query value.
     */
    @GET("sys/code/download")
    fun getDownloadQrCode(@Query("locale") apkType: String): Observable<BaseResult<String?>>
    //--------------------------------------------
    //app消息通知
    //--------------------------------------------
    /**
     * 请求消息通知接口
     */
    @GET("sys/messageNotice")
    fun messageNotice(
            @Query("locale") language: String
    ): Observable<BaseResult<MessageNotice?>>

    @GET
    @JvmSuppressWildcards
    fun getSwitchesInfo(
            @Url url: String
    ): Observable<AnnualBean>

    /**
     * Also takes a full caller-supplied URL. The three access-* values are computed by the caller
     * and sent as request headers, while the paging values go into the query string as strings.
     */
    @GET
    @JvmSuppressWildcards
    fun getRttAppMarket(
            @Url url: String,
            @Query("softwareType") softwareType: String,
            @Query("pageNo") pageNo: String,
            @Query("pageSize") pageSize: String,
            @Header("access-id") accessId: String,
            @Header("access-timestamp") timestamp: String,
            @Header("access-signature") signature: String

    ): Observable<BaseResult<RttApplicationMarketModel?>>
}
