/*
 * Shows the user's bound watches in a list and sets which feature rows are visible for the
 * connected one. The list starts from the local DeviceDao copy and is redrawn when the view
 * model's server query answers, when DeviceManager reports a state change through mStateListener,
 * when DeviceBindHelper finishes binding and when an unbind completes. Unbinding runs in steps: a
 * tap on a row's status button, a confirm dialog, unBoundDevice, DeviceViewModel.delDevice and
 * then the delDeviceLiveData observer; the unbindDevice field carries the device between the last
 * two steps. Adding a device passes Bluetooth, BLE support and runtime permission checks before
 * AddDeviceBizDialog or the QR scanner opens. Battery updates arrive over EventBus and are written
 * to preferences before the rows are redrawn.
 */
package com.tormeria.da.dafit.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.permissions.PermissionGroup
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.common.storage.CacheManager
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.storage.DeviceInfoDao
import com.tormeria.common.storage.HomeCardManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.storage.model.DeviceModel
import com.tormeria.common.temp.TimerUtils
import com.tormeria.common.utils.BleUtils
import com.tormeria.common.utils.ToastUtils
import com.tormeria.commponent.Navigator
import com.tormeria.commponent.module.device.DeviceState
import com.tormeria.commponent.module.device.DeviceStateListener
import com.tormeria.da.R
import com.tormeria.da.biz.IntegralTaskBiz
import com.tormeria.da.dafit.device.adapter.DeviceAdapter
import com.tormeria.da.dafit.device.model.DeviceViewModel
import com.tormeria.da.databinding.FragmentDeviceBinding
import com.tormeria.da.databinding.PopwindowHomeTopListBinding
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.model.entity.other.DeviceApplicationModel
import com.tormeria.da.model.entity.other.DeviceQrModel
import com.tormeria.da.model.event.BleDeviceBatteryEvent
import com.tormeria.da.module.login.ui.LoginActivity
import com.tormeria.da.remote.DeviceKeyInfo
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.PopWindowUtil
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.da.view.MyCaptureActivity
import com.tormeria.da.view.app.CameraActivity
import com.tormeria.da.view.device.ApplicationMarketActivity
import com.tormeria.da.view.device.DeviceBindHelper
import com.tormeria.da.view.device.DeviceOtherSettingActivity
import com.tormeria.da.view.dialog.AddDeviceBizDialog
import com.tormeria.da.view.dialog.CommonBottomTipDialog
import com.tormeria.da.view.dialog.CommonTipDialog
import com.tormeria.da.view.dialog.LoadingDialog
import com.tormeria.da.view.user.device.DeviceMessageActivity
import com.tormeria.da.view.user.device.clock.ClockActivity
import com.tormeria.da.view.user.device.deviceUpdata.DeviceUpdataActivity
import com.tormeria.module.device.BleManager
import com.tormeria.module.device.data.BleDevice
import com.tormeria.module.device.utils.ClsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * BaseFragment binds this to DeviceViewModel and FragmentDeviceBinding; the state listener
 * registered in initData and the EventBus subscription made in initViews are both released in
 * onDestroy.
 */
class DeviceDaFitFragment : BaseFragment<DeviceViewModel, FragmentDeviceBinding>() {
    var index = 0
    /**
     * Set by unBoundDevice just before the server delete starts and read by the delDeviceLiveData
     * observer; if it is null there, the observer shows the empty state even on a successful
     * result.
     */
    private var unbindDevice: DeviceModel? = null
    /**
     * The click handlers index its data by position and the battery handler walks it, so setList
     * is called after DeviceDao changes to keep the rows in step with the stored devices.
     */
    var deviceAdapter = DeviceAdapter()
    var TAGs = "Device"

    /**
     * Called on return from the system location settings screen, which the OPEN_GPS branch of show
     * opens; a device is added only when the result is OK and GPS reads as on, so backing out does
     * nothing.
     */
    private var gpsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            Log.i(TAGs, "获取到gps设置回调")
            // 处理回调
            if (CommonUtil.isOpenGPS(context)) {
                addDevice()
            }
        }
    }

    private var scanLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            val extras = data.getStringExtra("SCAN_RESULT")
            // Gson returns null for a null extra and throws JsonSyntaxException for text it cannot
            // parse; parsing happens before the login check, and the result goes to openQr as it
            // is.
            val deviceModel = Gson().fromJson(extras, DeviceQrModel::class.java)
            if (!UserDao.hasLogin()) {
                Navigator.start(mContext, LoginActivity::class.java)
                return@registerForActivityResult
            }

            AddDeviceBizDialog.openQr(context, activity, deviceModel)
        }

    private val mStateListener: DeviceStateListener = object : DeviceStateListener {
        // On STATE_CONNECTED it refreshes the feature rows, starts binding with mBindCallback and
        // reloads the list; any other state hides the market, watch-face and photo rows.
        override fun onStateChange(deviceState: DeviceState) {
            //设备蓝牙状态
            if (deviceState.state == DeviceState.STATE_CONNECTED) {
                checkViewIsVisible()
                DeviceBindHelper.getInstance().startBind(mBindCallback)
                DeviceBindHelper.getInstance().checkUpBleDevice()
                val list = DeviceDao.getDeviceList()
                // While the empty state is showing, the list is swapped in only if DeviceDao now
                // holds devices; otherwise the list is reloaded and moveDataToFirst reorders it
                // inside the adapter.
                if (mBinding.llNoneDevice.visibility == View.VISIBLE) {
                    if (!list.isNullOrEmpty()) {
                        mBinding.llNoneDevice.visibility = View.GONE
                        mBinding.rvDevice.visibility = View.VISIBLE
                        deviceAdapter.setList(list)
                    }
                } else {
                    deviceAdapter.setList(list)
                    deviceAdapter.moveDataToFirst()
                }

                // This runs after checkViewIsVisible, so on connect the watch-face row ends up
                // visible whatever isSupport(44) returned.
                mBinding.rlWatchSelect.visibility=View.VISIBLE

                // The market row's final visibility on connect is decided by the appLiveData
                // observer when this request answers.
                mViewModel.getRttAppMarket()
            } else {
                mBinding.rlMarket.visibility = View.GONE
                mBinding.rlWatchSelect.visibility = View.GONE
                mBinding.viewPhoto.visibility = View.GONE
            }

            if (deviceState.state == DeviceState.STATE_CONNECTING) {
                // For STATE_CONNECTING the state's data is cast to String and handed to the
                // adapter as the MAC to mark; any other data type makes the cast throw
                // ClassCastException.
                val mac = deviceState.data as String
                deviceAdapter.setDeviceMac(mac)
            }

            // Every row is redrawn after any state change because each row's connect status can
            // change with it.
            deviceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Receives the outcome of the startBind call that mStateListener makes on connect.
     */
    private val mBindCallback: DeviceBindHelper.OnBindCallback = object : DeviceBindHelper.OnBindCallback {
        override fun onSuccess() {
            deviceAdapter.setList(DeviceDao.getDeviceList())
            checkViewIsVisible()
        }

        // A failed bind drops every BLE link and forgets the current device locally, then shows
        // either the remaining devices or the empty state; a non-empty message is shown as a
        // toast.
        override fun onFail(msg: String) {
            BleManager.getInstance().disconnectAllDevice()
            val currentDevice = DeviceDao.getCurrentDevice()
            if (currentDevice != null) {
                DeviceDao.removeDevice(currentDevice.mac)
                if (DeviceDao.getDeviceList().size > 0) {
                    deviceAdapter.setList(DeviceDao.getDeviceList())
                } else {
                    mBinding.llNoneDevice.visibility = View.VISIBLE
                    mBinding.rvDevice.visibility = View.GONE
                }
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg)
            }
        }
    }

    /**
     * The adapter first gets the stored devices, then queryDeviceList and getDeviceServiceList go
     * to the server, and their answers arrive through the observers set in addObserve.
     */
    override fun initData() {
        Log.i("device", "连接成功 --->>>" + DeviceDao.getDeviceList().size)
        //注册状态监听
        DeviceManager.getInstance().registerStateChangeListener(mStateListener)
        val list = DeviceDao.getDeviceList()
        // addData appends to what the adapter already holds, while the later refreshes use
        // setList, which replaces the whole list.
        deviceAdapter.addData(list)
        setDevice()
        mViewModel.queryDeviceList()

        mViewModel.getDeviceServiceList()
        initClick()
    }

    override fun addObserve() {
        mViewModel.deviceListLiveData.observe(this) { list ->
            showDeviceList(list)
        }
        // A null result means unbinding failed. unbindDevice is the device that delDevice sent to
        // the server; index, the row tapped in setDevice, is only logged.
        mViewModel.delDeviceLiveData.observe(this) { unbindResult: DeviceModel? ->
            LoadingDialog.dismissLoading()
            if (unbindResult != null) {
                val deviceModelList = deviceAdapter.data
                val deviceModel = unbindDevice
                Log.i("info", "设备下标：$index")
                // An empty adapter or no remembered device falls back to the empty state and
                // leaves DeviceDao untouched.
                if (deviceModelList.isNullOrEmpty() || deviceModel == null) {
                    mBinding.llNoneDevice.visibility = View.VISIBLE
                    mBinding.rvDevice.visibility = View.GONE
                    mBinding.rlMarket.visibility = View.GONE
                    mBinding.rlWatchSelect.visibility = View.GONE
                    mBinding.viewPhoto.visibility = View.GONE
                } else {
                    val mac = deviceModel.mac
                    Log.i("info", "设备mac：$mac")
                    ToastUtils.showToast(getString(R.string.tip19))
                    // The order is disconnect, remove from the store, refresh BLE and remove the
                    // OS bond, drop the home card, then repick the last MAC, so onDeleteDevice
                    // sees the store without this device.
                    DeviceManager.getInstance().disconnectDevice(mac)
                    DeviceDao.removeDevice(mac)
                    clearBle(deviceModel.mac)
                    HomeCardManager.getInstance().remove(deviceModel.mac)
                    onDeleteDevice()
                    val list = DeviceDao.getDeviceList()
                    // With no devices left, loadDeviceData shows the empty state; otherwise the
                    // adapter gets the remaining list.
                    if (list.isNullOrEmpty()) {
                        loadDeviceData(list) // 没数据了
                    } else {
                        deviceAdapter.setList(list)
                    }
                }
            } else {
                //解绑失败
                unBondFailedDialog()
            }
        }
        // The market row shows only when the answer holds at least one application; a null answer
        // or an empty list hides it.
        mViewModel.appLiveData.observe(this) { rttAppMarketModel: DeviceApplicationModel? ->
            mBinding.rlMarket.visibility =
                if (rttAppMarketModel == null || rttAppMarketModel.applicationModelList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        mViewModel.bleDeviceNameLiveData.observe(this) {
            Log.i("device","DeviceFragment获取到设备列表： $it")
            // Only a non-empty name list is cached as JSON under cache_key_ble_names, so an empty
            // or null answer keeps the earlier cache.
            if (CollectionUtils.isNotEmpty(it)) {
                val json = Gson().toJson(it)
                CacheManager.saveString("cache_key_ble_names", json)
            }
        }
    }

    /**
     * Keeps the remembered last MAC on a device that still exists: it is cleared when none remain
     * and otherwise set to the first stored device, even when the removed device was not the
     * remembered one; for example, removing A from [A, B] leaves B.
     */
    private fun onDeleteDevice() {
        val deviceList = DeviceDao.getDeviceList()
        if (CollectionUtils.isEmpty(deviceList)) {
            DeviceDao.clearLastMac()
        } else {
            DeviceDao.saveLastDeviceMac(deviceList[0].mac)// 设置最后一个连接的
        }
    }

    /**
     * 展示设备列表
     */
    private fun showDeviceList(list: List<DeviceModel>) {
        // Server devices are merged into DeviceDao, the first one becomes the last MAC only if
        // none is remembered yet, and integralTaskDone is called with 2; the view is then drawn
        // from the whole store, so an empty server list still shows devices that are stored
        // locally.
        if (list.isNotEmpty()) {
            DeviceDao.addDevice(list)
            if (TextUtils.isEmpty(DeviceDao.getLastDeviceMac())) {
                DeviceDao.saveLastDeviceMac(list[0].mac)//设置最后一个连接的
            }
            IntegralTaskBiz.integralTaskDone(2)
        }
        val deviceList = DeviceDao.getDeviceList()
        loadDeviceData(deviceList)
    }

    /**
     * Toggles between the empty view and the list; a non-empty list is also written to DeviceDao,
     * so callers passing DeviceDao's own list write it a second time.
     */
    private fun loadDeviceData(list: List<DeviceModel>) {
        if (list.isEmpty()) {
            mBinding.llNoneDevice.visibility = View.VISIBLE
            mBinding.rvDevice.visibility = View.GONE
        } else {
            DeviceDao.addDevice(list)
            mBinding.llNoneDevice.visibility = View.GONE
            mBinding.rvDevice.visibility = View.VISIBLE
            deviceAdapter.setList(list)
        }
    }

    /**
     * 设置设备列表
     */
    private fun setDevice() {
        mBinding.rvDevice.adapter = deviceAdapter
        // Only the status button starts unbinding. Its position is kept in index, which the
        // delDeviceLiveData observer logs.
        deviceAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_device_status) {
                if (!deviceAdapter.data.isNullOrEmpty()) {
                    index = position
                    delDevice(deviceAdapter.data[position])
                }
            }
        }
        // A row tap acts only when that device is not already connected: every link is dropped
        // first, then a connection is requested once permissions are granted.
        deviceAdapter.setOnItemClickListener { _, view, position ->
            val deviceModel = deviceAdapter.data[position]
            if (!DeviceManager.getInstance().isConnected(deviceModel.mac)) {
                DeviceManager.getInstance().disconnectDevice() //先断开所有连接
                clickConnectDevice(deviceAdapter.data[position])//连接设备
            }
        }
    }

    override fun initViews() {
        // EventBus throws if the same subscriber registers twice, so this relies on initViews
        // running once per fragment instance; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        mViewModel.queryDeviceList()
        mBinding.llNoneDevice.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * 权限校验
     */
    private fun checkPermission() {
        // The checks run in the order Bluetooth enabled, BLE supported, runtime BLE permissions;
        // with Bluetooth off, the support check is never reached.
        if (!BleUtils.isBlueEnable()) {
            BleUtils.openBle(mContext, resources.getString(R.string.ble_open_fail_hint_content))
            return
        }
        if (!BleUtils.isSupportBle()) {
            ToastUtils.showToast(getString(R.string.tip14))
            return
        }
        PermissionsManager.queryPermission(object : PermissionsManager.Callback {
            override fun onGranted() {
                // Bluetooth is checked again after the permission prompt, which can take long
                // enough for it to be switched off.
                if (!BleUtils.isBlueEnable()) {
                    BleUtils.openBle(mContext)
                    return
                }
                addDevice()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null)
            }
        }, *PermissionGroup.BLE_PERMISSIONS)
    }

    private fun addDevice() {
        // A second permission check through the view model; this method is also reached on return
        // from the GPS settings screen.
        if (!mViewModel.checkBlePermission()) {
            ToastUtils.showToast(getString(R.string.bluetooth_permission_error))
            return
        }
        AddDeviceBizDialog.openCommon(context, activity)
    }

    /**
     * Connect the device
     *
     * @param deviceModel device to connect
     */
    private fun clickConnectDevice(deviceModel: DeviceModel) {
        Log.i("device", "-->>> " + deviceModel.bluetoothName + " " + deviceModel.mac)
        if (!BleUtils.isBlueEnable()) {
            BleUtils.openBle(mContext, resources.getString(R.string.ble_open_fail_hint_content))
            return
        }
        // A denied permission does nothing here, with no toast or dialog.
        PermissionsManager.queryPermission(object : PermissionsManager.Callback {
            override fun onGranted() {
                DeviceManager.getInstance().connectDevice(deviceModel.mac)
            }

            override fun onDenied() {}
        }, *PermissionGroup.BLE_PERMISSIONS)
    }

    /**
     * 检查界面
     */
    private fun checkViewIsVisible() {
        // Each feature row follows a DeviceDao.isSupport code; the alarm row asks about the
        // connected device's record (deviceModel, null when nothing is connected), while the other
        // rows use the one-argument form.
        if (DeviceDao.isSupport(44)) {
            mBinding.rlWatchSelect.visibility = View.VISIBLE
        } else {
            mBinding.rlWatchSelect.visibility = View.GONE
        }
        if (DeviceDao.isSupport(45)) {
            mBinding.rlMarket.visibility = View.VISIBLE //应用市场
        } else {
            mBinding.rlMarket.visibility = View.GONE
        }

        if (DeviceDao.isSupport(11)) {
            mBinding.rlNotify.visibility = View.VISIBLE //消息推送
        } else {
            mBinding.rlNotify.visibility = View.GONE
        }

        if (DeviceDao.isSupport(deviceModel, 13)) {
            mBinding.rlAlarmClock.visibility = View.VISIBLE //闹钟提醒
        } else {
            mBinding.rlAlarmClock.visibility = View.GONE
        }
        if (DeviceDao.isSupport(17)) {
            mBinding.viewPhoto.visibility = View.VISIBLE // 拍照控制
        } else {
            mBinding.viewPhoto.visibility = View.GONE
        }
    }


    /**
     * 点击效果
     */
    private fun initClick() {
        mBinding.ivMenuMore.setOnClickListener { showMenu() }
        mBinding.rlWatchSelect.setOnClickListener {
            // WatchMarketActivity needs both a stored record for the connected device and its
            // DeviceInfoDao entry; if either is missing, a toast is shown instead.
            val connectedDevice = DeviceManager.getInstance().connectedDevice
            val deviceModel = if (connectedDevice != null) deviceModel else null
            val deviceInfoModel = if(deviceModel!=null) {
                DeviceInfoDao.getDeviceInfoModel(deviceModel.mac)
            }else{
                null
            }

            if(deviceModel==null||deviceInfoModel==null){
                ToastUtils.showToast(getString(R.string.tip_21_0204_01))
                return@setOnClickListener
            }

            val bundle = Bundle()
            bundle.putSerializable("deviceModel",deviceModel)
            bundle.putSerializable("deviceInfoModel",deviceInfoModel)

            Navigator.start(requireActivity(),WatchMarketActivity::class.java,bundle)
        }
        mBinding.rlMarket.setOnClickListener {
            // Uses the last value appLiveData delivered; before any answer, or after a null one,
            // the tap does nothing.
            val value = mViewModel.appLiveData.value

            if (value != null) {
                val bundle = Bundle()
                bundle.putSerializable("deviceApplicationModel", value)
                Navigator.start(mContext, ApplicationMarketActivity::class.java,bundle)
            }
        }
        mBinding.rlNotify.setOnClickListener { messageNotify() } //消息通知
        mBinding.rlAlarmClock.setOnClickListener {
            // showAd is called before navigating here, while messageNotify and photoControl call
            // it after starting their screen.
            val deviceModel = deviceModel
            if (deviceModel != null) {
                val bundle = Bundle()
                bundle.putString("mac", deviceModel.mac)
                MyApp.showAd()
                Navigator.start(mContext, ClockActivity::class.java, bundle)
            } else {
                ToastUtils.showToast(getString(R.string.connect_device))
            }
        } //闹钟
        mBinding.viewPhoto.setOnClickListener { (photoControl()) } //拍照控制
        mBinding.viewOtherSetting.setOnClickListener {
            // Only checks that a device is connected; no MAC is passed to
            // DeviceOtherSettingActivity.
            if (deviceModel != null) {
                val intent = Intent(activity, DeviceOtherSettingActivity::class.java)
                startActivity(intent)
            } else {
                ToastUtils.showToast(getString(R.string.connect_device))
            }
        }
        mBinding.rlUpdate.setOnClickListener {
            val deviceModel = deviceModel
            if(deviceModel!=null) {
                DeviceUpdataActivity.open(activity,deviceModel.mac)
            }else{
                ToastUtils.showToast(getString(R.string.connect_device))
            }
        }
    }

    /**
     * 解除绑定设备
     *
     * @param device
     */
    private fun delDevice(device: DeviceModel) {
        // The two strings become the dialog's buttons in the order cancel, confirm, and
        // REQUEST_CODE_UNBIND routes the confirm to unBoundDevice.
        val title = getString(R.string.dialog_jiechupeidui)
        val content = getString(R.string.dialog_tip5)
        val cancel = getString(R.string.dialog_quxiao)
        val sure = getString(R.string.dialog_queding)
        val strings = arrayOf(cancel, sure)
        show(device, title, content, strings, REQUEST_CODE_UNBIND)
    }

    /**
     * One dialog serves two flows chosen by requestCode: UNBIND needs a non-null device, because
     * the !! throws NullPointerException on null, and OPEN_GPS opens location settings, whose
     * return goes to gpsResultLauncher.
     */
    private fun show(
        device: DeviceModel? = null,
        title: String, content: String, menus: Array<String>,
        requestCode: Int
    ) {
        val dialog = CommonBottomTipDialog(requireContext(), title, content, menus)
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                when (requestCode) {
                    REQUEST_CODE_UNBIND -> { //解绑设备
                        unBoundDevice(device!!)
                    }

                    REQUEST_CODE_OPEN_GPS -> {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        gpsResultLauncher.launch(intent)
                    }
                }
            }

            override fun onFail() {
                Log.i(TAGs, "gps获取失败")
            }
        })
        dialog.show()
    }

    /**
     * A temporary device is removed locally at once, with the same steps the server path runs
     * after its reply; any other device shows a loading dialog, is kept in unbindDevice and waits
     * for delDeviceLiveData, whose observer dismisses the dialog.
     */
    fun unBoundDevice(device: DeviceModel) {
        if (device.isTemp) {
            DeviceManager.getInstance().disconnectDevice(device.mac)
            clearBle(device.mac)
            DeviceDao.removeDevice(device.mac)
            HomeCardManager.getInstance().remove(device.mac)
            onDeleteDevice()
            val list = DeviceDao.getDeviceList()
            loadDeviceData(list)
            ToastUtils.showToast(getString(R.string.tip19))
            return
        }
        LoadingDialog.showLoading(context, resources.getString(R.string.device_removeing))
        unbindDevice = device
        mViewModel.delDevice(device)

    }

    private fun clearBle(mac: String) {
        // Without a Bluetooth adapter nothing is cleared; exceptions from the BLE refresh or bond
        // removal are printed and swallowed, so the caller's removal continues.
        val adapter = BleManager.getInstance().bluetoothAdapter ?: return
        val remoteDevice = adapter.getRemoteDevice(mac)
        if (remoteDevice != null) {
            try {
                val bleDevice = BleDevice(remoteDevice, 0, null, 0)
                BleManager.getInstance().refreshBle(bleDevice)
                ClsUtils.removeBond(remoteDevice.javaClass, remoteDevice)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Worked out again on every read: the stored record for the MAC that DeviceManager reports as
     * connected, or null when nothing is connected or the store has no record for it; callers copy
     * it to a local val so one click uses one value.
     */
    private val deviceModel: DeviceModel?
        get() {
            return DeviceManager.getInstance().connectedDevice?.let { DeviceDao.getDevice(it.mac) }
        }

    /**
     * message notify
     */
    private fun messageNotify() {
        val deviceModel = deviceModel
        if (deviceModel != null) {
            val bundle = Bundle()
            bundle.putString("mac", deviceModel.mac)
            Navigator.start(mContext, DeviceMessageActivity::class.java, bundle)
            MyApp.showAd()
        } else {
            ToastUtils.showToast(getString(R.string.connect_device))
        }
    }

    /**
     * control of camera
     */
    private fun photoControl() {
        val deviceModel = deviceModel
        if (deviceModel != null) {
            // The camera permission is asked for only after a connected device is found.
            PermissionsManager.queryPermission(object : PermissionsManager.Callback {
                override fun onGranted() {
                    val bundle = Bundle()
                    bundle.putString("mac", deviceModel.mac)
                    Navigator.start(mContext, CameraActivity::class.java, bundle)
                    MyApp.showAd()
                }

                override fun onDenied() {
                    CommonTipDialog.showPermissionsTip(mContext, null)
                }
            }, *PermissionGroup.CAMERA_PERMISSIONS)
        } else {
            ToastUtils.showToast(getString(R.string.connect_device))
        }
    }

    /**
     * 显示菜单
     */
    private fun showMenu() {
        // The popup is anchored at ivMenuMore with offsets -30 and 30, and each menu item
        // dismisses it before starting its own permission flow.
        val binding = PopwindowHomeTopListBinding.inflate(LayoutInflater.from(context))
        val root = binding.root
        val popupWindow = PopWindowUtil.getInstance().makePopupWindow(context, mBinding.ivMenuMore, root)
            .showLocationWithAnimation(activity, mBinding.ivMenuMore, -30, 30, R.style.AnimalPopWindow)

        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.tvScale.setOnClickListener {
            //扫一扫
            popupWindow.dismiss()
            // Scanning asks for camera and BLE permissions together and stops any running device
            // scan before the QR screen opens; its result goes to scanLaunch.
            PermissionsManager.queryPermission(object : PermissionsManager.Callback {
                override fun onGranted() {
                    if (!BleUtils.isBlueEnable()) {
                        BleUtils.openBle(mContext, root.resources.getString(R.string.ble_open_fail_hint_content))
                        return
                    }
                    DeviceManager.getInstance().stopScanDevice()
                    scanLaunch.launch(Intent(activity, MyCaptureActivity::class.java).apply {
                        putExtra("title", getString(R.string.tip_21_0426_06))
                    })
                }

                override fun onDenied() {}
            }, *PermissionGroup.MultipleBuild().append(PermissionGroup.CAMERA_PERMISSIONS)
                .append(PermissionGroup.BLE_PERMISSIONS).build())
        }
        binding.tvAddDevice.setOnClickListener { //添加设备
            popupWindow.dismiss()
            PermissionsManager.queryPermission(object : PermissionsManager.Callback {
                override fun onGranted() {
                    if (!BleUtils.isBlueEnable()) {
                        BleUtils.openBle(mContext, root.resources.getString(R.string.ble_open_fail_hint_content))
                        return
                    }

                    Log.i("devicesss","获取蓝牙状态1------>>>"+DeviceManager.getInstance().deviceState)
                    //先断开连接
                    DeviceManager.getInstance().disconnectDevice()
                    LoadingDialog.showLoading(root.context,getString(R.string.tip46))
                    TimerUtils.postDelay({
                        LoadingDialog.dismissLoading()
                        AddDeviceBizDialog.openCommon(root.context, activity)
                    }, 2000)
                }

                override fun onDenied() {
                    ToastUtils.showToast(getString(R.string.ke_21_8_9_1))
                }
            }, *PermissionGroup.BLE_PERMISSIONS)
        }
    }

    override fun onDestroy() {
        // Releases the listener from initData and the EventBus subscription from initViews.
        super.onDestroy()
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread: for every adapter row whose device is connected, it stores
     * event.battery under that MAC's battery key and redraws the row; event.mac is only logged, so
     * with two connected rows both get the same value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleDeviceBatteryEvent(event: BleDeviceBatteryEvent) {
        Log.e("jdoe", "监听到电量变化: " + event.mac + "   " + event.battery)
        val deviceModelList = deviceAdapter.data
        if (deviceModelList.size == 0) return
        deviceModelList.forEachIndexed { index, deviceModel ->
            if (DeviceManager.getInstance().isConnected(deviceModel.mac)) {
                PreferencesUtils.putInt(
                    context,
                    DeviceKeyInfo.getBatteryKey(deviceModel.mac),
                    event.battery
                )
                Log.e("jdoe", "监听到电量变化2: " + event.battery)
                deviceAdapter.notifyItemChanged(index)
            }
        }

    }

    /**
     * A one-button notice shown when the server unbind returns null; its empty callback adds no
     * action beyond closing.
     */
    private fun unBondFailedDialog() {
        val dialog = CommonBottomTipDialog(
            requireContext(), "",
            getString(R.string.unbound_faile),
            arrayOf(getString(R.string.dialog_queding))
        )
        dialog.setCallBack {}
        dialog.show()
    }


    /**
     * These request codes only route the shared show dialog and are not passed to the system.
     */
    companion object {
        private const val REQUEST_CODE_UNBIND = 2

        private const val REQUEST_CODE_OPEN_GPS = 10006
    }
}
