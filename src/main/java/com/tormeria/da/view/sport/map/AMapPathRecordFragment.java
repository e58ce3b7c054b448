/*
 * Draws a finished workout's route on a map: start and end markers, plus a line shaded from yellow
 * to green, with the camera fitted to the route. The route may arrive before or after the map
 * finishes loading. setLocationList and onMapLoaded each record their part, and whichever runs
 * second calls initLocationList. The points are written into a location string and parsed back
 * through MapUtil, and at least two must result before anything is drawn. share passes a map
 * screenshot to a callback.
 */
package com.tormeria.da.view.sport.map;

import android.animation.ArgbEvaluator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.TraceListener;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.sport.SportResultModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentAmappathrecordBinding;
import com.tormeria.da.model.Interface.OnMapShareCallBack;
import com.tormeria.da.util.aMap.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class AMapPathRecordFragment extends BaseFragment<BaseViewModel, FragmentAmappathrecordBinding> implements AMap.OnMapLoadedListener, TraceListener {
    private AMap map;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view gets the fragment's saved state. The lifecycle overrides below forward the
        // matching calls.
        mBinding.mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        map = mBinding.mMapView.getMap();
        map.setOnMapLoadedListener(this);
        map.setTrafficEnabled(false);
        map.setMapType(AMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.mMapView.onDestroy();
    }

    /**
     * Set once the map reports loaded. Together with a non-null locationList, it decides when
     * drawing can start.
     */
    private boolean isMapLoaded = false;

    @Override
    public void onMapLoaded() {
        isMapLoaded = true;
        // No route yet, so setLocationList will draw once it is called.
        if (locationList == null) {
            return;
        }
        initLocationList();
    }

    private List<SportResultModel.ChartBean> locationList;

    public void initLocationList() {
        // Every point is stamped with this same current time.
        long time = System.currentTimeMillis();
        // Each point becomes "x,y,lbs,time,0.0,0.0", with ';' between points and none after the
        // last. For example, two points give "x1,y1,lbs,t,0.0,0.0;x2,y2,lbs,t,0.0,0.0".
        StringBuilder latLngStr = new StringBuilder();
        int size = locationList.size();
        for (int i = 0; i < size; i++) {
            latLngStr.append(locationList.get(i).getX());
            latLngStr.append(",").append(locationList.get(i).getY());
            latLngStr.append(",lbs,").append(time);
            latLngStr.append(",").append("0.0,0.0");
            if (i + 1 != size) {
                latLngStr.append(";");
            }
        }
        List<AMapLocation> aMapLocations = MapUtil.parseLocations(latLngStr.toString());
        // Fewer than two parsed locations shows a short toast instead of drawing, so showSportPath
        // only runs with at least two points.
        if (aMapLocations == null || aMapLocations.size() < 2) {
            ToastUtils.showToast("数据太少");

        } else {
            mOriginLatLngList = MapUtil.parseLatLngList(aMapLocations);
            showSportPath();
        }
    }

    private void showSportPath() {
        // The first and last route points get the start and end markers. This relies on the list
        // having at least two entries.
        map.addMarker(new MarkerOptions().position(mOriginLatLngList.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start)));
        map.addMarker(new MarkerOptions().position(mOriginLatLngList.get(mOriginLatLngList.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end)));

        ArgbEvaluator evaluator = new ArgbEvaluator();
        int startColor = Color.parseColor("#FFFF00");
        int endColor = Color.parseColor("#00FF00");
        List<Integer> colorList = new ArrayList<>();
        int size = mOriginLatLngList.size();
        for (int i = 0; i < size; i++) {
            // The fraction i/size runs from 0 up to (size-1)/size and never reaches 1. For
            // example, 4 points give 0, 0.25, 0.5 and 0.75, so the last point stops just short of
            // pure green.
            float fraction = (float) i / size;
            int color = (int) evaluator.evaluate(fraction, startColor, endColor);
            colorList.add(color);
        }
        // Each point gets its own colour from colorList, and the camera is then fitted to
        // getBounds with 200 px padding on the sides, 100 dp above and 300 dp below.
        map.addPolyline(new PolylineOptions()
                .width(20)
                .colorValues(colorList)
                .geodesic(true)
                .useGradient(true)
                .addAll(mOriginLatLngList));
        //移动聚焦
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(getBounds(), 200, 200,
                UIHelper.dp2px(100), UIHelper.dp2px(300)));
    }

    private List<LatLng> mOriginLatLngList;

    private LatLngBounds getBounds() {
        //轨迹可视区域显示
        LatLngBounds.Builder builder = LatLngBounds.builder();
        //轨迹可视区域的经纬度范围
        if (mOriginLatLngList == null) {
            return builder.build();
        }
        // Every route point is included, so the bounds cover the whole path.
        for (int i = 0; i < mOriginLatLngList.size(); i++) {
            builder.include(mOriginLatLngList.get(i));
        }
        return builder.build();
    }

    /**
     * Stores the route and draws at once only if the map has already loaded. Otherwise onMapLoaded
     * picks it up.
     */
    public void setLocationList(List<SportResultModel.ChartBean> locationList) {
        this.locationList = locationList;
        if (!isMapLoaded) {
            return;
        }
        initLocationList();// 这时，才开始设置轨迹数据

    }


    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitingtime) {

    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {

    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {

    }


    public void share(OnMapShareCallBack callBack) {
        // Does nothing until initViews has set the map.
        if (map == null) {
            return;
        }
        AMap.OnMapScreenShotListener screenShotListener = new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // Only this single-argument variant forwards the bitmap. The status variant below
                // does nothing.
                callBack.onMapScreenShot(bitmap);
            }


            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

            }
        };
        // The screenshot comes back through the listener rather than as a return value.
        map.getMapScreenShot(screenShotListener);
    }
}
