/*
 * Declares the Retrofit endpoints for sign-in, registration, password reset, account removal,
 * third-party and phone or email binding, and region and policy lookups. Every method is a suspend
 * function, so it must be called from a coroutine. Apart from getCaptcha, each method returns the
 * decoded body as BaseResult; Retrofit produces that only on a 2xx reply and otherwise throws
 * HttpException. getCaptcha alone returns the raw Response<ResponseBody>, which keeps the status
 * and headers and leaves the body bytes for the caller to read.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.BasicResponse
import com.tormeria.common.network.entity.BindEntity
import com.tormeria.common.storage.model.UserModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 登录注册
 */
interface AccountService {
    //获取用户登陆验证码
    @GET("user/auth/off/getCaptcha")
    suspend fun getCaptcha(): Response<ResponseBody>

    //密码登录，用户注册
    @POST("user/login")
    suspend fun login(@Body body: BasicRequest.Login): BaseResult<UserModel>

    //平台登录
    @POST("user/platformlogin")
    suspend fun platformlogin(@Body body: BasicRequest.PlatformLogin): BaseResult<UserModel>

    //一键注册
    @POST("user/fast/login")
    suspend fun loginWithOneKey(@Body body: BasicRequest.LoginWithOneKey): BaseResult<UserModel>

    //注册
    @POST("user/register")
    suspend fun register(@Body body: BasicRequest.Register): BaseResult<UserModel>

    //修改密码
    @POST("user/auth/password")
    suspend fun updatePwd(@Body body: BasicRequest.UpdatePwd): BaseResult<String>

    //注销账号发送验证码
    @POST("user/auth/off/getCode")
    suspend fun logoutSendCode(@Body body: Map<String, String>): BaseResult<String>

    //注销
    @POST("user/auth/off/user")
    suspend fun logout(@Body body: BasicRequest.Logout): BaseResult<String>

    //修改密码(忘记密码)
    @POST("user/repassword")
    suspend fun rePassword(@Body body: BasicRequest.Repassword): BaseResult<String>

    //发送验证码(忘记密码)
    @GET("user/sendcode/{account}")
    suspend fun sendcode(@Path("account") account: String): BaseResult<String>

    //验证码验证
    @POST("user/verification")
    suspend fun verification(@Body body: BasicRequest.Verification): BaseResult<String>

    //获取绑定的三方列表
    @GET("user/auth/platform/bind/get")
    suspend fun getBind(): BaseResult<BindEntity>

    //第三方绑定
    @POST("user/auth/platform/bind")
    suspend fun bind(@Body body : BasicRequest.Bind) : BaseResult<Boolean>

    //绑定手机或邮箱
    @POST("user/auth/bind/account")
    suspend fun bindAccount(@Body body : BasicRequest.BindAccount) : BaseResult<String>

    /**
     * 获取所有国家城市区县
     */
    @GET("sys/areas/0")
    suspend fun getCountry(): BaseResult<List<BasicResponse.CountryModel>>

    /**
     * Fetches a regulation text as a String payload. All three query values are non-null, so code,
     * locale and type are always added to the URL.
     */
    @GET("sys/regulations")
    suspend fun getRegulations(
        @Query("code") code : String,
        @Query("locale") locale : String,
        @Query("type") type : String,
    ) : BaseResult<String>



}
