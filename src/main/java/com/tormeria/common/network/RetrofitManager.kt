/*
 * Builds one Retrofit client per backend host and hands out typed service proxies for each. The
 * single RetrofitManager instance is created through a holder object. Its constructor fills the
 * companion-level Retrofit fields, and each one gets its own OkHttpClient from getOkHttpClient.
 * The service proxies are lazy, so they read those fields only after the constructor has run.
 * Several service interfaces share one Retrofit, and some interfaces are bound to more than one
 * host. For example, WearFitService is bound to four hosts.
 */
package com.tormeria.common.network

import com.hjq.gson.factory.GsonFactory
import com.tormeria.common.network.api.AccountService
import com.tormeria.common.network.api.CourseService
import com.tormeria.common.network.api.CzwService
import com.tormeria.common.network.api.DeviceService
import com.tormeria.common.network.api.FriendService
import com.tormeria.common.network.api.GuardService
import com.tormeria.common.network.api.HeadsetService
import com.tormeria.common.network.api.HealthService
import com.tormeria.common.network.api.SystemService
import com.tormeria.common.network.api.UserService
import com.tormeria.common.network.api.WearFitService
import com.tormeria.common.network.interceptor.InterceptorUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Callers reach it through getInstance() or instance.
 */
class RetrofitManager {

    companion object {
        /**
         * These fields are assigned only in the init block of the single instance. Reading one
         * before getInstance() has run would throw UninitializedPropertyAccessException.
         */
        private lateinit var retrofitWake: Retrofit
        private lateinit var retrofitCzw: Retrofit
        private lateinit var retrofitTrain: Retrofit
        private lateinit var retrofitEvent: Retrofit
        private lateinit var retrofitHealth: Retrofit
        private lateinit var retrofitReport: Retrofit
        private lateinit var weatherretrofitWake: Retrofit
        private lateinit var retrofitSport: Retrofit
        private lateinit var retrofitTest: Retrofit
        fun getInstance(): RetrofitManager {
            return SingletonHolder.INSTANCE
        }

        /**
         * The getter is renamed for the JVM because its default name, getInstance(), would clash
         * with the function above, which has the same signature.
         */
        val instance: RetrofitManager
            @JvmName("instance") get() = getInstance()
    }

    /**
     * 单例模式
     */
    private object SingletonHolder {
        /**
         * The JVM initialises this holder on first access, so the instance is built once and in a
         * thread-safe way, even if several threads call getInstance() at the same time.
         */
        val INSTANCE = RetrofitManager()
    }

    init {
        // All Retrofits share this Gson except retrofitReport.
        val gson = GsonFactory.getSingletonGson()
        // Retrofit rejects a base URL whose path does not end in "/", so a slash is appended to
        // this host and to the CZW host.
        retrofitWake = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.getServiceUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        weatherretrofitWake = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.getWeatherUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        retrofitHealth = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.getHealthUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Has the same base URL as retrofitWake but its own OkHttpClient, so the two do not share
        // connection pools.
        retrofitSport = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.getServiceUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // This is the only Retrofit built with wake = false, so only its requests pass through the
        // CZW header interceptor.
        retrofitCzw = Retrofit.Builder().client(getOkHttpClient(false))
            .baseUrl(Host.getCZWUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // The base URL here is a literal passed through Host.at, rather than coming from a Host
        // getter like the others.
        retrofitTrain = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.at("https://beta.vendor.example/apitest/exercise/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        retrofitEvent = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.getEventUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        retrofitTest = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.getTestBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Uses GsonConverterFactory's default Gson, not the shared instance, so settings from
        // GsonFactory do not apply to report responses.
        retrofitReport = Retrofit.Builder().client(getOkHttpClient(true))
            .baseUrl(Host.getHealthReport())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Each proxy is created on first use. Kotlin's default lazy mode is synchronised, so
     * concurrent first calls still create just one proxy.
     */
    private val serviceCzw: CzwService by lazy { retrofitCzw.create(CzwService::class.java) }
    private val serviceWake: WearFitService by lazy { retrofitWake.create(WearFitService::class.java) }
    private val serviceTrain: CourseService by lazy { retrofitTrain.create(CourseService::class.java) }
    /**
     * The same interface is bound to several hosts (wake, event, test and weather), so the
     * accessor chosen decides which server handles a call.
     */
    private val serviceEvent: WearFitService by lazy { retrofitEvent.create(WearFitService::class.java) }
    private val apiTest: WearFitService by lazy { retrofitTest.create(WearFitService::class.java) }
    private val serviceAccount: AccountService by lazy { retrofitWake.create(AccountService::class.java) }
    private val serviceGuard: GuardService by lazy { retrofitWake.create(GuardService::class.java) }
    private val serviceHealth: HealthService by lazy {
        retrofitHealth.create(HealthService::class.java)
    }
    private val serviceSport: HealthService by lazy {
        retrofitSport.create(HealthService::class.java)
    }
    private val serviceFriend: FriendService by lazy {
        retrofitWake.create(FriendService::class.java)
    }
    private val serviceUser: UserService by lazy { retrofitWake.create(UserService::class.java) }
    private val serviceDevice: DeviceService by lazy { retrofitWake.create(DeviceService::class.java) }
    private val serviceHeadset: HeadsetService by lazy { retrofitWake.create(HeadsetService::class.java) }
    private val serviceSystem: SystemService by lazy { retrofitWake.create(SystemService::class.java) }
    private val serviceReport: HealthService by lazy { retrofitReport.create(HealthService::class.java) }
    private val serviceWeather: WearFitService by lazy { weatherretrofitWake.create(WearFitService::class.java) }

    /**
     * 获取OkHttpClient
     */
    private fun getOkHttpClient(wake: Boolean): OkHttpClient {
        // Every call builds a new client with its own connection pool. Interceptors run in the
        // order they are added for requests and in reverse for responses. The header interceptor
        // therefore runs before the logger, and the login error interceptor sees each response
        // first.
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        // 添加拦截器
        return builder
            .addInterceptor(
                if (wake)
                    InterceptorUtil.getHeadWakeInterceptor()
                else
                    InterceptorUtil.getHeadCzwInterceptor()
            )
            .addInterceptor(InterceptorUtil.getLoggerInterceptor())
            .addInterceptor(InterceptorUtil.getHandleErrorInterceptor())
            .addInterceptor(InterceptorUtil.getLoginErrorInterceptor())
            .build()
    }

    fun apiCzw(): CzwService {
        return serviceCzw
    }

    fun apiWake(): WearFitService {
        return serviceWake
    }

    fun apiWakeTrain(): CourseService {
        return serviceTrain
    }

    fun apiWakeEvent(): WearFitService {
        return serviceEvent
    }

    fun apiAccount(): AccountService {
        return serviceAccount
    }

    fun apiUser(): UserService {
        return serviceUser
    }

    fun apiGuard(): GuardService {
        return serviceGuard
    }

    fun apiHealth(): HealthService {
        return serviceHealth
    }

    fun apiSport(): HealthService {
        return serviceSport
    }

    fun apiFriend(): FriendService {
        return serviceFriend
    }

    fun apiDevice(): DeviceService {
        return serviceDevice
    }

    fun apiHeadset(): HeadsetService {
        return serviceHeadset
    }

    fun apiSystem(): SystemService {
        return serviceSystem
    }

    fun apiTest(): WearFitService {
        return apiTest
    }

    fun apiWakeReport(): HealthService {
        return serviceReport
    }

    fun apiWakeWeather(): WearFitService {
        return serviceWeather
    }

}
