package com.tormeria.da.view.app.setting;

import com.blankj.utilcode.util.TimeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityAboutBinding;

import java.util.Calendar;

public class AboutActivity extends BaseActivity<BaseViewModel, ActivityAboutBinding> {

  @Override
  protected void initViews() {

    mBinding.tvName.setText(getString(R.string.tip_21_0116_11) + "zh_1.0.5");
    // The end year comes from the current calendar year each time the screen opens, so it never
    // needs manual updating.
    mBinding.tvTip.setText("Powered by Sample Labs © 2015-" + TimeUtils.getValueByCalendarField(Calendar.YEAR));


    mBinding.topBar.setCallBack(this::finish);

  }


}
