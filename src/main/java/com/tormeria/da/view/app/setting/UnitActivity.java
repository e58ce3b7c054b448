/*
 * Lets the user pick either a unit (1 or 2, kept on the user model) or an energy unit (0, 1 or 2,
 * kept in preferences), showing only one of the two groups depending on the "from_other_setting"
 * extra. A unit choice goes to the view model's userAllInfoUpdate, and the observer in addObserve
 * applies it once the result arrives. An energy unit choice is stored and sent to the band at
 * once, with no server request. The userModel field is shared state: it is loaded in initViews,
 * changed in setUnit and reloaded from storage when an update fails.
 */
package com.tormeria.da.view.app.setting;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityUnitBinding;
import com.tormeria.da.model.event.RefreshUnitEvent;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import org.greenrobot.eventbus.EventBus;

public class UnitActivity extends BaseActivity<UnitViewModel, ActivityUnitBinding> {

    /**
     * Working copy of the stored user; setUnit changes it before the server answers, so it can
     * hold an unsaved unit until the observer runs.
     */
    private UserModel userModel;

    @Override
    public void initViews() {
        String fromOtherSetting = getIntent().getStringExtra("from_other_setting");
        userModel = UserDao.getUser();
        mBinding.topBar.setCallBack(this::finish);
        mBinding.llItem1.setOnClickListener(v -> setUnit(1));
        mBinding.llItem2.setOnClickListener(v -> setUnit(2));
        mBinding.llItem5.setOnClickListener(v -> setEnergyUnit(0));
        mBinding.llItem6.setOnClickListener(v -> setEnergyUnit(1));
        mBinding.llItem7.setOnClickListener(v -> setEnergyUnit(2));


        // equals already returns false for null, so this branch decides on the exact text alone;
        // any other or missing extra shows the unit group instead.
        if (fromOtherSetting!=null&&!fromOtherSetting.isEmpty()&& "FromOrderSetting".equals(fromOtherSetting)) {
            mBinding.llMotorUnit.setVisibility(View.GONE);
            // If nothing is stored, position 1 is marked; because setEnergyUnit also writes the
            // value and sends user info, every opening from this path re-sends to the band.
            int energyUnit = SPUtils.getInstance().getInt("select_energy_unit", 1);
            setEnergyUnit(energyUnit);
        } else {
            mBinding.llEnergyUnit.setVisibility(View.GONE);
            setItemView();
        }
    }

    private void setItemView() {
        // Ticks the row matching the stored unit; a value other than 1 or 2 leaves both rows
        // unticked.
        ImageUtil.load(mBinding.ivItem1, userModel.getUnit() == 1 ? R.drawable.select : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem2, userModel.getUnit() == 2 ? R.drawable.select : R.drawable.ic_select_hide);
    }

    @Override
    public void addObserve() {
        // Storage, the band and listeners are updated only after the server accepts the change. On
        // failure the model is reloaded from storage, which drops the unit set in setUnit.
        mViewModel.getUserAllInfoUpdateResult().observe(this, result -> {
            if (result) {
                //更新数据库
                UserDao.editUser(userModel);
                //发送给手环
                BleOrderBiz.sendUserInfo(userModel.getUnit(),userModel.getTemperatureUnit(),userModel.getBirthday()*1000L,userModel.getHeight(),userModel.getWeight(),userModel.getGoalNum(),userModel.getGender(),SPUtils.getInstance().getInt("select_energy_unit", 0));
                EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                UnitConvertUtils.getInstance().setUser();
                setItemView();
                EventBus.getDefault().post(new RefreshUnitEvent());
                // postValue delivers the new unit to LiveData observers on the main thread later,
                // not within this call.
                GlobalLiveDataManager.Companion.getInstance().getUnitLivedata().postValue(userModel.getUnit());
            } else {
                //恢复数据
                userModel = UserDao.getUser();
                ToastUtils.showShort(R.string.ke_21_8_25_10);
            }
        });
    }

    private void setUnit(int unit) {
        // Picking the current unit sends no request and posts no events.
        if (unit == userModel.getUnit()) {
            return;
        }
        userModel.setUnit(unit);
        mViewModel.userAllInfoUpdate(userModel.toChangeString(9));
    }

    private void setEnergyUnit(int position) {

        // Stored first so the preference read in the sendUserInfo call below picks up the new
        // position.
        SPUtils.getInstance().put("select_energy_unit", position);
        // Writes the stored user back unchanged; the in-memory userModel is not used here.
        UserDao.editUser(UserDao.getUser());
        BleOrderBiz.sendUserInfo(userModel.getUnit(),userModel.getTemperatureUnit(),userModel.getBirthday()*1000L,userModel.getHeight(),userModel.getWeight(),userModel.getGoalNum(),userModel.getGender(),SPUtils.getInstance().getInt("select_energy_unit", 0));
        EventBus.getDefault().post(new RefreshUserInfoEvent(1));

        // Each of the three ticks matches one position; a value outside 0 to 2 leaves all three
        // unticked.
        ImageUtil.load(mBinding.ivItem3, position == 0 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem4, position == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem5, position == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    }

}
