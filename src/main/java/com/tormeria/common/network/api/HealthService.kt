/*
 * Declares, as a Retrofit interface, the HTTP calls that upload daily health readings and read
 * health statistics for a beginTime to endTime range with a type code. It also fetches movement
 * records, sport summaries, home-screen info and course details. Retrofit generates the
 * implementation from the annotations: @Query arguments become URL parameters in declaration
 * order, and @Body arguments are serialized by the configured converter. Many paths are bound
 * twice, once as a suspend function and once returning an RxJava Observable. Some pairs also use a
 * different result model, so the same server reply can be parsed into whichever type a screen
 * needs.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.BasicResponse
import com.tormeria.common.network.entity.MovementModel
import com.tormeria.common.network.entity.TrainEntityBean
import com.tormeria.common.network.entity.course.CourseShareDetailBean
import com.tormeria.common.network.entity.health.HealthBloodPressureStatistics
import com.tormeria.common.network.entity.health.HealthCommonStatistics
import com.tormeria.common.network.entity.health.HealthMetStatistics
import com.tormeria.common.network.entity.health.HealthSleepStatistics
import com.tormeria.common.network.entity.health.HealthStepStatistics
import com.tormeria.common.network.entity.health.HealthWeightStatistics
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo
import com.tormeria.common.network.entity.health.HomeFeatureImmunityInfo
import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo
import com.tormeria.common.network.entity.health.HomeFeatureSleepInfo
import com.tormeria.common.network.entity.health.HomeFeatureTemperatureInfo
import com.tormeria.common.network.entity.health.HomeFeatureTrieInfo
import com.tormeria.common.network.entity.health.WeightModel
import com.tormeria.common.network.entity.health.HomeFeaturesBundel
import com.tormeria.common.network.entity.health.StatisticalRecordsModel
import com.tormeria.common.network.entity.health.StepInfoDesc
import com.tormeria.common.network.entity.other.HeathInfoModel
import com.tormeria.common.network.entity.sport.HttpSportModel
import com.tormeria.common.network.entity.sport.SportMedalModel
import com.tormeria.common.network.entity.sport.SportResultModel

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin would otherwise compile List<Any> and Map<String, Any> parameters as wildcard types such
 * as List<? extends Object>. Retrofit refuses parameter types that contain wildcards, so without
 * this the uploads below would fail when Retrofit parses them.
 */
@JvmSuppressWildcards
interface HealthService {
    //健康模块数据上传接口开始--------------------------------------------------------------------------------

    @POST("healthStatistics/save/auth/setSleepDayData")
    fun uploadSleepData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * Posts the step records as a JSON array. Because the type is List<Any>, any serializable
     * object is accepted, so the record fields must already match what the server reads; nothing
     * here checks them.
     */
    @POST("healthStatistics/save/auth/setStepDayData")
    fun uploadStepData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * The request is sent only when the Observable is subscribed, and it emits a single BaseResult
     * or an error; this holds for every Observable-returning call in this interface.
     */
    @POST("healthStatistics/save/auth/setGlucoseDayData")
    fun uploadBloodGlucoseData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * An empty list is still sent, as an empty JSON array, so skipping empty uploads is up to the
     * caller.
     */
    @POST("healthStatistics/save/auth/setStressDayData")
    fun uploadStressData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * Apart from the path and the method name, this call matches its neighbours, so a new metric
     * upload is added by copying one of them with the new path.
     */
    @POST("healthStatistics/save/auth/setMetDayData")
    fun uploadMetData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * Immunity readings are read back through both getImmunityList and getImmunityInfoList, which
     * share one path under healthStatistics/show.
     */
    @POST("healthStatistics/save/auth/setImmunityDayData")
    fun uploadImmunityData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * getOxygenList and getOxygenInfoList below read this metric back on their own path under
     * healthStatistics/show.
     */
    @POST("healthStatistics/save/auth/setOxygenDayData")
    fun uploadBloodOxygenData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * The body is typed Any rather than List<Any>, unlike the other day-data uploads, so a single
     * weight object or a list is serialized exactly as passed.
     */
    @POST("healthStatistics/save/auth/setWeightDayData")
    fun uploadWeightData(@Body body: Any): Observable<BaseResult<String?>>

    /**
     * getTemperatureList and getTemperatureInfoList below read these readings back into two
     * different result models.
     */
    @POST("healthStatistics/save/auth/setTemperatureDayData")
    fun uploadTemperatureData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * Readings uploaded here are read back by two bindings of the getHeartbeatList path below, one
     * parsing into HealthCommonStatistics and one into HomeFeatureHeartbeatInfo.
     */
    @POST("healthStatistics/save/auth/setHeartbeatDayData")
    fun uploadHeartData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * The upload path (setBlutdruckDayData) and the read path (getBlutdruckList) are separate
     * string literals, so renaming one leaves the other unchanged.
     */
    @POST("healthStatistics/save/auth/setBlutdruckDayData")
    fun uploadBloodPressureData(@Body body: List<Any>): Observable<BaseResult<String?>>

    /**
     * This is the last of the day-data uploads; each answers with a BaseResult whose data is
     * declared as a nullable String.
     */
    @POST("healthStatistics/save/auth/setBreatheDayData")
    fun uploadBreatheData(@Body body: List<Any>): Observable<BaseResult<String?>>

    //健康模块数据上传接口结束--------------------------------------------------------------------------------
    @POST("movement/auth/integration")
    suspend fun saveMovementData(
            @Query("movementType") movementType: Int,
            @Query("appTime") appTime: Long,
            @Body body: TrainEntityBean.SaveSportMovementBean
    ): BaseResult<String>

    /**
     * Takes typed HealthDataUpload items instead of List<Any>, so element types are checked at
     * compile time. Its path sits outside healthStatistics and carries no auth segment, unlike the
     * day-data uploads.
     */
    @POST("health/real-time/batch")
    fun postBatch(@Body body: List<BasicRequest.HealthDataUpload>): Observable<BaseResult<String?>>

    //批量保存体动数据
    @POST("movement/auth/batchBraceletDatas")
    suspend fun uploadDeviceSportData(
            @Query("appTime") time: String,
            @Body httpSportModel: List<HttpSportModel>
    ): BaseResult<String>

    //批量保存体动数据
    @POST("movement/auth/batchBraceletDatas")
    fun batchBraceletDatas(
            @Query("appTime") appTime: String,
            @Body body: List<HttpSportModel>
    ): Call<BasicResponse.ResultData>

    //获取睡眠统计数据
    @GET("healthStatistics/show/auth/getSleepList")
    suspend fun getSleepList(
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long,
            @Query("type") type: Int
    ): BaseResult<HealthSleepStatistics>

    //获取活动热量统计数据
    @GET("healthStatistics/show/auth/getMetList")
    suspend fun getMetList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthMetStatistics>

    //获取步数统计信息
    @GET("healthStatistics/show/auth/getStepList")
    suspend fun getStepList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthStepStatistics>

    //获取心率统计数据
    @GET("healthStatistics/show/auth/getHeartbeatList")
    suspend fun getHeartbeatList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthCommonStatistics>

    //获取血压统计数据
    @GET("healthStatistics/show/auth/getBlutdruckList")
    suspend fun getBlutdruckList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthBloodPressureStatistics>

    //获取呼吸率统计数据
    @GET("healthStatistics/show/auth/getBreatheList")
    suspend fun getBreatheList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthCommonStatistics>

    //获取血糖统计数据
    @GET("healthStatistics/show/auth/getGlucoseList")
    suspend fun getGlucoseList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthCommonStatistics>

    //获取免疫力统计数据
    @GET("healthStatistics/show/auth/getImmunityList")
    suspend fun getImmunityList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthCommonStatistics>

    //获取血氧统计数据
    @GET("healthStatistics/show/auth/getOxygenList")
    suspend fun getOxygenList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthCommonStatistics>

    //获取体重统计数据
    @GET("healthStatistics/show/auth/getWeightList")
    suspend fun getWeightList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthWeightStatistics>

    //获取体温统计数据
    @GET("healthStatistics/show/auth/getTemperatureList")
    suspend fun getTemperatureList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthCommonStatistics>

    //获取压力统计数据
    @GET("healthStatistics/show/auth/getStressList")
    suspend fun getStressList(
            @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long, @Query(
            "type"
    ) type: Int
    ): BaseResult<HealthCommonStatistics>

    //获取步数信息描述
    @GET("healthStatistics/show/auth/getStepCountDesc")
    fun getStepDescInfo(): Observable<BaseResult<StepInfoDesc>>

    //获取运动统计记录
    @GET("movement/auth/movementOneCount")
    fun getStatisticalRecords(@Query("sportType") homeSportType: String): Observable<BaseResult<StatisticalRecordsModel>>

    /**
     * Uses the same path and query as getStatisticalRecords, but as a suspend call: it returns the
     * parsed BaseResult directly and throws an HttpException on a non-2xx response instead of
     * emitting an error.
     */
    @GET("movement/auth/movementOneCount")
    suspend fun getStatisticalRecords2(@Query("sportType") homeSportType: String): BaseResult<StatisticalRecordsModel>

    //获取首页提示信息
    @GET("health/auth/getHomeInfoList")
    fun getHomeInfoList(@Query("appTime") appTime: String, @Query("mac") mac: String): Observable<BaseResult<HomeFeaturesBundel>>

    //查看健康报告
    @GET("healthStatistics/show/auth/getHealthReport")
    fun getHealthReport(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeaturesBundel>>

    //获取心率统计数据
    @GET("healthStatistics/show/auth/getHeartbeatList")
    fun getHeartBeatList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeatureHeartbeatInfo>>

    //获取血压统计数据
    @GET("healthStatistics/show/auth/getBlutdruckList")
    fun getPressureList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeaturePressureInfo>>

    //获取睡眠统计数据
    @GET("healthStatistics/show/auth/getSleepList")
    fun getSleepInfoList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeatureSleepInfo>>

    //获取体温统计数据
    @GET("healthStatistics/show/auth/getTemperatureList")
    fun getTemperatureInfoList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeatureTemperatureInfo>>

    //获取压力统计数据
    @GET("healthStatistics/show/auth/getStressList")
    fun getTireList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeatureTrieInfo>>

    //获取免疫力统计数据
    @GET("healthStatistics/show/auth/getImmunityList")
    fun getImmunityInfoList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeatureImmunityInfo>>

    //获取血氧统计数据
    @GET("healthStatistics/show/auth/getOxygenList")
    fun getOxygenInfoList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<HomeFeatureOxygenInfo>>

    //获取体重统计数据
    @GET("healthStatistics/show/auth/getWeightList")
    fun getWeightInfoList(
            @Query("type") type: Int,
            @Query("beginTime") beginTime: Long,
            @Query("endTime") endTime: Long
    ): Observable<BaseResult<WeightModel>>

    //获取健康页面信息
    @GET("health/auth/getHeathInfoList")
    fun getHeathInfoList(@Query("infoType") healthInfoType: String, @Query("locale") locale: String): Observable<BaseResult<List<HeathInfoModel>>>

    //获取运动详情
    @POST("movement/auth/movementDesc")
    fun getSportDetail(@Body map: Map<String, Any>): Observable<BaseResult<SportResultModel>>

    //获取运动汇总
    @GET("movement/auth/movementHomeSum")
    suspend fun getSportAllSum(): BaseResult<List<SportMedalModel>>

    //获取运动记录
    @POST("movement/auth/v2/movementList")
    suspend fun movementRecord(@Query("sportType") homeSportType: String, @Query("createTime") createTime: String): BaseResult<List<MovementModel>>

    //获取运动记录
    @POST("movement/auth/movementList")
    fun movementList(@Query("sportType") homeSportType: String, @Query("createTime") createTime: String): Observable<BaseResult<List<MovementModel>>>

    //查看课程详情
    @GET("movement/auth/geMovementCourseDetails")
    suspend fun geMovementCourseDetails(@Query("id") id: Int): BaseResult<CourseShareDetailBean>
}
