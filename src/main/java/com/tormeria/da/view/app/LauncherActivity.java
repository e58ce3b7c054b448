/*
 * Entry screen that routes by login state: a logged-in user goes to MainActivity with the launch
 * intent's extras, anyone else goes to OneKeyLoginActivity, and this activity finishes either way.
 * It makes the window translucent and immersive before super.onCreate. A back press must be
 * repeated within two seconds to exit the process.
 */
package com.tormeria.da.view.app;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityLauncherBinding;
import com.tormeria.da.module.login.uverify.OneKeyLoginActivity;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;

public class LauncherActivity extends BaseActivity<BaseViewModel, ActivityLauncherBinding> {
    private static final String TAG = "LauncherActivity";
    private boolean hasLogin;
    private ActivityLauncherBinding mBinding;

    /**
     * Hides the status and navigation bars in sticky immersive mode when hasFocus is true and the
     * API level is KITKAT or higher; otherwise it does nothing.
     */
    public static void NavigationBarStatusBar(Activity activity, boolean hasFocus) {
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        NavigationBarStatusBar(this, true);

        super.onCreate(savedInstanceState);
        mBinding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        hasLogin = UserDao.hasLogin();
    }

    @Override
    protected void initViews() {
        // Login is read again here rather than from the hasLogin field.
        if (UserDao.hasLogin()) {
            naviToMainActivity();
        } else {
            Navigator.INSTANCE.start(this, OneKeyLoginActivity.class);
            finish();
        }
    }

    private long clickTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTimeMillis = System.currentTimeMillis();
            // clickTime starts at 0, so the first press always shows tip7. Presses at t and t+1500
            // ms exit, while presses at t and t+2500 ms show the toast again.
            if (currentTimeMillis - clickTime <= 2000) {
                System.exit(0);
            } else {
                ToastUtils.showToast(StringUtils.getString(R.string.tip7));
            }
            // Each press restarts the two-second window, and false is returned, so the event is
            // not reported as handled.
            this.clickTime = currentTimeMillis;
            return false;
        }
        return false;
    }

    private void naviToMainActivity() {
        LogUtils.i(TAG, "naviToMainActivity: ");
        // Forwarding the launch extras gives MainActivity whatever this activity was started with.
        Bundle info = getIntent().getExtras();
        Navigator.INSTANCE.start(this, MainActivity.class, info);
        finish();
    }
}
