/*
 * Decides whether ads may be shown for the current user and device, through one lazily created
 * shared instance. The ad switch and VIP status are read once when that instance is built, so
 * later changes to either do not reach it, while the device's free-ad flag is read again on every
 * check. Callers get the instance with getInstance, may call initAd with an activity, and register
 * or clear one AdCallback at a time.
 */
package com.tormeria.da.over.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.da.R;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 广告的总管理类
 *
 */
public class OverAdHolder {
    private static final String TAG = "AdHolder";
    private static OverAdHolder adHolder;
    public static final String IS_OPEN_AD = "isShowAd";
    private final boolean isOpenAD;
    private final boolean vipUser;


    private AdCallback mAdCallback;

    private OverAdHolder() {
        // Defaults to true, so ads stay enabled unless the preference was saved as false.
        isOpenAD = PreferencesUtils.getBoolean(MyApp.getContext(), IS_OPEN_AD, true);
        // 是否是VIP用户
        vipUser = UserDao.isVip();
    }

    //获取单例
    public static OverAdHolder getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (adHolder == null) {
            synchronized (OverAdHolder.class) {
                if (adHolder == null) {
                    adHolder = new OverAdHolder();
                }
            }
        }
        return adHolder;
    }

    public boolean canShowAd() {
        boolean needFreeAd = false;
        final DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        // Only a value of 1 marks the device as ad-free; a missing device counts as not ad-free.
        if (deviceModel != null && deviceModel.getIsFreeAd() == 1) {
            needFreeAd = true;
        }

        LogUtils.i(TAG, "canShowAd: 后台广告开关= " + isOpenAD
                + " ,是否VIP用户= " + vipUser + " ,是否是需要屏蔽的表= " + needFreeAd);
        // The device flag wins over the rest: with the switch on and a non-VIP user, a flag of 1
        // still returns false.
        if (needFreeAd) {
            return false;
        }
        if (!isOpenAD) return false;
        return !vipUser;
    }

    public void initAd(Activity activity) {
        // 国内广告初始化
        activity.getString(R.string.ad_key);
        initInterstitial();
    }

    /**
     * 展示移动拉新的广告
     *
     * @param activity
     */
    public void showCygnusSplashAd(final Activity activity) {

    }

    /**
     * 插屏广告
     */
    private void initInterstitial() {

    }

    /**
     * 跳转新页面的插屏广告
     *
     */
    public void showInterstitial() {

    }

    /**
     * 是否展示插屏广告
     * @return
     */
    private boolean canShowInterstitialAd() {
        // The key holds today's date in yyyy-MM-dd form followed by ShowAdCount, so the count
        // starts again each day.
        String dateSuff = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        final int showAdCount = PreferencesUtils.getInt(MyApp.getContext(), dateSuff + "ShowAdCount", 0);
        // A count of 1 or more blocks the interstitial for the day; otherwise the general
        // canShowAd rules decide.
        if (showAdCount >= 1) {
            LogUtils.i(TAG, "canShowInterstitialAd showAdCount > 1");
            return false;
        }
        return canShowAd();
    }

    /**
     * 主页底部Banner
     *
     * @param activity
     * @param adBox
     */
    public void showHomeBanner(final Activity activity, final FrameLayout adBox) {
    }

    /**
     * 页面底部广告
     *
     * @param activity
     * @param adBox
     */
    public void showPageBanner(final Activity activity, final FrameLayout adBox) {
    }

    /**
     * Only one callback is held, so each call replaces the one set before.
     */
    public void setADCallback(AdCallback adCallback) {
        mAdCallback = adCallback;
    }

    public void removeADCallback() {
        mAdCallback = null;
    }

    public void loadSplashAd() {

    }
}
