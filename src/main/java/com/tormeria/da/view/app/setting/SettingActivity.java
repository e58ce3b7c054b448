/*
 * Settings hub. initViews hides the temperature row unless DeviceDao.isSupport(30) holds, fills
 * the unit labels from the stored user, and wires each row to its sub-screen or to the cache
 * cleanup. The labels are refreshed whenever the global unit or temperature-unit LiveData emits,
 * so sub-screens such as TemperatureUnitActivity can update this page while it sits behind them.
 * Page-view tracking is paired across onResume and onPause under the same page constant.
 */
package com.tormeria.da.view.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.NoViewModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySettingBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.tormeria.da.view.user.user.SafeActivity;

public class SettingActivity extends BaseActivity<NoViewModel, ActivitySettingBinding> {

    @Override
    public void initViews() {

        mBinding.llTemperature.setVisibility(DeviceDao.isSupport(30) ? View.VISIBLE : View.GONE);
        mBinding.tvEmail.setVisibility(View.VISIBLE);

        mBinding.topBar.setCallBack(this::finish);
        // 显示个人信息
        showUserData();

        mBinding.llSafe.setOnClickListener(view -> {
            Intent intent = new Intent(this, SafeActivity.class);
            startActivity(intent);
        });
        mBinding.llUnit.setOnClickListener(view -> {
            Intent intent = new Intent(this, UnitActivity.class);
            startActivity(intent);
        });

        mBinding.llTemperature.setOnClickListener(view -> {
            // TemperatureUnitActivity reads this "title" extra for its top bar, so the key must
            // match there.
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.tiwen));
            Intent intent = new Intent(this, TemperatureUnitActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        mBinding.llPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
        });

        mBinding.llProtocol.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProtocolActivity.class);
            startActivity(intent);
        });
        mBinding.llClean.setOnClickListener(view -> {
            cleanData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_SETTING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_SETTING);
    }

    @Override
    public void addObserve() {
        // The emitted value is ignored because showUserData rereads the user from UserDao. The
        // user must therefore already be saved before the LiveData posts.
        GlobalLiveDataManager.Companion.getInstance().getUnitLivedata().observe(this, integer -> {
            showUserData();
        });
        GlobalLiveDataManager.Companion.getInstance().getTemperatureUnitLivedata().observe(this, integer -> {
            showUserData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both observers from the shared global LiveData instances once this screen is
        // destroyed.
        GlobalLiveDataManager.Companion.getInstance().getUnitLivedata().removeObservers(this);
        GlobalLiveDataManager.Companion.getInstance().getTemperatureUnitLivedata().removeObservers(this);
    }
    private void showUserData() {
        UserModel userModel = UserDao.getUser();
        // With no stored user, the labels keep their layout defaults.
        if (userModel == null) return;

        // Only unit 1 maps to unit_gongzhi, and every other value maps to unit_yingzhi. Likewise,
        // only temperature unit 0 shows ℃, and any other value shows ℉.
        mBinding.tvSetUnit.setText(getString(userModel.getUnit() == 1 ? R.string.unit_gongzhi : R.string.unit_yingzhi));

        mBinding.tvSetTemperature.setText(userModel.getTemperatureUnit() == 0 ? "℃" : "℉");

    }

    private void cleanData() {
        // The four directory deletions run one after another inside the click handler. Only then
        // is the loading dialog dismissed and the completion toast shown.
        LoadingDialog.showLoading(this, getString(R.string.tip41));
        FileUtils.deleteAllInDir(AppPath.getAppImageCache());
        FileUtils.deleteAllInDir(AppPath.getAppCache());
        FileUtils.deleteAllInDir(AppPath.getAppOTACache());
        FileUtils.deleteAllInDir(AppPath.getTrainVideoCache());

        LoadingDialog.dismissLoading();
        ToastUtils.showToast(getString(R.string.setting_qingliwancheng));

    }
}
