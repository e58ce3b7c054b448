package com.tormeria.da.module.login.viewmodel

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.health.HomeFeaturesBundel
import com.tormeria.common.storage.model.DeviceModel
import com.tormeria.common.storage.model.UserModel
import com.tormeria.common.utils.SystemUtils
import com.tormeria.da.device.DeviceManager

/**
 * 登录相关的网络数据来源，LoginRepository 通过它访问服务器
 */
class LoginDataSource {

    //账号密码登录
    suspend fun login(account: String, pwd: String): BaseResult<UserModel> {
        return RetrofitManager.getInstance().apiAccount().login(BasicRequest.Login(account, pwd))
    }

    //一键登录
    suspend fun loginWithOneKey(token: String): BaseResult<UserModel> {
        return RetrofitManager.getInstance().apiAccount().loginWithOneKey(BasicRequest.LoginWithOneKey(token))
    }

    //第三方登录
    suspend fun platformLogin(avatar: String, nickname: String, openId: String, platform: Int): BaseResult<UserModel> {
        return RetrofitManager.getInstance().apiAccount()
            .platformlogin(BasicRequest.PlatformLogin(avatar, nickname, openId, platform.toString()))
    }

    //监管
    suspend fun getRegulations(type: String): BaseResult<String> {
        return RetrofitManager.getInstance().apiAccount()
            .getRegulations("Daa Fit", SystemUtils.getLanguage().language, type)
    }

    /**
     * 获取个人信息. The repository reads data directly after a success, so it is typed non-null here.
     */
    suspend fun getUserInfo(): BaseResult<UserModel> {
        return RetrofitManager.getInstance().apiUser()
            .getUserInfo((System.currentTimeMillis() / 1000).toString())
    }

    //获取会员信息
    suspend fun getMembersUserInfo(): BaseResult<UserModel?> {
        return RetrofitManager.getInstance().apiUser().getMembersUserInfo(
            BasicRequest.MembersUserInfo(
                (System.currentTimeMillis() / 1000).toString(),
                SystemUtils.getLanguage().language
            )
        )
    }

    //获取用户设备列表
    suspend fun getUserDeviceList(): BaseResult<List<DeviceModel>> {
        return RetrofitManager.getInstance().apiDevice().getUserDeviceList(SystemUtils.getLanguage().language)
    }

    /**
     * 首页数据. With no connected device an empty MAC is sent, as HealthNet does.
     */
    suspend fun getHomeInfoList(): BaseResult<HomeFeaturesBundel> {
        val device = DeviceManager.getInstance().connectedDevice
        val mac = device?.mac ?: ""
        return RetrofitManager.getInstance().apiUser()
            .getHomeInfoList((System.currentTimeMillis() / 1000).toString(), mac)
    }
}
