/*
 * Declares the Retrofit endpoints for the guardian service: reading, opening and deleting guard
 * status, adding emergency contacts, fetching warning rules, sending and reading warning notices,
 * and handling guard package prices, orders, payment callbacks and totals. Every call is a POST
 * whose body is a HealthWaring, a list of HealthWarningSendBean or a loose Map, serialized by the
 * configured converter. All methods except getHealthWarning return RxJava 2 Observables, which
 * send the request only when subscribed. @JvmSuppressWildcards stops Kotlin from emitting
 * Map<String, ? extends Object> for the Map<String, Any> parameters, a wildcard form that Retrofit
 * refuses when it builds the method.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.healthwarning.GuardTotalCountModel
import com.tormeria.common.network.entity.healthwarning.GuardianOrderModel
import com.tormeria.common.network.entity.healthwarning.GuardianPackagePriceModel
import com.tormeria.common.network.entity.healthwarning.HealthWaring
import com.tormeria.common.network.entity.healthwarning.HealthWaringHistoryBean
import com.tormeria.common.network.entity.healthwarning.HealthWarningModel
import com.tormeria.common.network.entity.healthwarning.HealthWarningSendBean
import com.tormeria.common.network.entity.healthwarning.WarningRuleBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 关爱服务
 */
@JvmSuppressWildcards
interface GuardService {
    //获取用户监护信息
    @POST("guard/guard/get")
    fun getHealthWarningRx(@Body body: HealthWaring): Observable<BaseResult<HealthWarningModel>>

    /**
     * Coroutine twin of getHealthWarningRx, with the same path and HealthWaring body. It suspends
     * and returns BaseResult directly, and on a non-2xx reply it throws HttpException instead of
     * emitting an error.
     */
    @POST("guard/guard/get")
    suspend fun getHealthWarning(@Body body: HealthWaring): BaseResult<HealthWarningModel>


    //删除
    @POST("guard/guard/del")
    fun deleteHealthWarning(@Body body: HealthWaring): Observable<BaseResult<Any?>>

    //添加紧急联系人
    @POST("guard/contacts/Add")
    fun addHealthWarningContact(@Body body: Map<String, Any>):
            Observable<BaseResult<HealthWarningModel>>

    //获取报警规则列表
    @POST("guard/warn/rule/info")
    fun getWarningRule(@Body body: HealthWaring): Observable<BaseResult<List<WarningRuleBean>>>

    //上传接口
    @POST("guard/warn/notice/send")
    fun sendWarningData(@Body body: ArrayList<HealthWarningSendBean>): Observable<BaseResult<String>>

    //获取警告历史
    @POST("guard/warn/notice/get")
    fun getWarningHistory(@Body body: Map<String, Any>):
            Observable<BaseResult<List<HealthWaringHistoryBean>>>

    //开启监护
    @POST("guard/guard/Add")
    fun openHealthWarning(@Body body: HealthWaring): Observable<BaseResult<Any?>>

    //获取守护包价格信息
    @POST("guard/product/info")
    fun getGuardianPackageInfo(
        @Body body: Map<String, Any>
    ): Observable<BaseResult<List<GuardianPackagePriceModel>>>

    //生成订单
    @POST("guard/producer/order")
    fun createOrder(@Body body: Map<String, Any>):
            Observable<BaseResult<GuardianOrderModel>>

    //守护包购买成功回调
    @POST("guard/callback/others")
    fun guardPayCall(@Body body: Map<String, Any>)
            : Observable<BaseResult<Any?>?>?

    //用户购买的守护包数量
    @POST("guard/guard/Total")
    fun getTotalGuardCount(
        @Body body: Map<String, Any?>
    ): Observable<BaseResult<GuardTotalCountModel>>
}
