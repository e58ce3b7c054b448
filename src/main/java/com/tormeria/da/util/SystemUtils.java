/*
 * Turns coordinates into an Android Address by reverse geocoding. reverseGeocode runs Geocoder on
 * the RxJava io scheduler and delivers the result on the main thread. The first Address goes to
 * Callback.success and any error goes to Callback.failure. getAddress starts such a lookup, logs
 * the result through its callback and returns "" straight away without waiting for it.
 */
package com.tormeria.da.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.tormeria.common.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SystemUtils {

    private static final String TAG = "SystemUtils";

    public static String getAddress(Context context, double latitude, double longitude) {

        // The Disposable is not kept here, so this lookup cannot be cancelled by the caller.
        SystemUtils.reverseGeocode(context, latitude, longitude, new Callback() {
            @Override
            public String success(Address addr) {
                LogUtils.i(TAG, "address---" + addr.toString());
                return addr.getLocality();
            }
            @Override
            public String failure(Throwable throwable) {
                LogUtils.e(TAG, throwable.getMessage());
                return "";
            }
        });

        return "";
    }


    /**
     * The String results of both methods are not used by reverseGeocode.
     */
    public interface Callback {
        String success(Address addr);
        String failure(final Throwable throwable);
    }

    public static Disposable reverseGeocode(Context context,
                                            double latitude,
                                            double longitude,
                                            Callback callback) {
        // Created on the calling thread but used inside the callable on an io thread.
        final Geocoder geocoder = new Geocoder(context);
        return Observable
                .fromCallable(() -> {
                    List<Address> addrs = null;
                    try {
                        // Asks for at most one result, so index 0 is the only address expected.
                        addrs = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (Exception throwable) {
                        LogUtils.d("throwable,", new Gson().toJson(throwable));
                        throwable.printStackTrace();
                        // Rethrowing makes the Observable signal onError, which reaches
                        // callback.failure on the main thread. A null list from the callable is
                        // also signalled as an error by RxJava's fromCallable.
                        throw throwable;
                    }

                    return addrs;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addrs -> {
                    LogUtils.d("throwable,", new Gson().toJson(addrs));

                    callback.success((Address) ((ArrayList) addrs).get(0));

                }, (Throwable throwable) -> {

                    LogUtils.d("throwable,", new Gson().toJson( throwable));
                    callback.failure(throwable);
                });
    }
}
