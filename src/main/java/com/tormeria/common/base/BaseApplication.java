/*
 * Keeps a process-wide static reference to the Application, captured in attachBaseContext, so
 * getApplication and getContext can hand it out from anywhere; both return null until that
 * callback has run.
 */
package com.tormeria.common.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {


    protected static Context sContext;

    protected static BaseApplication sApplication;

    public static BaseApplication getApplication() {
        return BaseApplication.sApplication;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * attachBaseContext 是最早拿到 Application 的时机，在此保存静态引用
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Stores the Application itself rather than base, so both static fields point at the same
        // object.
        sContext = this;
        sApplication = this;
    }

}
