/*
 * Shows a share preview of a report: the passed-in report image scaled to the screen width, the
 * current user's avatar and nickname, the current time and a QR code for QrCodeDownUtils.downUrl.
 * Tapping the title-bar menu captures the scroll view as a JPEG, hands the saved path to
 * ShareUtils.share and closes the screen. initViews reads contentImage, which initData fills from
 * the intent.
 */
package com.tormeria.da.view.app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.king.zxing.util.CodeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySharereportBinding;
import com.tormeria.da.model.entity.other.ImageModel;
import com.tormeria.da.tool.QrCodeDownUtils;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;
import com.tormeria.da.util.StringUtils;

/**
 * 描述: 分享
 */
public class ShareReportActivity extends BaseActivity<BaseViewModel, ActivitySharereportBinding> {
    /**
     * Set from the "contentImage" intent extra. initViews dereferences it with no null check, so
     * the extra is required.
     */
    private ImageModel contentImage = null;

    @Override
    protected void initData() {
        contentImage = (ImageModel) getIntent().getSerializableExtra("contentImage");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.share_yulan));
        mBinding.mTopBar.setMenuText(StringUtils.getString(R.string.fenxiang));
        mBinding.tvBottomTip.setText(StringUtils.getString(R.string.tip43));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        int maxW = UIHelper.getWindowWidth(context) - UIHelper.dp2px(40);
        // Keeps the image's aspect ratio at the available width. The multiply runs before the
        // integer divide, so little precision is lost: with maxW 1000 and an 800×1200 image,
        // 1200*1000/800 = 1500. A zero width throws ArithmeticException.
        int maxH = contentImage.getHeight() * maxW / contentImage.getWidth();
        UIHelper.setViewSize(mBinding.ivChart, maxW, maxH);
        ImageUtil.load(context, contentImage.getPath(), mBinding.ivChart);
        UserModel userModel = UserDao.getUser();
        ImageUtil.load(context, userModel.getAvatar(), mBinding.ivAvatar);
        mBinding.tvName.setText(userModel.getNickname());
        mBinding.tvTime.setText(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Capture, save and share run in order on this click, and finish follows at once.
                // ShareUtils gets only the saved file path, whose name is the current millis plus
                // ".jpg".
                Bitmap bitmap = ImageUtils.shotNestedScrollView(mBinding.mNestedScrollView);
                String screenShotPath = ImageUtils.saveBitMap(bitmap, System.currentTimeMillis() + ".jpg");
                ShareUtils.share(context, screenShotPath);
                finish();
            }
        });

    }

    @Override
    protected void loadData() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Builds a QR code of size 400 for the download link, with the launcher icon as its logo.
        Bitmap qrbitmap = CodeUtils.createQRCode(QrCodeDownUtils.downUrl, 400, logo);
        mBinding.ivQr.setImageBitmap(qrbitmap);
        // The logo is only needed while the QR bitmap is built, so it is released afterwards. The
        // QR bitmap stays in use by ivQr.
        if (!logo.isRecycled()) {
            logo.recycle();
        }
        if (qrbitmap.isRecycled()) {
            qrbitmap.recycle();
        }

    }

}
