/*
 * Reusable fragment that hosts an AMap MapView. It forwards the fragment's create, resume, pause,
 * destroy-view and save-state callbacks to the MapView. In initViews it takes the AMap from the
 * view and applies default settings through initMap. Subclasses can override initMap to change
 * those defaults, or call againCreateMap to restart the view.
 */
package com.tormeria.da.tool

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.MyLocationStyle
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.base.BaseViewModel
import com.tormeria.da.databinding.FragmentAmapBinding

/**
 * 可复用的地图
 *
 */
open class AMapFragment : BaseFragment<BaseViewModel, FragmentAmapBinding>() {
    /**
     * Saved state that againCreateMap hands to MapView.onCreate; it stays null unless a caller
     * assigns it.
     */
    var bundler: Bundle? = null

    var map: AMap? = null

    override fun initViews() {
        // The non-null assertions throw if the binding or MapView is absent, so initViews must run
        // while the view exists.
        map = mBinding!!.mMapView!!.map
        initMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.mMapView!!.onCreate(savedInstanceState);
    }

    override fun onResume() {
        super.onResume()
        mBinding?.mMapView!!.onResume();
    }

    override fun onPause() {
        super.onPause()
        mBinding?.mMapView!!.onPause();
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroy is paired with onDestroyView, matching the onCreate call in onViewCreated, so
        // the MapView's life follows the fragment's view rather than the fragment.
        mBinding?.mMapView!!.onDestroy();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding?.mMapView!!.onSaveInstanceState(outState);
    }

    open fun initMap() {
        map?.moveCamera(CameraUpdateFactory.zoomTo(15f))
        map?.isTrafficEnabled = false
        map?.mapType = AMap.MAP_TYPE_NORMAL
        // 定位一次，精度圈透明
        val myLocationStyle = MyLocationStyle()
        // LOCATION_TYPE_LOCATE centres on the user once instead of following continuously, and the
        // transparent stroke and fill hide the accuracy circle.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        map?.setMyLocationStyle(myLocationStyle)
        //隐藏缩放按钮
        map?.uiSettings?.isZoomControlsEnabled = false
        //显示定位层并且可以触发定位
        map?.isMyLocationEnabled = true
        // The negative bottom margin moves the map logo below its default bottom position.
        map?.uiSettings?.setLogoBottomMargin(-50)
    }

    /**
     * Runs onCreate and onResume again with bundler, for callers that need the MapView restarted
     * without recreating the fragment.
     */
    open fun againCreateMap() {
        mBinding!!.mMapView!!.onCreate(bundler)
        mBinding!!.mMapView!!.onResume()
    }
}
