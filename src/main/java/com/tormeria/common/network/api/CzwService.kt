/*
 * Declares the Retrofit endpoints for reading health state and risk data and for batch uploads of
 * heart, blood pressure, blood oxygen, step and sleep data. Three methods are suspend functions.
 * The rest return RxJava 2 Observables, which need an RxJava 2 call adapter on the Retrofit
 * instance and send nothing until they are subscribed. Credentials travel as appId and appSecret:
 * in headers for the Observable reads, but as query values in getHealthStatus. Only
 * uploadSportsData has a typed list element and a response type other than BaseResult.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.health.HealthCzwUpBean
import com.tormeria.common.network.entity.health.HealthStatusModel
import com.tormeria.common.network.entity.health.HeartStatisticsModel
import com.tormeria.common.network.entity.health.RecommendSchemeModel
import com.tormeria.common.network.entity.health.RiskEncyclopediasModel
import com.tormeria.common.network.entity.health.RiskInterpretationModel
import com.tormeria.common.network.entity.health.RiskStateModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CzwService {

    /**
     * Uses the same path as getTheRiskState, but as a suspend call with every value in one query
     * map, so any appId or appSecret travels as a query value rather than a header. Every map
     * value must be non-null when called, because Retrofit rejects a null query-map value with
     * IllegalArgumentException.
     */
    @GET("health/user/risk/state")
    suspend fun requestHealthByCzw(@QueryMap map: Map<String, String?>): BaseResult<RiskStateModel>


    /**
     * 获取健康状况
     * @param appId
     * @param appSecret
     * @param uid
     * @return
     */
    @GET("health/user/cur/state")
    suspend fun getHealthStatus(
        @Query("appId") appId: String?,
        @Query("appSecret") appSecret: String?,
        @Query("uid") uid: String?
    ): BaseResult<HealthStatusModel>

    /**
     * 健康数据统计
     * @param appId
     * @param appSecret
     * @param uid
     * @param beginTimestamp
     * @param endTimestamp
     * @return
     */
    @GET("health/heart/count")
    fun getHeartStateData(
        @Header("appId") appId: String?,
        @Header("appSecret") appSecret: String?,
        @Query("uid") uid: String?,
        @Query("beginTimestamp") beginTimestamp: String?,
        @Query("endTimestamp") endTimestamp: String?
    ): Observable<BaseResult<HeartStatisticsModel>>


    /**
     * Takes the same header and uid inputs as getHeartStateData but no time range; the list of
     * schemes comes wrapped in BaseResult.
     */
    @GET("health/recommend/scheme")
    fun getRecommendation(
        @Header("appId") appId: String?,
        @Header("appSecret") appSecret: String?,
        @Query("uid") uid: String?
    ): Observable<BaseResult<List<RecommendSchemeModel>>>

    /**
     * 获取风险百科
     * @param appId
     * @param appSecret
     * @param pageNum
     * @param riskType
     * @param pageSize
     * @return
     */
    @GET("health/risk/encyclopedias")
    fun getTheRiskEncyclopedias(
        @Header("appId") appId: String?,
        @Header("appSecret") appSecret: String?,
        @Query("pageNum") pageNum: String?,
        @Query("riskType") riskType: String?,
        @Query("pageSize") pageSize: String?
    ): Observable<BaseResult<RiskEncyclopediasModel>>


    /**
     * 获取风险百科解读
     * @param appId
     * @param appSecret
     * @param uid
     * @param riskType
     * @return
     */
    @GET("health/user/risk/interpre")
    fun getTheRiskInterpretation(
        @Header("appId") appId: String?,
        @Header("appSecret") appSecret: String?,
        @Query("uid") uid: String?,
        @Query("riskType") riskType: String?
    ): Observable<BaseResult<RiskInterpretationModel>>

    /**
     * 风险描述
     * @param appId
     * @param appSecret
     * @param uid
     * @param riskType
     * @return
     */
    @GET("health/user/risk/state")
    fun getTheRiskState(
        @Header("appId") appId: String?,
        @Header("appSecret") appSecret: String?,
        @Query("uid") uid: String?,
        @Query("riskType") riskType: String?
    ): Observable<BaseResult<RiskStateModel>>


    /**
     * 心脏数据上传
     */
    @POST("heart/upload/batch")
    fun uploadHeartData(@Body body: List<Any>):
            Observable<BaseResult<String>>


    /**
     * 血压数据上报
     */
    @POST("bp/upload/batch")
    fun uploadBloodPressureData(@Body body: List<Any>):
            Observable<BaseResult<String>>




    /**
     * Batch upload of blood oxygen readings; the converter serializes each list element as given,
     * with no type check here.
     */
    @POST("spo2/upload/batch")
    fun uploadBloodOxygenBatch(@Body body: List<Any>):
            Observable<BaseResult<String>>


    /**
     * 上传今日步数数据
     * @param body
     * @return
     */
    @POST("sport/upload/batch")
    fun uploadSportsData(@Body body: List<HealthCzwUpBean.SportsDataBean>):
            Observable<HealthCzwUpBean.BatchResponseBean>


    /**
     * Sleep records use the same batch pattern as the other uploads and get a String payload back.
     */
    @POST("sleep/upload/batch")
    fun uploadSleepData(@Body body: List<Any>):
            Observable<BaseResult<String>>


    /**
     * uid is non-null, so it is always sent. The payload is typed Any, leaving its shape to the
     * converter and the caller.
     */
    @GET("health/today/recommend")
    suspend fun toDaySportRecommend(@Query("uid") uid: String): BaseResult<Any>
}
