/*
 * Builds a shareable profile card with the user's avatar, name, id, a QR code and activity totals,
 * and shares it as an image. initViews fills the card from the model cached in HttpDao, loadData
 * asks the view model for a fresh one, and addObserve routes that result through the same
 * showQrCode. Page start and end events are reported in onResume and onPause.
 */
package com.tormeria.da.view.user.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.TimeUtils;
import com.king.zxing.util.CodeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.network.entity.QrCodeModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.AppPath;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.databinding.ActivityQrBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;

public class QrActivity extends BaseActivity<MyQrCodeViewModel, ActivityQrBinding> {

    @Override
    public void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }
        });
        mBinding.btnShare.setOnClickListener(v->share());
        // Renders the cached model right away; a later result observed in addObserve redraws the
        // card through the same method.
        showQrCode(HttpDao.getQrCodeModel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_QR_CODE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_QR_CODE);
    }

    @Override
    public void loadData() {
        mViewModel.qrCode();
    }

    @Override
    public void addObserve() {
        mViewModel.getQrCodeResult().observe(this, this::showQrCode);
    }

    private void share() {
        // Snapshots the card as currently drawn; the millisecond timestamp in the file name gives
        // each share its own image file.
        Bitmap bitmap = ImageUtils.getBitmapFromView(mBinding.mCardView);
        String path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_my_qrcode_share.jpg";
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        ShareUtils.share(this, path);
    }

    private void showQrCode(QrCodeModel qrCodeModel) {
        // Both the cached model and the observed result may be null, and the card is then left
        // unchanged.
        if (qrCodeModel == null) return;

        ImageUtil.loadImageWithCircleCrop(mBinding.ivAvatar, qrCodeModel.getAvatar());
        mBinding.tvName.setText(qrCodeModel.getNickname());
        mBinding.tvId.setText(String.format("ID:%s",qrCodeModel.getUid()));

        Bitmap logo = BitmapFactory.decodeResource(getResources(), com.tormeria.da.R.mipmap.ic_launcher);
        // QR content is the server-provided code with the current user's id appended as a WKUserID
        // query parameter, drawn at 400 pixels with the launcher icon as logo.
        Bitmap bitmap = CodeUtils.createQRCode(qrCodeModel.getQrcode() + "?WKUserID=" + UserDao.getUid(), 400, logo);
        mBinding.ivQr.setImageBitmap(bitmap);
        // The logo is only needed while the QR bitmap is built, so it is released once
        // createQRCode returns.
        if (!logo.isRecycled()) {
            logo.recycle();
        }
        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }
        mBinding.tvStepCount.setText(String.valueOf(qrCodeModel.getTotalSteps()));
        mBinding.tvKcal.setText(String.valueOf(qrCodeModel.getTotalCalories()));
        // Distance uses two decimals in the default locale, e.g. 3.456 shows as 3.46.
        mBinding.tvKm.setText(String.format("%.2f", qrCodeModel.getTotalDistance()));

        // The timestamp is in seconds; it is scaled to milliseconds for TimeUtils and shown as
        // year.month.day.
        long time = qrCodeModel.getTimestamp() * 1000L;
        String date = TimeUtils.millis2String(time, "yyyy.MM.dd");
        String text = date + " " + getString(R.string.qr_jiaru) + " WeatFit\n" + getString(R.string.qr_saomiaoerweima);
        mBinding.tvTip.setText(text);
    }
}
