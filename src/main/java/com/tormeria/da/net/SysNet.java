/*
 * Issues system-level requests, each by building one Retrofit call, applying
 * NetworkScheduler.INSTANCE.compose() and subscribing the given observer. The requests cover
 * regulation text, app update, download QR code, splash ads, notices, weather, an app market
 * search and a switches file. Most calls send the device language from
 * SystemUtils.getLanguage().getLanguage(), and the class keeps no state between calls. The market
 * search and the switches request pass an explicit address through Host.at.
 */
package com.tormeria.da.net;

import com.blankj.utilcode.util.AppUtils;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.Host;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.UpAppModel;
import com.tormeria.common.network.entity.other.AnnualBean;
import com.tormeria.common.network.entity.other.MessageNotice;
import com.tormeria.common.network.entity.other.RttApplicationMarketModel;
import com.tormeria.common.network.entity.other.WeatherAllInfo;
import com.tormeria.common.utils.SHAUtil;
import com.tormeria.common.utils.SystemUtils;

import io.reactivex.Observer;

public class SysNet {

    //监管
    public void getRegulations(int regulationType, BaseObserver<String> observer) {
        // The app name argument is fixed, and the regulation type is sent as a string, so type 2
        // goes out as "2".
        RetrofitManager.Companion.getInstance().apiSystem().getRegulations("Daa Fit", SystemUtils.getLanguage().getLanguage(), String.valueOf(regulationType))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    //app升级
    public void checkApk(BaseObserver<UpAppModel> observer) {
        // Sends the installed version code as a string, together with the language and a constant
        // 1.
        RetrofitManager.Companion.getInstance().apiSystem().checkApk(String.valueOf(AppUtils.getAppVersionCode()), SystemUtils.getLanguage().getLanguage(), 1)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取APK 下载二维码
     */
    public void getDownloadQr(BaseObserver<String> observer) {
        RetrofitManager.Companion.getInstance().apiSystem().getDownloadQrCode(SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 开屏广告
     */
    public void adsControl(BaseObserver<String> observer) {
        // A language code that is exactly "zh" selects "1"; every other code sends "2". The second
        // argument is always "1".
        RetrofitManager.Companion.getInstance().apiSystem().adsControl(SystemUtils.getLanguage().getLanguage().equals("zh") ? "1" : "2", "1")
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void messageNotice(BaseObserver<MessageNotice> observer) {
        RetrofitManager.Companion.getInstance().apiSystem().messageNotice(SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getWeatherAllInfo(double lat, double lng, BaseObserver<WeatherAllInfo> observer) {
        // Coordinates are converted with String.valueOf, so 31.5 and 121.25 are sent as "31.5" and
        // "121.25".
        RetrofitManager.Companion.getInstance().apiWakeWeather().weatherAllInfo(String.valueOf(lat), String.valueOf(lng))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getRttAppMarket(String keyword,BaseObserver<RttApplicationMarketModel> observer){
        String clientId = "YOUR_CLIENT_ID";
        String clientSecret = "YOUR_CLIENT_SECRET";
        // The signature input joins client id, secret and keyword with "|" in that order. Changing
        // the order or the separator changes the digest the server receives.
        String body = String.format("%s|%s|%s",clientId,clientSecret,keyword);
        LogUtils.i("Jump","signature computed");
        // The signature is SHAUtil.encodeSha1ToBase64 applied to the joined string and then passed
        // through SHAUtil.getValueEncoded. The keyword is also sent separately in plain form, and
        // the three leading string arguments are fixed.
        RetrofitManager.Companion.getInstance().apiSystem()
                .getRttAppMarket(Host.at("https://wearable-appstore.rt-thread.com/api/rtt/openapi/software/search"),"1",
                        "1","20",clientId,keyword,SHAUtil.getValueEncoded(SHAUtil.encodeSha1ToBase64(body)))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * Unlike the other methods, this one accepts a plain RxJava Observer, so the caller need not
     * supply a BaseObserver.
     */
    public void getSwitchesInfo(Observer<AnnualBean> observer){
        RetrofitManager.Companion.getInstance().apiSystem().getSwitchesInfo(Host.at("https://ad.switches-host.example/switches.json"))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

}
