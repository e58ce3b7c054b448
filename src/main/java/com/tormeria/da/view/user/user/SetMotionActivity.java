/*
 * Last step of the chain: lets the user pick a goal number from the motionArr integer array and
 * either returns it or saves the whole collected profile. initData maps an incoming goalNum to a
 * wheel position and observes the view model's update result. initViews fills the list and the
 * wheel. Next posts the goal to a global LiveData, then either returns it as text or builds the
 * UserModel in saveUserInfo and calls userAllInfoUpdate. When that update reports true, next()
 * opens MainActivity, or the login screen if no login exists.
 */
package com.tormeria.da.view.user.user;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.UserBiz;
import com.tormeria.da.databinding.ActivitySetmotionBinding;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 运动
 */
public class SetMotionActivity extends BaseActivity<UserInfoViewModel, ActivitySetmotionBinding> {
    /**
     * Index into mList of the current choice, set from the intent and then by the wheel listener.
     */
    private int position;
    private final List<Integer> mList = new ArrayList<>();
    private int areaId;
    private boolean isInit;
    private int sex;
    private String birthday;
    private int height;
    private float weight;

    @Override
    public void initData() {
        if (getIntent().hasExtra("goalNum")) {
            int goalNum = getIntent().getIntExtra("goalNum", 1000);
            // Maps a goal to an index as steps of 1000 starting at 1000: 5000 gives 4, the same as
            // the default. Integer division drops remainders, so 5500 also gives 4.
            position = goalNum / 1000 - 1;
        } else {
            position = 4;
        }

        LogUtils.e(TAG,"initData: position = " + position);

        areaId = getIntent().getIntExtra("areaId", 0);
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 1);
        birthday = getIntent().getStringExtra("birthday");
        height = getIntent().getIntExtra("height", 0);
        // These values come from the earlier chain screens and are written into the user record by
        // saveUserInfo.
        weight = getIntent().getFloatExtra("weight", 0);

        // When the user update reports back, next() runs only if it succeeded.
        mViewModel.getUserAllInfoUpdateResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (Boolean.TRUE.equals(result)) {
                    next();
                }
            }
        });
    }


    @Override
    public void initViews() {
        // mList keeps the order of the motionArr resource, so position indexes it directly.
        for (int i : getResources().getIntArray(R.array.motionArr)) {
            mList.add(i);
        }

        mBinding.mWheelView.setTextColorCenter(getResources().getColor(R.color.normal_color));
        mBinding.mWheelView.setTextColorOut(getResources().getColor(R.color.textGray));
        mBinding.mWheelView.setTextSize(30);
        mBinding.mWheelView.setCurrentItem(position);
        mBinding.mWheelView.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        initListener();

        AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("27"));
    }

    private void initListener() {
        // The lambda parameter shadows the field, so the field is reached through
        // SetMotionActivity.this.
        mBinding.mWheelView.setOnItemSelectedListener(position -> {
            SetMotionActivity.this.position = position;
        });

        mBinding.btnNext.setOnClickListener(view -> {
            int goal = mList.get(position);
            // The goal is posted before either branch, so observers receive it even if the later
            // save does not succeed.
            GlobalLiveDataManager.Companion.getInstance().getGoalNumLivedata().postValue(goal);
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("result", String.valueOf(goal));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // In the chain the goal is saved with the rest of the profile; navigation waits
                // for the update result observed in initData.
                saveUserInfo(goal);
            }
        });

        mBinding.topBar.setCallBack(this::finish);
    }

    private void saveUserInfo(int goal) {
        UserModel userModel = UserDao.getUser();
        // With no stored user there is nothing to update, so the session is cleared and the login
        // screen is opened.
        if (userModel == null) {
            UserBiz.logout();
            Navigator.INSTANCE.start(context, LoginActivity.class);
            return;
        }

        userModel.setAreaId(areaId);
        // birthday is parsed with the same yyyy-MM-dd pattern SetBirthdayActivity writes and
        // stored in seconds (ms / 1000), the unit SetBirthdayActivity reads.
        userModel.setBirthday(DateUtils.String2Data(birthday , "yyyy-MM-dd").getTime() / 1000L);
        userModel.setGender(sex);
        userModel.setGoalNum(goal);
        userModel.setHeight(height);
        userModel.setWeight(weight);
        userModel.setUnit(1);
        userModel.setHealthType(1);
        userModel.setListType(2);
        mViewModel.userAllInfoUpdate(userModel, 1);
    }

    public void next() {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_GOAL);
        // Without a login, only the login screen opens and the refresh event is not posted.
        if (!UserDao.hasLogin()) {
            Navigator.INSTANCE.start(context, LoginActivity.class , null , -1 , true);
            return;
        }
        Navigator.INSTANCE.start(context, MainActivity.class , null , -1 , false);
        // The refresh event is posted after MainActivity is started.
        EventBus.getDefault().post(new RefreshUserInfoEvent(2));
    }

}
