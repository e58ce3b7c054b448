/*
 * Lets the user pick a photo, read a QR code from it and send that code over BLE with a numeric
 * type taken from the "type" intent extra. initData reads the type and the code saved for this
 * user and type, registers with EventBus and wires the listeners. initViews switches on type, so
 * initData must have set it first. Picking goes through Matisse (request 10001); if no code is
 * read from the whole picture, the picture goes to the cropper (request 203) and is decoded again.
 * Every code found is checked by checkQr, then drawn and saved by showQr; a send starts a
 * 10-second wait that a SetQrResultEvent ends early.
 */
package com.tormeria.da.view.device;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.king.zxing.util.CodeUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySetqrBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.event.SetQrResultEvent;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetQrActivity extends BaseActivity<BaseViewModel, ActivitySetqrBinding> {
    /**
     * Key from the "type" extra; every switch in this class branches on it, and it is part of the
     * preferences key, so it must be set before initViews or any click handler runs.
     */
    private String type;
    /**
     * Current code: loaded from preferences in initData, replaced only after checkQr accepts a
     * newly decoded code, and sent by the next button.
     */
    private String qrCode;
    /**
     * Icon decoded in showQr and drawn into the middle of the generated QR image; recycled in
     * onDestroy.
     */
    private Bitmap logo;
    /**
     * Generated QR image shown in ivQr; recycled in onDestroy.
     */
    private Bitmap bitmap;

    /**
     * Created on the first send and nulled by destroyHandler, so it is null whenever no send is
     * waiting.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // The key joins user id and type, so each user keeps one saved code per type; for uid 5
        // and type "X" the key is "qrCode_5_X". The same key is written in showQr.
        qrCode = PreferencesUtils.getString("qrCode_" + UserDao.getUid() + "_" + type);
        // Registered here and unregistered in onDestroy, so onSetQrResultEvent is only delivered
        // while this screen exists.
        EventBus.getDefault().register(this);
        initListener();
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.btnNext.setText(StringUtils.getString(R.string.tip_21_0414_07));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0414_25));
        mBinding.tv4.setText(Html.fromHtml("<u> " + StringUtils.getString(R.string.tip_21_0414_26) + " </u>"));
        // Built as a shared header, four steps chosen by type, then a second four-item block
        // shared by all types.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(StringUtils.getString(R.string.tip_21_0414_16_1));
        // A type matching no case adds no steps and leaves the title unset; a null type throws a
        // NullPointerException in this switch.
        switch (type) {
            case "WeChatPay":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_16_2));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_17));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_18));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_08));
                break;
            case "AliPay":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_27));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_28));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_29));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_09));
                break;
            case "PayPal":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_30));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_31));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_32));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_10));
                break;
            case "WeChat":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_33));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_34));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_35));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_11));
                break;
            case "QQ":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_37));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_38));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_39));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_12));
                break;
            case "FaceBook":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_40));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_41));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_42));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_13));
                break;
            case "WhatsAPP":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_43));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_44));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_45));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_14));
                break;
            case "Twitter":
                stringBuffer.append("\n1、" + StringUtils.getString(R.string.tip_21_0414_46));
                stringBuffer.append("\n2、" + StringUtils.getString(R.string.tip_21_0414_47));
                stringBuffer.append("\n3、" + StringUtils.getString(R.string.tip_21_0414_48));
                stringBuffer.append("\n4、" + StringUtils.getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_15));
                break;
        }
        // Three line breaks separate the type-specific steps from the shared block.
        stringBuffer.append("\n\n\n").append(StringUtils.getString(R.string.tip_21_0414_20))
                .append("\n1、").append(StringUtils.getString(R.string.tip_21_0414_21))
                .append("\n2、").append(StringUtils.getString(R.string.tip_21_0414_22))
                .append("\n3、").append(StringUtils.getString(R.string.tip_21_0414_23))
                .append("\n4、").append(StringUtils.getString(R.string.tip_21_0414_24))
                .append("\n\n");
        mBinding.tv1.setText(stringBuffer.toString());
        // Shows a code saved earlier without the upload toast, or hides the image when none is
        // saved.
        showQr(false);
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });
        //选择照片
        mBinding.rlImage.setOnClickListener(v -> {
            // The camera permission group is asked for first because capture(true) lets Matisse
            // take a new photo; the picker opens only when it is granted.
            PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    // One image at most, no other media types; the result comes back to
                    // onActivityResult under request code 10001.
                    Matisse.from(SetQrActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(false, "com.tormeria.daafit"))
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .showSingleMediaType(true)
                            .imageEngine(new GlideEngine())
                            .forResult(10001);
                }

                @Override
                public void onDenied() {
                    // On denial only the tip dialog is shown and nothing is picked.
                    CommonTipDialog.showPermissionsTip(context, null);
                }
            }, PermissionGroup.CAMERA_PERMISSIONS);
        });

        mBinding.tv4.setOnClickListener(v -> {
            // Social types open one help page and payment types another, each with a "zh" or "en"
            // suffix from CommonUtil.isZh; the page title is copied from the top bar. An unmatched
            // type opens nothing.
            switch (type) {
                case "WeChat":
                case "QQ":
                case "FaceBook":
                case "WhatsAPP":
                case "Twitter":
                    WebActivity.openByUrl(SetQrActivity.this, mBinding.mTopBar.getTvTitle().getText().toString(), "http://h5.example/card/" + (CommonUtil.isZh() ? "zh" : "en"));
                    break;
                case "WeChatPay":
                case "AliPay":
                case "PayPal":
                    WebActivity.openByUrl(SetQrActivity.this, mBinding.mTopBar.getTvTitle().getText().toString(), "http://h5.example/wallet/" + (CommonUtil.isZh() ? "zh" : "en"));
                    break;
            }
        });

        mBinding.btnNext.setOnClickListener(v -> {
            // checkQr rejects both a missing code and a code that does not fit the current type,
            // so nothing is sent in either case.
            if (!checkQr(qrCode)) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0414_06));
                return;
            }
            // Each known type key maps to a fixed number from 1 to 8; a key with no case sends 0.
            int qrType = 0;
            switch (type) {
                case "AliPay":
                    qrType = 7;
                    break;
                case "PayPal":
                    qrType = 8;
                    break;
                case "WeChatPay":
                    qrType = 6;
                    break;
                case "QQ":
                    qrType = 3;
                    break;
                case "FaceBook":
                    qrType = 2;
                    break;
                case "WhatsAPP":
                    qrType = 5;
                    break;
                case "Twitter":
                    qrType = 4;
                    break;
                case "WeChat":
                    qrType = 1;
                    break;
            }
            BleOrderBiz.setQr(qrCode, qrType);

            //10秒后释放handler
            if (handler == null)
                handler = new Handler();
            if (runnable == null) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        destroyHandler();
                    }
                };
            }
            // After 10 seconds the runnable only clears the handler fields; no message is shown
            // when no result arrives.
            handler.postDelayed(runnable, 1000 * 10);
        });
    }

    /**
     * Delivered on the main thread, so it can show toasts directly. It first cancels the pending
     * 10-second wait; a result of 1 means bound, any other value means not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetQrResultEvent(SetQrResultEvent event) {
        destroyHandler();
        boolean isBind = event.getResult() == 1;
        if (isBind) {
            ToastUtils.showToast(StringUtils.getString(R.string.qr_is_bind));
        } else {
            ToastUtils.showToast(StringUtils.getString(R.string.qr_not_bind));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker and crop results are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            //选择返回
            case 10001:
                if (data == null) return;
                List<String> selectedPaths = Matisse.obtainPathResult(data);
                // Only the first path is used, which matches maxSelectable(1); ZXing decodes the
                // whole picture from that path.
                String pickedCode = CodeUtils.parseQRCode(selectedPaths.get(0));
                // When no code is found, the picture is sent to a square crop so the user can
                // frame the code, and the crop result is decoded in case 203.
                if (TextUtils.isEmpty(pickedCode)) {
                    List<Uri> selects = Matisse.obtainResult(data);
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.aspectRatioX = 1;
                    options.aspectRatioY = 1;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    options.fixAspectRatio = true;
                    // With a fixed 1:1 ratio and RESIZE_INSIDE, the cropped output is at most 1080
                    // by 1080 pixels.
                    options.outputRequestWidth = 1080;
                    options.outputRequestHeight = 1080;
                    options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
                    Intent cropIntent = new Intent(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, selects.get(0));
                    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
                    cropIntent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                    // 203 is the request code handled in the next case.
                    startActivityForResult(cropIntent, 203);

                } else {
                    // A code that decodes but fails checkQr leaves qrCode unchanged and only shows
                    // the error toast.
                    if (checkQr(pickedCode)) {
                        qrCode = pickedCode;
                        // true makes showQr show the upload toast after saving.
                        showQr(true);

                    } else {
                        ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0414_06));
                    }
                }


                break;
            case 203:
                // The cropped image is read from its URI into bytes, written to a file by
                // CommonUtil.createFile and decoded from that file path, since parseQRCode is
                // given a path.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                ContentResolver cr = getContentResolver();
                Uri uri = result.getUri();
                try {
                    InputStream is = cr.openInputStream(uri);
                    byte[] imageBytes = CommonUtil.readStream(is);
                    File bleImage = CommonUtil.createFile(imageBytes);
                    // If no file could be written, nothing is decoded and no message is shown.
                    if (null == bleImage) return;
                    String croppedCode = CodeUtils.parseQRCode(bleImage.getAbsolutePath());
                    if (!checkQr(croppedCode)) {
                        ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0414_06));
                        return;
                    }
                    qrCode = croppedCode;
                    showQr(true);
                } catch (Exception e) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0414_06));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (logo != null && !logo.isRecycled())
            logo.recycle();
        logo = null;
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        bitmap = null;
        // Removes any pending 10-second post so the runnable is not run after the screen is gone.
        destroyHandler();
    }

    /**
     * Both renders and saves qrCode, so even the call from initViews rewrites the stored value;
     * isfirst only controls the upload toast. An empty code hides the image and saves nothing.
     */
    private void showQr(boolean isfirst) {
        if (TextUtils.isEmpty(qrCode)) {//不显示
            mBinding.ivQr.setVisibility(View.GONE);
        } else {//显示
            mBinding.ivQr.setVisibility(View.VISIBLE);
            // The logo follows the type; two type keys share one icon each, and any unmatched key
            // falls back to the launcher icon.
            switch (type) {
                case "AliPay":
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qritem_alipay);
                    break;
                case "PayPal":
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qritem_paypal);
                    break;
                case "WeChatPay":
                case "WeChat":
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qritem_wechat);
                    break;
                case "QQ":
                case "QQPay":
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qritem_qq);
                    break;
                case "FaceBook":
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qritem_facebook);
                    break;
                case "WhatsAPP":
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qritem_whatsapp);
                    break;
                case "Twitter":
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qritem_twitter);
                    break;
                default:
                    logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    break;
            }
            // Encodes qrCode as a 400-pixel QR image with the logo drawn in it.
            bitmap = CodeUtils.createQRCode(qrCode, 400, logo);
            mBinding.ivQr.setImageBitmap(bitmap);
            PreferencesUtils.putString("qrCode_" + UserDao.getUid() + "_" + type, qrCode);
            if (isfirst)
                ToastUtils.showToast(StringUtils.getString(R.string.qr_is_upload));
        }
    }

    /**
     * Lowercases the text, then checks it for a marker string tied to the type; for example "ABC"
     * is tested as "abc". One type accepts any non-empty text, and an unmatched type or an empty
     * or null code returns false.
     */
    private boolean checkQr(String code) {
        if (TextUtils.isEmpty(code)) return false;
        code = code.toLowerCase();
        switch (type) {
            case "AliPay":
                if (code.contains("alipay.com"))
                    return true;
                return false;
            case "PayPal":
                if (code.contains("www.paypal.com"))
                    return true;
                return false;
            case "WeChatPay":
                if (code.contains("wxp:"))
                    return true;
                return false;
            case "QQ":
                if (code.contains("qm.qq.com"))
                    return true;
                return false;
            case "FaceBook":
                if (code.contains("facebook.com"))
                    return true;
                return false;
            case "WhatsAPP":
                return true;
            case "Twitter":
                if (code.contains("twitter.com"))
                    return true;
                return false;
            case "WeChat":
                if (code.contains("wechat.com"))
                    return true;
                return false;
            case "QQPay":
                if (code.contains("qianbao.qq.com"))
                    return true;
                return false;
        }
        return false;
    }

    /**
     * Removes any pending post of the runnable and nulls both fields, so the next send creates new
     * ones; calling it with nothing pending only nulls them.
     */
    private void destroyHandler() {
        if (handler != null) {
            if (runnable != null)
                handler.removeCallbacks(runnable);
        }
        handler = null;
        runnable = null;
    }
}
