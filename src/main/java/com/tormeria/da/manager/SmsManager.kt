package com.tormeria.da.manager

import android.Manifest
import android.content.IntentFilter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormeria.da.dao.DeviceSettingDao
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.model.entity.sql.AppMessageModel
import com.tormeria.da.receiver.SmsReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SmsManager private constructor() {

    private var receiver: SmsReceiver? = null

    /**
     * Returns true only when both SMS permissions are granted, the current device has a settings
     * record, its master notice switch is on, and the "Messages" entry in noticeJson is open.
     */
    private fun isEnable() : Boolean {
        var result = true
        if(!PermissionUtils.isGranted(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)){
            return false
        }

        val deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(DeviceManager.getInstance().currentDeviceMac)
        if (deviceSettingModel == null) {
            LogUtils.e(TAG, "没发现设置信息")
            result =  false
        }else{
            if (!deviceSettingModel.isNoticeControl) {
                LogUtils.e(TAG, "没有打开总开关")
                result =  false
            }else{
                val typeToken = object : TypeToken<ArrayList<AppMessageModel>>() {}.type
                val gson = Gson()
                val list: ArrayList<AppMessageModel> = gson.fromJson(deviceSettingModel.noticeJson, typeToken)

                // Stays false when no "Messages" entry exists, so a missing entry counts as
                // switched off; the first matching entry decides.
                var isOpen = false
                for (model in list) {
                    if (model.packageName == "Messages") {
                        isOpen = model.isOpen
                        break
                    }
                }
                if (!isOpen) {
                    LogUtils.e(TAG, "没打开短信通知")
                    result =  false
                }
            }
        }
        return result
    }

    fun startListener() {
        // The settings lookup runs on the IO dispatcher, and the receiver is registered from there
        // as well.
        GlobalScope.launch(Dispatchers.IO) {

            if (!isEnable()){
                return@launch
            }

            receiver = SmsReceiver()
            val filter = IntentFilter()
            filter.addAction("android.provider.Telephony.SMS_RECEIVED")
            Utils.getApp().registerReceiver(receiver, filter)
        }
    }

    fun stopListener() {
        // Does nothing if startListener never created a receiver.
        receiver?.let {
            Utils.getApp().unregisterReceiver(it)
        }
    }

    companion object {
        val instance: SmsManager
            get() = SingletonHolder.instance
        val TAG = "SmsManager"
    }

    private object SingletonHolder {
        val instance = SmsManager()
    }
}
