/*
 * Builds a share preview for a sport honor from the intent's image URL, ranking text and grade
 * count, together with the stored user's avatar, nickname and the current time. A QR code for
 * QrCodeDownUtils.downUrl is added in loadData. The menu action captures the nested scroll view to
 * a JPEG, passes its path to ShareUtils and closes the screen. The fields set in initData are read
 * in initViews, so initData must run first.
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
import com.tormeria.da.databinding.ActivityHonordetailshareBinding;
import com.tormeria.da.tool.QrCodeDownUtils;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;
import com.tormeria.da.util.StringUtils;

/**
 * 运动荣耀分享界面
 */
public class HonorDetailShareActivity extends BaseActivity<BaseViewModel, ActivityHonordetailshareBinding> {

    private String imageUrl;
    private String rankingStr;
    private int gradeNum;

    @Override
    protected void initData() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        rankingStr = getIntent().getStringExtra("rankingStr");
        // Defaults to 0 when the intent has no grade count.
        gradeNum = getIntent().getIntExtra("gradeNum",0);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.share_yulan));
        mBinding.mTopBar.setMenuText(StringUtils.getString(R.string.fenxiang));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip43));

        int width = UIHelper.getWindowWidth(context) - UIHelper.dp2px(40);
        // Keeps a 634:288 ratio with integer division, e.g. width 1000 px gives 288000 / 634 =
        // 454.
        int height = width * 288 / 634;
        UIHelper.setViewSize(mBinding.llTop,width,height);
        mBinding.llTop.setBackgroundResource(R.mipmap.image_honordetail_bgtop);

        UserModel userModel = UserDao.getUser();
        ImageUtil.load(context,userModel.getAvatar(),mBinding.ivAvatar);
        mBinding.tvName.setText(userModel.getNickname());
        mBinding.tvTime.setText(DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
        mBinding.tvNo.setText(rankingStr);
        ImageUtil.load(context,imageUrl,mBinding.ivContent);
        mBinding.tvTip.setText(gradeNum + StringUtils.getString(R.string.sport_zaici));

        // Same width with a 634:129 ratio, e.g. 1000 px gives 129000 / 634 = 203.
        UIHelper.setViewSize(mBinding.rlBottom,width,width * 129 / 634);
        mBinding.rlBottom.setBackgroundResource(R.mipmap.image_honordetail_bgbottom);

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // The current time in milliseconds names the file, so repeated shares write
                // separate files.
                String imagePath = ImageUtils.saveBitMap(ImageUtils.shotNestedScrollView(mBinding.mNestedScrollView), System.currentTimeMillis() + ".jpg");
                ShareUtils.share(context, imagePath);
                // Closes the preview as soon as the share has been started.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // 400 px code with the launcher icon drawn in its centre.
        Bitmap bitmap = CodeUtils.createQRCode(QrCodeDownUtils.downUrl, 400, logoBitmap);
        mBinding.ivQr.setImageBitmap(bitmap);
        // The logo is only needed while the code is drawn, so it is released once the code bitmap
        // exists.
        if (!logoBitmap.isRecycled()) {
            logoBitmap.recycle();
        }
        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
