/*
 * Builds a map from health type codes to HealthDataEntity records and publishes copies of it
 * through healthDataLiveData. getSupportHealth turns device feature flags into an ordered list of
 * type codes, and loadNormalData turns that list into placeholder entities. loadHealthData starts
 * queryHealthData on the IO dispatcher, which calls queryData for each type in turn and writes
 * each result into the shared map; type 99999 goes instead to loadGps, which fetches a record over
 * the network. Each write to the map, and each snapshot of it, happens under a lock on the map,
 * because the query coroutine and the loadGps callbacks both change it. One snapshot is posted per
 * load: either at the end of queryHealthData, or from a loadGps callback when 99999 was requested.
 */
package com.tormeria.da.dafit.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.utils.DateUtils
import com.tormeria.commponent.module.data.HealthConfig
import com.tormeria.commponent.module.data.HiDataManager
import com.tormeria.da.dafit.home.entity.HealthDataEntity
import com.tormeria.da.device.DeviceManager
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthViewModel : BaseViewModel() {
    /**
     * Set true when a load starts, and set false next to each place that posts a snapshot.
     */
    var isSync: Boolean = false
    var TAGS = "HealthViewModel"
    /**
     * Observers receive toMap() copies rather than the mutable map, so later writes never change a
     * value that has already been delivered.
     */
    var healthDataLiveData = MutableLiveData<Map<Int, HealthDataEntity>>()

    /**
     * Keyed by type code and never cleared here, so a later load overwrites entries with the same
     * keys and keeps all others.
     */
    var map = mutableMapOf<Int, HealthDataEntity>()

    fun initDataType(): List<Int> {
        return getSupportHealth()
    }

    /**
     * 确认支持数据源
     * 加载初始数据
     * 待查数据
     */
    fun loadNormalData(): List<HealthDataEntity> {
        // The -1 first argument is the same marker queryData and loadGps use for "no data", so
        // each supported type shows as empty until real results arrive.
        val list =mutableListOf<HealthDataEntity>()
        initDataType().forEach {
            Log.i("info", "<<========>>" + it)
            list.add(HealthDataEntity(-1, it, null, null))
        }
        return list
    }


    fun loadHealthData(key: List<Int>) {
        // Runs on the IO dispatcher in viewModelScope, so the query is cancelled with this
        // ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            isSync = true
            queryHealthData(key)

        }
    }

    private suspend fun queryHealthData(dataType: List<Int>) {
        val mac = DeviceDao.getLastDeviceMac()
        // Day start appears to be in seconds: it is scaled to milliseconds for addDay and back,
        // moving it six days earlier so that startTime to endTime covers seven calendar days,
        // today included.
        var startTime = DateUtils.getDayStartTime()
        startTime = DateUtils.addDay(startTime * 1000, -6) / 1000
        val endTime = DateUtils.getDayEndTime()
        // Shared across iterations, but each branch below assigns it before passing it to
        // queryData.
        var healthConfigBuilder: HealthConfig.Builder? = null
        for (type in dataType) {
            Log.i("info", "0000000000000............" + dataType[0] + "    " + map.size)
            val builder = HealthConfig.Builder(type)
            builder.apply {
                setStartTime(DateUtils.getFirstDayOfWeek(Calendar.getInstance().timeInMillis / 1000))
                setEndTime(Calendar.getInstance().timeInMillis / 1000)
            }
            when (type) {
                99999 -> {
                    loadGps()

                }
                // Unlike the other types, 10000 is filtered by device MAC and queried over today's
                // bounds only, not the seven-day window.
                10000 -> {
                    healthConfigBuilder = HealthConfig.Builder(10000).setMac(mac).setStatistics(false)
                    queryData(10000, healthConfigBuilder, DateUtils.getDayStartTime(), DateUtils.getDayEndTime())

                }
                10001 -> {
                    healthConfigBuilder = HealthConfig.Builder(10001)
                    queryData(10001, healthConfigBuilder, startTime, endTime)
                }
                10002 -> {
                    healthConfigBuilder = HealthConfig.Builder(10002)
                    queryData(10002, healthConfigBuilder, startTime, endTime)
                }
                10003 -> {
                    healthConfigBuilder = HealthConfig.Builder(10003)
                    queryData(10003, healthConfigBuilder, startTime, endTime)
                }
                10004 -> {
                    healthConfigBuilder = HealthConfig.Builder(10004)
                    queryData(10004, healthConfigBuilder, startTime, endTime)
                }

                10005 -> {
                    // 10005 is the only type in the seven-day group that is also filtered by MAC.
                    healthConfigBuilder = HealthConfig.Builder(10005).setMac(mac)
                    queryData(10005, healthConfigBuilder, startTime, endTime)
                }
                10006 -> {
                    healthConfigBuilder = HealthConfig.Builder(10006)
                    queryData(10006, healthConfigBuilder, startTime, endTime)
                }
                10007 -> {
                    healthConfigBuilder = HealthConfig.Builder(10007)
                    queryData(10007, healthConfigBuilder, startTime, endTime)
                }
                10008 -> {
                    healthConfigBuilder = HealthConfig.Builder(10008)
                    queryData(10008, healthConfigBuilder, startTime, endTime)
                }
                10009 -> {
                    healthConfigBuilder = HealthConfig.Builder(10009)
                    queryData(10009, healthConfigBuilder, startTime, endTime)
                }
                10010 -> {
                    healthConfigBuilder = HealthConfig.Builder(10010)
                    queryData(10010, healthConfigBuilder, startTime, endTime)
                }
                10011 -> {
                    healthConfigBuilder = HealthConfig.Builder(10011)
                    queryData(10011, healthConfigBuilder, startTime, endTime)
                }
            }
        }

        // 包含GPS时由loadGps的回调更新数据
        if (!dataType.contains(99999)) {
            Log.i("info", "不包含GPS，开始更新数据")
            isSync = false
            synchronized(map) { healthDataLiveData.postValue(map.toMap()) }
        }
        Log.i("info", "数据源： " + map.size)
    }

    private suspend fun queryData(type: Int, healthConfigBuilder: HealthConfig.Builder?, startTime: Long, endTime: Long) {
        if (healthConfigBuilder == null) return

        // 10005 and 10010 return up to seven rows; every other type returns one. 10010 is a
        // statistics query in ascending order, while the others are descending, so for example
        // type 10001 gets only its newest record in the window.
        val limit = if (type == 10005 || type == 10010) 7 else 1
        val healthConfig = healthConfigBuilder.setStartTime(startTime).setEndTime(endTime).setLimit(limit).setStatistics(type == 10010).setIsDesc(type != 10010).build()

        val result = HiDataManager.queryData(healthConfig).toMutableList()
        Log.e("info", "${type}   ${result.size}")
        // 10011 keeps its own type code as the first argument even when the result is empty. Other
        // types get -1 when empty: an empty 10002 result becomes HealthDataEntity(-1, 10002, [],
        // null).
        if (type == 10011) {
            synchronized(map) { map[type] = HealthDataEntity(type, type, result, null) }
            return
        }
        synchronized(map) { map[type] = HealthDataEntity(if (result.isEmpty()) -1 else type, type, result, null) }
    }

    /**
     * launchOnlyResult receives the request, then a success callback, then an error callback. Both
     * callbacks clear isSync and post a snapshot, which stands in for the post that
     * queryHealthData skips when 99999 is requested.
     */
    private suspend fun loadGps() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiSport().getStatisticalRecords2("1")
        }, {
            Log.i("info", "收到success通知 loadGps " + map.size)
            isSync = false
            // postValue is used because this can run off the main thread. It posts a copy of the
            // map taken under the same lock as the mutation.
            synchronized(map) {
                // A record with sumDistance 0 or less is stored with the -1 marker, so it is
                // treated the same as having no data.
                map.put(99999, HealthDataEntity(if (it.sumDistance <= 0) -1 else 99999, 99999, null, it))
                healthDataLiveData.postValue(map.toMap())
            }
        }, {
            Log.i("info", "收到错误通知 loadGps " + map.size)
            isSync = false
            synchronized(map) {
                // On failure an empty -1 entry is still stored, so observers get a snapshot that
                // contains key 99999.
                map.put(99999, HealthDataEntity(-1, 99999, null, null))
                healthDataLiveData.postValue(map.toMap())
            }
        })
    }


    /**
     * Uses the MAC of the live connection when there is one; otherwise it uses the last stored
     * device.
     */
    private fun getDeviceMac(): String {
        return if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().currentDeviceMac
        } else {
            DeviceDao.getLastDeviceMac()
        }
    }

    // 按设备支持的功能确定数据源
    private fun getSupportHealth(): MutableList<Int> {
        val list = ArrayList<Int>()
        if (DeviceManager.getInstance().isConnected()) {
            if (DeviceDao.isSupport(1))
                list.add(10000)
            if (DeviceDao.isSupport(7))
                list.add(10005)
            if (DeviceDao.isSupport(5))
                list.add(10001)

            if (DeviceDao.isSupport(3))
                list.add(10002)

            if (DeviceDao.isSupport(64))
                list.add(10004)
            if (DeviceDao.isSupport(46))
                list.add(10011)

            if (DeviceDao.isSupport(48))
                list.add(10006)

            if (DeviceDao.isSupport(66))
                list.add(10008)

            if (DeviceDao.isSupport(49))
                list.add(10010)

            if (DeviceDao.isSupport(4))
                list.add(10003)

            if (DeviceDao.isSupport(27)) {
                list.add(99999)
            }
        } else {
            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 1))
                list.add(10000)
            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 7))
                list.add(10005)
            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 5))
                list.add(10001)

            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 3))
                list.add(10002)

            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 64))
                list.add(10004)
            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 46))
                list.add(10011)

            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 48))
                list.add(10006)

            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 66))
                list.add(10008)

            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 49))
                list.add(10010)

            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 4))
                list.add(10003)

            if (DeviceDao.isSupport(DeviceDao.getDevice(getDeviceMac()), 27)) {
                list.add(99999)
            }
        }
        // Logs the chosen type codes as a JSON array.
        Log.i("info", "返回的数据源：----->>> " + Gson().toJson(list))
        return list
    }
}
