/*
 * Share preview screen: initData reads the stored user and an optional title. initViews shows them
 * together with a chart bitmap handed over through the static MyApp.mShareBitmap, and loadData
 * adds a QR code for QrCodeDownUtils.downUrl. The menu button renders the whole scroll view to a
 * PNG and shares that file. onDestroy recycles the handed-over bitmap and clears the field, so a
 * caller must set it again before each launch.
 */
package com.tormeria.da.view.health;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.king.zxing.util.CodeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.AppPath;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityShare2Binding;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.tool.QrCodeDownUtils;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;
import com.tormeria.da.util.StringUtils;

public class ShareActivity2 extends BaseActivity<BaseViewModel, ActivityShare2Binding> {

    private String title = StringUtils.getString(R.string.fenxiang);
    private UserModel userModel;

    @Override
    protected void initData() {
        userModel = UserDao.getUser();
        // This replaces the default title. If the intent has no "title" extra, the default is kept.
        String extraTitle = getIntent().getStringExtra("title");
        if (extraTitle != null) {
            title = extraTitle;
        }
    }

    @Override
    protected void initViews() {

        mBinding.mTopBar.setTitle(title);
        // userModel is assigned in initData, so this relies on initData running before initViews.
        ImageUtil.load(context, userModel.getAvatar(), mBinding.ivAvatar);
        mBinding.tvName.setText(userModel.getNickname());
        mBinding.tvBottomTip.setText(StringUtils.getString(R.string.tip_22_0113_01));
        mBinding.ivChart.setImageBitmap(MyApp.mShareBitmap);
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                Bitmap bitmap = ImageUtils.getScrollViewBitmap(mBinding.mScrollView);
                // The file name is the current time in milliseconds plus ".png" inside the app
                // image cache, so each share writes a new file.
                String filePathName = AppPath.getAppImageCache() + System.currentTimeMillis() + ".png";
                com.blankj.utilcode.util.ImageUtils.save(bitmap, filePathName, Bitmap.CompressFormat.PNG);
                ShareUtils.share(context, filePathName);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // Builds a 400-pixel QR code for the download URL, with the decoded logo bitmap passed in.
        Bitmap bitmap = CodeUtils.createQRCode(QrCodeDownUtils.downUrl, 400, logo);
        mBinding.ivQr.setImageBitmap(bitmap);

        if (!logo.isRecycled()) {
            logo.recycle();
        }

        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public Bitmap getShareBitmap() {
        return ImageUtils.getScrollViewBitmap(mBinding.mScrollView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking isRecycled first avoids recycling the bitmap twice, and nulling the field
        // afterwards means later readers see no bitmap rather than a recycled one.
        if (MyApp.mShareBitmap != null && !MyApp.mShareBitmap.isRecycled()) {
            MyApp.mShareBitmap.recycle();
        }
        MyApp.mShareBitmap = null;
    }

}
