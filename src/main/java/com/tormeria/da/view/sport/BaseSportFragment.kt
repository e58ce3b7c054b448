/*
 * Drives a sport landing screen whose subclasses supply the sport type and the tip text. The
 * screen shows a fixed map centred on the user with GPS strength bars, the medal icon and the
 * total distance for that type. Pressing Go first shows an ad. For indoor running it then calls a
 * subclass hook. For other types it logs an event, checks GPS, location permission and, on Android
 * 10 and later, background location, and only then opens StartSportActivity. The embedded map view
 * must receive the fragment's lifecycle calls.
 */
package com.tormeria.da.view.sport

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.entity.sport.SportMedalModel
import com.tormeria.common.storage.AppConfigManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.LocationUtils
import com.tormeria.da.R
import com.tormeria.da.databinding.FragmentBaseSportBinding
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.UnitConvertUtils
import com.tormeria.da.view.dialog.CommonBottomTipDialog
import com.tormeria.da.view.dialog.CommonTipDialog
import com.tormeria.da.view.sport.statisticalRecords.StatisticalRecordsActivity

abstract class BaseSportFragment<T : BaseViewModel, V : ViewBinding?> :
    BaseFragment<BaseSportViewModel, FragmentBaseSportBinding>() {

    private var sportMedalModel: SportMedalModel? = null
    override fun initViews() {
        mBinding.btnGO.setOnClickListener { onClickGo() }
        mBinding.tvTip.setOnClickListener { goStatisticalRecordsActivity() }
        // Headset mode swaps the Go image and the colour selectors of the outdoor and indoor
        // labels.
        val isHeadset = AppConfigManager.isHeadset()
        mBinding.btnGO.setImageResource(if (isHeadset) R.drawable.ic_sport_go2 else R.drawable.ic_sport_go)
        val list = resources.getColorStateList(R.color.rb_color_head_phone_selector)
        val listDef = resources.getColorStateList(R.color.rb_color_selector)

        mBinding.tvOutdoor.setTextColor(if (isHeadset) list else listDef)
        mBinding.tvIndoor.setTextColor(if (isHeadset) list else listDef)
    }

    private fun goStatisticalRecordsActivity() {
        val extras = Bundle()
        // The records screen gets the sport type under the "type" key, the same key that goSport
        // uses.
        extras.putInt("type", getSportType())
        extras.putBoolean("isFromEar", activity is HeadsetActivity) //是否是耳机界面进入
        startActivity(
            Intent(activity, StatisticalRecordsActivity::class.java).putExtras(extras)
        )
        MyApp.showAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view needs its own onCreate with the saved state before lazyLoadData uses its
        // map. The lifecycle overrides further down forward the remaining calls.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun lazyLoadData() {
        // The medal model must be set before showSportMedalModel and showValue run, because both
        // read it and skip their work when it is null.
        sportMedalModel = mViewModel.getSportMedalModel(getSportType())
        showMap()
        showMenu()
        showSportMedalModel()
        showValue()
        showValueUnit()
        showTip()
    }

    private fun onClickGo() {
        // An ad is requested on every tap, before any GPS or permission check.
        MyApp.showAd()
        if (StartSportActivity.SPORT_TYPE_INDOORSRUN == getSportType()) {
            // Indoor running skips the GPS and permission chain and the event logging, and leaves
            // the action to subclasses. The base hook does nothing.
            onClickGoWithInDoor()
        } else {
            onEventMessage()
            checkGps()
        }
    }

    open fun onClickGoWithInDoor() {}

    private fun checkGps() {
        // With GPS off, the dialog is shown and the flow stops, so the user has to tap Go again
        // afterwards.
        if (!LocationUtils.isGpsEnabled()) {
            showCommonBottomTipDialog()
            return
        }
        checkPermissions()
    }

    private fun checkPermissions() {
        // Coarse and fine location must both be granted. If either is missing, both are requested
        // together, and the flow goes on only when all are granted.
        if (!PermissionUtils.isGranted(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            PermissionUtils.permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
                .callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        checkBackgroundLocationPermission()
                    } else {
                        CommonTipDialog.showPermissionsTip(context, null)
                    }
                }.request()
            // Returning here stops the background check from running before the user answers the
            // request.
            return
        }
        checkBackgroundLocationPermission()
    }

    private fun checkBackgroundLocationPermission() {
        // Background location is a separate permission only from Android 10 (Q). Older versions go
        // straight to goSport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionUtils.isGranted("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                PermissionUtils
                    .permission(
                        "android.permission.ACCESS_BACKGROUND_LOCATION"
                    ).callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            goSport()
                        }

                        override fun onDenied() {
                            // On denial, the tip's action opens this app's settings page so the
                            // permission can be granted there.
                            CommonTipDialog.showPermissionsTip(
                                context,
                                { AppUtils.launchAppDetailsSettings() },
                                getString(R.string.permission_tip_01)
                            )
                        }
                    }).request()
                return
            }
        }
        goSport()
    }

    private fun onEventMessage() {
        // Logs a different event for each sport type, choosing the headset screen's event or the
        // sport page's event by host activity. Types not listed here log nothing.
        when (getSportType()) {
            StartSportActivity.SPORT_TYPE_INDOORSRUN, StartSportActivity.SPORT_TYPE_OUTDOORSRUN ->
                PageEventManager.get()
                    .onEventMessage(if (activity is HeadsetActivity) PageEventConstants.EVENT_EAR_RUN_GO else PageEventConstants.EVENT_SPORT_RUN_GO)

            StartSportActivity.SPORT_TYPE_STEP ->
                PageEventManager.get()
                    .onEventMessage(if (activity is HeadsetActivity) PageEventConstants.EVENT_EAR_WALK_GO else PageEventConstants.EVENT_SPORT_WALK_GO)

            StartSportActivity.SPORT_TYPE_CYCLING ->
                PageEventManager.get()
                    .onEventMessage(if (activity is HeadsetActivity) PageEventConstants.EVENT_EAR_RIDE_GO else PageEventConstants.EVENT_SPORT_RIDE_GO)

            StartSportActivity.SPORT_TYPE_CLIMBING ->
                PageEventManager.get()
                    .onEventMessage(if (activity is HeadsetActivity) PageEventConstants.EVENT_EAR_CLIMB_GO else PageEventConstants.EVENT_SPORT_CLIMB_GO)
        }
    }

    abstract fun getSportType(): Int

    abstract fun getTipText(): Int

    private fun goSport() {
        val extras = Bundle()
        extras.putInt("type", getSportType())
        startActivity(
            Intent(activity, StartSportActivity::class.java).putExtras(extras)
        )
    }

    private fun showCommonBottomTipDialog() {
        val dialog = CommonBottomTipDialog(
            requireContext(),
            getString(R.string.tip32),
            getString(R.string.tip31),
            arrayOf(getString(R.string.tip40), getString(R.string.tip33))
        )
        dialog.setCallBack {
            LocationUtils.openGpsSettings()
        }
        dialog.show()
    }

    private fun showMap() {
        // The map is a fixed preview: zoom level 15, no zoom controls and all gestures disabled,
        // with only the my-location layer active.
        mBinding.mapView.map.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mBinding.mapView.map.isTrafficEnabled = false
        mBinding.mapView.map.mapType = AMap.MAP_TYPE_NORMAL
        mBinding.mapView.map.uiSettings.isZoomControlsEnabled = false
        mBinding.mapView.map.isMyLocationEnabled = true
        // Each location fix updates the GPS strength bars through locationChangeListener.
        mBinding.mapView.map.setOnMyLocationChangeListener(locationChangeListener)
        mBinding.mapView.map.uiSettings.setAllGesturesEnabled(false)
        // Stroke and fill colours with alpha 0 hide the accuracy circle around the location
        // marker.
        val style =
            MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0))
        // The style is applied only inside this callback, so the rounded avatar marker appears
        // only once the avatar bitmap has loaded at size 40.
        ImageUtil.loadBitmap(UserDao.getUser().avatar, 40f) { bitmap, _, _ ->
            style.myLocationIcon(
                BitmapDescriptorFactory.fromBitmap(
                    ImageUtils.toRound(
                        bitmap
                    )
                )
            )
            mBinding.mapView.map.myLocationStyle = style
        }
    }

    /**
     * 显示GPS信号强度（不等于精度）
     */
    private fun showGPSAccuracy(accuracy: Float) {
        // The colour is chosen from the accuracy value: 20 gives the 00cc00 shape, 50 the ffb400
        // shape and 150 the ff3333 shape.
        val bg1 = when {
            accuracy > 100f -> R.drawable.shape_ff3333_r12
            accuracy > 30f && accuracy <= 100f -> R.drawable.shape_ffb400_r12
            else -> R.drawable.shape_00cc00_r12
        }
        // The bars light cumulatively. Accuracy 50 lights gps1 and gps2 and greys gps3, 20 lights
        // all three, and anything above 300 greys all three.
        mBinding.gps1.setBackgroundResource(if (accuracy <= 300f) bg1 else R.drawable.shape_999999_r12)
        mBinding.gps2.setBackgroundResource(if (accuracy <= 100f) bg1 else R.drawable.shape_999999_r12)
        mBinding.gps3.setBackgroundResource(if (accuracy <= 30f) bg1 else R.drawable.shape_999999_r12)
    }

    private val locationChangeListener =
        AMap.OnMyLocationChangeListener { location ->
            if (location != null) {
                showGPSAccuracy(location.accuracy)
            }
        }

    private fun showSportMedalModel() {
        sportMedalModel?.let {
            ImageUtil.load(
                activity, it.levelUrl,
                mBinding.ivIcon
            )
        }
    }

    private fun showValue() {
        sportMedalModel?.let {
            // Formats with two decimals in the default locale, so 12.3 shows as "12.30" and the
            // separator may be a comma.
            mBinding.tvValue.text =
                String.format(
                    "%.2f",
                    UnitConvertUtils.getInstance().Km2Mile(it.sumMovement)
                )
        }
    }

    open fun showValueUnit() {
        mBinding.tvValueUnit.setText(
            if (UnitConvertUtils.getInstance().unit == 1) R.string.unit_gongli else R.string.mile
        )
    }

    open fun showMenu() {
        // INVISIBLE hides the radio group but keeps its layout space. The method is open, so a
        // subclass can show the group instead.
        mBinding.radioGroup.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location listener is removed before the map view is destroyed, while mapView.map can
        // still be reached.
        mBinding.mapView.map.removeOnMyLocationChangeListener(locationChangeListener)
        mBinding.mapView.onDestroy()
        // Drops the unit observer that addObserve registers.
        GlobalLiveDataManager.getInstance().unitLivedata.removeObservers(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }


    private fun showTip() {
        mBinding.tvTip.text = getString(getTipText())
    }

    override fun addObserve() {
        super.addObserve()
        // Each change to the global unit setting runs showValueUnit again, which subclasses may
        // override.
        GlobalLiveDataManager.getInstance().unitLivedata.observe(this) {
            showValueUnit()
        }
    }
}
