/*
 * Lets the user choose a height from a wheel of values 1 to 280. Inside the sign-up chain it
 * passes the height on; otherwise it uses SetWeightActivity to return height and weight together
 * to its caller. initData reads the extras, initViews builds the list and positions the wheel, and
 * the wheel listener keeps height in step with the selection. Outside the chain, weight is chosen
 * on SetWeightActivity under request code 10001, and onActivityResult then finishes this screen
 * with both values.
 */
package com.tormeria.da.view.user.user;

import android.content.Intent;
import android.os.Bundle;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySetheightBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 身高
 */
public class SetHeightActivity extends BaseActivity<BaseViewModel, ActivitySetheightBinding> {
    private int height;
    private float weight;
    private int areaId;
    private String token;
    private boolean isInit;
    private int sex;
    private String birthday;
    private List<String> mList;

    @Override
    protected void initData() {
        // Any height of 1 or less, including the default 1 for a missing extra, becomes 170.
        height = getIntent().getIntExtra("height", 1);
        // -1 marks a missing weight; it is only forwarded, never checked here.
        weight = getIntent().getFloatExtra("weight", -1);
        if (height <= 1) {
            height = 170;
        }

        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 1);
        // birthday arrives as the yyyy-MM-dd string from SetBirthdayActivity and is only passed
        // along.
        birthday = getIntent().getStringExtra("birthday");
    }

    @Override
    protected void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.set_shengao));
        mBinding.tv2.setText(StringUtils.getString(R.string.set_limi));
        mBinding.tvTip.setText(StringUtils.getString(R.string.set_tip4));
        mBinding.btnLast.setText(StringUtils.getString(R.string.set_shangyibu));
        mBinding.btnNext.setText(StringUtils.getString(R.string.set_xiayibu));
        mBinding.bar.statusBar.setBackgroundColor(getResources().getColor(R.color.transp));
        UIHelper.setViewSize(mBinding.bar.statusBar, -1, UIHelper.getStatusBarHeight());
        // Entry i of the list holds the text of i+1, so values run 1 to 280 and a height maps to
        // index height - 1: 170 selects index 169.
        mList = new ArrayList<>();
        for (int i = 1; i < 281; i++) {
            mList.add(String.valueOf(i));
        }

        mBinding.mWheelView.setTextColorCenter(getResources().getColor(R.color.normal_color));
        mBinding.mWheelView.setTextColorOut(getResources().getColor(R.color.textGray));
        mBinding.mWheelView.setTextSize(30);
        mBinding.mWheelView.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        mBinding.mWheelView.setCurrentItem(height - 1);

        initListener();
    }


    protected void initListener() {
        mBinding.mWheelView.setOnItemSelectedListener(index -> {
            // Reverses the index mapping: index 169 gives 170.
            height = index + 1;
        });

        mBinding.btnLast.setOnClickListener(view -> finish());

        mBinding.btnNext.setOnClickListener(view -> {
            // The page event is sent on both branches, before navigation.
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_HEIGHT);
            Bundle bundle = new Bundle();
            bundle.putInt("height", height);
            // Outside the chain, weight goes along so the weight screen can show it, and the
            // result comes back under request code 10001.
            if (!isInit) {
                bundle.putFloat("weight", weight);
                Navigator.INSTANCE.start(context, SetWeightActivity.class, bundle, 10001);
            } else {
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                bundle.putInt("sex", sex);
                bundle.putString("birthday", birthday);
                Navigator.INSTANCE.start(context, SetWeightActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 10001) {
            Intent intent = new Intent();
            intent.putExtra("height", height);
            // Weight comes back as the "result" float, 0 if absent; height is the wheel's current
            // value.
            intent.putExtra("weight", data.getFloatExtra("result", 0));
            setResult(RESULT_OK, intent);
            finish();
        }

    }


}
