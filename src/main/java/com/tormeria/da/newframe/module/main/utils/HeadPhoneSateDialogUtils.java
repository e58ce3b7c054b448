/*
 * Keeps one shared instance that shows one of three headset pairing dialogs (connecting, success
 * or failure), picked by a state number, and records a page event for each dialog it shows.
 * Callers must store the MAC, device info and success type through the setters before calling
 * showCurrentDialog. The success and failure branches read those fields instead of taking them as
 * arguments. Each show call builds a new dialog and overwrites the matching field, and closeDialog
 * dismisses whichever of the three stored dialogs is still showing.
 */
package com.tormeria.da.newframe.module.main.utils;

import android.app.Activity;
import android.content.Context;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.newframe.module.main.dialog.ConnectHeadSetDeviceDialog;
import com.tormeria.da.newframe.module.main.dialog.ConnectHeadSetSuccessDialog;
import com.tormeria.da.newframe.module.main.dialog.HeadSetConnectFailDialog;

//耳机配对状态工具类
public class HeadPhoneSateDialogUtils {

    /**
     * The JVM initializes Holder only on the first getInstance call, so the instance is created
     * lazily and only once, without explicit locking.
     */
    private static class Holder {
        private static final HeadPhoneSateDialogUtils INSTANCE = new HeadPhoneSateDialogUtils();
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private HeadPhoneSateDialogUtils() {
    }

    public static HeadPhoneSateDialogUtils getInstance() {
        return Holder.INSTANCE;
    }


    private ConnectHeadSetDeviceDialog connectHeadSetDeviceDialog;//连接中对话框

    private HeadSetConnectFailDialog connectFailDialog;//连接失败对话框

    private ConnectHeadSetSuccessDialog connectHeadSetSuccessDialog;//连接成功对话框

    /**
     * Stays 0 until setSuccessDialog is called, and is passed along when state 2 is shown.
     */
    private int mType = 0;//默认

    /**
     * Read only by the failure branch; if setBleMac was never called, null is passed to the
     * failure dialog.
     */
    private String mac;

    private HeadSetDeviceInfo mHeadSetDeviceInfo;

    public void setBleMac(String mac) {
        this.mac = mac;
    }

    public void setHeadSetDeviceInfo(HeadSetDeviceInfo headSetDeviceInfo) {
        this.mHeadSetDeviceInfo = headSetDeviceInfo;
    }

    public void setSuccessDialog(int type) {
        this.mType = type;
    }


    /**
     * Maps 1 to connecting, 2 to success and 3 to failure; any other value shows nothing and logs
     * no event. For example, setBleMac(m) followed by showCurrentDialog(ctx, act, 3) builds the
     * failure dialog with m.
     */
    public void showCurrentDialog(Context context, Activity activity, int sateNum) {
        switch (sateNum) {
            case 1: //连接中
                showConnectHeadSetDeviceDialog(context, activity);
                break;
            case 2: //连接成功
                showConnectHeadSetSuccessDialog(context, activity, mHeadSetDeviceInfo, mType);
                break;
            case 3: //连接失败
                showHeadSetConnectFailDialog(context, activity, mac);
                break;
            default:
                break;
        }
    }

    private void showHeadSetConnectFailDialog(Context context, Activity activity, String mac) {
        // Overwrites any earlier failure dialog reference without dismissing it, so closeDialog
        // can only reach the most recent one.
        connectFailDialog = new HeadSetConnectFailDialog(context, activity, mac);
        connectFailDialog.setDismissListener(new ConnectHeadSetDeviceDialog.OnConnectHeadSetDialogCallBack() {
            @Override
            public void onDismiss() {
                connectFailDialog.dismiss();
            }
        });
        connectFailDialog.showDialog();
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_PAIR_FAIL_DIALOG);
    }


    private void showConnectHeadSetDeviceDialog(Context context, Activity activity) {
        connectHeadSetDeviceDialog = new ConnectHeadSetDeviceDialog(context, activity);
        connectHeadSetDeviceDialog.setDismissListener(() -> {
            LogUtils.d("连接中 onDismiss");
        });
        connectHeadSetDeviceDialog.showDialog();
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_PAIR_DIALOG);
    }

    private void showConnectHeadSetSuccessDialog(Context context, Activity activity, HeadSetDeviceInfo bleAdvInfo, int type) {
        // Tapping the success dialog's view dismisses it through the stored field, which by then
        // points at this dialog.
        connectHeadSetSuccessDialog = new ConnectHeadSetSuccessDialog(context, bleAdvInfo, v -> {
            connectHeadSetSuccessDialog.dismiss();
            LogUtils.d("连接中 onDismiss");
        });
        connectHeadSetSuccessDialog.showDialog();
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_PAIR_SUCCESS_DIALOG);
    }

    //关闭弹窗
    public void closeDialog() {
        // The null checks are needed because closeDialog can run before any dialog has been
        // created.
        if (connectHeadSetDeviceDialog != null && connectHeadSetDeviceDialog.isShowing()) {
            connectHeadSetDeviceDialog.dismiss();
        }
        if (connectHeadSetSuccessDialog != null && connectHeadSetSuccessDialog.isShowing()) {
            connectHeadSetSuccessDialog.dismiss();
        }
        if (connectFailDialog != null && connectFailDialog.isShowing()) {
            connectFailDialog.dismiss();
        }
    }
}
