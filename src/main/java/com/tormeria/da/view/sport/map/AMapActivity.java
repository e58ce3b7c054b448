/*
 * Shows a live map of the current workout. The route recorded so far arrives as a serializable
 * list in the intent, and new points and stats then arrive over EventBus. initData builds a single
 * polyline options object from the passed points. loadData draws a start marker and the line. Each
 * LocationEvent extends and redraws the line, and each SportEvent updates distance, time and GPS
 * bars. The MapView is forwarded each lifecycle callback.
 */
package com.tormeria.da.view.sport.map;

import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityAmapBinding;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.model.event.SportEvent;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMapActivity extends BaseActivity<BaseViewModel, ActivityAmapBinding> {
    private AMap map;
    private List<LatLng> originList;
    private PolylineOptions polylineOptions;
    private BitmapDescriptor bitmapDescriptor;

    @Override
    protected void initData() {
        // This registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_fx);
        originList = new ArrayList<>();
        // The extra is cast unchecked. A missing or empty list leaves originList empty, so only
        // live points get drawn.
        List<LocationEvent> events = (List<LocationEvent>) getIntent().getSerializableExtra("list");
        if (events != null && !events.isEmpty()) {
            for (LocationEvent latLngPoint :
                    events) {
                LatLng latLng = new LatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude());
                originList.add(latLng);
            }
        }
        // Every route point collects in this one options object, and onLocationEvent keeps adding
        // to it. The colour rgb(0, 255, 0) is plain green.
        polylineOptions = new PolylineOptions().width(20).color(Color.rgb(0, 255, 0)).geodesic(true).useGradient(true).addAll(originList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets the saved state so it can restore itself. The overrides below forward
        // the matching lifecycle calls.
        mBinding.mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        map = mBinding.mMapView.getMap();
        map.moveCamera(CameraUpdateFactory.zoomTo(21));
        map.setTrafficEnabled(false);
        map.setMapType(AMap.MAP_TYPE_NAVI);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // This type is overwritten by the later myLocationType call, so LOCATION_TYPE_MAP_ROTATE
        // is the one that takes effect.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);

        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        // With a transparent stroke and fill, the accuracy circle is invisible and only the custom
        // icon shows.
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置圆形的填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_MAP_ROTATE);

        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setMyLocationEnabled(true);
        mBinding.ivBack.setOnClickListener(view -> finish());
    }


    @Override
    protected void loadData() {
        // Clearing first removes earlier overlays, so the line is not stacked when this runs
        // again.
        map.clear();
        // The start marker is added only on the first call that has points. It sits on the first
        // route point.
        if (!hasDrawFirst && !originList.isEmpty()) {
            hasDrawFirst = true;
            LatLng originLatLng = new LatLng(originList.get(0).latitude, originList.get(0).longitude);
            map.addMarker(new MarkerOptions().position(originLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start)));
        }
        map.addPolyline(polylineOptions);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mMapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mMapView.onSaveInstanceState(outState);
    }

    private boolean hasDrawFirst = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSportEvent(SportEvent event) {
        // Distance goes through Km2Mile and is shown to two decimals. The unit label is
        // unit_gongli when getUnit returns 1, otherwise mile.
        mBinding.tvKm.setText(String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(event.getDistance())));
        mBinding.tvUnit.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile));
        mBinding.tvTime.setText(event.getTime());
        // Accuracy is a radius in metres, so smaller is better: bars light at accuracy above 0,
        // under 200 and under 100. For example, 150 lights the first two.
        mBinding.gps1.setBackgroundColor(getResources().getColor(event.getAccuracy() > 0 ? R.color.black : R.color.color_7f7f7f));
        mBinding.gps2.setBackgroundColor(getResources().getColor(event.getAccuracy() > 0 && event.getAccuracy() < 200 ? R.color.black : R.color.color_7f7f7f));
        mBinding.gps3.setBackgroundColor(getResources().getColor(event.getAccuracy() > 0 && event.getAccuracy() < 100 ? R.color.black : R.color.color_7f7f7f));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Each location adds one point to the shared options and then adds a new polyline built
        // from all of them. The map therefore gets a longer line each time, drawn over the earlier
        // ones.
        polylineOptions.add(new LatLng(event.getLatitude(), event.getLongitude()));
        map.addPolyline(polylineOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mMapView.onDestroy();
        // The location icon is released after the map view is destroyed.
        bitmapDescriptor.recycle();
        EventBus.getDefault().unregister(this);
    }
}
