/*
 * Shows the stored user profile and lets each field be edited: nickname, gender, birthday and step
 * goal through child activities started with result launchers, height and weight through dialogs,
 * and the avatar through a picture picker and upload. Every edit passes through updateByUserInfo,
 * which writes the value into the in-memory userModel and asks the view model to save it with a
 * type code. addObserve reacts to the save result. On success it writes the model to local
 * storage, sends it to the device over Bluetooth and posts a refresh event. On failure it reloads
 * the stored copy so the edit is dropped, and either way it redraws the screen from userModel.
 */
package com.tormeria.da.view.user.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.oss.OssService;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityUserinfoBinding;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.util.pictureselector.PictureSelectorUtil;
import com.tormeria.da.view.dialog.SetHeightDialog;
import com.tormeria.da.view.dialog.SetWeightDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity<UserInfoViewModel, ActivityUserinfoBinding> implements View.OnClickListener {
    private SetHeightDialog setHeightDialog;
    private ActivityResultLauncher nickNameActivityResultLauncher;
    private ActivityResultLauncher sexActivityResultLauncher;
    private ActivityResultLauncher birthdayActivityResultLauncher;
    private ActivityResultLauncher motionActivityResultLauncher;
    /**
     * Type codes that updateByUserInfo switches on and passes to the view model together with the
     * edited model.
     */
    private final int NICNAME = 2;
    private final int BIRTHDAY = 5;
    private final int HEIGHT = 6;
    private final int GOALNUM = 8;
    private final int WEIGHT = 7;
    private final int GENDER = 4;
    private final int AVATAR = 3;
    private SetWeightDialog setWeightDialog;
    /**
     * Working copy that edits are applied to before the save is confirmed; it is replaced by the
     * stored copy when a save fails.
     */
    private UserModel userModel;
    /**
     * Picks which of the two page names is reported in onResume and onPause.
     */
    private boolean isFromEar;

    @Override
    public void initData() {
        // The launchers are registered here, so initData has to run before the activity starts.
        // Each one only acts on RESULT_OK and reads the child's returned extra.
        nickNameActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String nickName = result.getData().getStringExtra("result");
                updateByUserInfo(NICNAME, nickName);
            }
        });
        sexActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Gender travels to updateByUserInfo as text and is parsed back to an int there; a
                // missing extra gives 0.
                int sex = result.getData().getIntExtra("gender", 0);
                updateByUserInfo(GENDER, String.valueOf(sex));
            }
        });
        birthdayActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String birthday = result.getData().getStringExtra("result");
                updateByUserInfo(BIRTHDAY, birthday);
            }
        });
        motionActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String goalnum = result.getData().getStringExtra("result");
                updateByUserInfo(GOALNUM, goalnum);
                // The shared goal is published before the save is confirmed; addObserve puts the
                // stored goal back if the save fails. Integer.parseInt only accepts whole-number
                // text, while updateByUserInfo parses the same text as a float.
                GlobalLiveDataManager.Companion.getInstance().getGoalNumLivedata().postValue(Integer.parseInt(goalnum));
            }
        });
    }

    @Override
    public void initViews() {
        isFromEar = getIntent().getBooleanExtra("isFromEar", false);

        userModel = UserDao.getUser();
        uploadView(userModel);

        // The step-goal row is shown only when the app is not configured for a headset.
        if (!AppConfigManager.isHeadset()) {
            mBinding.llAims.setVisibility(View.VISIBLE);
        }else {
            mBinding.llAims.setVisibility(View.GONE);
        }

        mBinding.mTopBar.setCallBack(this::finish);
        mBinding.llAvatar.setOnClickListener(this);
        mBinding.llNickName.setOnClickListener(this);
        mBinding.llSex.setOnClickListener(this);
        mBinding.llBirthday.setOnClickListener(this);
        mBinding.llHeight.setOnClickListener(this);
        mBinding.llWeight.setOnClickListener(this);
        mBinding.llAims.setOnClickListener(this);
    }

    /**
     * Redraws every profile field from the given model; it is called once at start and again after
     * each save result.
     */
    @SuppressLint("DefaultLocale")
    private void uploadView(UserModel userModel) {
        ImageUtil.load(mBinding.ivAvatar, userModel.getAvatar());
        mBinding.tvNickName.setText(userModel.getNickname());
        mBinding.tvSex.setText(getSexStr(userModel));
        mBinding.tvBirthdayStr.setText(getBirthdayStr(userModel));
        // Height is always shown in centimetres, whatever unit the user has chosen.
        mBinding.tvHeight.setText(String.format("%scm", userModel.getHeight()));
        mBinding.tvWeight.setText(getWeightStr(userModel));
        mBinding.tvGoalNum.setText(getGoalNumStr(userModel));
    }

    public String getSexStr(UserModel userModel) {
        // Gender 1 selects R.string.nan and any other value selects R.string.nv.
        return StringUtils.getString(userModel.getGender() == 1 ? R.string.nan : R.string.nv);
    }

    public String getBirthdayStr(UserModel userModel) {
        // The birthday is stored in seconds; multiplying by 1000L gives milliseconds and makes the
        // product a long.
        return DateUtils.toString(userModel.getBirthday() * 1000L, "yyyy-MM-dd");
    }

    @SuppressLint("DefaultLocale")
    public String getWeightStr(UserModel userModel) {
        float weight = userModel.getWeight();
        // unit 1 = metric, otherwise pounds
        if (userModel.getUnit() == 1) {
            // %s prints the float's default text, so a stored 65.3 shows as "65.3kg".
            return String.format("%skg", weight);
        } else {
            float weightLB = UnitConvertUtils.getInstance().Kilo2Lb(weight);
            // The English locale keeps a dot as the decimal separator, whatever the device locale.
            return String.format(Locale.ENGLISH, "%.1f" + StringUtils.getString(R.string.lb), weightLB);
        }
    }

    public String getGoalNumStr(UserModel userModel) {
        return String.format("%s%s", userModel.getGoalNum(), StringUtils.getString(R.string.set_bu));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both methods choose the page name the same way, so each start report has a matching end
        // report.
        PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_MINE_INFO : PageEventConstants.PAGE_MINE_INFO);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_MINE_INFO : PageEventConstants.PAGE_MINE_INFO);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_avatar:
                PictureSelectorUtil.selectPicSingleWithCrop(this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used, and its cropped path is preferred
                        // over the original file.
                        LocalMedia localMedia = result.get(0);
                        String avatarPath;
                        if (localMedia.isCut()) {
                            avatarPath = localMedia.getCutPath();
                        } else {
                            avatarPath = localMedia.getRealPath();
                        }
                        // The file name becomes the last part of the storage key, after the user's id.
                        uploadAvatar(FileUtils.getFileName(avatarPath), avatarPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ll_nickName:
                // Each child screen receives the current value as an extra, so it can open already
                // filled in.
                nickNameActivityResultLauncher.launch(new Intent(UserInfoActivity.this, SetNickNameActivity.class).putExtra("nickName", userModel.getNickname()));
                break;
            case R.id.ll_sex:
                sexActivityResultLauncher.launch(new Intent(UserInfoActivity.this, SetSexActivity.class).putExtra("gender", userModel.getGender()));
                break;
            case R.id.ll_birthday:
                birthdayActivityResultLauncher.launch(new Intent(UserInfoActivity.this, SetBirthdayActivity.class).putExtra("birthday", userModel.getBirthday()));
                break;
            case R.id.ll_aims:
                motionActivityResultLauncher.launch(new Intent(UserInfoActivity.this, SetMotionActivity.class).putExtra("goalNum", userModel.getGoalNum()));
                break;
            case R.id.ll_weight:
                showSetWeightDialog();
                break;
            case R.id.ll_height:
                showSetHeightDialog();
                break;

        }
    }

    /**
     * Parses the text according to type and sets it on userModel. Example: HEIGHT "172.0" becomes
     * 172, and BIRTHDAY "yyyy-MM-dd" text becomes milliseconds divided by 1000, giving seconds. A
     * type code not in the switch changes nothing but is still sent for saving.
     */
    private void updateByUserInfo(int type, String value) {
        switch (type) {
            case NICNAME:
                userModel.setNickname(value);
                break;
            case GENDER:
                userModel.setGender(Integer.valueOf(value));
                break;
            case BIRTHDAY:
                userModel.setBirthday(DateUtils.String2Data(value, "yyyy-MM-dd").getTime() / 1000);
                break;
            case HEIGHT:
                userModel.setHeight(Float.valueOf(value).intValue());
                break;
            case WEIGHT:
                userModel.setWeight(Float.valueOf(value));
                break;
            case GOALNUM:
                userModel.setGoalNum(Float.valueOf(value).intValue());
                break;
            case AVATAR:
                userModel.setAvatar(value);
                break;
        }
        // Posting to the UI thread lets callers on any thread, such as the upload callback, reach
        // the view model from the main thread.
        runOnUiThread(() -> {
            mViewModel.userAllInfoUpdate(userModel, type);
        });
    }

    @Override
    public void addObserve() {
        mViewModel.getUserAllInfoUpdateResult().observe(this, result -> {
            if (result) {
                UserDao.editUser(userModel);
                // Sends the unit, temperature unit, birthday in milliseconds, height, weight,
                // goal, gender and the saved energy unit (0 when unset) to the device.
                BleOrderBiz.sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(), userModel.getBirthday() * 1000L, userModel.getHeight(), userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 0));
                // The event carries 1 so other screens can reload the profile.
                EventBus.getDefault().post(new RefreshUserInfoEvent(1));
            } else {
                ToastUtils.showShort(R.string.ke_21_8_25_10);
                userModel = UserDao.getUser();
                // The shared goal may already hold an unsaved value, so it is reset to the stored goal.
                GlobalLiveDataManager.Companion.getInstance().getGoalNumLivedata().postValue(userModel.getGoalNum());
            }
            // After success this shows the edited model; after failure it shows the reloaded
            // stored copy.
            uploadView(userModel);
        });
    }

    private void uploadAvatar(String key, String src) {

        // The object key is built from a fixed path prefix, the user's id and the file name. The
        // callback returns null to satisfy the Unit-returning Kotlin lambda.
        OssService.INSTANCE.asyncPut("cdn/howear/" + UserDao.getUid() + "/" + key, src,"shenzhen-file-bucket", (isOk, s) -> {
            LogUtils.e(TAG, "invoke isOk = " + isOk + " s = " + s);
            if (isOk) {
                // The returned key s is appended to the file host to form the avatar URL that is
                // saved with the profile.
                String imgUrl = "https://files.example/" + s;
                updateByUserInfo(AVATAR, imgUrl);
            }
            return null;
        });
    }

    private void showSetHeightDialog() {
        // Any dialog that is still open is dismissed, so only one height dialog exists at a time.
        if (setHeightDialog != null) {
            setHeightDialog.dismiss();
        }
        int height = userModel.getHeight();
        setHeightDialog = new SetHeightDialog(this, height);
        // The chosen height is converted to text and handed to updateByUserInfo, which parses it
        // back and keeps only the whole part.
        setHeightDialog.setCallBack(result -> {
            updateByUserInfo(HEIGHT, String.valueOf(result));
        });
        setHeightDialog.show();
    }

    private void showSetWeightDialog() {
        // The same single-dialog rule is applied to the weight dialog.
        if (setWeightDialog != null) {
            setWeightDialog.dismiss();
        }
        float weight = userModel.getWeight();
        setWeightDialog = new SetWeightDialog(this, weight);
        // A pound value is converted and then formatted with one decimal in the English locale, so
        // Float.valueOf in updateByUserInfo always finds a dot as the decimal separator.
        setWeightDialog.setCallBack(result -> {
            // unit 2 = pounds, stored weight is in kilograms
            updateByUserInfo(WEIGHT, userModel.getUnit() == 2 ? String.format(Locale.ENGLISH,"%.1f", UnitConvertUtils.getInstance().Lb2Kilo(result)) : String.valueOf(result));
        });
        setWeightDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches every observer registered on the shared goal LiveData with this activity as
        // owner.
        GlobalLiveDataManager.Companion.getInstance().getGoalNumLivedata().removeObservers(this);
    }
}
