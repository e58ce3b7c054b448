package com.tormeria.da.util.nordicsemi;

import android.app.Activity;

import com.tormeria.da.view.user.device.deviceUpdata.DeviceUpdataActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU 升级服务，OTAUtil 通过 DfuServiceInitiator 启动
 */
public class DfuService extends DfuBaseService {

    /**
     * 点击升级通知时打开的页面
     */
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DeviceUpdataActivity.class;
    }
}
