/*
 * Shows the home list of health-data cards, keeps it in step with the connected device and offers
 * a scan-pairing and add-device menu. Cards come from HealthViewModel's healthDataLiveData into
 * HealthDataAdapter. Pulling to refresh runs syncData, which either reloads from the view model
 * or, with a device connected, asks the device for data, uploads it in the background and then
 * reloads. The isRefresh flag is shared by the pull listener, syncData and the observer, so the
 * spinner is closed by whichever path ends the refresh. A device-state listener registered in
 * initData and removed in onDestroyView starts the same refresh when a device connects.
 */
package com.tormeria.da.dafit.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.permissions.PermissionGroup
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.temp.TimerUtils
import com.tormeria.common.utils.BleUtils
import com.tormeria.common.utils.DateUtils
import com.tormeria.common.utils.ToastUtils
import com.tormeria.commponent.Navigator
import com.tormeria.commponent.module.data.HiDataManager
import com.tormeria.commponent.module.device.DeviceState
import com.tormeria.commponent.module.device.DeviceStateListener
import com.tormeria.da.R
import com.tormeria.da.model.entity.other.DeviceQrModel
import com.tormeria.da.biz.healthdata.UpHealthDataBiz
import com.tormeria.da.dafit.SportActivity
import com.tormeria.da.dafit.home.adapter.HealthDataAdapter
import com.tormeria.da.dafit.home.entity.HealthDataEntity
import com.tormeria.da.dafit.home.view.WrapLinearLayoutManager
import com.tormeria.da.dafit.home.viewmodel.HealthViewModel
import com.tormeria.da.databinding.FragmentHomeBinding
import com.tormeria.da.databinding.PopwindowHomeTopListBinding
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.module.login.ui.LoginActivity
import com.tormeria.da.remote.DeviceKeyInfo
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.PopWindowUtil
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.da.view.MyCaptureActivity
import com.tormeria.da.view.dialog.AddDeviceBizDialog
import com.tormeria.da.view.dialog.LoadingDialog
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseShowActivity2
import com.tormeria.da.view.health.bloodOxygen.BloodOxygenActivity
import com.tormeria.da.view.health.bloodPressure.BloodPressureActivity
import com.tormeria.da.view.health.breathe.BreatheActivity
import com.tormeria.da.view.health.fatigue.FatigueActivity
import com.tormeria.da.view.health.heart.HeartActivity
import com.tormeria.da.view.health.sleep.SleepActivity
import com.tormeria.da.view.health.step.StepActivity
import com.tormeria.da.view.health.valid.ValidActivity
import com.tormeria.da.view.health.weight.WeightActivity
import com.tormeria.da.view.sport.TabSportViewModel
import com.tormeria.da.widget.refreshlayout.PullToRefreshLayoutHeadView
import com.tormeria.module.ble.Biz.BleOrderBiz
import com.tormeria.module.device.BleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDaFitFragment : BaseFragment<HealthViewModel, FragmentHomeBinding>() {

    /**
     * Set to true only by the pull-to-refresh listener; whichever of the observer or syncData ends
     * the refresh clears it, so later data pushes don't touch the spinner.
     */
    var isRefresh = false


    override fun addObserve() {
        // Each emission is destructured as key/value pairs and only the values are kept, so the
        // list order follows the emitted collection's iteration order and setList replaces every
        // card at once.
        mViewModel.healthDataLiveData.observe(this) {
            if (isRefresh) {
                isRefresh = false
                mBinding.mPullToRefreshLayout.finishRefresh()
            }
            val list = ArrayList<HealthDataEntity>()
            for ((_, value) in it) {
                list.add(value)
            }
            mAdapter.setList(list)
        }
    }

    /**
     * Registering the device listener first means a connection made after this point reloads the
     * cards. The first load then uses the same type list that syncData and the listener use.
     */
    override fun initData() {
        registerDeviceState()
        mViewModel.loadHealthData(mViewModel.initDataType())
        // The GPS card's sport screen reads the lifetime sums from the cache this fills, as the headset's sport tab does.
        ViewModelProvider(this)[TabSportViewModel::class.java].getSportAllSum()
    }

    /**
     * Kept in a field so onDestroyView can unregister the same instance it registered.
     */
    private var deviceStateListener: DeviceStateListener? = null

    private fun registerDeviceState() {
        deviceStateListener = object : DeviceStateListener {
            override fun onStateChange(state: DeviceState) {
                Log.e("info", "------>>>蓝牙连接" + state.state)
                // On connect, autoRefresh drives the pull listener, so isRefresh is set and
                // syncData runs, which syncs from the device and uploads.
                if (state.state == DeviceState.STATE_CONNECTED) {
                    mViewModel.loadHealthData(mViewModel.initDataType())
                    //连接成功后，自动上传数据
                    mBinding.mPullToRefreshLayout.autoRefresh()
                }
            }
        }
        DeviceManager.getInstance().registerStateChangeListener(deviceStateListener)
        // Reload the weight card when the weight changes
        GlobalLiveDataManager.getInstance().weightLiveData.observe(this) {
            Log.i("info", "----------->>>监听到体重变化")
            if (it == true) {
                // Reloads only the type that opens WeightActivity, and only when the flag emitted
                // is true, leaving the other cards untouched.
                mViewModel.loadHealthData(arrayOf(10011).toMutableList())
            }
        }

        // Rebinds just the cards whose type is 10000 or 10011 in place, so their text is redrawn
        // with the new unit without reloading any data.
        GlobalLiveDataManager.getInstance().unitLivedata.observe(this) {
            //刷新步数界面
            mAdapter.data.forEachIndexed { index, healthDataEntity ->
                if (healthDataEntity.dataType == 10000) {
                    Log.i("info", "刷新了第 $index 个  10000")
                    mAdapter.notifyItemChanged(index)
                }
                //刷新体重界面
                if (healthDataEntity.dataType == 10011) {
                    Log.i("info", "刷新了第 $index 个  ${healthDataEntity.dataType}")
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Shared by initViews, the observers and the click handler; it is seeded with loadNormalData
     * before any loaded data arrives.
     */
    var mAdapter = HealthDataAdapter()

    override fun initViews() {
        //下拉刷新
        var headView = PullToRefreshLayoutHeadView(context)
        mBinding.mPullToRefreshLayout.setHeaderView(headView)
        // Only pull-down refresh is used, which is why loadMore below does nothing.
        mBinding.mPullToRefreshLayout.setCanLoadMore(false)
        mBinding.mPullToRefreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                //刷新数据
                isRefresh = true
                syncData()
            }

            override fun loadMore() {
            }
        })

        //设置点击事件
        mBinding.ivMenuMore.setOnClickListener {

            showMenu()
        }

        // Placeholder cards fill the list until healthDataLiveData delivers, and that delivery
        // replaces them through setList.
        mAdapter.addData(mViewModel.loadNormalData())
        mBinding.rvData.layoutManager = WrapLinearLayoutManager(context)
        // With this set to false, the scale-in animation plays every time a card scrolls into
        // view, not just the first time.
        mAdapter.isAnimationFirstOnly = false
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)

        mBinding.rvData.adapter = mAdapter
        //设置条目点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!UserDao.hasLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnItemClickListener
            }
            var macStr = DeviceManager.getInstance().getCurrentDeviceMac()
            var bean = mAdapter.getItem(position)
            var dataType = bean.dataType
            // Each card type maps to its own detail screen, and a type with no branch ignores the
            // tap. Only the heart screen gets the current device MAC under "mac", and only the
            // sport screen gets "type" set to 2.
            when (dataType) {
                10000 -> {
                    Navigator.start(mContext, StepActivity::class.java)
                }

                10005 -> {
                    Navigator.start(mContext, SleepActivity::class.java)
                }

                10001 -> {
                    var bundle = Bundle()
                    bundle.putString("mac", macStr)
                    Navigator.start(mContext, HeartActivity::class.java,bundle)
                }

                10002 -> {
                    Navigator.start(mContext, BloodPressureActivity::class.java)
                }

                10003 -> {
                    Navigator.start(mContext, BloodOxygenActivity::class.java)
                }

                10004 -> {
                    Navigator.start(mContext, BloodGlucoseShowActivity2::class.java)
                }

                10006 -> {
                    Navigator.start(mContext, FatigueActivity::class.java)
                }

                10011 -> {
                    Navigator.start(mContext, WeightActivity::class.java)
                }

                10008 -> {
                    Navigator.start(mContext, BreatheActivity::class.java)

                }

                10010 -> {
                    Navigator.start(mContext, ValidActivity::class.java)

                }

                99999 -> {
                    var bundle = Bundle()
                    bundle.putInt("type", 2)
                    Navigator.start(mContext, SportActivity::class.java, bundle)
                }

            }
        }
    }

    /**
     * 扫码
     */
    var scanLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            // Registered as a field initializer so the launcher exists before the fragment starts,
            // as the AndroidX result API requires. A cancelled scan with no result data just
            // returns.
            val intentResult = result.data ?: return@registerForActivityResult
            val text = intentResult.getStringExtra("SCAN_RESULT")
            // The scanned text is parsed as JSON into DeviceQrModel; malformed text throws and
            // falls through to the toast in the catch block.
            val bean = Gson().fromJson(text, DeviceQrModel::class.java)
            //判断是否登录
            val isLogin = UserDao.hasLogin()
            if (isLogin) {
                AddDeviceBizDialog.openQr(context, activity, bean)
            } else {
                Navigator.start(mContext, LoginActivity::class.java)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(getString(R.string.tip73))
        }
    }

    private fun showMenu() {
        val contentBinding = PopwindowHomeTopListBinding.inflate(LayoutInflater.from(context))
        val root = contentBinding.getRoot()
        // The popup is anchored to the menu icon with offsets of -30 and 30 and the
        // AnimalPopWindow animation style. Each item dismisses it before asking for permissions.
        val popuWindow = PopWindowUtil.getInstance().makePopupWindow(context, mBinding.ivMenuMore, root).showLocationWithAnimation(
                activity, mBinding.ivMenuMore, -30, 30, R.style.AnimalPopWindow
        )
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        //扫码配对
        contentBinding.tvScale.setOnClickListener {
            popuWindow.dismiss()
            // Scan pairing needs both the camera and the BLE permission groups. If Bluetooth is
            // off it only prompts to turn it on, so the user taps again after enabling it.
            PermissionsManager.queryPermission(object : PermissionsManager.Callback {
                override fun onGranted() {
                    if (!BleUtils.isBlueEnable()) {
                        BleUtils.openBle(mContext, root.resources.getString(R.string.ble_open_fail_hint_content))
                        return
                    }
                    val intent = Intent(activity, MyCaptureActivity::class.java)
                    intent.putExtra("title", getString(R.string.tip_21_0426_06))
                    // The result comes back to scanLaunch, which opens the QR add-device dialog or
                    // sends the user to log in.
                    scanLaunch.launch(intent)
                }

                override fun onDenied() {
                }
            }, *PermissionGroup.MultipleBuild().append(PermissionGroup.CAMERA_PERMISSIONS)
                    .append(PermissionGroup.BLE_PERMISSIONS).build()
            )
        }
        contentBinding.tvAddDevice.setOnClickListener {
            popuWindow.dismiss()
            PermissionsManager.queryPermission(object : PermissionsManager.Callback {
                override fun onGranted() {
                    if (!BleUtils.isBlueEnable()) {
                        BleUtils.openBle(mContext, root.resources.getString(R.string.ble_open_fail_hint_content))
                        return
                    }
                    // Disconnect the current device before searching for a new one
                    DeviceManager.getInstance().disconnectDevice()
                    // The loading dialog covers a fixed 2000 ms wait after the disconnect, and the
                    // common add-device dialog opens only after that wait ends.
                    LoadingDialog.showLoading(root.context, getString(R.string.tip46))
                    TimerUtils.postDelay({
                        LoadingDialog.dismissLoading()
                        AddDeviceBizDialog.openCommon(root.context, activity)
                    }, 2000
                    )
                }

                override fun onDenied() {
                }
            }, *PermissionGroup.BLE_PERMISSIONS
            )
        }
    }

    /**
     * Finishes each pull-to-refresh by one of three routes: reload from the view model, close the
     * spinner at once, or run a device sync followed by an upload.
     */
    private fun syncData() {
        val isConnected = DeviceManager.getInstance().isConnected()
        if (!isConnected) {
            // When not connected and no sync is running, the reload's observer closes the spinner
            // because isRefresh is still true. Otherwise the spinner is closed here directly.
            if(!mViewModel.isSync){
                mViewModel.loadHealthData(mViewModel.initDataType())
            } else {
                isRefresh = false
                mBinding.mPullToRefreshLayout.finishRefresh()
            }
            mBinding.mPullToRefreshLayout.setTag(false)
            Log.i(TAG, "设备未连接")
            return
        }

        BleOrderBiz.setTimeSync()
        var macStr = DeviceManager.getInstance().getCurrentDeviceMac()
        //上次同步数据的时间戳
        val lastTimestamp = PreferencesUtils.getLong(MyApp.getContext(), DeviceKeyInfo.getLastRefreshBandTimestampKey(macStr), -1)

        //同步7天的数据
        val seven_day_time = getSevenDayTime(System.currentTimeMillis(), lastTimestamp)
        // Records the time of this request under a fixed key, not one built from the device MAC.
        PreferencesUtils.putLong(MyApp.getContext(), "GET_HEALTH_DATA_KEY", System.currentTimeMillis())
        // The start time from getSevenDayTime is handed to setSyncDataHr, while syncSleepData gets
        // a fixed constant.
        BleOrderBiz.setSyncDataHr(seven_day_time)
        BleOrderBiz.syncSleepData(1654531200000L)
        Log.i(TAG, "syncData time " + DateUtils.toString(seven_day_time, "yyyy-MM-dd HH:mm:ss"))
        Log.i(TAG, "syncData end")
        //将数据上传到服务器
        GlobalScope.launch(Dispatchers.IO) {
            val allConnectedDevice = BleManager.getInstance().getAllConnectedDevice()
            // The upload uses the MAC of the first device BleManager reports as connected, or an
            // empty string if none is, so it can differ from the MAC read above.
            val macStr = if (allConnectedDevice.isNotEmpty()) allConnectedDevice[0].mac else ""
            HiDataManager.startUpload(macStr)
            val upHealthDataBiz = UpHealthDataBiz()
            upHealthDataBiz.setBatchBraceletDatas()
            // A fixed 5 s wait is allowed for the upload work before the spinner closes.
            delay(5000)
            withContext(Dispatchers.Main) {
                // The fragment may have lost its view during the wait, and touching mBinding then
                // would fail, so this returns early.
                if (!isAdded || view == null) return@withContext
                isRefresh = false
                mBinding.mPullToRefreshLayout.finishRefresh()
                // isRefresh was cleared just above, so this reload updates the cards without a
                // second finishRefresh from the observer.
                if(!mViewModel.isSync){
                    mViewModel.loadHealthData(mViewModel.initDataType())
                }


            }
        }
    }

    /**
     * The device listener registered with the view touches the view, so it goes with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a later connection would call autoRefresh on a destroyed binding.
        DeviceManager.getInstance().unregisterStateChangeListener(deviceStateListener)
    }

    /**
     * Returns the later of seven days before now and one day before the last refresh. With no
     * record (-1) it gives now minus 7 days. If the last refresh was 2 days ago, now minus 7 days
     * is earlier, so it returns the last refresh minus 1 day, about 3 days ago.
     */
    private fun getSevenDayTime(currentTime: Long, lastTime: Long): Long {
        return if (DateUtils.addDay(currentTime, -7) > lastTime) {
            DateUtils.addDay(currentTime, -7)
        } else {
            DateUtils.addDay(lastTime, -1)
        }
    }

}
