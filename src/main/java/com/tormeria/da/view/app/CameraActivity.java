/*
 * Runs a camera preview that takes a photo whenever a DeviceTakePictureEvent arrives over
 * EventBus, saves it to the app image cache and announces it to the media scanner. initViews
 * registers a device state listener and the EventBus subscriber, and onDestroy unregisters both
 * before closing the camera, so the two must stay paired. BleOrderBiz.setSharkTakePhoto is 1 from
 * onStart until onStop sets it to 0. A device state other than connected sends the user to
 * MainActivity and closes this screen.
 */
package com.tormeria.da.view.app;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityCameraBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.DeviceTakePictureEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends BaseActivity<BaseViewModel, ActivityCameraBinding> {
    private static final String TAG = "CameraActivity";
    /**
     * Keeps the focus indicator from being added to rlMain a second time before focus ends,
     * because adding a view that already has a parent throws.
     */
    private boolean isShowing = false;
    private Animation animationStart;
    private ImageView ivAutoFocus;
    /**
     * This object is shared with ivAutoFocus, so changing its margins moves the indicator without
     * assigning the params again.
     */
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected void initViews() {
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        EventBus.getDefault().register(this);
        initAutoFocusView();
        initCameraView();
        initListener();
    }

    private void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.ivSwitchCamera.setOnClickListener(v -> toggleCamera());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause, so each visible period forms
        // one pair.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_CAMERA);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_CAMERA);
    }

    private void initAutoFocusView() {
        animationStart = AnimationUtils.loadAnimation(this, R.anim.btn_show2);
        ivAutoFocus = new ImageView(this);
        ivAutoFocus.setImageResource(R.drawable.ic_autofocus);
        // The indicator is a 70dp square, and its top-left corner is later placed at the focus
        // point.
        layoutParams = new RelativeLayout.LayoutParams(UIHelper.dp2px(70.0F), UIHelper.dp2px(70.0F));
        ivAutoFocus.setLayoutParams(layoutParams);
    }

    private void initCameraView() {
        // Binding the lifecycle lets CameraView open and close with this activity.
        mBinding.mCameraView.setLifecycleOwner(this);
        mBinding.mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                LogUtils.i(TAG, "onPictureTaken");
                File file = CommonUtil.createFile(AppPath.getAppImageCache(), result.getData());
                // When createFile returns null, nothing is copied, scanned or shown.
                if (file == null) return;
                String filePath = file.getAbsolutePath();
                // On Android 10 (Q) and later, the file is copied with
                // AppPath.copyPrivateToDownload, the returned Uri is scanned and the toast names
                // DCIM. Earlier versions scan the cache file itself and show its full path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip17) + "DCIM");
                    Uri uri = AppPath.copyPrivateToDownload(CameraActivity.this, filePath);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                } else {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip17) + filePath);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                }
            }

            @Override
            public void onAutoFocusStart(@NonNull PointF point) {
                super.onAutoFocusStart(point);
                LogUtils.i(TAG, "onAutoFocusStart    x = " + point.x + "    y = " + point.y);
                if (isShowing) return;
                isShowing = true;
                // The point is truncated to margins, so (300.7, 512.4) gives 300 and 512 and the
                // icon hangs below and to the right of the focus point.
                layoutParams.setMargins((int) point.x, (int) point.y, 0, 0);
                ivAutoFocus.startAnimation(animationStart);
                mBinding.rlMain.addView(ivAutoFocus);
            }

            @Override
            public void onAutoFocusEnd(boolean successful, @NonNull PointF point) {
                super.onAutoFocusEnd(successful, point);
                LogUtils.i(TAG, "onAutoFocusEnd    successful = " + successful);
                // Removing the view and clearing the flag let the next focus start show the
                // indicator again.
                mBinding.rlMain.removeView(ivAutoFocus);
                isShowing = false;
            }
        });
    }

    /**
     * 拍照
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceTakePictureEvent(DeviceTakePictureEvent event) {
        // A request is ignored in video mode or while a picture is in progress, so a burst of
        // events gives one capture at a time.
        if (mBinding.mCameraView.getMode() == Mode.VIDEO) {
            return;
        }
        if (mBinding.mCameraView.isTakingPicture()) {
            return;
        }
        mBinding.mCameraView.takePicture();
    }

    /**
     * 切换摄像头
     */
    private void toggleCamera() {
        // Facing is switched only when the camera is open and no picture or video capture is
        // running.
        if (!mBinding.mCameraView.isOpened()) return;
        if (mBinding.mCameraView.isTakingPicture()) return;
        if (mBinding.mCameraView.isTakingVideo()) return;
        mBinding.mCameraView.toggleFacing();
    }

    private final DeviceStateListener mStateListener = state -> {
        // Any state other than STATE_CONNECTED leaves the camera screen, not only a disconnect.
        if (state.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.i(TAG, "onStart");
        BleOrderBiz.setSharkTakePhoto(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG, "onStop");
        BleOrderBiz.setSharkTakePhoto(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
        EventBus.getDefault().unregister(this);
        mBinding.mCameraView.close();
        mBinding.mCameraView.destroy();
    }
}
