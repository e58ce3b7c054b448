/*
 * Loads one dial's details and starts Alipay, WeChat or PayPal payment for it through BleNet. Each
 * success is posted to its own LiveData for the screen to act on. Each failure only shows a toast,
 * so that LiveData is not updated.
 */
package com.tormeria.da.dafit.device.model

import androidx.lifecycle.MutableLiveData

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.entity.BasicResponse
import com.tormeria.common.network.entity.device.DialModel
import com.tormeria.common.utils.ToastUtils
import com.tormeria.da.net.BleNet

class WatchDetailViewModel : BaseViewModel() {
    var modelLiveData = MutableLiveData<DialModel>()
    var aliPayLiveData = MutableLiveData<String>()
    var weChatLiveData = MutableLiveData<PayReq>()
    var paypalLiveData = MutableLiveData<BasicResponse.PaypalResponse>()
    fun loadData(id: String, mac: String) {
        val bleNet = BleNet()
        // The requested id and mac go to BleNet together.
        bleNet.getDialdescById(id, mac, object : BaseObserver<DialModel>() {
            override fun onFail(code: Int, msg: String) {
                ToastUtils.showToast(msg)
            }

            override fun onSuccess(model: DialModel) {
                // The mac the caller passed is put on the returned model before it is posted, so
                // later payment calls receive a DialModel that carries it.
                model.mac = (mac)
                modelLiveData.postValue(model)
            }
        })
    }

    //支付宝支付
    fun aliPay(dialModel: DialModel?) {
        val bleNet = BleNet()
        // On success the returned string is posted to aliPayLiveData. The dialModel may be null,
        // and it is passed on unchanged.
        bleNet.aliPay(dialModel, object : BaseObserver<String>() {
            override fun onFail(code: Int, msg: String) {
                ToastUtils.showToast(msg)
            }

            override fun onSuccess(paySgin: String) {
                aliPayLiveData.postValue(paySgin)
            }
        })
    }

    //微信支付
    fun weChatPay(dialModel: DialModel?) {
        val bleNet = BleNet()
        // On success the returned PayReq is posted to weChatLiveData.
        bleNet.weChatAppPay(dialModel, object : BaseObserver<PayReq>() {
            override fun onFail(code: Int, msg: String) {
                ToastUtils.showToast(msg)
            }

            override fun onSuccess(payReq: PayReq) {
                weChatLiveData.postValue(payReq)
            }
        })
    }

    //paypal支付
    fun paypal(dialModel: DialModel?) {
        val bleNet = BleNet()
        // On success the PaypalResponse is posted to paypalLiveData.
        bleNet.paypal(dialModel, object : BaseObserver<BasicResponse.PaypalResponse>() {
            override fun onFail(code: Int, msg: String) {
                ToastUtils.showToast(msg)
            }

            override fun onSuccess(paypalResponse: BasicResponse.PaypalResponse) {
                paypalLiveData.postValue(paypalResponse)
            }
        })
    }
}
