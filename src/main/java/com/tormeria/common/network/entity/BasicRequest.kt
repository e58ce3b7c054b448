package com.tormeria.common.network.entity

/**
 * Groups the request bodies sent as JSON; it holds no state of its own. Field names are the keys
 * the server reads.
 */
object BasicRequest {

    //账号密码登录
    data class Login(
        val account: String,
        val password: String
    )

    //第三方登录
    data class PlatformLogin(
        val avatar: String,
        val nickname: String,
        val openId: String,
        val platform: String
    )

    //一键登录
    data class LoginWithOneKey(
        val token: String
    )

    //注册
    data class Register(
        val account: String,
        val code: String,
        val password: String,
        val areaId: Int
    )

    //修改密码
    data class UpdatePwd(
        val password: String,
        val code: String
    )

    //注销账号
    data class Logout(
        val code: String
    )

    //找回密码
    data class Repassword(
        val account: String,
        val password: String,
        val code: String
    )

    //验证码校验
    data class Verification(
        val account: String,
        val code: String,
        val type: String
    )

    //第三方绑定
    data class Bind(
        val platform: String,
        val openId: String,
        val type: String
    )

    //绑定手机号或邮箱
    data class BindAccount(
        val account: String,
        val code: String,
        val password: String
    )

    //会员信息
    data class MembersUserInfo(
        val appTime: String,
        val locale: String
    )

    //订单列表
    data class UserOrder(
        val orderType: Int,
        val locale: String,
        val appTime: Long,
        val curPage: Int,
        val pageSize: Int
    )

    //订单详情
    data class UserOrderDetail(
        val orderType: Int,
        val locale: String,
        val appTime: Long,
        val orderId: Long
    )

    //同步订单
    data class SyncOrder(
        val orderNo: String,
        val status: String
    )

    //用户反馈
    data class FeedBack(
        val issue: String,
        val appVersion: String,
        val system: Int,
        val problemType: Int,
        val equipmentType: Int
    )

    //保存步数
    data class SaveStep(
        val userId: Int,
        val stepNum: Int,
        val dayNo: Int
    )

    //广告
    data class AdData(
        val advertisingPositionId: String,
        val platform: String,
        val locale: String
    )

    /**
     * Java builds this with the no-arg constructor and the setters, so every field has a default.
     */
    data class NewUpdateFirmware(
        var equipmentCode: String? = "",
        var equipmentVersion: String = "",
        var projectType: String = "",
        var code: String = "",
        var bluetoothName: String = ""
    )

    //手表License激活
    data class ActivateLicense(
        val license: String,
        val bluetoothName: String,
        val mac: String,
        val remark: String
    )

    //积分记录
    data class IntegrationRecord(
        val appTime: String,
        val locale: String,
        val curPage: Int,
        val pageSize: Int
    )

    /**
     * 健康报告实时数据: type 1 is heart rate, type 2 blood pressure; unused values are 0.
     */
    data class HealthDataUpload(
        val type: Int,
        val timestamp: Long,
        val heartRate: Int,
        val sbp: Int,
        val dbp: Int
    )

    /**
     * One metric's latest reading for the health report. data holds the value as text ("sbp,dbp"
     * for blood pressure). isIn24 is true when the reading lies inside the queried window, isIn7day
     * when any reading was found.
     */
    data class HealthCheckTime(
        val healthType: String,
        val time: Long,
        val data: String,
        val isIn24: Boolean,
        val isIn7day: Boolean
    ) {
        fun is24(): Boolean = isIn24

        fun is7day(): Boolean = isIn7day
    }
}
