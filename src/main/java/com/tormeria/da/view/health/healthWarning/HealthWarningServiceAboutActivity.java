/*
 * Shows a static information screen about the health-warning service. It fills the title and four
 * text views from string resources and closes when the title bar's back button is pressed. Two of
 * the texts are built as HTML that alternates bold black segments with grey ones, and
 * Html.fromHtml renders them as styled text.
 */
package com.tormeria.da.view.health.healthWarning;

import android.text.Html;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHealthwarningServiceAboutBinding;
import com.tormeria.da.util.StringUtils;

public class HealthWarningServiceAboutActivity extends BaseActivity<BaseViewModel,ActivityHealthwarningServiceAboutBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle( StringUtils.getString(R.string.tip_21_0720_03));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0721_11));
        // Resource 01 keeps the view's default colour, 02 and 04 are bold black, and 03 is grey.
        // The resource text is concatenated unescaped, so any markup characters inside it are
        // parsed as HTML as well.
        mBinding.tv2.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0728_01)+"<b><font color=\"#000000\">"+StringUtils.getString(R.string.tip_21_0728_02)+"</font></b>"+
                "<font color=\"#666666\">"+StringUtils.getString(R.string.tip_21_0728_03)+"</font>"+
                "<b><font color=\"#000000\">"+StringUtils.getString(R.string.tip_21_0728_04)+"</font></b>"));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0728_05));
        // Same pattern with seven segments: 06 is unstyled, 07, 09 and 11 are bold black, and 08,
        // 15 and 12 are grey, in that display order.
        mBinding.tv4.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0728_06)+"<b><font color=\"#000000\">"+StringUtils.getString(R.string.tip_21_0728_07)+"</font></b>"+
                "<font color=\"#666666\">"+StringUtils.getString(R.string.tip_21_0728_08)+"</font>"+
                "<b><font color=\"#000000\">"+StringUtils.getString(R.string.tip_21_0728_09)+"</font></b>"+
                "<font color=\"#666666\">"+StringUtils.getString(R.string.tip_21_0728_15)+"</font>"+
                "<b><font color=\"#000000\">"+StringUtils.getString(R.string.tip_21_0728_11)+"</font></b>"+
                "<font color=\"#666666\">"+StringUtils.getString(R.string.tip_21_0728_12)+"</font>"));

        // The back arrow only finishes the activity and sets no result.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }
}
