package com.tormeria.common.network.entity

import com.tormeria.common.network.entity.other.DeviceUpdataModel
import com.tormeria.common.network.entity.other.MyOrderModel
import java.io.Serializable

/**
 * Groups the response bodies that are not read through BaseResult, plus a few data payloads; it
 * holds no state of its own.
 */
object BasicResponse {

    //手表License激活结果, read without a BaseResult wrapper
    data class ActivateLicenseData(
        val code: Int = 0,
        val msg: String? = null
    )

    /**
     * 支付宝下单结果. The sign is read under the key "paySgin" exactly as spelled.
     */
    data class AliPayResponse(
        val orderNo: String? = null,
        val paySgin: String? = null
    )

    /**
     * 国家/地区; passed between screens as an Intent extra, so it is Serializable.
     */
    data class CountryModel(
        val id: Int = 0,
        val locale: String? = null
    ) : Serializable

    /**
     * 固件更新结果. code is text here and only "200" counts as success.
     */
    data class DeviceUpdateData(
        val code: String? = null,
        val msg: String? = null,
        val data: DeviceUpdataModel? = null
    )

    //积分记录
    data class IntegrationRecord(
        val curPage: Int = 0,
        val pageSize: Int = 0,
        val recordList: List<Any>? = null
    )

    //PayPal下单结果
    data class PaypalResponse(
        val payHref: String?,
        val token: String?,
        val orderNo: String?
    )

    //批量上传结果
    data class ResultData(
        val code: Int = 0,
        val msg: String? = null
    )

    //保存步数结果
    data class SaveStepData(
        val code: Int = 0,
        val msg: String? = null
    )

    //订单分页
    data class UserOrderPageVO(
        val recordList: List<MyOrderModel>? = null
    )

    /**
     * 短视频控制: data.shortSwitch 1 means bonding is wanted.
     */
    data class VideoControl(
        val code: Int = 0,
        val msg: String? = null,
        val data: Data? = null
    ) {
        data class Data(
            val shortSwitch: Int = 0
        )
    }

    //首页视频分类: keyWord and title are parallel lists
    data class YoutubeListResponse(
        val keyWord: List<String>? = null,
        val title: List<String>? = null
    )
}
