/*
 * Shows a bottom sheet built from health records queried over the past day. It lists the records
 * of four types whose is24() is false, and it offers two actions. showHealthReportDialog closes
 * any earlier dialog, stores the activity in a static field, queries the records and shows a new
 * dialog, which becomes mDialog. goCheckData closes the sheet and may redirect to the device page.
 * goGenerateReport turns every queried record into query parameters of a report URL and opens it
 * in WebActivity through the stored activity. onStop clears both static fields, so the activity is
 * available only while this dialog is the current one.
 */
package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.tormeria.common.network.entity.BasicRequest;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.AESUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogHealthReportBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.event.ChangeFragmentPositionEvent;
import com.tormeria.da.util.HealthReportUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthDataCheckAdapter;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HealthReportDialog extends BaseDialog<DialogHealthReportBinding> {

    private static final String TAG = HealthReportDialog.class.getSimpleName();
    private final Context mContext;
    /**
     * Dialog the static helpers manage; it is replaced on each show and set to null by
     * dismissDialog or by this instance's onStop.
     */
    private static HealthReportDialog mDialog;
    /**
     * Activity that goGenerateReport uses to open the report page; dismissDialog does not touch
     * it, but onStop of the current dialog sets it back to null.
     */
    private static Activity mActivity;
    private HealthDataCheckAdapter mHealthDataCheckAdapter;

    public static void showHealthReportDialog(Context context, Activity activity) {
        dismissDialog();
        // Assigned only after the old dialog is dismissed, because that dialog's onStop nulls
        // mActivity while it is still mDialog and would otherwise wipe the new value.
        mActivity = activity;
        List<BasicRequest.HealthCheckTime> dataItems = getHealthReportData();
        mDialog = new HealthReportDialog(context, dataItems);
        mDialog.show();
    }

    private static List<BasicRequest.HealthCheckTime> getHealthReportData() {
        long timeToday = System.currentTimeMillis();
        // 1000*60*60*24 = 86,400,000 ms, one day before now; the product fits in an int, so it
        // does not overflow before being widened to long.
        long startTime = timeToday - (1000 * 60 * 60 * 24);

        return new HealthReportUtils().queryData(startTime, timeToday);
    }

    /**
     * A failure while dismissing is only printed, and the finally block still clears mDialog; with
     * nothing shown, the method just sets mDialog to null.
     */
    public static void dismissDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDialog = null;
        }
    }

    public HealthReportDialog(Context context, List<BasicRequest.HealthCheckTime> dataItems) {
        super(context, R.style.BaseDialog);
        this.mContext = context;

        LogUtils.d(TAG, "一共有几条数据??? " + dataItems.size());

        List<BasicRequest.HealthCheckTime> checkTimes = new ArrayList<>();

        // Only the four listed types with is24() false go to checkTimes; other records are skipped
        // here but still reach goGenerateReport through dataItems. For example, a 血压 record with
        // is24() false plus a 体温 record give one row.
        for (BasicRequest.HealthCheckTime healthCheckTime : dataItems) {
            switch (healthCheckTime.getHealthType()) {
                case "血压":
                case "心率":
                case "血氧":
                case "Sleep":
                    if (!healthCheckTime.is24()) checkTimes.add(healthCheckTime);
                    break;
            }

            LogUtils.json(TAG, healthCheckTime.toString());
        }
        LogUtils.d(TAG, "一共需要展示几条数据??? " + checkTimes.size());

        if (checkTimes.size() > 0) {  //有未补录的数据
            mHealthDataCheckAdapter = new HealthDataCheckAdapter();
            mHealthDataCheckAdapter.setNewData(checkTimes);

            mBinding.mRecyclerView.setVisibility(View.VISIBLE);
            mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.mRecyclerView.setAdapter(mHealthDataCheckAdapter);
            mBinding.tvTips2.setText(R.string.health_report_tip_01);
        } else {
            // With an empty list, no adapter is created, so mHealthDataCheckAdapter stays null.
            mBinding.mRecyclerView.setVisibility(View.GONE);
            mBinding.tvTips2.setText(R.string.health_report_tip_02);
        }

        // 前往手环补录数据
        mBinding.btGoCheckData.setOnClickListener(v -> goCheckData());
        // 生成体检报告
        mBinding.btGoGenerateReport.setOnClickListener(v -> goGenerateReport(dataItems));

        // 点击标题关闭
        mBinding.tvTitle.setOnClickListener(v -> dismissDialog());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the dialog still held in mDialog clears the statics, so an older dialog stopping
        // late cannot wipe a newer one's fields.
        if (mDialog == this) {
            mDialog = null;
            mActivity = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//底部中间
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取屏幕、密度信息
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //去掉 dialog 的背景
    }

    /**
     * Closes first; when the device is not connected, it also posts a ChangeFragmentPositionEvent
     * with position 3 and shows a toast, and when connected nothing more happens.
     */
    private void goCheckData() {
        dismissDialog();
        if (!DeviceManager.getInstance().isConnected()) {
            EventBus.getDefault().post(new ChangeFragmentPositionEvent(3));
            ToastUtils.showToast(StringUtils.getString(R.string.tip_22_0110_01));
        }
    }

    private void goGenerateReport(List<BasicRequest.HealthCheckTime> dataItems) {
        final String host = "report.example";
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority(host)
                .appendEncodedPath("#/");

        // The token is AES-encrypted, then Base64-encoded with java.util.Base64, which exists only
        // from API 26 (O); below that the token value is null.
        byte[] bytes = new AESUtils().encrypt(UserDao.getToken());
        String encryptedToken;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            encryptedToken = Base64.getEncoder().encodeToString(bytes);
        } else {
            encryptedToken = null;
        }
        builder.appendQueryParameter("token", encryptedToken);
        builder.appendQueryParameter("weight", String.valueOf(UserDao.getWeight()));

        // Each record adds a value and a time parameter named by its type, and unlisted types add
        // nothing. Most times are divided by 1000 (90500 becomes 90, since integer division drops
        // the rest), while MET, 血糖 and Sleep send getTime() unchanged. A repeated type appends its
        // parameters again.
        for (BasicRequest.HealthCheckTime checkTime : dataItems) {
            switch (checkTime.getHealthType()) {
                case "MET": {
                    builder.appendQueryParameter("MET", checkTime.getData());
                    builder.appendQueryParameter("METTime", String.valueOf(checkTime.getTime()));
                }
                break;
                case "体温": {
                    builder.appendQueryParameter("BT", checkTime.getData());
                    builder.appendQueryParameter("BTTime", String.valueOf(checkTime.getTime() / 1000));
                }
                break;
                case "压力": {
                    builder.appendQueryParameter("P", checkTime.getData());
                    builder.appendQueryParameter("PTime", String.valueOf(checkTime.getTime() / 1000));
                }
                break;
                case "心率": {
                    builder.appendQueryParameter("HR", checkTime.getData());
                    builder.appendQueryParameter("HRTime", String.valueOf(checkTime.getTime() / 1000));
                }
                break;
                case "血压": {
                    String data = checkTime.getData();
                    // Data must hold at least two comma-separated parts: "120,80" gives SBP=120
                    // and DBP=80, and without a comma split[1] throws
                    // ArrayIndexOutOfBoundsException.
                    String[] split = data.split(",");
                    String ssp = split[0];
                    String dbp = split[1];
                    builder.appendQueryParameter("SBP", ssp);
                    builder.appendQueryParameter("DBP", dbp);
                    builder.appendQueryParameter("BPTime", String.valueOf(checkTime.getTime() / 1000));
                }
                break;
                case "血氧": {
                    builder.appendQueryParameter("SaO2", checkTime.getData());
                    builder.appendQueryParameter("SaO2Time", String.valueOf(checkTime.getTime() / 1000));
                }
                break;
                case "血糖": {
                    builder.appendQueryParameter("Glu", checkTime.getData());
                    builder.appendQueryParameter("GluTime", String.valueOf(checkTime.getTime()));
                }
                break;
                case "免疫力": {
                    builder.appendQueryParameter("immunit", checkTime.getData());
                    builder.appendQueryParameter("immunitTime", String.valueOf(checkTime.getTime() / 1000));
                }
                break;
                case "Sleep": {
                    builder.appendQueryParameter("sleep", checkTime.getData());
                    builder.appendQueryParameter("sleepTime", String.valueOf(checkTime.getTime()));
                }
                break;
                case "BREATHE": {
                    builder.appendQueryParameter("RR", checkTime.getData());
                    builder.appendQueryParameter("RRTime", String.valueOf(checkTime.getTime() / 1000));
                }
                break;
            }
        }

        // Opened before dismissDialog, because dismissing runs this dialog's onStop, which sets
        // mActivity to null.
        WebActivity.openByUrl(mActivity, "health_report", builder.build().toString());
        // 日志中不输出 token 等查询参数
        LogUtils.d(TAG, "拼接的URl -- " + builder.build().buildUpon().clearQuery());
        dismissDialog();
    }
}
