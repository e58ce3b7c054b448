/*
 * Two-segment switch between Celsius (0) and Fahrenheit (1) for the stored user, styled in one of
 * two colour schemes chosen by AppConfigManager.isHeadset(). A tap writes the new unit into the
 * cached UserModel and asks UnitViewModel to save it. addObserve then either persists and spreads
 * the change and redraws, or reloads the stored user and shows a toast. The change reaches the
 * device over BLE, EventBus listeners, the unit converter and the global LiveData that
 * SettingActivity watches.
 */
package com.tormeria.da.view.app.setting;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityTemperatureunitBinding;
import com.tormeria.da.model.event.RefreshTemperatureUnitEvent;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import org.greenrobot.eventbus.EventBus;

public class TemperatureUnitActivity extends BaseActivity<UnitViewModel, ActivityTemperatureunitBinding> {

  /**
   * Working copy of the stored user. Between a tap and the save result, it may hold an unsaved
   * unit.
   */
  private UserModel userModel;


  @Override
  public void initViews() {

    userModel = UserDao.getUser();

    mBinding.topBar.setTitle(getIntent().getStringExtra("title"));

    mBinding.llToChange.setBackground(ResourcesCompat.getDrawable(getResources(),
      AppConfigManager.isHeadset() ? R.drawable.shape_00bbff_r8_line : R.drawable.shape_f96623_r8_line, null));

    setItemView();

    mBinding.topBar.setCallBack(this::finish);

    // Toggles between Celsius (0) and Fahrenheit (1)
    mBinding.llTemperature.setOnClickListener(view -> {
      // Any value other than 1, not just 0, switches to 1.
      setTemperatureUnit(userModel.getTemperatureUnit() == 1 ? 0 : 1);
    });


  }

  private void setItemView() {

    // Unit 0 highlights the left (Celsius) segment with white text on a filled left-rounded shape,
    // and any other value highlights the right segment. The unselected side gets a transparent
    // background and the scheme's accent text colour.
    mBinding.tvCelsius.setTextColor(getResources().getColor(userModel.getTemperatureUnit() == 0 ? R.color.white : AppConfigManager.isHeadset() ? R.color.color_1890ff : R.color.normal_color));
    mBinding.tvCelsius.setBackgroundResource(userModel.getTemperatureUnit() == 0 ? (AppConfigManager.isHeadset() ? R.drawable.shape_00bbff_left_r8 : R.drawable.shape_f96623_left_r8) : R.color.transp);

    mBinding.tvFahrenheit.setTextColor(getResources().getColor(userModel.getTemperatureUnit() == 0 ? (AppConfigManager.isHeadset() ? R.color.color_1890ff : R.color.normal_color) : R.color.white));
    mBinding.tvFahrenheit.setBackgroundResource(userModel.getTemperatureUnit() == 0 ? R.color.transp : (AppConfigManager.isHeadset() ? R.drawable.shape_00bbff_right_r8 : R.drawable.shape_f96623_right_r8));

  }

  @Override
  public void addObserve() {
    mViewModel.getUserAllInfoUpdateResult().observe(this, result -> {
      if (result) {
        UserDao.editUser(userModel);
        BleOrderBiz.sendUserInfo(userModel.getUnit(),
          userModel.getTemperatureUnit(),
          userModel.getBirthday() * 1000L,
          userModel.getHeight(),
          userModel.getWeight(),
          userModel.getGoalNum(),
          userModel.getGender(),
          SPUtils.getInstance().getInt("select_energy_unit", 0));

        EventBus.getDefault().post(new RefreshUserInfoEvent(1));
        // Runs after UserDao.editUser, so anything it reads from the stored user already holds the
        // new unit. postValue then delivers the unit to SettingActivity's observer on the main
        // thread.
        UnitConvertUtils.getInstance().setUser();
        EventBus.getDefault().post(new RefreshTemperatureUnitEvent());
        GlobalLiveDataManager.Companion.getInstance().getTemperatureUnitLivedata().postValue(userModel.getTemperatureUnit());
        setItemView();
      } else {
        // Reloading discards the unit set in setTemperatureUnit. The segments were not redrawn, so
        // they still show the stored unit.
        userModel = UserDao.getUser();
        ToastUtils.showShort(R.string.ke_21_8_25_10);
      }
    });
  }

  /**
   * Changes only the temperature unit and sends change type 10.
   */
  private void setTemperatureUnit(int unit) {
    userModel.setTemperatureUnit(unit);
    mViewModel.userAllInfoUpdate(userModel.toChangeString(10));
  }

}
