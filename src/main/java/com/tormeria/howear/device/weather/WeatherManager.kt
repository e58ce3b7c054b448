/*
 * Pushes the city name and weather for a coordinate to the connected watch. sendWeather runs on
 * the IO dispatcher: it reverse-geocodes the point and sends the locality, then fetches weather
 * through getWeather. On the main thread it then sends four packets built from that weather. A
 * geocoding failure is caught, so the weather step still runs. lastSendTime is set after a
 * successful push or by refreshTime, and read through getSendTime.
 */
package com.tormeria.howear.device.weather

import android.location.Address
import android.location.Geocoder
import com.blankj.utilcode.util.CollectionUtils
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.other.WeatherAllInfo
import com.tormeria.commponent.module.ble.BleOrderManager
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.remote.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WeatherManager {
    const val TAG = "WeatherManager"

    /**
     * Epoch milliseconds of the last weather push or refreshTime call; 0 until either happens.
     */
    private var lastSendTime: Long = 0
    /**
     * 发送天气数据
     * @param lat 纬度
     * @param lng 经度
     */
    fun sendWeather(lat: Double, lng: Double) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val gc = Geocoder(MyApp.getContext())
                // Requests at most one address; geocoder exceptions are caught below without
                // skipping the weather fetch.
                val ls: MutableList<Address>? = gc.getFromLocation(lat, lng, 1);
                if (CollectionUtils.isNotEmpty(ls)) {
                    val cityName = ls!![0].locality
                    LogUtils.i(TAG, "geocoder cityName: $cityName")
                    withContext(Dispatchers.Main) {
                        DeviceManager.getInstance().sendData(BleOrderManager.watchService.sendCityName(cityName))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A null result means nothing is sent and lastSendTime keeps its previous value.
            val weatherAllInfo = getWeather(lat, lng)
            withContext(Dispatchers.Main) {
                if (weatherAllInfo != null) {
                    DeviceManager.getInstance().sendData(BleOrderManager.watchService.sendWeatherInfo(weatherAllInfo))
                     DeviceManager.getInstance().sendData(BleOrderManager.watchService.sendWeatherInfo2(weatherAllInfo))
                    DeviceManager.getInstance().sendData(BleOrderManager.watchService.sendCityWeather(weatherAllInfo))
                    DeviceManager.getInstance().sendData(BleOrderManager.watchService.sendAirPressureAndUV(weatherAllInfo))

                    lastSendTime = System.currentTimeMillis()
                }
            }

        }


    }

    fun refreshTime(){
         lastSendTime = System.currentTimeMillis()
    }

    fun getSendTime(): Long{
      return  lastSendTime
    }

    private suspend fun getWeather(lat: Double, lng: Double): WeatherAllInfo? {
        LogUtils.i(TAG, "start getWeather")
        try {
            val result =
                RetrofitManager.getInstance().apiWakeWeather().weatherAllInfo2("" + lat, "" + lng)

            // A non-success result falls through to the fail log and returns null.
            if(result.isSuccess()){
                LogUtils.i(TAG, "getWeather success")
                return result.data
            }

        } catch (e: Exception) {
            LogUtils.e(TAG, "getWeather error: ${e.message}", )
        }
        LogUtils.i(TAG, "getWeather fail")
        return null
    }

}
