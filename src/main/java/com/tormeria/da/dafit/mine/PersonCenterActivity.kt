/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, height, weight
 * and step goal. Every edit, whether it comes from a child activity result, a picker dialog or a
 * finished avatar upload, goes through updateByUserInfo. That method writes the value into the
 * in-memory userModel and asks the view model to save the whole model. The save result comes back
 * to the observer set in addObserve, which commits or rolls back the edit and then redraws the
 * screen from userModel, so that field must be loaded in initViews before any edit arrives.
 */
package com.tormeria.da.dafit.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.oss.OssService
import com.tormeria.common.storage.CacheManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.storage.model.UserModel
import com.tormeria.common.utils.DateUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityPersonCenterBinding
import com.tormeria.da.model.event.RefreshUserInfoEvent
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.UnitConvertUtils
import com.tormeria.da.util.pictureselector.PictureSelectorUtil
import com.tormeria.da.view.dialog.SetHeightDialog
import com.tormeria.da.view.dialog.SetWeightDialog
import com.tormeria.da.view.user.user.SetBirthdayActivity
import com.tormeria.da.view.user.user.SetMotionActivity
import com.tormeria.da.view.user.user.SetNickNameActivity
import com.tormeria.da.view.user.user.SetSexActivity
import com.tormeria.da.view.user.user.UserInfoViewModel
import com.tormeria.module.ble.Biz.BleOrderBiz
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class PersonCenterActivity : BaseActivity<UserInfoViewModel, ActivityPersonCenterBinding>() {


    private var setHeightDialog : SetHeightDialog? = null
    private var setWeightDialog : SetWeightDialog? = null
    private var userModel: UserModel? = null
    /**
     * These Int codes (NICNAME, AVATAR, GENDER, BIRTHDAY, HEIGHT, WEIGHT, GOALNUM, values 2 to 8,
     * all distinct) choose the branch in updateByUserInfo and are passed on unchanged to
     * userAllInfoUpdate.
     */
    private val NICNAME: Int = 2

    private val HEIGHT: Int = 6
    private val GOALNUM: Int = 8

    private val WEIGHT: Int = 7

    override fun addObserve() {
        mViewModel.userAllInfoUpdateResult.observe(this) {
            if (it) {
                // The edited model is stored locally only after the save is confirmed, so the
                // stored user stays the last accepted state, which the failure branch reloads.
                UserDao.editUser(userModel)
                userModel!!.let {

                    // Birthday is held in seconds and is sent in milliseconds, and the energy unit
                    // comes from shared preferences with 0 when unset.
                    BleOrderBiz.sendUserInfo(
                        it.unit,
                        it.temperatureUnit,
                        it.birthday * 1000,
                        it.height,
                        it.weight,
                        it.goalNum,
                        it.gender,
                        SPUtils.getInstance().getInt("select_energy_unit", 0)
                    )
                }
                EventBus.getDefault().post(RefreshUserInfoEvent(1))
            } else {
                ToastUtils.showShort(R.string.ke_21_8_25_10)
                // Replacing userModel with the stored copy throws away the rejected edit, so the
                // redraw below shows the values that were saved before.
                userModel = UserDao.getUser()
                // The shared goal may already hold the unsaved goal, so it goes back to the stored one.
                GlobalLiveDataManager.getInstance().goalNumLivedata.postValue(userModel!!.goalNum)
            }
            // Both branches end here, so the screen always reflects userModel after a save
            // attempt.
            userModel!!.let { it1 -> uploadView(it1) }
        }
    }

    override fun initViews() {
        val exciseTime = CacheManager.getString("sport_aims_time")
        val timsHit = CacheManager.getString("sport_aims_count")

        // Both goals are cached as strings, and a missing or empty value shows "--". The time goal
        // is read as whole seconds.
        mBinding.tvDataExciseTime.text = if (TextUtils.isEmpty(exciseTime)) "--" else DateUtils.secondsToHourMinSecond(exciseTime.toInt())
        mBinding.tvDataActivity.text = if (TextUtils.isEmpty(timsHit)) "--" else String.format(getString(R.string.heart_times), timsHit)

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {

            }

        })

        // If no user is stored, userModel stays null and the labels keep their layout defaults.
        val user = UserDao.getUser()
        userModel = user
        if (user != null) {
            uploadView(user)
        }

        mBinding.viewHeadImg.setOnClickListener {
            PictureSelectorUtil.selectPicSingleWithCrop(this,object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // Only the first picked item is used, and its cropped file is preferred over
                    // the original when a crop was made.
                    val media = if (result != null) result[0] else null

                    val path = if (media != null) (if (media.isCut) media.cutPath else media.realPath) else null
                    val fileName = FileUtils.getFileName(path)
                    // The picked file's name becomes the last part of the storage key built in
                    // uploadAvatar.
                    uploadAvatar(fileName,path!!)

                }

                override fun onCancel() {

                }

            })
        }

        mBinding.viewNickname.setOnClickListener {
            val intent = Intent(this, SetNickNameActivity::class.java)
            intent.putExtra("nickName", userModel?.nickname)
            nickNameActivityResultLauncher.launch(intent)
        }

        mBinding.viewSex.setOnClickListener {
            val intent = Intent(this, SetSexActivity::class.java)
            intent.putExtra("gender", userModel?.gender)
            sexActivityResultLauncher.launch(intent)
        }

        mBinding.viewBirthday.setOnClickListener {
            val intent = Intent(this, SetBirthdayActivity::class.java)
            intent.putExtra("birthday", userModel?.birthday)
            birthdayActivityResultLauncher.launch(intent)
        }

        mBinding.viewHeight.setOnClickListener {
            showSetHeightDialog()
        }

        mBinding.viewWeight.setOnClickListener {
            showSetWeightDialog()
        }

        mBinding.viewAims.setOnClickListener {
            val intent = Intent(this, SetMotionActivity::class.java)
            intent.putExtra("goalNum", userModel?.goalNum)
            motionActivityResultLauncher.launch(intent)
        }
    }


    fun uploadAvatar(name:String,path:String){
        // Only a successful upload updates the avatar, and a failed upload changes nothing. The
        // object key is the picked file's name under the user's id, so users' files never share one.
        OssService.asyncPut("cdn/howear/${UserDao.getUid()}/$name", path,"shenzhen-file-bucket") { success, url ->
            if (success) {
                // The url returned by the upload is appended to a fixed base address to form the
                // stored avatar value.
                updateByUserInfo(AVATAR, "https://files.example/${url}")
            }
        }
    }


    /**
     * These launchers are property initializers, so they are registered before the activity
     * starts, as the Activity Result API requires.
     */
    private val nickNameActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = it.data!!.getStringExtra("result")
                updateByUserInfo(NICNAME, result!!)
            }
        }

    private val GENDER: Int = 4
    private val sexActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Gender arrives as an Int, defaulting to 0, and is turned into a String only
                // because updateByUserInfo takes strings, which parses it back with toInt.
                val result = it.data!!.getIntExtra("gender",0)
                updateByUserInfo(GENDER, result.toString())
            }
        }

    private val BIRTHDAY: Int = 5
    private val birthdayActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The result is a "yyyy-MM-dd" date string, and updateByUserInfo converts it into
                // seconds.
                val result = it.data!!.getStringExtra("result")
                updateByUserInfo(BIRTHDAY, result!!)
            }
        }

    private val AVATAR: Int = 3
    private val motionActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = it.data!!.getStringExtra("result")
                updateByUserInfo(GOALNUM, result!!)
                // Other screens get the new goal at once, before the save result arrives, and the
                // failure branch in addObserve posts the stored goal back.
                GlobalLiveDataManager.getInstance().goalNumLivedata.postValue(result.toInt())
            }
        }

    /**
     * Numbers pass through as strings. A height of "170.9" goes through toFloat to 170.9 and toInt
     * truncates it to 170. A goal of "8000" becomes 8000. A code that matches no branch changes no
     * field but still triggers a save of the whole model.
     */
    private fun updateByUserInfo(type: Int, value: String) {
        if (type == NICNAME) {
            userModel?.nickname = value
        } else if (type == BIRTHDAY) {
            // birthday is stored in seconds
            userModel?.birthday = DateUtils.String2Data(value, "yyyy-MM-dd").time / 1000
        } else if (type == HEIGHT) {
            userModel?.height = value.toFloat().toInt()
        } else if (type == GOALNUM) {
            userModel?.goalNum = value.toFloat().toInt()
        } else if (type == WEIGHT) {
            userModel?.weight = value.toFloat()
        } else if (type == GENDER) {
            userModel?.gender = value.toInt()

        } else if (type == AVATAR) {
            userModel?.avatar = value
        }
        // runOnUiThread puts the save request on the main thread whichever thread called,
        // including the upload callback.
        runOnUiThread {
            mViewModel.userAllInfoUpdate(userModel!!, type)
        }
    }

    private fun uploadView(userModel: UserModel) {
        ImageUtil.load(mBinding.ivHeadImg, userModel.avatar)
        mBinding.tvNickName.text = userModel.nickname
        mBinding.tvSex.text = getSexStr(userModel)
        mBinding.tvBirthdayStr.text = getBirthdayStr(userModel)
        // Height is always labelled in centimetres, whatever the user's unit.
        mBinding.tvHeight.text = String.format("%scm", userModel.height)
        mBinding.tvWeight.text = getWeightStr(userModel)
        mBinding.tvGoalNum.text = getGoalNumStr(userModel)
    }

    fun getSexStr(model :UserModel):String{
        // Gender 1 selects R.string.nan, and every other value, including the default 0, selects
        // R.string.nv.
        return getString(if (model.gender == 1) R.string.nan else R.string.nv)
    }

    fun getBirthdayStr(model :UserModel):String{
        // Birthday seconds are turned into milliseconds before formatting.
        return DateUtils.toString(model.birthday * 1000, "yyyy-MM-dd")
    }

    fun getWeightStr(model :UserModel):String{
        return  model.weight.let {
            // Unit 1 prints the stored kilograms as they are, so 70.5 gives "70.5kg". Any other
            // unit converts to pounds with one decimal. Locale.ENGLISH keeps a dot as the decimal
            // separator.
            if (model.unit == 1) String.format(
                "%skg",
                it
            ) else String.format(
                Locale.ENGLISH,
                "%.1f" + getString(R.string.lb),
                UnitConvertUtils.getInstance().Kilo2Lb(it)
            )
        }
    }

    fun getGoalNumStr(model :UserModel):String{
        return String.format("%s%s", model.goalNum, getString(R.string.set_bu))
    }

    private fun showSetHeightDialog() {
        // Any open dialog is dismissed first, so only one height dialog shows at a time and the
        // callback is tied to the newest one.
        if (setHeightDialog != null) setHeightDialog!!.dismiss()
        setHeightDialog = SetHeightDialog(this, userModel!!.height)
        setHeightDialog!!.setCallBack { height ->
            updateByUserInfo(HEIGHT, height.toString())
        }
        setHeightDialog!!.show()
    }

    private fun showSetWeightDialog() {
        if (setWeightDialog != null) setWeightDialog!!.dismiss()
        setWeightDialog = SetWeightDialog(this,userModel!!.weight)
        setWeightDialog!!.setCallBack { weight ->
            // the dialog reports pounds when the user's unit is imperial
            val updateWeight = if (userModel!!.unit == 2) {
                // The pounds are converted back to kilograms, because the model stores kilograms.
                // Locale.ENGLISH keeps the dot that String.toFloat in updateByUserInfo needs,
                // since a comma decimal would not parse.
                String.format(Locale.ENGLISH, "%.1f", UnitConvertUtils.getInstance().Lb2Kilo(weight))
            } else {
                weight.toString()
            }
            // Observers are told the weight changed before the save result is known.
            GlobalLiveDataManager.getInstance().weightLiveData.postValue(true)
            updateByUserInfo(WEIGHT, updateWeight)
        }
        setWeightDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes only the observers of goalNumLivedata that are owned by this activity.
        GlobalLiveDataManager.getInstance().goalNumLivedata.removeObservers(this)
    }

}
