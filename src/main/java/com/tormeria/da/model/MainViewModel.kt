/*
 * Backs the home screen by loading adverts, the app menu, banners, a health warning, health cards,
 * ad slots and the latest step record, and publishing each result to its own LiveData for the UI
 * to observe. load() starts all of these at once and does not wait between them, so results can
 * arrive in any order. Network calls go through launchOnlyResult with a success and a failure
 * callback. Local loads run on Dispatchers.IO through HomeProxy and publish with postValue. The ad
 * slot list advList is state kept across calls, so the first getAdvList() call behaves differently
 * from later ones.
 */
package com.tormeria.da.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.AdModel
import com.tormeria.common.network.entity.AdvData
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.health.BloodGlucoseDataInfoBean
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo
import com.tormeria.common.network.entity.health.HomeFeatureImmunityInfo
import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo
import com.tormeria.common.network.entity.health.HomeFeatureTemperatureInfo
import com.tormeria.common.network.entity.health.HomeFeatureTrieInfo
import com.tormeria.common.network.entity.health.HomeFeatureValidActiveInfo
import com.tormeria.common.network.entity.health.WeightModel
import com.tormeria.common.network.entity.healthwarning.HealthWaring
import com.tormeria.common.network.entity.healthwarning.HealthWarningModel
import com.tormeria.common.network.entity.other.HomeMenuEntity
import com.tormeria.common.storage.model.AdvEntity
import com.tormeria.common.storage.model.HomeCardModel
import com.tormeria.common.utils.SystemUtils
import com.tormeria.da.manager.AdvManger
import com.tormeria.da.model.entity.HealthMultiItemEntity
import com.tormeria.da.model.entity.health.SleepDayModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel
import com.tormeria.da.repository.home.HomeProxy
import com.tormeria.da.util.AdvTypeEnum
import com.tormeria.da.view.home.card.HeartHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    private val homeProxy = HomeProxy()
    /**
     * Set to true when the menu request finishes, whether it succeeds or fails, and when any
     * banner request fails; nothing in this class sets it back to false.
     */
    var isLoading = false;
    var advListLiveData: MutableLiveData<List<AdvEntity>> = MutableLiveData()
    var bannerLiveData: MutableLiveData<List<AdModel>> = MutableLiveData()
    var reportLiveData: MutableLiveData<List<AdModel>> = MutableLiveData()
    var menuLiveData: MutableLiveData<List<HomeMenuEntity>> = MutableLiveData()
    var dataLiveData: MutableLiveData<List<HealthMultiItemEntity>> = MutableLiveData()
    var sportRecordLiveData: MutableLiveData<DeviceStepModel> = MutableLiveData()
    var advLiveData: MutableLiveData<AdvData> = MutableLiveData()
    var healthWaringLiveData: MutableLiveData<HealthWarningModel> = MutableLiveData()
    var deviceRefreshData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Empty until the first getAdvList() call adds two ad types; later calls reuse these same enum
     * entries.
     */
    private var advList: MutableList<AdvTypeEnum> = ArrayList()

    /**
     * Each request below is independent and posts to its own LiveData, so a failure in one does
     * not stop the others.
     */
    fun load() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiTest().getAdv()
        }, {
            wrapDataAdv(it)
        }, {
            Log.i(TAG, "${it.code}:${it.errMsg}")
        })

        //首页应用
        launchOnlyResult({
            RetrofitManager.getInstance().apiTest().loadMenu()
        }, {
            // Keeps only entries whose platform is 2 and whose status is non-null and not 0; for
            // example, entries (platform 2, status 1), (platform 2, status 0) and (platform null)
            // leave just the first.
            val data = mutableListOf<HomeMenuEntity>()
            for (i in it.indices) {
                if (it[i].platform == null || it[i].platform != 2) {
                    continue;
                }
                if (it[i].status != null && it[i].status != 0) {
                    data.add(it[i]);
                }
            }
            // The condition reduces to size > 1; sortBy keeps equal keys in their original order
            // and puts entries with a null sort key first.
            if (data.size > 0 && data.size > 1) {
                data.sortBy { it?.sort }
            }
            wrapDataMenu(data);
            isLoading = true;
        }, {
            Log.i(TAG, "${it.code}:${it.errMsg}")
            isLoading = true;
            // On failure an empty list is posted so that observers still receive a value.
            menuLiveData.postValue(ArrayList())
        })

        // Type "1" is routed to bannerLiveData; "15", like any other value, is routed to
        // reportLiveData.
        loadAdv("1")
        loadAdv("15")
        getHealthData()
        sportRecommend()
        getAdvList()

        // The request carries the current Unix time in seconds as a string, plus the device
        // language code.
        launchOnlyResult({
            RetrofitManager.getInstance().apiGuard().getHealthWarning(
                HealthWaring(
                    (System.currentTimeMillis() / 1000).toString(),
                    SystemUtils.getLanguage().language
                )
            )
        }, {
            launchGo {
                healthWaringLiveData.postValue(it)
            }
        }, {
            // Unlike most other failures here, which are only logged, this error reaches the user
            // as toast text in the form "code:errMsg".
            defUI.toastEvent.postValue("${it.code}:${it.errMsg}")
        })
    }

    /**
     * advType chooses the target: "1" goes to bannerLiveData and any other value goes to
     * reportLiveData, on both success and failure.
     */
    fun loadAdv(advType: String) {
        launchOnlyResult({
            RetrofitManager.getInstance()
                .apiWake()
                .loadAdBannerRetrofit(
                    BasicRequest.AdData(
                        advType,
                        "2",
                        SystemUtils.getLanguage().language
                    )
                )
        }, {
            Log.i("devtrace", "advType: " + advType + "  " + it)
            wrapDataBanner(it, advType)
        }, {
            Log.i(TAG, "${it.code}:${it.errMsg}")
            isLoading = true;
            if (advType == "1") {
                bannerLiveData.postValue(ArrayList())
            } else {
                reportLiveData.postValue(ArrayList())
            }
        })
    }

    /**
     * Flattens every list in the map into one list and keeps non-null entries with platform 2; an
     * empty map posts nothing, so observers keep their previous value.
     */
    private fun wrapDataAdv(data: Map<Int, List<AdvEntity>>) {
        launchGo {
            if (!data.isNullOrEmpty()) {
                val entities = mutableListOf<AdvEntity>()
                data.entries.forEach { item ->
                    item.value.forEach {
                        if (null != it && it.platform == 2) {
                            entities.add(it)
                        }
                    }
                }
                advListLiveData.postValue(entities)
            }
        }
    }

    /**
     * Only type "1" banners are written to the AdvManger cache before posting; report data is
     * posted without caching.
     */
    private fun wrapDataBanner(data: List<AdModel>, advType: String) {
        launchGo {
            if (advType == "1") {
                AdvManger.getInstance().saveCacheBanner(data)
                bannerLiveData.postValue(data)
            } else {
                reportLiveData.postValue(data)
            }
        }
    }

    /**
     * The menu is cached before it is posted, so the cache already holds the list by the time
     * observers receive it.
     */
    private fun wrapDataMenu(data: List<HomeMenuEntity>) {
        launchGo {
            AdvManger.getInstance().saveCacheMenu(data)
            menuLiveData.postValue(data)
        }
    }

    /**
     * homeProxy.loadData() and then multiData() both run on the IO dispatcher, which is why
     * multiData publishes with postValue.
     */
    private fun getHealthData() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = homeProxy.loadData()
            multiData(data)
        }
    }

    /**
     * Turns each HomeCardModel into a HealthMultiItemEntity according to its type, keeping the
     * input order. Cards with null data are skipped, except type 3. A type outside 0 to 11 matches
     * no branch and is dropped. Each branch casts model.data to the class it expects for that
     * type, and a mismatch throws ClassCastException. The third argument is NONE_LAYOUT when the
     * card's chart list is null or empty; otherwise it is a layout specific to the type.
     */
    fun multiData(dataList: List<HomeCardModel>) {
        val list = mutableListOf<HealthMultiItemEntity>()
        // 第三个参数为条目布局类型，无数据时为 3
        dataList.forEach { model ->
            if (model.data == null && model.type != 3) return@forEach

            when (model.type) {
                0 -> {
                    val data = model.data as HomeFeatureHeartbeatInfo
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                1 -> {
                    Log.i("HomePageFragment", "model -> 睡眠")
                    val data = model.data as SleepDayModel
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.baseChartModelList.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.SLEEP_LAYOUT
                        )
                    )
                }

                2 -> {
                    Log.i("HomePageFragment", "model -> 心率")
                    // Only the type 2 branch passes the whole model to HeartHolder.setData, and it
                    // does so before the cast.
                    HeartHolder.setData(model)
                    val data = model.data as HomeFeatureHeartbeatInfo
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                3 -> {
                    Log.i("HomePageFragment", "model -> 体重")
                    // The null-data check above lets type 3 through, so a default WeightModel is
                    // put in place; this changes the caller's model object.
                    if (model.data == null) {
                        model.data = WeightModel()
                    }

                    val data = model.data as WeightModel
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.WEIGHT_LAYOUT
                        )
                    )
                }

                4 -> {
                    Log.i("HomePageFragment", "model -> 血压")
                    val data = model.data as HomeFeaturePressureInfo
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.BLOOD_PRESSURE_LAYOUT
                        )
                    )
                }

                5 -> {
                    Log.i("HomePageFragment", "model -> 血氧")
                    val data = model.data as HomeFeatureOxygenInfo
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                6 -> {
                    Log.i("HomePageFragment", "model -> 血糖" + model)
                    val data = model.data as BloodGlucoseDataInfoBean
                    // Unlike the other branches, this one wraps the whole model rather than
                    // model.data, even though the layout choice is based on data.pointList.
                    list.add(
                        HealthMultiItemEntity(
                            model, model.type,
                            if (data.pointList.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                7 -> {
                    Log.i("HomePageFragment", "model -> 压力")
                    val data = model.data as HomeFeatureTrieInfo
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                8 -> {
                    val data = model.data as HomeFeatureTemperatureInfo
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                9 -> {
                    val data = model.data as HomeFeatureHeartbeatInfo
                    Log.i("HomePageFragment", "呼吸频率: ${data.list?.size}")
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                10 -> {
                    Log.i("HomePageFragment", "model -> 免疫力")
                    val data = model.data as HomeFeatureImmunityInfo
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (data.list.isNullOrEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                        )
                    )
                }

                11 -> {
                    Log.i("HomePageFragment", "model -> 梅脱")
                    val data = model.data as HomeFeatureValidActiveInfo
                    Log.i("devtrace", "没脱：" + Gson().toJson(data.list))
                    list.add(
                        HealthMultiItemEntity(
                            data, model.type,
                            if (!checkValidDataIsNull(data)) HealthMultiItemEntity.VALID_LAYOUT else HealthMultiItemEntity.NONE_LAYOUT
                        )
                    )
                }
            }
        }
        dataLiveData.postValue(list)
    }

    /**
     * 有效活动 是否没有数据
     * @param validItem HomeFeatureValidActiveInfo
     * @return Boolean
     */
    private fun checkValidDataIsNull(validItem: HomeFeatureValidActiveInfo): Boolean {
        // Returns true when the list is null or empty, or when no y is above 0 after toInt(); for
        // example, if every y is 0.9, toInt() gives 0 each time, so the result is true.
        if (validItem.list.isNullOrEmpty()) {
            return true
        }
        // Returns false at the first point that has a positive y.
        validItem.list.forEach {
            if (it.y.toInt() > 0) {
                return false
            }
        }
        return true
    }

    /**
     * Starts an IO coroutine that calls getSportStepList(), which starts a second coroutine; the
     * result is a single database read that is posted to sportRecordLiveData.
     */
    fun sportRecommend() {
        viewModelScope.launch(Dispatchers.IO) {
            getSportStepList()
        }
    }

    fun getAdvList() {
        viewModelScope.launch(Dispatchers.IO) {
            // The first call registers the floating ad and the bottom ad and loads both. Each
            // later call reloads only those entries whose isRequest is true.
            if (advList.size <= 0) {
                advList.add(AdvTypeEnum.HOME_BOTTOM_RIGHT_FLOATING_AD)
                advList.add(AdvTypeEnum.HOME_BOTTOM_AD)
                advList.forEach {
                    val dataList = homeProxy.loadAdvData(it.advValue)
                    // Posts one AdvData for each ad type, tagged with its advValue, so observers
                    // can tell the slots apart.
                    advLiveData.postValue(AdvData(it.advValue, dataList))
                }
            } else {
                advList.forEach {
                    if (!it.isRequest) return@forEach
                    val dataList = homeProxy.loadAdvData(it.advValue)
                    advLiveData.postValue(AdvData(it.advValue, dataList))
                }
            }
        }
    }

    //保存运动数据
    fun saveStep(userId: Int, stepNum: Int, dayNo: Int) {
        // Not called from load(). Success is only logged, and a failure is shown as a toast.
        launchOnlyResult({
            RetrofitManager.getInstance()
                .apiWake()
                .saveHealthStep(BasicRequest.SaveStep(userId, stepNum, dayNo))
        }, {
            Log.i(TAG, "step save success")
        }, {
            defUI.toastEvent.postValue("${it.code}:${it.errMsg}")
        })
    }

    /**
     * Reads the stored sport record from the local database through HomeProxy and posts it as it
     * is.
     */
    fun getSportStepList() {
        viewModelScope.launch(Dispatchers.IO) {
            val step = homeProxy.fromDbLoadSportRecord()
            sportRecordLiveData.postValue(step)
        }
    }

}
