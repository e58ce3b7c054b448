/*
 * Static factories for OkHttp interceptors that a client builder can add. One logs traffic, two
 * add request headers and two return the error-handling interceptor classes. Each call builds a
 * new interceptor instance.
 */
package com.tormeria.common.network.interceptor;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.UserDao;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    public static Interceptor getLoggerInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                s -> LogUtils.i("OKHTTP", "--->" + s));
        // BODY is the most verbose level, logging headers and full request and response bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//BASIC HEADERS BODY
        return interceptor;
    }

    public static Interceptor getHeadCzwInterceptor() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // addHeader appends rather than replaces, so a request already carrying these header
            // names ends up with two values.
            builder.addHeader("appId", "YOUR_APP_ID");
            builder.addHeader("appSecret", "YOUR_APP_SECRET");
            request = builder.build();
            return chain.proceed(request);
        };
    }

    public static Interceptor getHeadWakeInterceptor() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Read on every request, so a changed token takes effect without rebuilding the
            // client.
            String token = UserDao.getToken();
            builder.addHeader("token", token);
            request = builder.build();
            return chain.proceed(request);
        };
    }

    public static Interceptor getHandleErrorInterceptor() {
        return new HandleErrorInterceptor();
    }

    public static Interceptor getLoginErrorInterceptor() {
        return new LoginErrorInterceptor();
    }
}
