/*
 * Builds a share preview for a chart from a ShareChartInfo in the intent: title, up to four value
 * and tip texts, user details, the chart image and up to four menu rows with icons and divider
 * lines. Each optional view is shown only when the info's arrays are long enough to fill it. The
 * menu action renders llMain to a JPEG and shares it, leaving the screen open. loadData draws a QR
 * code for QrCodeDownUtils.downUrl with the logo drawable in its centre.
 */
package com.tormeria.da.view.app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.king.zxing.util.CodeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySharechartBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.tool.QrCodeDownUtils;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.ShareUtils;
import com.tormeria.da.util.StringUtils;

/**
 * 表分享界面
 */
public class ShareChartActivity extends BaseActivity<BaseViewModel, ActivitySharechartBinding> {
    private ShareChartInfo shareChartInfo;

    @Override
    protected void initData() {
        shareChartInfo = (ShareChartInfo) getIntent().getSerializableExtra("shareChartInfo");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.share_yulan));
        mBinding.tvTip.setText(StringUtils.getString(R.string.tip42));
        mBinding.tvBottomTip.setText(StringUtils.getString(R.string.tip43));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.bgBottom.setImageDrawable(getResources().getDrawable(shareChartInfo.getBgBottom()));
        mBinding.tvTitle.setText(shareChartInfo.getTitle());

        // Array positions 0 to 3 fill tvValue1, tvTip1, tvValue2 and tvTip2 in that order, e.g. an
        // array of length 3 hides only tvTip2; an empty array hides all four.
        if (shareChartInfo.getValues().length >= 1) {
            mBinding.tvValue1.setText(shareChartInfo.getValues()[0]);
            mBinding.tvValue1.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvValue1.setVisibility(View.GONE);
        }

        if (shareChartInfo.getValues().length >= 2) {
            mBinding.tvTip1.setText(shareChartInfo.getValues()[1]);
            mBinding.tvTip1.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTip1.setVisibility(View.GONE);
        }

        if (shareChartInfo.getValues().length >= 3) {
            mBinding.tvValue2.setText(shareChartInfo.getValues()[2]);
            mBinding.tvValue2.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvValue2.setVisibility(View.GONE);
        }

        if (shareChartInfo.getValues().length >= 4) {
            mBinding.tvTip2.setText(shareChartInfo.getValues()[3]);
            mBinding.tvTip2.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTip2.setVisibility(View.GONE);
        }

        ImageUtil.load(context, shareChartInfo.getAvatar(), mBinding.ivAvatar);
        mBinding.tvName.setText(shareChartInfo.getNickName());
        mBinding.tvTime.setText(shareChartInfo.getTimeStr());

        mBinding.tvChartTime.setText(shareChartInfo.getChartTimeStr());
        ImageUtil.load(context, shareChartInfo.getChartPath(), mBinding.ivChart);

        // All dividers start hidden, and each one is shown only together with the row below it.
        mBinding.line1.setVisibility(View.GONE);
        mBinding.line2.setVisibility(View.GONE);
        mBinding.line3.setVisibility(View.GONE);

        // Row n takes icon menuImages[n-1], label menus[2n-2] and value menus[2n-1], so menus
        // needs twice as many entries as menuImages, e.g. two icons need at least four strings.
        if (shareChartInfo.getMenuImages().length >= 1) {
            mBinding.ivMen1.setImageDrawable(getResources().getDrawable(shareChartInfo.getMenuImages()[0]));
            // Line breaks in the label become spaces so it fits on one line.
            mBinding.tvMenuTip1.setText(shareChartInfo.getMenus()[0].replace("\n", " "));
            mBinding.tvMenuValue1.setText(shareChartInfo.getMenus()[1]);
            mBinding.llMen1.setVisibility(View.VISIBLE);
        } else {
            mBinding.llMen1.setVisibility(View.GONE);
        }

        if (shareChartInfo.getMenuImages().length >= 2) {
            mBinding.ivMen2.setImageDrawable(getResources().getDrawable(shareChartInfo.getMenuImages()[1]));
            mBinding.tvMenuTip2.setText(shareChartInfo.getMenus()[2].replace("\n", " "));
            mBinding.tvMenuValue2.setText(shareChartInfo.getMenus()[3]);
            mBinding.llMen2.setVisibility(View.VISIBLE);
            // line1 sits between rows 1 and 2; with three icons, line1 and line2 are shown and
            // line3 stays hidden.
            mBinding.line1.setVisibility(View.VISIBLE);
        } else {
            mBinding.llMen2.setVisibility(View.GONE);
            mBinding.line1.setVisibility(View.GONE);
        }

        if (shareChartInfo.getMenuImages().length >= 3) {
            mBinding.ivMen3.setImageDrawable(getResources().getDrawable(shareChartInfo.getMenuImages()[2]));
            mBinding.tvMenuTip3.setText(shareChartInfo.getMenus()[4].replace("\n", " "));
            mBinding.tvMenuValue3.setText(shareChartInfo.getMenus()[5]);
            mBinding.llMen3.setVisibility(View.VISIBLE);
            mBinding.line2.setVisibility(View.VISIBLE);
        } else {
            mBinding.llMen3.setVisibility(View.GONE);
            mBinding.line2.setVisibility(View.GONE);
        }

        if (shareChartInfo.getMenuImages().length >= 4) {
            mBinding.ivMen4.setImageDrawable(getResources().getDrawable(shareChartInfo.getMenuImages()[3]));
            mBinding.tvMenuTip4.setText(shareChartInfo.getMenus()[6].replace("\n", " "));
            mBinding.tvMenuValue4.setText(shareChartInfo.getMenus()[7]);
            mBinding.llMen4.setVisibility(View.VISIBLE);
            mBinding.line3.setVisibility(View.VISIBLE);
        } else {
            mBinding.llMen4.setVisibility(View.GONE);
            mBinding.line3.setVisibility(View.GONE);
        }

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Renders the whole llMain container, not only what is visible, into a file named
                // with the current time in milliseconds.
                String imagePath = ImageUtils.viewSaveToImage(mBinding.llMain, System.currentTimeMillis() + ".jpg");
                ShareUtils.share(context, imagePath);
            }
        });
    }

    @Override
    protected void loadData() {
        // Uses the logo drawable as the centre image, and the same 400 px size as the other share
        // screens.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        Bitmap bitmap = CodeUtils.createQRCode(QrCodeDownUtils.downUrl, 400, logoBitmap);
        mBinding.ivQr.setImageBitmap(bitmap);
        // Releases the logo once the code bitmap has been drawn with it.
        if (!logoBitmap.isRecycled()) {
            logoBitmap.recycle();
        }
        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
