/*
 * Shows the stored user's length unit and temperature unit, opens the settings sub-screens, and
 * clears the app's cache directories. initViews fills the two labels from UserDao once and wires
 * every click listener. addObserve listens to the two global unit LiveData objects and re-reads
 * the user from UserDao on each emission, so a change made on UnitActivity or
 * TemperatureUnitActivity shows here on return. onDestroy detaches those observers.
 */
package com.tormeria.da.dafit.mine

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.ToastUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.dafit.mine.model.SettingModel
import com.tormeria.da.databinding.ActivitySetBinding
import com.tormeria.da.view.app.setting.PrivacyActivity
import com.tormeria.da.view.app.setting.ProtocolActivity
import com.tormeria.da.view.app.setting.TemperatureUnitActivity
import com.tormeria.da.view.app.setting.UnitActivity
import com.tormeria.da.view.dialog.LoadingDialog
import com.tormeria.da.view.user.user.SafeActivity

class SettingActivity : BaseActivity<SettingModel, ActivitySetBinding>() {

    override fun initViews() {
        val user = UserDao.getUser()
        if (user != null) {
            // A unit of 1 picks unit_gongzhi; any other value, including 0, picks unit_yingzhi.
            mBinding.tvSetUnit.text =
                getString(if (user.unit == 1) R.string.unit_gongzhi else R.string.unit_yingzhi)

            // Only 0 shows ℃; every other value shows ℉.
            mBinding.tvSetTemperature.text =
                if (user.temperatureUnit == 0) "℃" else "℉"
        }

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {

            }
        })

        mBinding.rlAccountSafe.setOnClickListener {
            startActivity(Intent(this, SafeActivity::class.java))
        }

        mBinding.llUnit.setOnClickListener {
            startActivity(Intent(this, UnitActivity::class.java))
        }

        mBinding.rlTemperature.setOnClickListener {
            val intent = Intent(this, TemperatureUnitActivity::class.java)
            val bundle = Bundle()
            // Only the title extra reaches TemperatureUnitActivity; it carries the tiwen string.
            intent.putExtra("title", getString(R.string.tiwen))
            startActivity(intent)
        }

        mBinding.rlPrivacy.setOnClickListener {
            startActivity(Intent(this, PrivacyActivity::class.java))
        }

        mBinding.rlProtocol.setOnClickListener {
            startActivity(Intent(this, ProtocolActivity::class.java))
        }

        mBinding.rlClear.setOnClickListener {
            cleanData()
        }
    }

    override fun addObserve() {
        // The activity is the lifecycle owner, so updates arrive only while it is at least
        // started. The emitted value is ignored, and the labels come from the stored user.
        GlobalLiveDataManager.getInstance().unitLivedata.observe(this) {
            showUserData()
        }

        GlobalLiveDataManager.getInstance().temperatureUnitLivedata.observe(this) {
            showUserData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every observer registered with this activity as owner on both LiveData objects.
        GlobalLiveDataManager.getInstance().unitLivedata.removeObservers(this)
        GlobalLiveDataManager.getInstance().temperatureUnitLivedata.removeObservers(this)
    }

    private fun showUserData() {
        // If no user is stored, it returns without touching the labels, as initViews does.
        val user = UserDao.getUser() ?: return
        mBinding.tvSetUnit.text =
            getString(if (user.unit == 1) R.string.unit_gongzhi else R.string.unit_yingzhi)
        mBinding.tvSetTemperature.text =
            if (user.temperatureUnit == 0) "℃" else "℉"
    }

    //清理缓存
    private fun cleanData() {
        // Deletion runs on a background thread; dismiss and the toast run back on the UI thread.
        // deleteAllInDir empties each directory but keeps the directory. Results are not checked,
        // so the completion toast shows either way.
        LoadingDialog.showLoading(this, getString(R.string.tip41))

        Thread {
            FileUtils.deleteAllInDir(AppPath.getAppImageCache())
            FileUtils.deleteAllInDir(AppPath.getAppCache())
            FileUtils.deleteAllInDir(AppPath.getAppOTACache())
            FileUtils.deleteAllInDir(AppPath.getTrainVideoCache())
            runOnUiThread {
                LoadingDialog.dismissLoading()
                ToastUtils.showToast(getString(R.string.setting_qingliwancheng))
            }
        }.start()
    }
}
