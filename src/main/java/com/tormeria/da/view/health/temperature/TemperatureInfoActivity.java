/*
 * Builds a read-only reference screen: it sets the title bar, then fills paired text views with a
 * label and a range for five bands bounded by 36.0, 37.3, 38.0 and 39.0. Each bound goes through
 * UnitConvertUtils.getTemperature, is formatted to one decimal and gets a unit symbol taken from
 * the stored unit setting.
 */
package com.tormeria.da.view.health.temperature;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityTemperatureinfoBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;

public class TemperatureInfoActivity extends BaseActivity<BaseViewModel, ActivityTemperatureinfoBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tiwen));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.tv4.setText(StringUtils.getString(R.string.tiwen_tiwencankaozhi));


        // Unit setting 0 selects ℃ and any other value selects ℉; the symbol is read once and
        // reused for every range below.
        String unit = UnitConvertUtils.getInstance().getTemperatureUnit() == 0 ? "℃" : "℉";
        // String.format without a Locale uses the default locale, so the decimal separator may be
        // a comma.
        mBinding.tv5.setText(StringUtils.getString(R.string.tiwen) + "＜" + String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(36.0f)) + unit);
        mBinding.tv6.setText(StringUtils.getString(R.string.tiwen_piandi));
        // Middle bands are half-open (lower bound ≤, upper bound ＜), and each upper bound is the
        // next band's lower bound, so 37.3 ends this band and starts the tv9 band with no gap.
        mBinding.tv7.setText(String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(36.0f)) + unit + "≤" + StringUtils.getString(R.string.tiwen) + "＜" + String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(37.3f)) + unit);
        mBinding.tv8.setText(StringUtils.getString(R.string.tiwen_zhengchang));
        mBinding.tv9.setText(String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(37.3f)) + unit + "≤" + StringUtils.getString(R.string.tiwen) + "＜" + String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(38.0f)) + unit);
        mBinding.tv10.setText(StringUtils.getString(R.string.tiwen_qingdupiangao));
        mBinding.tv11.setText(String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(38.0f)) + unit + "≤" + StringUtils.getString(R.string.tiwen) + "＜" + String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(39.0f)) + unit);
        mBinding.tv12.setText(StringUtils.getString(R.string.tiwen_zhongdupiangao));
        // The last band has only a lower bound, so it covers 39.0 and everything above it.
        mBinding.tv13.setText(String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(39.0f)) + unit + "≤" + StringUtils.getString(R.string.tiwen));
        mBinding.tv14.setText(StringUtils.getString(R.string.tiwen_zhongdupiangao2));

        // Back only finishes the activity, because the screen shows text and holds nothing to
        // save.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

    }
}
