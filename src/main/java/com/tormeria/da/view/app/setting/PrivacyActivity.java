/*
 * Lets the user pick one of two values for each of two privacy settings on a cached UserModel:
 * healthType (items 1 and 2) and listType (items 3 and 4). A click changes the model first, then
 * asks the view model to save it. addObserve applies the outcome, persisting and broadcasting on
 * success or reloading the stored user on failure. Only on success does it redraw the selection
 * icons with setItemView.
 */
package com.tormeria.da.view.app.setting;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityPrivacyBinding;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import org.greenrobot.eventbus.EventBus;

public class PrivacyActivity extends BaseActivity<UnitViewModel, ActivityPrivacyBinding> {

  private UserModel userModel;


  @Override
  public void initViews() {
    userModel = UserDao.getUser();

    mBinding.topBar.setCallBack(this::finish);

    mBinding.llItem1.setOnClickListener(view -> {
      // Each click passes the other setting's current value back unchanged, so only one field
      // changes. Change type 11 marks a healthType change and 12 a listType change.
      setPrivacy(2, userModel.getListType(), 11);
    });

    mBinding.llItem2.setOnClickListener(view -> {
      setPrivacy(1, userModel.getListType(), 11);
    });

    mBinding.llItem3.setOnClickListener(view -> {
      setPrivacy(userModel.getHealthType(), 2, 12);
    });

    mBinding.llItem4.setOnClickListener(view -> {
      setPrivacy(userModel.getHealthType(), 1, 12);
    });
    setItemView();
  }


  @Override
  public void addObserve() {
    mViewModel.getUserAllInfoUpdateResult().observe(this, result -> {
      if (result) {
        UserDao.editUser(userModel);
        // The birthday is multiplied by 1000 in long arithmetic, since a value such as 946684800
        // times 1000 exceeds the int range. The energy unit falls back to 0 when it was never
        // stored.
        BleOrderBiz.sendUserInfo(userModel.getUnit(),
          userModel.getTemperatureUnit(),
          userModel.getBirthday() * 1000L,
          userModel.getHeight(),
          userModel.getWeight(),
          userModel.getGoalNum(),
          userModel.getGender(),
          SPUtils.getInstance().getInt("select_energy_unit", 0));
        EventBus.getDefault().post(new RefreshUserInfoEvent(1));
        setItemView();
      } else {
        // Reloading drops the unsaved edit made in setPrivacy, so the next click starts from the
        // stored values. The icons were never changed, so no redraw is needed.
        userModel = UserDao.getUser();
        ToastUtils.showShort(R.string.ke_21_8_25_10);
      }
    });
  }

  private void setPrivacy(int healthType, int listType, int type) {
    userModel.setHealthType(healthType);
    userModel.setListType(listType);
    mViewModel.userAllInfoUpdate(userModel.toChangeString(type));
  }

  public void setItemView() {
    ImageUtil.load(mBinding.ivItem1, userModel.getHealthType() == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    ImageUtil.load(mBinding.ivItem2, userModel.getHealthType() == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    ImageUtil.load(mBinding.ivItem3, userModel.getListType() == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    ImageUtil.load(mBinding.ivItem4, userModel.getListType() == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
  }


}
