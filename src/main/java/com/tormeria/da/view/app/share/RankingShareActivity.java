/*
 * Builds a ranking share preview: a background sized from the screen width, the stored user's
 * avatar, nickname and current time, the rank number and a content image from the intent scaled to
 * the same width. The QR code content comes from the view model's qrCodeUrl request, and the
 * observer in addObserve draws it when the result arrives. The menu action captures the nested
 * scroll view to a JPEG in the app image cache, shares it and closes the screen.
 */
package com.tormeria.da.view.app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.king.zxing.util.CodeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityRankingshareBinding;
import com.tormeria.da.model.entity.other.ImageModel;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;

/**
 * 排行榜分享界面
 */
public class RankingShareActivity extends BaseActivity<RankingShareViewModel, ActivityRankingshareBinding> {

    /**
     * Read from the intent in initData and dereferenced in initViews, so the intent must carry it.
     */
    private ImageModel contentImage = null;
    private int ranking;

    @Override
    public void initData() {
        contentImage = (ImageModel) getIntent().getSerializableExtra("contentImage");
        ranking = getIntent().getIntExtra("ranking", 0);
    }

    @Override
    public void initViews() {
        int width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(40);
        // Background keeps a 634:451 ratio, e.g. width 1000 px gives 451000 / 634 = 711.
        int height = width * 451 / 634;
        UIHelper.setViewSize(mBinding.ivBg, width, height);
        ImageUtil.load(this, R.mipmap.image_share_ranking_bg, mBinding.ivBg);

        UserModel userModel = UserDao.getUser();
        ImageUtil.load(this, userModel.getAvatar(), mBinding.ivAvatar);
        mBinding.tvName.setText(userModel.getNickname());
        mBinding.tvTime.setText(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // Rank 5 shows as "NO.5"; a missing extra shows "NO.0".
        mBinding.tvNo.setText(String.format("NO.%s", ranking));

        // Scales the image to the view width and keeps its aspect ratio, multiplying first so
        // integer division loses less, e.g. 800x1200 at width 1000 gives 1200 * 1000 / 800 = 1500;
        // a width of 0 throws ArithmeticException.
        int contentHeight = contentImage.getHeight() * width / contentImage.getWidth();
        UIHelper.setViewSize(mBinding.ivContent, width, contentHeight);
        ImageUtil.load(this, contentImage.getPath(), mBinding.ivContent);

        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                Bitmap bitmap = ImageUtils.shotNestedScrollView(mBinding.mNestedScrollView);
                // Timestamp plus suffix gives each share its own file in the cache folder.
                String imagePath = AppPath.getAppImageCache() + System.currentTimeMillis() + "_rank_share_temp.jpg";
                com.blankj.utilcode.util.ImageUtils.save(bitmap,imagePath, Bitmap.CompressFormat.JPEG);
                ShareUtils.share(context, imagePath);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // Only starts the request; the QR image is set later by the observer in addObserve.
        mViewModel.qrCodeUrl();
    }

    @Override
    public void addObserve() {
        mViewModel.getQrCodeUrlResult().observe(this, result -> {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Bitmap bitmap = CodeUtils.createQRCode(result, 400,logoBitmap);
            mBinding.ivQr.setImageBitmap(bitmap);
        });
    }
}
