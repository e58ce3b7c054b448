package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.UpAppModel;
import com.tormeria.da.R;

/**
 * App update prompt shown after SysNet.checkApk. The server answers with no model when this
 * version is current, and then nothing is shown. "Update" opens the app's page in the store.
 */
public class GoToAppStoreDialog {

    private static final String TAG = "GoToAppStoreDialog";

    public static void showGoToAppStoreDialog(Context context, Activity activity, UpAppModel upAppModel) {
        if (upAppModel == null || activity == null || activity.isFinishing()) {
            return;
        }
        CommonCenterTipDialog dialog = new CommonCenterTipDialog(activity,
                context.getString(R.string.tip_1106_1),
                upAppModel.getContent(),
                new String[]{context.getString(R.string.tip40), context.getString(R.string.tip_1111_2)});
        dialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onRed() {
            }

            @Override
            public void onGreen() {
                goToAppStore(activity);
            }
        });
        dialog.show();
    }

    /**
     * 跳转应用市场
     */
    private static void goToAppStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "goToAppStore: no app store, " + e.getMessage());
        }
    }
}
