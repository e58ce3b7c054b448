/*
 * Shows a share preview of a sport record: an optional map image across the top, a content image
 * laid over it, the user's avatar and a download QR code. When a map is passed, the top margins of
 * the content card and avatar come from the map's scaled height. Without a map they use fixed
 * margins. The menu action captures the scroll view, saves it as a JPEG, shares its path and
 * closes the screen.
 */
package com.tormeria.da.view.app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RelativeLayout;

import com.king.zxing.util.CodeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySharesportBinding;
import com.tormeria.da.model.entity.other.ImageModel;
import com.tormeria.da.tool.QrCodeDownUtils;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;
import com.tormeria.da.util.StringUtils;

/**
 * 描述: 分享
 */
public class ShareSportActivity extends BaseActivity<BaseViewModel, ActivitySharesportBinding> {
    /**
     * Both come from intent extras. mapImage may be null and picks the layout branch below, while
     * contentImage is dereferenced in every case.
     */
    private ImageModel mapImage = null, contentImage = null;

    @Override
    protected void initData() {
        mapImage = (ImageModel) getIntent().getSerializableExtra("mapImage");
        contentImage = (ImageModel) getIntent().getSerializableExtra("contentImage");
    }

    @Override
    protected void initViews() {

        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.share_yulan));
        mBinding.mTopBar.setMenuText(StringUtils.getString(R.string.fenxiang));
        mBinding.tvBottomTip.setText(StringUtils.getString(R.string.tip43));

        //计算比例
        int maxW = UIHelper.getWindowWidth(context) - UIHelper.dp2px(40);
        int maxH;
        if (mapImage != null) {
            // Scales the map to maxW and keeps its aspect ratio: with maxW 1000 and a 500×400 map,
            // 400*1000/500 = 800.
            maxH = mapImage.getHeight() * maxW / mapImage.getWidth();
            UIHelper.setViewSize(mBinding.ivMap, maxW, maxH);
            ImageUtil.load(context, mapImage.getPath(), mBinding.ivMap);
            RelativeLayout.LayoutParams layoutParamContent = (RelativeLayout.LayoutParams) mBinding.ivContent.getLayoutParams();
            // Pulls the content card up so its top sits 300 dp above the map's bottom edge,
            // overlapping the map. A map shorter than 300 dp gives a negative top margin.
            layoutParamContent.setMargins(UIHelper.dp2px(10), maxH - UIHelper.dp2px(300), UIHelper.dp2px(10), 0);
            mBinding.ivContent.setLayoutParams(layoutParamContent);
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mBinding.ivAvatar.getLayoutParams();
            // The avatar's top is 25 dp higher than the card's (325 versus 300 dp), so it sits
            // over the card's top edge.
            layoutParam.setMargins(UIHelper.dp2px(20), maxH - UIHelper.dp2px(325), UIHelper.dp2px(20), 0);
            mBinding.ivAvatar.setLayoutParams(layoutParam);
        } else {
            // With no map, the card and avatar get fixed top offsets of 100 dp and 80 dp. The
            // avatar still starts above the card, here by 20 dp.
            RelativeLayout.LayoutParams layoutParamContent = (RelativeLayout.LayoutParams) mBinding.ivContent.getLayoutParams();
            layoutParamContent.setMargins(UIHelper.dp2px(10), UIHelper.dp2px(100), UIHelper.dp2px(10), 0);
            mBinding.ivContent.setLayoutParams(layoutParamContent);
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mBinding.ivAvatar.getLayoutParams();
            layoutParam.setMargins(UIHelper.dp2px(20), UIHelper.dp2px(80), UIHelper.dp2px(20), 0);
            mBinding.ivAvatar.setLayoutParams(layoutParam);
        }

        // The content image is 20 dp narrower than maxW, matching the card's 10 dp side margins.
        // Its height follows its aspect ratio: with a 940 px width and a 470×940 image,
        // 940*940/470 = 1880.
        int imgHeight = (maxW - UIHelper.dp2px(20)) * contentImage.getHeight() / contentImage.getWidth();
        UIHelper.setViewSize(mBinding.ivContent, maxW - UIHelper.dp2px(20), imgHeight);
        ImageUtil.load(context, contentImage.getPath(), mBinding.ivContent);

        UserModel userModel = UserDao.getUser();
        ImageUtil.load(context, userModel.getAvatar(), mBinding.ivAvatar);

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Same capture, save, share and finish sequence as in ShareReportActivity.
                Bitmap bitmap = ImageUtils.shotNestedScrollView(mBinding.mNestedScrollView);
                String screenShotPath = ImageUtils.saveBitMap(bitmap, System.currentTimeMillis() + ".jpg");
                ShareUtils.share(context, screenShotPath);
                finish();
            }
        });

    }

    @Override
    protected void loadData() {
        // QR creation and logo release work the same way as in ShareReportActivity.loadData.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap qrbitmap = CodeUtils.createQRCode(QrCodeDownUtils.downUrl, 400, logo);
        mBinding.ivQr.setImageBitmap(qrbitmap);
        if (!logo.isRecycled()) {
            logo.recycle();
        }
        if (qrbitmap.isRecycled()) {
            qrbitmap.recycle();
        }
    }
}
