// Stand-in for the AMap 3D map SDK (com.amap.api.trace): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those
// calls; told how a track correction went.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineID, String errorInfo);

    void onTraceProcessing(int lineID, int index, List<LatLng> segments);

    void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitingtime);
}
