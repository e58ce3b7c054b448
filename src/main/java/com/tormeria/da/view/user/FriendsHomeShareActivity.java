/*
 * Shows a share preview made of a tall image, chosen by locale and sized to the window, and a QR
 * code for QrCodeDownUtils.downUrl built in loadData. The top bar menu captures the whole scroll
 * view as a bitmap and saves it as a JPEG. Once file permission is granted, it passes the saved
 * path to ShareUtils; if permission is denied, it shows a tip dialog instead.
 */
package com.tormeria.da.view.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.king.zxing.util.CodeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityFriendshomeshareBinding;
import com.tormeria.da.tool.QrCodeDownUtils;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;

public class FriendsHomeShareActivity extends BaseActivity<BaseViewModel, ActivityFriendshomeshareBinding> {


    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));

        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.share_yulan));
        mBinding.mTopBar.setMenuText(StringUtils.getString(R.string.fenxiang));

        // The image width is the window width less 48 dp.
        int w = UIHelper.getWindowWidth(context) - UIHelper.dp2px(48.0F);
        // Keeps a 656:3039 width-to-height ratio. Multiplying before dividing keeps precision: w =
        // 1000 gives 3039000 / 656 = 4632 after truncation.
        int h = w * 3039 / 656;
        UIHelper.setViewSize(mBinding.ivShare, w, h);

        // The Chinese image is used when CommonUtil.isZh() is true, otherwise the English one.
        if (CommonUtil.isZh()) {
            mBinding.ivShare.setImageResource(R.drawable.icon_gn_zh);
        } else {
            mBinding.ivShare.setImageResource(R.drawable.icon_gn_en);
        }
        mBinding.tvBottomTip.setText(StringUtils.getString(R.string.tip43));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // The capture and save happen before the permission query, so each tap attempts a
                // new file named from the current milliseconds.
                final Bitmap bitmap = ImageUtils.shotNestedScrollView(mBinding.mNestedScrollView);
                String path = ImageUtils.saveBitMap(bitmap, System.currentTimeMillis() + ".jpg");


                //权限判断，没开，就去提醒用户，开了，就分享已保存的图片
                PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
                    @Override
                    public void onGranted() {
                        ShareUtils.share(context, path);
                    }

                    @Override
                    public void onDenied() {
                        //提示用户去开启权限, 保存图片 需要存储权限
                        CommonTipDialog.showPermissionsTip(context, null);
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Encodes the download URL into a QR bitmap of size 400, with the launcher icon as its
        // logo.
        Bitmap mBitmap = CodeUtils.createQRCode(QrCodeDownUtils.downUrl, 400, logo);
        mBinding.ivQr.setImageBitmap(mBitmap);
        //推荐在不需要时手动回收
        if (!logo.isRecycled()) {
            logo.recycle();
        }
        if (mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }
}
