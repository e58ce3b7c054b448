/*
 * Runs every sign-in path of the app (QQ, WeChat, Google, one-key phone verification, and account
 * with password) and then loads the signed-in user's data. login and bindThird record the login
 * kind, the activity and the mode in fields, then start the provider's flow. Each provider's
 * callback emits an openId, and in login mode it calls platformLogin on the data source. A
 * successful server login goes through loginJIM, getUserInfo, getUserDeviceList and
 * getHomeInfoList in that order, and onLoginSuccess fires only at the end of that chain. Any
 * failing step reports onLoginFail and stops. Every event goes through loginListener, which
 * repeats it on the main thread to each registered listener.
 */
package com.tormeria.da.module.login.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.tormeria.common.base.BaseModel
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.BaseResult
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.storage.UserDao
import com.tormeria.common.storage.model.UserModel
import com.tormeria.common.temp.ExceptionHandle
import com.tormeria.common.temp.ResponseThrowable
import com.tormeria.common.utils.DateUtils
import com.tormeria.da.biz.IntegralTaskBiz
import com.tormeria.da.model.entity.other.QQLoginModel
import com.tormeria.da.model.entity.other.QQUser
import com.tormeria.da.model.entity.other.WeChatTokenModel
import com.tormeria.da.model.entity.other.WeChatUserInfoModel
import com.tormeria.da.model.event.RefreshUserInfoEvent
import com.tormeria.da.module.login.LoginEnum
import com.tormeria.da.module.login.LoginListener
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.da.util.ResponseErrorUtils
import com.tormeria.module.ble.Biz.BleOrderBiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * 对数据来源统一管理，充当UI 和 数据之间的枢纽
 */
class LoginRepository constructor(val dataSource: LoginDataSource) : BaseModel() {
    /**
     * Holds one shared repository per process, created with double-checked locking on the
     * companion object.
     */
    companion object {

        /**
         * loginWithGoogle uses this request code with startActivityForResult. onActivityResult
         * below does not check the code, so the host activity must match it before forwarding the
         * Intent.
         */
        const val REQ_CODE_SIGN_LOGIN_GOOGLE: Int = 10003

        @Volatile
        private var instance: LoginRepository? = null

        /**
         * The dataSource from the first call is kept. Later calls return the cached repository and
         * ignore their argument.
         */
        fun getInstance(dataSource: LoginDataSource) =
            instance ?: synchronized(this) {
                instance
                    ?: LoginRepository(dataSource).also { instance = it }
            }
    }

    /**
     * Set by login and bindThird and read by every callback. An event raised before either call
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var currentLoginEnum: LoginEnum
    /**
     * 0 means login and 1 means bind. The QQ and WeChat callbacks check it and stop after onOpenId
     * when it is not 0.
     */
    private var from = 0
    /**
     * Created in sdkInit for the one-key flow.
     */
    var mAuthHelper: UMVerifyHelper? = null
    /**
     * Holds the activity from the latest login or bindThird call. sdkInit and the QQ user-info
     * request use it.
     */
    private lateinit var mContext: Activity
    /**
     * Created lazily by getWXAPI and then reused.
     */
    private var mWxApi: IWXAPI? = null
    /**
     * A HashSet, so registering the same listener twice still delivers each event to it once.
     */
    private val mLoginListeners = HashSet<LoginListener>()
    /**
     * Fans each event out to all registered listeners. Events come from IO coroutines, OkHttp
     * threads and SDK callbacks, and each one is relaunched on Dispatchers.Main so UI listeners
     * always run on the main thread.
     */
    val loginListener: LoginListener = object : LoginListener() {
        override fun onLoginCancel(le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it?.onLoginCancel(le)
                }
            }
        }

        override fun onLoginFail(errCode: String?, errMsg: String?, le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it?.onLoginFail(errCode, errMsg, le)
                }
            }
        }

        override fun onLoginSuccess(le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it?.onLoginSuccess(le)
                }
            }
        }

        override fun onLoginStart(le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it?.onLoginStart(le)
                }
            }
        }

        override fun onOpenId(openId: String?, platform: String, le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it?.onOpenId(openId, platform, le)
                }
            }
        }
    }

    fun registerLoginListener(loginListener: LoginListener) {
        mLoginListeners.add(loginListener)
    }

    /**
     * The singleton keeps a strong reference to every registered listener until it is removed
     * here.
     */
    fun unRegisterLoginListener(loginListener: LoginListener) {
        mLoginListeners.remove(loginListener)
    }

    /**
     * account and pwd are used only for ACCOUNT_PASSWORD, where a null value throws through !!.
     * LoginEnum values outside the five handled ones do nothing and emit no event.
     */
    fun login(enum: LoginEnum, context: Activity, account: String? = null, pwd: String? = null) {
        this.currentLoginEnum = enum
        mContext = context
        from = 0
        when (enum) {
            LoginEnum.QQ -> loginWithQQ(context)
            LoginEnum.WECHAT -> loginWithWeChat()
            LoginEnum.GOOGLE -> loginWithGoogle(context)
            LoginEnum.ACCOUNT_PASSWORD -> loginWithAccount(account!!, pwd!!)
            LoginEnum.ONE_KEY -> loginWithOneKey()
            else -> {
            }
        }
    }

    /**
     * Same dispatch as login but with from set to 1. In that mode the QQ and WeChat callbacks end
     * after onOpenId, so the caller receives the openId without a server login.
     */
    fun bindThird(enum: LoginEnum, context: Activity) {
        this.currentLoginEnum = enum
        mContext = context
        from = 1
        when (enum) {
            LoginEnum.QQ -> loginWithQQ(context)
            LoginEnum.WECHAT -> loginWithWeChat()
            LoginEnum.GOOGLE -> loginWithGoogle(context)
            else -> {
            }
        }
    }

    suspend fun getRegulations(type: String): BaseResult<String> {
        return dataSource.getRegulations(type)
    }

    /**
     * 一键登录
     */
    private fun loginWithOneKey() {
        // Only creates and configures the verify helper with tokenResultListener. Results reach
        // that listener, not this method.
        sdkInit()
    }

    private val TAG: String = javaClass.simpleName

    /**
     * Codes are compared as strings, with the literal first so a null code is simply unequal. Only
     * "600000" goes on, to onLoginStart and then getResultWithToken. "600001" and "600024" only
     * log. A JSON parse error is caught and printed, and no listener event is raised for it.
     */
    private val tokenResultListener: UMTokenResultListener = object : UMTokenResultListener {
        override fun onTokenSuccess(json: String) {
            LogUtils.i(TAG, "onTokenSuccess")
            try {
                val ret = UMTokenRet.fromJson(json)
                if ("600001" == ret.code) {
                    LogUtils.i(TAG, "唤起授权页成功：$json")
                }
                if ("600024" == ret.code) {
                    LogUtils.i(TAG, "终端支持认证：$json")
                }
                if ("600000" == ret.code) {
                    LogUtils.i(TAG, "获取token成功")
                    loginListener.onLoginStart(currentLoginEnum)
                    getResultWithToken(ret.token)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onTokenFailed(json: String) {
            LogUtils.e(TAG, "获取token失败：$json")
            try {
                val ret = UMTokenRet.fromJson(json)
                // "700000" is reported as a cancel. Every other code is reported as a failure
                // carrying its code and message.
                if ("700000" == ret?.code) {
                    loginListener.onLoginCancel(currentLoginEnum)
                } else {
                    loginListener.onLoginFail(ret?.code, ret.msg, currentLoginEnum)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun sdkInit() {
        // Reads mContext, so login or bindThird must already have set it.
        mAuthHelper = UMVerifyHelper.getInstance(mContext, tokenResultListener)
        mAuthHelper?.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")
    }

    /**
     * Sends the verify token to the server on Dispatchers.IO. On success the user-data chain
     * starts. On failure the server code is passed through ResponseErrorUtils to get the message.
     */
    fun getResultWithToken(token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = dataSource.loginWithOneKey(token)
            LogUtils.i(TAG, "登陆成功：$result")
            if (result.isSuccess()) {
                loginJIM(result.data)
            } else {
                loginListener.onLoginFail(
                    result.code.toString(),
                    ResponseErrorUtils.getErrorMsg(result.code, result.msg),
                    currentLoginEnum
                )
            }
        }
    }

    /**
     * 获取微信Api
     */
    fun getWXAPI(): IWXAPI? {
        // Registers with the application context, so the API instance does not depend on the
        // activity that started the login.
        if (mWxApi == null) {
            regToWx(MyApp.getContext())
        }
        return mWxApi
    }

    private fun regToWx(context: Context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        // 将应用的appId注册到微信
        mWxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Fails with code "-1000" when the WeChat app is missing. Otherwise it sends a SendAuth
     * request. The code returned by WeChat must be passed to getWechatToken for the flow to
     * continue.
     */
    private fun loginWithWeChat() {
        getWXAPI()?.let {
            if (!it.isWXAppInstalled) {
                loginListener.onLoginFail("-1000", "您还未安装微信客户端！", currentLoginEnum)
                // Leaves only the let block, which also ends the method here.
                return@let
            }
            val req = SendAuth.Req().apply {
                //授权读取用户信息
                scope = "snsapi_userinfo"
                //自定义信息
                state = "wechat_sdk_微信登录"
            }
            mWxApi?.sendReq(req)
        }
    }

    /**
     * Swaps the authorization code for an access token and openid. onLoginStart fires before the
     * request. enqueue returns at once, so the coroutine finishes immediately, and the result
     * arrives on an OkHttp thread.
     */
    fun getWechatToken(code: String) {
        GlobalScope.launch(Dispatchers.IO) {
            loginListener.onLoginStart(currentLoginEnum)
            //获取授权
            val stringBuilder = StringBuffer()
                .append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=").append("YOUR_WECHAT_APP_ID")
                .append("&secret=").append("YOUR_WECHAT_APP_SECRET")
                .append("&code=").append(code)
                .append("&grant_type=authorization_code")
            // A new OkHttpClient is built for each exchange.
            val client = OkHttpClient()
            val request = Request.Builder().url(stringBuilder.toString()).get().build()
            val call = client.newCall(request)
            call.enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    LogUtils.e("onFailure1", call.toString())
                    loginListener.onLoginFail("-122", e.localizedMessage, currentLoginEnum)
                }

                // OkHttp calls onResponse for HTTP error statuses as well, so any body is parsed
                // as WeChatTokenModel. onOpenId fires in both modes, and only login mode (from 0)
                // goes on to fetch the profile.
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    val weChatTokenModel = GsonUtils.fromJson(body?.string(), WeChatTokenModel::class.java)
                    loginListener.onOpenId(weChatTokenModel.openid, LoginEnum.WECHAT.platform.toString(), currentLoginEnum)
                    if (from == 0) {
                        getWechatUserInfo(weChatTokenModel)
                    }
                }
            })
        }
    }

    //获取微信个人信息
    private fun getWechatUserInfo(weChatTokenModel: WeChatTokenModel) {
        // Uses the access_token and openid from the token step as query parameters.
        val infoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=${weChatTokenModel.access_token}&openid=${weChatTokenModel.openid}"
        val call = OkHttpClient().newCall(Request.Builder().url(infoUrl).get().build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e(TAG, call.toString())
                loginListener.onLoginFail("-10005", e.localizedMessage, currentLoginEnum)
            }

            override fun onResponse(call: Call, response: Response) {
                // Starts a coroutine because platformLogin suspends, while this OkHttp callback
                // runs on a plain thread.
                GlobalScope.launch(Dispatchers.IO) {
                    val body = response.body!!
                    val weChatUserInfoModel =
                        GsonUtils.fromJson(body.string(), WeChatUserInfoModel::class.java)
                    // Signs in on the server with the WeChat avatar and nickname. On failure the
                    // raw result.msg is passed on without going through ResponseErrorUtils.
                    val result = platformLogin(
                        weChatUserInfoModel.headimgurl,
                        weChatUserInfoModel.nickname,
                        weChatTokenModel.openid, LoginEnum.WECHAT.platform
                    )
                    if (result.isSuccess()) {
                        loginJIM(result.data)
                    } else {
                        loginListener.onLoginFail(
                            result.code.toString(),
                            result.msg,
                            currentLoginEnum
                        )
                    }
                }
            }
        })
    }

    /**
     * Created on the first QQ login and reused after that.
     */
    private var mTencent: Tencent? = null

    /**
     * QQ
     */
    private fun loginWithQQ(context: Activity) {
        Tencent.setIsPermissionGranted(true)
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
        }
        // An invalid session is logged out before login starts, so the new authorization begins
        // without the old session state.
        if (!mTencent!!.isSessionValid) {
            mTencent!!.logout(context)
        }
        mTencent?.login(context, "all", uiListener)
    }

    /**
     * Parses the QQ response into QQLoginModel and stores the openid and access token on mTencent.
     * getQQUserInfo then builds its request from mTencent.qqToken.
     */
    val uiListener: DefaultUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            val qqLoginModel =
                GsonUtils.fromJson(response.toString(), QQLoginModel::class.java)
            mTencent!!.openId = qqLoginModel.openid
            mTencent!!.setAccessToken(qqLoginModel.access_token, qqLoginModel.expires_in)
            loginListener.onOpenId(qqLoginModel.openid, LoginEnum.QQ.platform.toString(), currentLoginEnum)
            if (from == 0) {
                getQQUserInfo(mContext, qqLoginModel)
            }
        }

        override fun onError(error: UiError?) {
            loginListener.onLoginFail(error?.errorCode.toString(), error?.errorMessage, currentLoginEnum)
        }

        override fun onCancel() {
            loginListener.onLoginCancel(currentLoginEnum)
        }
    }

    /**
     * onLoginStart fires here, after the openId, so in QQ login mode the start event follows
     * authorization.
     */
    private fun getQQUserInfo(context: Activity, qqLoginModel: QQLoginModel) {
        loginListener.onLoginStart(currentLoginEnum)
        val info = UserInfo(context, mTencent!!.qqToken)
        info.getUserInfo(object : DefaultUiListener() {
            override fun onComplete(response: Any?) {
                // Parsed on the SDK callback thread. The server login then runs on Dispatchers.IO
                // with figureurl_qq_1 as the avatar.
                val qqUser = GsonUtils.fromJson(response.toString(), QQUser::class.java)
                GlobalScope.launch(Dispatchers.IO) {
                    val result = platformLogin(
                        qqUser.figureurl_qq_1,
                        qqUser.nickname,
                        qqLoginModel.openid,
                        LoginEnum.QQ.platform
                    )
                    if (result.isSuccess()) {
                        loginJIM(result.data)
                    } else {
                        loginListener.onLoginFail(
                            result.code.toString(),
                            result.msg,
                            currentLoginEnum
                        )
                    }
                }
            }

            override fun onError(error: UiError?) {
                loginListener.onLoginFail(
                    error?.errorCode.toString(),
                    error?.errorMessage,
                    currentLoginEnum
                )
            }

            override fun onCancel() {
                loginListener.onLoginCancel(currentLoginEnum)
            }
        })
    }


    /**
     * Forwards to the data source. The WeChat, QQ and Google paths all call it with that
     * platform's value from LoginEnum.
     */
    suspend fun platformLogin(
        avatar: String, nickname: String, openId: String, platform: Int
    ): BaseResult<UserModel> {
        return dataSource.platformLogin(avatar, nickname, openId, platform)
    }

    /**
     * google
     */
    private fun loginWithGoogle(context: Activity) {
        loginListener.onLoginStart(currentLoginEnum)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
        context.startActivityForResult(mGoogleSignInClient.signInIntent, REQ_CODE_SIGN_LOGIN_GOOGLE)
    }

    /**
     * getResult throws ApiException when sign-in failed, and that is reported as "-1002" with the
     * status message. A null displayName becomes "", and a null photoUrl becomes the text "null"
     * through toString. Exceptions other than ApiException are not caught here.
     */
    fun onActivityResult(data: Intent?) {
        try {
            val account =
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val photoUrl = account.photoUrl
            GlobalScope.launch(Dispatchers.IO) {
                val result = platformLogin(
                    photoUrl.toString(),
                    account.displayName ?: "",
                    account.id!!,
                    LoginEnum.GOOGLE.platform
                )
                if (result.isSuccess()) {
                    loginJIM(result.data)
                } else {
                    loginListener.onLoginFail(
                        result.code.toString(),
                        ResponseErrorUtils.getErrorMsg(result.code, result.msg),
                        currentLoginEnum
                    )
                }
            }
        } catch (e: ApiException) {
            loginListener.onLoginFail("-1002", e.status.statusMessage, currentLoginEnum)
        }
    }

    /**
     * 账号密码登录
     */
    private fun loginWithAccount(account: String, pwd: String) {
        loginListener.onLoginStart(currentLoginEnum)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = dataSource.login(account, pwd)
                if (result.isSuccess()) {
                    loginJIM(result.data)
                } else {
                    loginListener.onLoginFail(
                        result.code.toString(),
                        ResponseErrorUtils.getErrorMsg(result.code, result.msg),
                        currentLoginEnum
                    )
                }
            } catch (e: Exception) {
                val ee: ResponseThrowable = ExceptionHandle.handleException(e)
                loginListener.onLoginFail(
                    ee.code.toString(),
                    ee.errMsg,
                    currentLoginEnum
                )
            }
        }
    }


    /**
     * 登录成功后，保存用户并获取个人信息
     */
    private suspend fun loginJIM(userModel: UserModel?) {
        UserDao.saveUser(userModel)
        try {
            getUserInfo()
        } catch (ex: Exception) {
            LogUtils.e("LoginRepository", "loginJIM error:" + ex.message)
            val ee: ResponseThrowable = ExceptionHandle.handleException(ex)
            loginListener.onLoginFail(ee.code.toString(), ee.errMsg, currentLoginEnum)
        }
    }

    /**
     * 获取个人信息
     */
    private suspend fun getUserInfo() {
        // Saves the profile and sends it to the BLE layer, then goes on to the device list. The
        // birthday is multiplied by 1000 first, so 946684800 becomes 946684800000. The energy unit
        // comes from SPUtils key "select_energy_unit" and defaults to 0.
        val result = dataSource.getUserInfo()
        if (result.isSuccess()) {
            UserDao.saveUserByInfo(result.data)
            BleOrderBiz.sendUserInfo(
                result.data.unit,
                result.data.temperatureUnit,
                result.data.birthday * 1000,
                result.data.height,
                result.data.weight,
                result.data.goalNum,
                result.data.gender,
                SPUtils.getInstance().getInt("select_energy_unit", 0)
            )
            getUserDeviceList()
        } else {
            loginListener.onLoginFail(
                result.code.toString(),
                ResponseErrorUtils.getErrorMsg(result.code, result.msg),
                currentLoginEnum
            )
        }
    }

    /**
     * 获取会员信息
     */
    private suspend fun getMembersUserInfo() {
        val result = dataSource.getMembersUserInfo()
        if (result.isSuccess()) {
            UserDao.saveUserByVip(result.data)
            if (UserDao.getUser() != null) {
                EventBus.getDefault().post(RefreshUserInfoEvent(1))
            }
            PreferencesUtils.putString("user_vip_time_str", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"))
            getUserDeviceList()
        } else {
            loginListener.onLoginFail(
                result.code.toString(),
                ResponseErrorUtils.getErrorMsg(result.code, result.msg),
                currentLoginEnum
            )
        }
    }

    /**
     * Stores the returned devices. When the list has at least one entry and no last MAC is saved,
     * the first device's MAC is saved, and integral task 2 is marked done. An empty or null list
     * skips both but still goes on to getHomeInfoList.
     */
    private suspend fun getUserDeviceList() {
        val result = dataSource.getUserDeviceList()
        if (result.isSuccess()) {
            DeviceDao.addDevice(result.data)
            if (result.data != null && result.data.isNotEmpty()) {
                if (TextUtils.isEmpty(DeviceDao.getLastDeviceMac())) {
                    DeviceDao.saveLastDeviceMac(result.data[0].mac)
                }
                IntegralTaskBiz.integralTaskDone(2)
            }
            getHomeInfoList()
        } else {
            loginListener.onLoginFail(
                result.code.toString(),
                ResponseErrorUtils.getErrorMsg(result.code, result.msg),
                currentLoginEnum
            )
        }
    }

    /**
     * Calls convertWeekData("") before the weight, blood-sugar and movement sections are stored as
     * JSON strings. onLoginSuccess is raised only here, after every earlier step has succeeded.
     */
    private suspend fun getHomeInfoList() {
        val result = dataSource.getHomeInfoList()
        if (result.isSuccess()) {
            val homeFeaturesBundel = result.data
            homeFeaturesBundel.convertWeekData("")
            PreferencesUtils.putString("home_weight_json_string", Gson().toJson(homeFeaturesBundel.weightInfo)!!)
            PreferencesUtils.putString("home_blood_glucose_json_string", Gson().toJson(homeFeaturesBundel.bloodSugarDataInfo)!!)
            PreferencesUtils.putString("home_motion_record_json_string", Gson().toJson(homeFeaturesBundel.movementInfo)!!)
            loginListener.onLoginSuccess(currentLoginEnum)
        } else {
            loginListener.onLoginFail(
                result.code.toString(),
                ResponseErrorUtils.getErrorMsg(result.code, result.msg),
                currentLoginEnum
            )
        }
    }
}
