/*
 * Splash screen that sends users who are not logged in to the login page, and everyone else to
 * HeadsetActivity or MainActivity depending on app config, forwarding the launch extras. For
 * logged-in users it may load a splash ad with a 5-second timeout. A loaded ad cancels the timer
 * and is shown. When the ad finishes, the timer is cancelled, the callback removed and the app
 * moves on. If the timer expires first, the app moves on. Pressing back twice within 2 seconds
 * exits the process.
 */
package com.tormeria.da.over;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityLauncherBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;
import com.tormeria.da.over.ad.AdCallback;
import com.tormeria.da.over.ad.OverAdHolder;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;

public class OverLauncherActivity extends BaseActivity<BaseViewModel, ActivityLauncherBinding> {
    private static final String TAG = "OverLauncherActivity";
    private boolean hasLogin;
    private long clickTime;

    private CountDownTimer countDownTimer;

    /**
     * Hides the status and navigation bars and lays content out behind them; IMMERSIVE_STICKY lets
     * the bars reappear briefly on a swipe and then hide again.
     */
    public static void NavigationBarStatusBar(Activity context, boolean statusBar) {
        //沉浸式状态栏
        View decorView = context.getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        NavigationBarStatusBar(this, true);
        super.onCreate(savedInstanceState);
        // Cached here because jumpPage decides its target from this value.
        hasLogin = UserDao.hasLogin();
        if (hasLogin && OverAdHolder.getInstance().canShowAd()) {
            // The timer starts before the ad load so that the 5-second limit also covers loading
            // time.
            startCountDown();
            OverAdHolder.getInstance().loadSplashAd();
            OverAdHolder.getInstance().setADCallback(new AdCallback() {
                @Override
                public void onAdLoaded() {
                    if (countDownTimer != null) {
                        // Cancels the timeout so it cannot jump away while the ad is on screen.
                        countDownTimer.cancel();
                    }
                    // 广告加载成功后展示开屏广告
                    OverAdHolder.getInstance().showCygnusSplashAd(OverLauncherActivity.this);
                }

                @Override
                public void onAdFinish() {
                    LogUtils.i(TAG, "onShowAdComplete");
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Removes the callback before leaving so the holder no longer refers to this
                    // activity.
                    OverAdHolder.getInstance().removeADCallback();
                    jumpPage();
                }
            });

        } else {
            jumpPage();
        }
    }

    private void startCountDown() {
        // Fires onFinish after 5000 ms; the 1000 ms ticks do nothing.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                LogUtils.i(TAG, "load splashAd timeout jumpPage");
                jumpPage();

            }
        };
        countDownTimer.start();
    }


    protected void jumpPage() {
        // finish() after each start removes the splash from the back stack, so back does not
        // return to it.
        if (!hasLogin) {
            //跳转到登陆页
            Navigator.INSTANCE.start(this, LoginActivity.class);
            finish();
            return;
        }

        boolean isHeadSet = AppConfigManager.isHeadset();
        // The launch intent's extras are passed unchanged to the destination activity.
        Bundle extras = getIntent().getExtras();
        if (isHeadSet) {
            Navigator.INSTANCE.start(this, HeadsetActivity.class, extras);
        } else {
            Navigator.INSTANCE.start(this, MainActivity.class, extras);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_SPLASH);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SPLASH);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // Example: the first press ever compares against clickTime 0 and shows a toast. A
            // second press 1500 ms later is within 2000 ms and exits. A press 2500 ms later shows
            // the toast again and resets clickTime.
            if (now - clickTime <= 2000) {
                System.exit(0);
            } else {
                ToastUtils.showToast(StringUtils.getString(R.string.tip7));
            }
            clickTime = now;
        }
        // super.onKeyDown is not called, so the activity's default key handling is skipped for
        // every key.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing the ad callback stops either one from calling jumpPage
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        OverAdHolder.getInstance().removeADCallback();
    }
}
