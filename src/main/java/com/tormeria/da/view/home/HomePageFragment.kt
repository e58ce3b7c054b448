/*
 * Runs the home screen: a pull-to-refresh page that syncs the connected band over Bluetooth and
 * shows health cards, a step summary, banners, a menu row, a report image and ads. MainViewModel
 * feeds the page through LiveData, which addObserve routes to the show and load methods. EventBus
 * events and the device state listener drive the band sync. A refresh calls syncDeviceData,
 * onBleWriteResultEvent chains the time and sleep orders, and onTimeOutEvent closes the refresh
 * and calls deviceEventRefresh. The refresh layout's tag is true while a refresh runs, and hasPre
 * records whether the fragment is resumed. initViews registers the EventBus, device and card
 * listeners that onDestroy removes.
 */
package com.tormeria.da.view.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import com.jwenfeng.library.pulltorefresh.view.HeadView
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.NetworkScheduler
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.AdModel
import com.tormeria.common.network.entity.AdvData
import com.tormeria.common.network.entity.other.HomeMenuEntity
import com.tormeria.common.permissions.PermissionGroup
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.common.storage.HealthWarningDao
import com.tormeria.common.storage.HomeCardManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.storage.model.AdvEntity
import com.tormeria.common.storage.model.UserModel
import com.tormeria.common.utils.DateUtils
import com.tormeria.common.utils.SystemUtils
import com.tormeria.common.utils.ToastUtils
import com.tormeria.commonui.expand.FullyStaggeredGridLayoutManager
import com.tormeria.commonui.expand.NestedStatusScrollView
import com.tormeria.commonui.utils.UIHelper
import com.tormeria.commponent.Navigator
import com.tormeria.commponent.module.data.HiDataManager
import com.tormeria.commponent.module.device.DeviceState
import com.tormeria.commponent.module.device.DeviceStateListener
import com.tormeria.da.R
import com.tormeria.da.biz.TimeOutBiz
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz
import com.tormeria.da.biz.healthdata.HeartBiz
import com.tormeria.da.biz.healthdata.UpHealthDataBiz
import com.tormeria.da.databinding.FragmentHomePageBinding
import com.tormeria.da.databinding.PopwindowHomeTopListBinding
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.manager.AdvManger
import com.tormeria.da.model.MainViewModel
import com.tormeria.da.model.entity.HealthMultiItemEntity
import com.tormeria.da.model.entity.other.DeviceHelpQrModel
import com.tormeria.da.model.entity.other.DeviceQrModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel
import com.tormeria.da.model.event.BleWriteResultEvent
import com.tormeria.da.model.event.ChangeFragmentPositionEvent
import com.tormeria.da.model.event.GetBleDataOver
import com.tormeria.da.model.event.MeasurResultEvent
import com.tormeria.da.model.event.RefreshDeviceCurrentDataEvent
import com.tormeria.da.model.event.RefreshHomeEvent
import com.tormeria.da.model.event.RefreshSportEvent
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.module.login.ui.LoginActivity
import com.tormeria.da.remote.DeviceKeyInfo
import com.tormeria.da.remote.MyApp
import com.tormeria.da.repository.DeviceSyncManger
import com.tormeria.da.service.HealthWarningListener
import com.tormeria.da.tool.UserDataCaculate
import com.tormeria.da.util.AdvTypeEnum
import com.tormeria.da.util.HomeAnimal
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.PopWindowUtil
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.da.util.StringUtils
import com.tormeria.da.util.UnitConvertUtils
import com.tormeria.da.util.ViewUtils
import com.tormeria.da.view.MainActivity
import com.tormeria.da.view.MainUIActivity
import com.tormeria.da.view.adapter.MenuAdapter
import com.tormeria.da.view.adapter.WonderFulAdapter
import com.tormeria.da.view.dialog.AddDeviceBizDialog
import com.tormeria.da.view.dialog.FullDialog
import com.tormeria.da.view.dialog.HealthReportDialog
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseShowActivity2
import com.tormeria.da.view.health.bloodOxygen.BloodOxygenActivity
import com.tormeria.da.view.health.bloodPressure.BloodPressureActivity
import com.tormeria.da.view.health.breathe.BreatheActivity
import com.tormeria.da.view.health.fatigue.FatigueActivity
import com.tormeria.da.view.health.healthWarning.HealthWarningServiceOpenActivity
import com.tormeria.da.view.health.healthWarning.HealthWarningServiceUnOpenActivity
import com.tormeria.da.view.health.heart.HeartActivity
import com.tormeria.da.view.health.immunity.ImmunityActivity
import com.tormeria.da.view.health.sleep.SleepActivity
import com.tormeria.da.view.health.step.StepActivity
import com.tormeria.da.view.health.temperature.TemperatureActivity
import com.tormeria.da.view.health.valid.ValidActivity
import com.tormeria.da.view.health.weight.WeightActivity
import com.tormeria.da.view.home.card.HealthDataAdapter
import com.tormeria.da.view.sport.motionRecord.MotionRecordActivity
import com.tormeria.da.widget.refreshlayout.PullToRefreshLayoutHeadView
import com.tormeria.module.ble.Biz.BleOrderBiz
import com.tormeria.module.device.BleManager
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoaderInterface
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment bound to MainViewModel and FragmentHomePageBinding; BaseFragment calls initViews,
 * addObserve and lazyLoadData, which set up the views, observers and click handlers.
 */
class HomePageFragment : BaseFragment<MainViewModel, FragmentHomePageBinding>() {
    /**
     * Set only by showAdv when a floating ad arrives; the ivAdv click handler reads its first
     * entry for the title and url, so that click relies on showAdv having run first.
     */
    private lateinit var adModel: AdvData
    /**
     * Rebuilt by wrapperData each time dataLiveData emits; the unit observers and
     * onRefreshHomeEvent check isInitialized before touching it.
     */
    private lateinit var itemAdapter: HealthDataAdapter
    /**
     * jumpType value compared in the banner and the recommendation list: an entry whose jumpType
     * equals it opens no web page, and the click only logs its page event.
     */
    private val bannerFlag = -1

    /**
     * Saved band sync start point, read in syncDeviceData and passed to syncSleepData when the
     * time order succeeds; -1 when this mac has never been saved.
     */
    var lastTime = 0L
    /**
     * Time at which the current sync started; onTimeOutEvent stores it per mac, so the next sync
     * starts from here.
     */
    var currentTime = 0L
    /**
     * Starts a band sync. The view model reloads first, so cached data refreshes even when no
     * device is connected; in that case the refresh spinner is closed and its tag reset here.
     * Otherwise it sends the time sync, works out the start point from the stored timestamp and
     * asks the band for heart rate data from that point on. The rest of the chain continues in
     * onBleWriteResultEvent.
     */
    fun syncDeviceData() {
        Log.i(TAG, "start syncData")
        mViewModel.load()
        if (!DeviceManager.getInstance().isConnected()) {
            mBinding.mPullToRefreshLayout.finishRefresh()
            mBinding.mPullToRefreshLayout.tag = false
            Log.i(TAG, "设备未连接")
            return
        }
        BleOrderBiz.setTimeSync()
        // Reads the last saved sync time for this mac; the -1 default makes getSevenDayTime fall
        // back to the seven-day window.
        val mac = DeviceManager.getInstance().currentDeviceMac
        lastTime = PreferencesUtils.getLong(
            MyApp.getContext(),
            DeviceKeyInfo.getLastRefreshBandTimestampKey(mac),
            -1L
        )

        currentTime = System.currentTimeMillis()
        val sevenDayTime = getSevenDayTime(currentTime, lastTime)

        // Records when health data was last requested, under a key shared with other code; this is
        // separate from the per-mac timestamp saved at the end.
        PreferencesUtils.putLong(MyApp.getContext(), "GET_HEALTH_DATA_KEY", System.currentTimeMillis())
        BleOrderBiz.setSyncDataHr(sevenDayTime)
        Log.i(TAG, "syncData time ${DateUtils.toString(sevenDayTime, "yyyy-MM-dd HH:mm:ss")}")
        Log.i(TAG, "syncData end")
    }

    /**
     * Picks the sync start: addDay(currentTime, -7) when that is later than lastTime, otherwise
     * addDay(lastTime, -1). Reading addDay as a day shift: with lastTime -1 the start is seven
     * days back; with lastTime two days ago the week-back point is earlier, so the start becomes
     * three days ago, a day of overlap before the last sync.
     */
    fun getSevenDayTime(currentTime: Long, lastTime: Long) = if (DateUtils.addDay(
            currentTime,
            -7
        ) > lastTime
    ) {
        DateUtils.addDay(currentTime, -7)
    } else {
        DateUtils.addDay(lastTime, -1)
    }

    /**
     * Any change HomeCardManager reports reloads the card list through refreshItem; initViews
     * registers it and onDestroy removes it.
     */
    private val mCardChangeListener = HomeCardManager.ChangeListener { this.refreshItem() }

    /**
     * Only a move to STATE_CONNECTED has an effect: it starts an automatic pull-to-refresh, which
     * then syncs the newly connected device. Other states are ignored.
     */
    private val mStateListener: DeviceStateListener = object : DeviceStateListener {
        override fun onStateChange(state: DeviceState) {
            if (state.state == DeviceState.STATE_CONNECTED) {
                deviceConnectSuccess()
            }
        }
    }

    /**
     * First-show load: fetches the page data and wires the static click handlers, so these are in
     * place before the user can tap.
     */
    override fun lazyLoadData() {
        mViewModel.load()
        initClickListener()
    }

    /**
     * Binds every view-model stream to its renderer; all use the fragment as owner, so updates
     * reach the views only while it is active.
     */
    override fun addObserve() {
        mViewModel.advListLiveData.observe(this) {
            showAdvData(it)
        }

        mViewModel.bannerLiveData.observe(this) {
            showBanner(it)
        }
        mViewModel.menuLiveData.observe(this) {
            showMenuData(it)
        }
        mViewModel.dataLiveData.observe(this) {
            wrapperData(it.toMutableList())
        }
        mViewModel.reportLiveData.observe(this) {
            showReportImg(it)
        }
        mViewModel.sportRecordLiveData.observe(this) {
            showSportRecord(it)
        }
        mViewModel.advLiveData.observe(this) {
            showAdv(it)
        }

        // A non-null health warning record is persisted through HealthWarningDao; the menu's
        // health warning entry later checks whether this LiveData holds a value.
        mViewModel.healthWaringLiveData.observe(this){
            if(it!=null){
                Log.i(TAG,"HealthWaring... ${Gson().toJson(it)}")
                HealthWarningDao.saveHealthWarningInfo(it)
            }
        }
        // onTimeOutEvent posts true here when sync data arrives while the fragment is not resumed,
        // so the refresh work runs once the observer is active again.
        mViewModel.deviceRefreshData.observe(this){
            if(it){
                deviceEventRefresh()
            }
        }
        // A unit change redraws only the weight cards (dataType 3) and reloads the sport
        // recommendation, which shows distance. Before the page is first shown there are no cards
        // yet; wrapperData builds them later with the unit then current.
        GlobalLiveDataManager.getInstance().unitLivedata.observe(this) {
            if (::itemAdapter.isInitialized) itemAdapter.data.forEachIndexed { index, healthMultiItemEntity ->
                if (healthMultiItemEntity.dataType == 3) {
                    itemAdapter.notifyItemChanged(index)
                }
            }
            mViewModel.sportRecommend()
        }
        GlobalLiveDataManager.getInstance().goalNumLivedata.observe(this) {
            mViewModel.sportRecommend()
        }
        GlobalLiveDataManager.getInstance().temperatureUnitLivedata.observe(this) {
            // A temperature unit change redraws only the temperature cards (dataType 8), once
            // wrapperData has built them.
            if (::itemAdapter.isInitialized) itemAdapter.data.forEachIndexed { index, healthMultiItemEntity ->
                if (healthMultiItemEntity.dataType == 8) {
                    itemAdapter.notifyItemChanged(index)
                }
            }
        }

    }

    /**
     * Only the first entry is shown and used. A null or empty list hides the image view. On tap,
     * jumpType 0 opens its url in WebActivity and any other value passes its pageId to the hosting
     * MainActivity.
     */
    private fun showReportImg(it: List<AdModel>?) {
        if (it.isNullOrEmpty() || it.size < 1) {
            mBinding.bannerLow.visibility = View.GONE
        } else {
            Glide.with(this@HomePageFragment).load(it?.get(0)?.img).into(mBinding.bannerLow)
            mBinding.bannerLow.setOnClickListener { result ->
                if (it!![0]?.jumpType == 0) {
                    WebActivity.openByUrl(
                        activity,
                        it[0]?.name,
                        it[0]?.url
                    )
                } else {
                    (activity as MainActivity).goPage(it[0]?.pageId, Intent())
                }
            }
        }
    }

    /**
     * 0 when healthWaringLiveData holds nothing and 1 when it holds a record; chooses which health
     * warning screen opens and travels as the openType extra.
     */
    var theOpenType = 0
    /**
     * Builds a new adapter and a two-column staggered grid for each card list. The spacing
     * decoration is added only when none exists, so repeated emissions don't stack gaps. Change
     * animations are off, so notifyItemChanged from the unit observers redraws a card in place.
     * Taps require login, then map dataType 0 to 11 to a page event and its detail screen; a
     * dataType outside that range only shows the ad.
     */
    private fun wrapperData(data: MutableList<HealthMultiItemEntity>) {
        Log.i(TAG,"data: "+data.size)
        itemAdapter = HealthDataAdapter(data)
        val staggeredGridLayoutManager  = FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        val space = UIHelper.dp2px(6f)
        if(mBinding.rvData.itemDecorationCount<=0){
            mBinding.rvData.addItemDecoration(SpaceItemDecoration(space))
        }
        mBinding.rvData.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = staggeredGridLayoutManager
            adapter = itemAdapter
        }
        itemAdapter.setOnItemClickListener { _, _, position ->
            //判断是否登录
            if (!UserDao.hasLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnItemClickListener
            }
            when (data[position].dataType) {
                0 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_SPORT)
                    Navigator.start(mContext, MotionRecordActivity::class.java)
                }
                1 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_SLEEP)
                    Navigator.start(mContext, SleepActivity::class.java)
                }

                2 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_HEART)
                    Navigator.start(mContext, HeartActivity::class.java)
                }
                3 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_WEIGHT)
                    Navigator.start(mContext, WeightActivity::class.java)
                }
                4 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_BLOOD)
                    Navigator.start(mContext, BloodPressureActivity::class.java)
                }
                5 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_OXYGEN)
                    Navigator.start(mContext, BloodOxygenActivity::class.java)
                }
                6 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_SUGAR)
                    Navigator.start(mContext, BloodGlucoseShowActivity2::class.java)
                }
                7 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_PRESSURE)
                    Navigator.start(mContext, FatigueActivity::class.java)
                }
                8 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_TEMPERATURE)
                    Navigator.start(mContext, TemperatureActivity::class.java)
                }
                9 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_RESPIRATORY_RATE)
                    Navigator.start(mContext, BreatheActivity::class.java)
                }
                10 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_IMMUNITY)
                    Navigator.start(mContext, ImmunityActivity::class.java)
                }
                11 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_METRE)
                    Navigator.start(mContext, ValidActivity::class.java)
                }
            }
            MyApp.showAd()
        }
    }

    /**
     * An empty list only logs. Otherwise the entries go to a FullDialog and are cached under
     * ADV_KEY through AdvManger.
     */
    private fun showAdvData(list: List<AdvEntity>) {
        if (list.isEmpty()) {
            Log.i(TAG, "广告 query is null")
            return
        }
        context?.let { FullDialog(it).loadDialog(list, 29) }
        AdvManger.getInstance().saveCacheAdv(AdvManger.getInstance().ADV_KEY, list)

    }


    /**
     * Falls back to the banner cached by AdvManger when the server list is empty; if the cache is
     * empty too, the banner is left as it was.
     */
    private fun showBanner(list: List<AdModel>) {
        if (list.isEmpty()) {
            var local = AdvManger.getInstance().loadCacheBanner()
            if (!local.isNullOrEmpty()) {
                loadBanner(local)
            }
        } else {
            loadBanner(list)
        }

    }

    /**
     * Keeps images and shownAds in step: an entry is added to both or neither, so the banner's
     * click position indexes the same ad whose image is shown. Entries with platform "1" or status
     * 0 are dropped. When nothing is left, the banner is hidden instead of started.
     */
    private fun loadBanner(list: List<AdModel>?) {
        val images = ArrayList<String>()
        val shownAds = ArrayList<AdModel>()
        list?.forEach {
            if (it?.platform != "1" && !(it?.status == 0)) {//下架广告或则没有启用广告
                it?.img?.let { it1 -> images.add(it1); shownAds.add(it) }
            }
        }
        if (images.size > 0) {
            mBinding.banner.apply {
                setDelayTime(3000)//轮播时长
                setBannerAnimation(Transformer.Default)
                setBannerStyle(1)
                setImages(images)
                // Images are loaded with Glide into AppCompatImageView instances stretched to fill
                // the slot with FIT_XY; a null context skips the load but still sets the scale
                // type.
                setImageLoader(object : ImageLoaderInterface<AppCompatImageView> {
                    override fun createImageView(context: Context?): AppCompatImageView {
                        return AppCompatImageView(context!!)
                    }

                    override fun displayImage(context: Context?, path: Any?, iv: AppCompatImageView?) {
                        context?.let {
                            Glide.with(it).load(path).into(iv!!)
                        }
                        iv?.scaleType = ImageView.ScaleType.FIT_XY
                    }

                })
                setIndicatorGravity(6)
                setOnBannerListener {
                    val isFlag = bannerFlag == shownAds[it].jumpType
                    if (!isFlag) {
                        WebActivity.openByUrl(
                            activity,
                            shownAds[it].name,
                            shownAds[it].url
                        )
                    }
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_BANNER)
                }
                ViewUtils.setViewRoundedCorner(this)
                start()
            }
            mBinding.banner.visibility = View.VISIBLE
        } else {
            mBinding.banner.visibility = View.GONE
        }
    }


    /**
     * Same fallback as showBanner: an empty or null server list uses the menu cached by AdvManger,
     * and no cache leaves the menu row unchanged.
     */
    private fun showMenuData(list: List<HomeMenuEntity>?) {
        if (list.isNullOrEmpty()) {
            var local = AdvManger.getInstance().loadCacheMenu()
            if (!local.isNullOrEmpty()) {
                loadMenu(local)
            }
        } else {
            loadMenu(list)
        }


    }


    /**
     * More than four entries scroll in a horizontal list; four or fewer share one row as a grid
     * with one column per entry, so three entries give three equal columns. showMenuData passes
     * only non-empty lists here.
     */
    private fun loadMenu(list: List<HomeMenuEntity>?) {
        if (list != null) {
            val menuAdapter = MenuAdapter(list)
            if (list.size > 4) {//横向布局
                val linearLayoutManager = LinearLayoutManager(activity)
                linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                mBinding.rvMenu.layoutManager = linearLayoutManager
            } else {//网格布局
                val gridLayoutManager = GridLayoutManager(activity, list.size)
                mBinding.rvMenu.layoutManager = gridLayoutManager
            }
            mBinding.rvMenu.adapter = menuAdapter
            // Taps with an empty jumpParam do nothing. Known codes switch the main tab, open the
            // health warning or report flows, or show a dialog. Any other code opens WebActivity
            // with menuName as title and the entry's jumpType as the url argument.
            menuAdapter.setOnItemClickListener { _, _, position ->
                val jumpParam = menuAdapter.data[position].jumpParam
                if (TextUtils.isEmpty(jumpParam)) {
                    return@setOnItemClickListener
                }
                when (jumpParam) {
                    "14", "15", "16", "17" -> {
                        (activity as MainUIActivity).setItem(1)
                        return@setOnItemClickListener
                    }
                    "30"->{
                        (activity as MainUIActivity).setItem(1)
                        return@setOnItemClickListener
                    }
                    "13" -> {//健康预警
                        // The health warning screens need a user, so a guest goes to login first.
                        if(!UserDao.hasLogin()){
                            Navigator.start(mContext, LoginActivity::class.java)
                            return@setOnItemClickListener
                        }
                        theOpenType = if(mViewModel.healthWaringLiveData.value==null){
                            0
                        }else{
                            1
                        }
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_HEALTH_WARNING)

                        val _intent = if (theOpenType == 0) {
                            Intent(activity, HealthWarningServiceUnOpenActivity::class.java)
                        } else {
                            Intent(activity, HealthWarningServiceOpenActivity::class.java)
                        }
                        _intent.putExtra("openType", theOpenType)
                        startActivity(_intent)
                        return@setOnItemClickListener
                    }
                    "28"->{//健康周报
                        HealthReportDialog.showHealthReportDialog(context, activity)
                        return@setOnItemClickListener
                    }
                }

                WebActivity.openByUrl(
                    activity,
                    menuAdapter.data[position].menuName,
                    menuAdapter.data[position].jumpType
                )
            }
            ViewUtils.setViewRoundedCorner(mBinding.rvMenu)
            mBinding.rvMenu.visibility = View.VISIBLE
        } else {
            mBinding.rvMenu.visibility = View.GONE
        }
    }

    /**
     * Results of the last scan; exactly one of the two is set after a parse, and the other is
     * cleared so the checks below see only the current scan.
     */
    var deviceQrModel: DeviceQrModel? = null
    var deviceHelpQrModel: DeviceHelpQrModel? = null
    /**
     * Handles the QR scanner result. Text containing "tag" is read as a help QR, anything else as
     * a device QR. A device QR with mac and name opens the add-device dialog after a login check.
     * A help QR with type and tag asks the server for that exercise total. A null scan string or
     * bad JSON throws into the catch, which shows the same tip73 toast as an unrecognised code.
     */
    val scanLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data ?: return@registerForActivityResult
        try {
            val deviceQr = data.getStringExtra("SCAN_RESULT")
            if(!deviceQr!!.contains("tag")){
                deviceQrModel = Gson().fromJson(deviceQr, DeviceQrModel::class.java)
                deviceHelpQrModel = null
            }else{
                deviceHelpQrModel = Gson().fromJson(deviceQr, DeviceHelpQrModel::class.java)
                deviceQrModel = null
            }
            if (deviceQrModel!=null&&!TextUtils.isEmpty(deviceQrModel?.mac)&&!TextUtils.isEmpty(deviceQrModel?.name)) {
                if(!UserDao.hasLogin()){
                    Navigator.start(mContext, LoginActivity::class.java)
                    return@registerForActivityResult
                }
                AddDeviceBizDialog.openQr(
                    context,
                    activity,
                    deviceQrModel
                )
            } else if(deviceHelpQrModel!=null&&!TextUtils.isEmpty(deviceHelpQrModel?.type)&&!TextUtils.isEmpty(deviceHelpQrModel?.tag)){
                // The request sends the QR's type and tag with the system language;
                // NetworkScheduler.compose sets the threads the callbacks run on.
                RetrofitManager.getInstance().apiWake().getExercise(deviceHelpQrModel!!.type, SystemUtils.getLanguage().language,deviceHelpQrModel!!.tag)
                    .compose(NetworkScheduler.compose())
                    .subscribe(object : Observer<BaseResult<*>?> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: BaseResult<*>) {
                            Log.i(TAG, "onNext $t")

                            // isSuccess (code 200) marks success here. data arrives untyped, so the
                            // number is cast to the Double that Gson produces for JSON numbers.
                            if (t.isSuccess) {
                                val total = t.data as Double

                                // Type "4" shows the total as calories through
                                // formatCalReturnString3 with a kcal unit; other types show whole
                                // minutes. For example, 35.7 for type "1" becomes "35 min", since
                                // toInt truncates.
                                var unit = if (deviceHelpQrModel?.type == "4") "kcal" else "min"
                                var showMonitor = ""
                                if (deviceHelpQrModel?.type == "4") {
                                    showMonitor =
                                        getString(R.string.ground_run_tip)+"\n"+ UnitConvertUtils.getInstance().formatCalReturnString3(
                                            total
                                        ) + " " + unit
                                } else {
                                    showMonitor =
                                        getString(R.string.ground_run_tip_1)+"\n"+total.toInt()
                                            .toString() + " " + unit
                                }


                                // Label put in the success message; a type outside "1" to "4"
                                // gives an empty label.
                                var exerciseType = when (deviceHelpQrModel?.type) {
                                    "1" -> getString(R.string.run)
                                    "2" -> getString(R.string.swim)
                                    "3" -> getString(R.string.basketball)
                                    "4" -> getString(R.string.kacl)
                                    else -> ""
                                }

                                // Confirmation dialog built from the project's AlertDialog
                                // builder; its setOnCancelListener1 callback shows a second dialog
                                // with the success text, and tapping that view dismisses it.
                                val alertDiagog = AlertDialog(activity as Context).builder()
                                alertDiagog.setTwoGone()
                                    .setTitleNoLine(showMonitor)
                                    .setOKText(getString(R.string.device_sync_title))
                                    .setButtonColor(
                                        R.color.colorAccent,
                                        resources.getColor(R.color.color_main_red)
                                    )
                                    .setOnCancelListener1 {
                                        var exerciseView = View.inflate(activity, R.layout.view_get_exercise_data, null)
                                        var successDialog: android.app.AlertDialog? = null
                                        exerciseView.setOnClickListener {
                                            successDialog?.dismiss()
                                        }
                                        exerciseView.findViewById<TextView>(R.id.tv_hint)?.text = String.format(getString(R.string.deviceshareexcercisescanmsg), exerciseType)
                                        successDialog = showCustomDialog(
                                            getString(R.string.successful),
                                            exerciseView,
                                            "",
                                            getString(R.string.confirm), {

                                            }, {

                                            })
                                    }
                                    .show()
                            }else{
                                // A failed result shows the server message with any "ERROR:"
                                // prefix removed.
                                ToastUtils.showToast(t.msg.replace("ERROR:",""))
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.i(TAG, "onError $e")
                            ToastUtils.showToast(SystemUtils.getErrorLanguage(e.message))
                        }
                        override fun onComplete() {}
                    })
            } else {
                ToastUtils.showToast(StringUtils.getString(R.string.tip73))
            }
        } catch (e: Exception) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip73))
            Log.e(TAG, "e.msg = ${e.message}")
        }
    }

    /**
     * Wires the header, floating ad, card editor and step section clicks; several paths call
     * MyApp.showAd after navigating.
     */
    private fun initClickListener() {
        mBinding.ivMenuMore.setOnClickListener {
            showMenu()
            MyApp.showAd()
        }

        // Reads the adModel field stored by showAdv and opens the first ad's url with its title in
        // WebActivity.
        mBinding.ivAdv.setOnClickListener {
            var ad = adModel
            var intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", ad.admModel?.get(0)?.title)
            intent.putExtra("url", ad.admModel?.get(0)?.url)
            startActivity(intent)
            PageEventManager.get()
                .onEventMessage(PageEventConstants.EVENT_HOME_FLOAT_ICON)
        }
        // Closing sets the floating ad to GONE, which the scroll listener treats as dismissed and
        // does not reshow.
        mBinding.ivAdvClose.setOnClickListener {
            mBinding.llAdv.visibility = View.GONE
        }
        mBinding.tvEditCard.setOnClickListener {//编辑首页卡片
            editCardLaunch.launch(Intent(activity, EditHomeCardActivity::class.java))
            MyApp.showAd()
        }
        // The step screen needs login; the mac extra is passed as an empty string.
        mBinding.llSport.root.setOnClickListener {//步数记录
            if (!UserDao.hasLogin()) {
                Navigator.start(mContext, LoginActivity::class.java)
                return@setOnClickListener
            }
            PageEventManager.get()
                .onEventMessage(PageEventConstants.EVENT_HOME_STEP)
            val intent = Intent(activity, StepActivity::class.java)
            val bundle = Bundle()
            bundle.putString("mac", "")
            intent.putExtras(bundle)
            startActivity(intent)
            MyApp.showAd()
        }
        mBinding.llSport.llSportRecord.setOnClickListener {//运动记录
            PageEventManager.get()
                .onEventMessage(PageEventConstants.EVENT_HOME_SPORT)
            Navigator.start(mContext, MotionRecordActivity::class.java)
            MyApp.showAd()
        }

    }

    /**
     * Shows the top-right pop-up anchored to ivMenuMore, offset by -30 and 30. Both items dismiss
     * the window before asking for permissions, so the dialogs and screens that follow are not
     * drawn under it.
     */
    private fun showMenu() {
            val binding = PopwindowHomeTopListBinding.inflate(LayoutInflater.from(context))
            val root = binding.root
            val window = PopWindowUtil.getInstance()
                .makePopupWindow(context, mBinding.ivMenuMore, root)
                .showLocationWithAnimation(activity,mBinding.ivMenuMore, -30, 30,
                    R.style.AnimalPopWindow)
            root.measure(0, 0)
            // Scanning asks for camera and Bluetooth permissions together and launches
            // ScanQRActivity through scanLaunch only when every one is granted.
            binding.tvScale.setOnClickListener {
                window.dismiss()
                //判断权限
                PermissionsManager
                    .queryPermission(object : PermissionsManager.Callback {
                        override fun onGranted() {
                            scanLaunch.launch(Intent(activity, ScanQRActivity::class.java))
                        }

                        // The camera message is shown whenever the camera is still denied;
                        // otherwise the Bluetooth group was the one refused.
                        override fun onDenied() {
                            if (PermissionsManager
                                    .checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ToastUtils.showToast(StringUtils.getString(R.string.str_need_camera_permission))
                            } else {
                                ToastUtils.showToast(StringUtils.getString(R.string.tip_audio_permission))
                            }
                        }
                    }, *PermissionGroup.MultipleBuild().append(PermissionGroup.CAMERA_PERMISSIONS)
                        .append(PermissionGroup.BLE_PERMISSIONS).build())

            }

            // Adding a device needs only the Bluetooth permissions; login is checked after the
            // grant, and AddDeviceActivity opens only for a logged-in user.
            binding.tvAddDevice.setOnClickListener {
                window.dismiss()
                PermissionsManager
                    .queryPermission(object : PermissionsManager.Callback {
                        override fun onGranted() {
                            if (UserDao.hasLogin().not()) {
                                Navigator.start(mContext!!, LoginActivity::class.java)
                                return
                            }
                            //跳转绑定页面
                            AddDeviceActivity.start(mContext!!)
                        }

                        override fun onDenied() {
                            ToastUtils.showToast(StringUtils.getString(R.string.tip_ble_permissions_small))
                        }

                    }, *PermissionGroup.BLE_PERMISSIONS)
            }


        }

    /**
     * Used when a pull-to-refresh finds no connected device: posts a ChangeFragmentPositionEvent
     * with 3 and shows a toast.
     */
    private fun tipBindDevice(){
        EventBus.getDefault().post(ChangeFragmentPositionEvent(3))
        ToastUtils.showToast(getString(R.string.tip_22_0110_01))
    }

    /**
     * The card editor's result refreshes the cards only when it returns RESULT_OK; a cancelled
     * edit leaves the grid alone.
     */
    private val editCardLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            refreshItem()
        }
    }

    /**
     * Reads the home card list on the IO dispatcher, then back on the main thread lets the view
     * model rebuild the card data. The adapter is then given the view model's current list,
     * skipped when that value is still null.
     */
    private fun refreshItem() {
        MainScope().launch {
            val cards = withContext(Dispatchers.IO) {
                GetDeviceDataBiz.getHomeCardList()
            }
            mViewModel.multiData(cards)
            if (mViewModel.dataLiveData.value != null) {
                itemAdapter.setList(mViewModel.dataLiveData.value)
            }
        }
    }

    /**
     * Starts the same automatic refresh that refreshHome uses, but without checking the tag first.
     */
    private fun deviceConnectSuccess() {
        mBinding.mPullToRefreshLayout.autoRefresh()
    }

    /**
     * The tag starts as false because refreshHome casts it to Boolean, so it has to hold a value
     * before any measurement event arrives. A pull with a device connected begins the sync;
     * without one it closes at once, resets the tag and points the user to binding a device.
     */
    override fun initViews() {
        EventBus.getDefault().register(this)
        DeviceManager.getInstance().registerStateChangeListener(mStateListener)
        HomeCardManager.getInstance().registerListener(mCardChangeListener)
        val refreshHeader: HeadView = PullToRefreshLayoutHeadView(context)
        mBinding.mPullToRefreshLayout.setHeaderView(refreshHeader)
        mBinding.mPullToRefreshLayout.tag = false
        mBinding.mPullToRefreshLayout.setCanLoadMore(false)
        mBinding.mPullToRefreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                mBinding.mPullToRefreshLayout.tag = true
                if (DeviceManager.getInstance().isConnected()) {
                    syncDeviceData()
                }else{
                    mBinding.mPullToRefreshLayout.finishRefresh()
                    mBinding.mPullToRefreshLayout.tag = false
                    tipBindDevice()
                }
            }

            override fun loadMore() {
            }
        })

        // Controls the floating ad while the page scrolls. GONE means closed or empty, so it is
        // left alone. Between top and bottom, dragging or scrolling hides it with INVISIBLE and an
        // animation, and idle shows it again. At the top or the bottom it is made visible if
        // hidden. INVISIBLE keeps a scroll-hidden ad apart from a dismissed one.
        mBinding.mNestedScrollView.addScrollChangeListener(object :
            NestedStatusScrollView.AddScrollChangeListener {
            override fun onScrollChange(
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {

            }

            override fun onScrollState(state: NestedStatusScrollView.ScrollState?) {
                if (mBinding.llAdv.visibility == View.GONE) {
                    return
                }
                val scrollY = mBinding.mNestedScrollView.scrollY
                // True when content remains below the viewport and the page is not at the top; for
                // example a 3000-pixel child in a 1000-pixel view at scrollY 500 is mid-page.
                if (mBinding.mNestedScrollView.getChildAt(0).height > mBinding.mNestedScrollView.height + scrollY && scrollY != 0) {
                    when(state){
                        NestedStatusScrollView.ScrollState.DRAG,
                        NestedStatusScrollView.ScrollState.SCROLLING-> {
                            if (mBinding.llAdv.visibility == View.VISIBLE) {
                                mBinding.llAdv.visibility = View.INVISIBLE
                                mBinding.llAdv.startAnimation(HomeAnimal.hideAnimal(mBinding.llAdv))
                            }
                        }
                        NestedStatusScrollView.ScrollState.IDLE->{
                            mBinding.llAdv.visibility = View.VISIBLE
                            mBinding.llAdv.startAnimation(HomeAnimal.showAnimal(mBinding.ivAdv))
                        }
                        else ->{

                        }
                    }
                    return
                }
                if (mBinding.llAdv.visibility != View.VISIBLE) {
                    mBinding.llAdv.visibility = View.VISIBLE
                    mBinding.llAdv.startAnimation(HomeAnimal.showAnimal(mBinding.ivAdv))
                }
            }

        })

        // Fixes the placeholder view at full width and 20 dp high.
        UIHelper.setViewSize(mBinding.placeholderView,ViewGroup.LayoutParams.MATCH_PARENT,UIHelper.dp2px(20f))
    }

    /**
     * Removes the three registrations made in initViews, so the singletons and EventBus stop
     * calling a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener)
        HomeCardManager.getInstance().unregisterListener()
        EventBus.getDefault().unregister(this)
    }


    /**
     * 蓝牙回调同步时间指令
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleWriteResultEvent(event: BleWriteResultEvent) {
        // Each step checks the order name the band answers. For the time order, type 2 ends the
        // refresh; otherwise the timeout guard starts and sleep data is requested from lastTime.
        // For the sleep order, type 2 ends the refresh and cancels the guard; otherwise it calls
        // setWake.
        Log.i(TAG, "下拉回调指令：${event.deviceOrder}")
        if (event.deviceOrder == "下拉同步时间数据2.0") {
            if(event.type==2){
                mBinding.mPullToRefreshLayout.finishRefresh()
                mBinding.mPullToRefreshLayout.tag = false
                return
            }
            TimeOutBiz.getInstance().start(DeviceManager.getInstance().currentDeviceMac)
            BleOrderBiz.syncSleepData(lastTime)
        }else if(event.deviceOrder == "下拉同步睡眠数据"){
            if(event.type==2){
                mBinding.mPullToRefreshLayout.finishRefresh()
                mBinding.mPullToRefreshLayout.tag = false
                TimeOutBiz.getInstance().cancel()
                return
            }
            TimeOutBiz.getInstance().setWake()
        }
    }

    /**
     * Set true in onResume and false in onPause; onTimeOutEvent uses it to decide between
     * refreshing now and leaving the work to the deviceRefreshData observer.
     */
    var  hasPre=false
    /**
     * Ends a sync once the band data is in. When the fragment is not resumed, it closes the
     * spinner and posts deviceRefreshData, and the sync timestamp is not saved. When resumed and
     * still attached, it saves currentTime under this mac, closes the spinner and runs
     * deviceEventRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeOutEvent(event: GetBleDataOver) {
        Log.i(TAG, "设备回传, 数据已经接收完毕")
        if(hasPre.not()){
            mViewModel.deviceRefreshData.postValue(true)
            mBinding.mPullToRefreshLayout.finishRefresh()
            mBinding.mPullToRefreshLayout.tag = false
            return
        }
        if(isDetached){
            return
        }
        val mac = DeviceManager.getInstance().currentDeviceMac
        // Saves the timestamp syncDeviceData set in this fragment's currentTime field as the start
        // point for the next getSevenDayTime call.
        PreferencesUtils.putLong(context, DeviceKeyInfo.getLastRefreshBandTimestampKey(mac), currentTime)
        Log.i(
            TAG, "保存：mac = $mac" + "    syncTimestamp = ${currentTime}" +
                "     ${
                    DateUtils.toString(
                        currentTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }"
        )
        mBinding.mPullToRefreshLayout.finishRefresh()
        mBinding.mPullToRefreshLayout.tag = false
        deviceEventRefresh()
    }

    /**
     * Post-sync work on the IO dispatcher, in order: stores the week's heart data, checks the
     * latest data for warnings and starts HiDataManager's upload for the first connected device.
     * The view model reloads on the main thread next, and the batch bracelet upload runs last. No
     * connected device gives an empty mac.
     */
    private fun deviceEventRefresh() {
        MainScope().launch(Dispatchers.IO) {
            HeartBiz.saveHeartFalseDataToSql(HeartBiz.getWeekData())
            HealthWarningListener.checkLastWarningDataWarning()
            val list = BleManager.getInstance().allConnectedDevice
            var mac = if (list.isNotEmpty()) list[0].mac else ""
            HiDataManager.startUpload(mac)
            withContext(Dispatchers.Main) {
                mViewModel.load()
            }
            UpHealthDataBiz().setBatchBraceletDatas()

        }
    }

    /**
     * Sport refresh events only reload the step list, which reaches showSportRecord through
     * sportRecordLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSportEvent(event: RefreshSportEvent) {
        Log.i(TAG, "监听到刷新运动的事件")
        mViewModel.getSportStepList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasurResultEvent(event: MeasurResultEvent) {
        Log.i(TAG, "监听到onMeasurResultEvent事件")
        refreshHome()
    }

    /**
     * A new measurement starts a refresh only when none is running; the tag is true between a pull
     * and its finishRefresh.
     */
    private fun refreshHome() {
        val tag = mBinding.mPullToRefreshLayout.tag as Boolean
        if (tag) {
            return
        }
        mBinding.mPullToRefreshLayout.autoRefresh()
    }

    /**
     * Public entry that only asks the view model for the ad list again.
     */
    fun refreshHomeItem(){
        mViewModel.getAdvList()
    }

    /** A reading entered elsewhere (e.g. a weight, see UserBiz.refreshWeight) redraws the cards once they are built. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) {
        if (::itemAdapter.isInitialized) refreshItem()
    }

    /**
     * Handled like a sport refresh: only the step list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDeviceCurrentDataEvent(event: RefreshDeviceCurrentDataEvent) {
        Log.i(TAG, "监听到onRefreshDeviceCurrentDataEvent事件")
        mViewModel.getSportStepList()
    }

    /**
     * 显示推荐运动记录
     */
    private fun showSportRecord(it: DeviceStepModel?) {
        // Falls back to a goal of 8000 and uid 0 without a stored user. A null model shows the
        // full goal as remaining. Otherwise the remaining count is goal minus steps: goal 8000 and
        // 5200 steps leave 2800, with a distance computed from the steps and formatted to two
        // decimals. At or past the goal the achieved text is shown, and today's steps are saved
        // under a yyyyMMdd day number.
        val user: UserModel? = UserDao.getUser()
        var goal = user?.goalNum ?: 8000
        val uId = user?.uid ?: 0
        var differentStep = 0
        var stepCount = 0
        var currentKcol = 0
        var cDistance = "0.00"
        if (it == null) {
            mBinding.llSport.tvSportDifferentStep.text =
                String.format(getString(R.string.sport_step_different), goal)
        } else {
            stepCount = it.stepAll
            differentStep = goal - it.stepAll
            if (differentStep > 0) {//还未完成目标步数
                val moveDistance = UserDataCaculate.getMoveDistance(it.stepAll)
                cDistance =
                    String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(moveDistance))
                mBinding.llSport.tvSportDifferentStep.text =
                    String.format(getString(R.string.sport_step_different), differentStep.toString())
            } else {
                mBinding.llSport.tvSportDifferentStep.text =
                    getString(R.string.tip_21_0113_2) + "  " + getString(R.string.standard)
            }
            currentKcol = it.kacl
            val nowTime = DateUtils.toString(Date(System.currentTimeMillis()), "yyyyMMdd")
            mViewModel.saveStep(uId, it.stepAll, nowTime.toInt())//保存步数
        }
        mBinding.llSport.viewStep.setCurrentCount(goal, stepCount)
        // Unit 1 labels the distance with the kilometre string; any other unit uses the mile
        // string.
        val distanceUnit =
            if (UnitConvertUtils.getInstance().unit == 1
            ) R.string.unit_gongli else R.string.mile
        mBinding.llSport.tvSportStepKacl.text =
            String.format(getString(R.string.sport_step_kacl), currentKcol)
        mBinding.llSport.tvSportStepDistance.text =
            String.format(getString(R.string.sport_step_discance), cDistance, getString(distanceUnit))

    }

    /**
     * 显示广告
     */
    private fun showAdv(adModel: AdvData) {

        // A null list leaves the views as they are. An empty list hides only the section named by
        // enumData: the floating ad, or the recommendation title and list. Otherwise the floating
        // ad keeps its model for the click handler and is shown unless its first entry has
        // platform "1" or status 0, and recommendations get a new WonderFulAdapter.
        val admModel = adModel.admModel ?: return
        if (admModel.size < 1) {//没有广告
            if (adModel.enumData == AdvTypeEnum.HOME_BOTTOM_RIGHT_FLOATING_AD.advValue) {
                mBinding.llAdv.visibility = View.GONE
            }
            if (adModel.enumData == AdvTypeEnum.HOME_BOTTOM_AD.advValue) {
                mBinding.tvRecord.visibility = View.GONE
                mBinding.rvWonderful.visibility = View.GONE
            }
            return
        }
        when (adModel.enumData) {
            AdvTypeEnum.HOME_BOTTOM_RIGHT_FLOATING_AD.advValue -> {//首页广告
                this.adModel = adModel
                if (admModel[0]?.platform != "1") {
                    ImageUtil.load(activity, admModel?.get(0)?.img, mBinding.ivAdv)
                    mBinding.llAdv.visibility =
                        if (admModel[0]?.status == 0) View.GONE else View.VISIBLE
                }
            }
            AdvTypeEnum.HOME_BOTTOM_AD.advValue -> {//精彩推荐
                Log.i(TAG, "精彩推荐： ${Gson().toJson(admModel)}")
                val adapter = WonderFulAdapter(admModel)
                mBinding.rvWonderful.adapter = adapter
                clickDetailsToWonderFulAdapter(adapter)
                mBinding.tvRecord.visibility = View.VISIBLE
                mBinding.rvWonderful.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Opens an entry's url unless its jumpType equals bannerFlag, then logs a page event by
     * position: one each for the first two items and a shared one for the rest.
     */
    private fun clickDetailsToWonderFulAdapter(wonderFulAdapter: WonderFulAdapter) {
        wonderFulAdapter.setOnItemClickListener { adapter, _, position ->
            val admModel = adapter.data[position] as AdModel
            if (admModel.jumpType != bannerFlag) {
                WebActivity.openByUrl(activity, admModel.name, admModel.url)
            }
            when (position) {
                0 ->
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_BANNER_1)
                1 ->
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_BANNER_2)
                else ->
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_BANNER_OTHER)
            }
        }
    }



    /**
     * Marks the fragment as resumed, so a sync that finishes now saves its timestamp and refreshes
     * at once in onTimeOutEvent.
     */
    override fun onResume() {
        super.onResume()
        hasPre = true
    }
    override fun onPause() {
        super.onPause()
        hasPre = false
    }
}
