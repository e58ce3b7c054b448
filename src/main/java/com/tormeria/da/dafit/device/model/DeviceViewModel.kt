/*
 * Backs the device screen: it loads the user's bound devices, unbinds one, follows connection
 * state, checks location and Bluetooth permissions and loads the watch app market. Each request
 * goes through a BleNet or RetrofitManager observer that hands its result to one of the
 * MutableLiveData fields with postValue, so observers get results on the main thread. Where a
 * failure posts null, observers must accept null. The app market path depends on the connected
 * device: two named models first sync installed-app info from the watch, then query a signed store
 * search, and fall back to the backend list if the store request fails. Other models query the
 * backend list directly. getRttAppMarket does nothing until a device is connected and has a stored
 * DeviceDao record.
 */
package com.tormeria.da.dafit.device.model

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.realthread.persimwear.api.ApplicationManager
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.Host
import com.tormeria.common.network.NetworkScheduler
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.mine.ApplicationModel
import com.tormeria.common.network.entity.other.RttApplicationMarketModel
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.storage.model.DeviceModel
import com.tormeria.common.utils.SHAUtil
import com.tormeria.commponent.module.device.DeviceState
import com.tormeria.commponent.module.device.DeviceStateListener
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.model.entity.other.DeviceApplicationModel
import com.tormeria.da.net.BleNet
import com.tormeria.da.util.PreferencesUtils

import java.util.ArrayList

import org.json.JSONObject

class DeviceViewModel : BaseViewModel() {
    var tag = "DeviceViewModel"
    var deviceStateLiveData = MutableLiveData<Int>()
    var deviceListLiveData = MutableLiveData<List<DeviceModel>>()
    var delDeviceLiveData = MutableLiveData<DeviceModel>()
    var appLiveData = MutableLiveData<DeviceApplicationModel>()
    var bleDeviceNameLiveData = MutableLiveData<List<String>>()

    /**
     * 检查权限
     */
    fun checkPermission(): Boolean {
        // The result comes from PermissionsManager for fine, coarse and background location
        // together.
        return PermissionsManager.checkPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    /**
     * 蓝牙
     */
    fun checkBlePermission(): Boolean {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12 (API
        // 31), so older versions pass without a check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PermissionsManager.checkPermission(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
            )
        }
        return true
    }

    /**
     * 刷新设备列表
     */
    fun queryDeviceList() {
        val bleNet = BleNet()
        bleNet.getUserDeviceList(object : BaseObserver<List<DeviceModel>>() {
            // A failure is only logged, so deviceListLiveData keeps whatever list it last held.
            override fun onSuccess(data: List<DeviceModel>) {
                Log.i(tag, "获取设备列表 " + data.size)
                deviceListLiveData.postValue(data)
            }

            override fun onFail(code: Int, msg: String) {
                Log.d(tag, "$code:$msg")
            }
        })
    }

    /**
     * 解綁
     */
    fun delDevice(deviceModel: DeviceModel) {
        // This overwrites the version on the caller's DeviceModel before it is sent, so the
        // caller's object is changed too.
        deviceModel.version = "3.16"
        val bleNet = BleNet()
        bleNet.untieDevice(
            deviceModel.bluetoothName, deviceModel.mac,
            deviceModel.code,
            deviceModel.version,
            object : BaseObserver<String>() {
                override fun onSuccess(data: String) {
                    // The removed model is posted back so the observer knows which row to drop. A
                    // failure posts null instead.
                    delDeviceLiveData.postValue(deviceModel)
                }

                override fun onFail(code: Int, msg: String) {
                    Log.i("info", "解绑失败： $code $msg")
                    delDeviceLiveData.postValue(null)
                }
            }
        )
    }

    /**
     * 获取设备状态
     */
    fun getDeviceState() {
        // Each call registers another anonymous listener, and nothing here unregisters it. Every
        // state change posts the raw state integer.
        DeviceManager.getInstance().registerStateChangeListener(object : DeviceStateListener {
            override fun onStateChange(state: DeviceState) {
                deviceStateLiveData.postValue(state.state)
            }
        })
    }

    /**
     * 获取手表app市场
     */
    fun getRttAppMarket() {
        // This returns silently when no device is connected or DeviceDao has no record for its
        // MAC.
        val model = getDeviceModel()?: return
        //c18就获取表端的列表，不是c18就获取后台的列表
        if (model.name == "C18" || model.name == "NWatch 7") {
            // requestMarket reads values through its closure. The sync callbacks set values before
            // requestMarket runs, or leave it null on error.
            var values: JSONObject? = null
            fun requestMarket() {

            // The request time is in whole seconds; for example 12345678 ms becomes "12345". The
            // same string is sent with the request and signed.
            val time = (System.currentTimeMillis() / 1000).toString()
            val source = String.format(
                "%s|%s|%s",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                time
            )
            Log.i(TAG, "signature---" + SHAUtil.getValueEncoded(SHAUtil.encodeSha1ToBase64(source)))
            val url = Host.at("https://wearable-appstore.rt-thread.com/api/rtt/openapi/software/search")
            // The signature is a SHA-1 digest in Base64 of the three values joined with "|",
            // passed through getValueEncoded. It is the same value that is logged just above.
            val sign = SHAUtil.getValueEncoded(SHAUtil.encodeSha1ToBase64(source))

            RetrofitManager.getInstance().apiSystem().getRttAppMarket(
                url, "1", "1", "20",
                "YOUR_APP_ID", time, sign
            )
                .compose(NetworkScheduler.compose())
                .subscribe(object : BaseObserver<RttApplicationMarketModel>() {
                    override fun onSuccess(data: RttApplicationMarketModel) {
                        val records = data.records

                        // Ids are 1-based positions in records: the first record gets id 1 and the
                        // third gets 3. The id is also the key suffix that isHasDownload writes to
                        // preferences.
                        var j = 0
                        val list = ArrayList<ApplicationModel>()
                        for (item in records) {
                            val i = ++j
                            // This local model shadows the outer DeviceModel only inside
                            // onSuccess. onFail below uses the outer device model.
                            val model = ApplicationModel()
                            model.id = i
                            model.imgUrl = item.logo
                            model.applicationName = item.name
                            // If the watch sync failed, values is null, so every entry is marked
                            // not installed.
                            model.install = isHasDownload(values, item.appId, i)
                            model.downloadUrl = item.downloadUrl
                            model.descInfo = item.description
                            model.appId = item.appId
                            model.previewImgList = item.previewImgList

                            list.add(model)
                        }
                        appLiveData.postValue(DeviceApplicationModel(list))
                    }

                    // When the store request fails, the backend list is used instead, keyed by the
                    // device code and Bluetooth name.
                    override fun onFail(code: Int, msg: String) {
                        val currentDevice = DeviceDao.getCurrentDevice()
                        // The Bluetooth name is swapped only when a current device exists, the
                        // stored flag is exactly "0" and a mother Bluetooth name is present.
                        if (currentDevice != null && PreferencesUtils.getString("is_new_firmware") == "0" && !TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
                            //判断是否是孩子表，并且是旧的固件，蓝牙名字必须使用主表的
                            model.bluetoothName = currentDevice.motherBluetoothName
                        }
                        Log.i(TAG, "getApplicationMarketList: bluetoothName = " + model.bluetoothName)

                        RetrofitManager.getInstance().apiDevice().getApplicationMarketList(model.code, model.bluetoothName)
                            .compose(NetworkScheduler.compose())
                            .subscribe(object : BaseObserver<List<ApplicationModel>>() {
                                override fun onSuccess(data: List<ApplicationModel>) {
                                    appLiveData.postValue(DeviceApplicationModel(data))
                                }

                                override fun onFail(code: Int, msg: String) {
                                    Log.i(TAG, "ApplicationMarketList: $code $msg")
                                    // Null is posted only when both the store and the backend
                                    // requests fail.
                                    appLiveData.postValue(null)
                                }
                            })
                    }
                })
            }
            // The sync is asynchronous. The store request starts once it has answered; on a
            // failed sync values stays null and isHasDownload treats null as "not installed".
            ApplicationManager.syncAppInfo().then { res: JSONObject ->
                Log.i(TAG, "同步手表端已经安装的 app 信息---$res")
                values = res
                requestMarket()
            }.error { err: Exception ->
                Log.i(TAG, "同步手表端已经安装的 app 信息 失败---$err")
                requestMarket()
            }

        } else {
        // Models other than the two named ones skip the watch sync and store signing and post the
        // backend list, or null on failure.
        BleNet().getApplicationMarketList(model.code, model.bluetoothName, object : BaseObserver<List<ApplicationModel>>() {
             override fun onFail(code: Int, msg: String) {
                 appLiveData.postValue(null)
             }
             override fun onSuccess(applicationModelList: List<ApplicationModel>) {
                 appLiveData.postValue(DeviceApplicationModel(applicationModelList))
             }
           })
        }
    }

    private fun showApplicationMarketList() {
        DeviceManager.getInstance().connectedDevice
    }

    /**
     * 判断是否已经下载
     */
    private fun isHasDownload(res: JSONObject?, appId: String, id: Int): Boolean {
        // It scans the "values" array for an element whose "id" equals appId and records the
        // result in preferences under "market_application" plus id.
        if (res == null) return false
        var isExists = false
        try {
            val array = res.getJSONArray("values")
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                // This comparison uses equals on the raw JSON value, so only a String id equal to
                // appId matches.
                isExists = obj["id"] == appId
                // On a match it writes 1 and stops; each non-match before it writes 0. Example: a
                // match at the second of three elements writes 0, then 1, and returns true. An
                // empty array writes nothing and returns false.
                if (isExists) {
                    PreferencesUtils.putInt("market_application$id", 1)
                    break
                } else {
                    PreferencesUtils.putInt("market_application$id", 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isExists
    }

    /**
     * 查找对应的设备
     */
    private fun getDeviceModel(): DeviceModel? {
        // This returns null when nothing is connected or when DeviceDao holds no record for the
        // connected MAC.
        val device = DeviceManager.getInstance().connectedDevice ?: return null
        return DeviceDao.getDevice(device.mac)
    }

    fun getDeviceServiceList() {

        // A failure is ignored, so bleDeviceNameLiveData keeps its previous list.
        BleNet().getBluetoothNameList(object : BaseObserver<List<String>>() {
            override fun onSuccess(data: List<String>) {
                bleDeviceNameLiveData.postValue(data)
            }

            override fun onFail(code: Int, msg: String) {}
        })

    }
}
