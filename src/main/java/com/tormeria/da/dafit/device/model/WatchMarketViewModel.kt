/*
 * Fetches one page of DialModel entries from the device API and publishes the result through
 * watchListLiveData for observers. getWatchListData runs the request inside launchOnlyResult,
 * whose block may replace the passed Bluetooth name and reads a per-MAC major version from
 * preferences before calling getWatchlList. On success the list is posted inside launchGo. On
 * error null is posted, so observers must handle a null list.
 */
package com.tormeria.da.dafit.device.model

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.device.DialModel
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.utils.SystemUtils
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.PreferencesUtils

class WatchMarketViewModel : BaseViewModel() {
    /**
     * Holds either the last fetched list or null after a failed request, so a null value means the
     * fetch failed, not that the list is empty.
     */
    var watchListLiveData: MutableLiveData<List<DialModel>> = MutableLiveData()


    fun getWatchListData(dailType: String, code: String,bluetoothName:String,mac:String,pageNum: Int, pageSize: Int) {
        // Copied into a local var so the coroutine block can swap it for the device's mother
        // Bluetooth name without touching the parameter.
        var bluetoothNameLocal = bluetoothName

        // The request sends page numbers as strings and the time in whole seconds. The major
        // version falls back to 6 when the key is missing, and a stored value of 0 or below is
        // also sent as "6", while a stored 8 is sent as "8".
        launchOnlyResult(block = {
            DeviceDao.getCurrentDevice()?.let {
                // 非新固件且设备带有母蓝牙名时，改用母蓝牙名
                if (PreferencesUtils.getString("is_new_firmware").equals("0")) {
                    if (!TextUtils.isEmpty(it.motherBluetoothName)) {
                        bluetoothNameLocal = it.motherBluetoothName
                    }
                }
            }
            var majorVersion = PreferencesUtils.getInt(MyApp.getContext(), mac + "_majorVersion", 6)
            RetrofitManager.getInstance().apiDevice().getWatchlList(code,
                SystemUtils.getLanguage().getLanguage(),bluetoothNameLocal,mac,pageNum.toString(), pageSize.toString(), "1",dailType,
                if (majorVersion <= 0) "6" else majorVersion.toString(),(System.currentTimeMillis()/1000).toString())
        },
            success = {
                launchGo {
                    watchListLiveData.postValue(it)
                }
            },
            error = {
                Log.i(TAG, "${it.code}:${it.errMsg}")
                watchListLiveData.postValue(null)
            })

    }

}
