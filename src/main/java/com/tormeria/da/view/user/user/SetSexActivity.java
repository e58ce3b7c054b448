/*
 * Lets the user pick between two gender entries on a non-cyclic wheel, then either returns the
 * choice or starts the sign-up chain at SetBirthdayActivity. The gender is coded as wheel index +
 * 1, so it is 1 or 2. It is read from the "gender" extra and is either sent back under "gender" or
 * forwarded as "sex".
 */
package com.tormeria.da.view.user.user;

import android.content.Intent;
import android.os.Bundle;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.NoViewModel;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySetsexBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置用户性别
 */
public class SetSexActivity extends BaseActivity<NoViewModel, ActivitySetsexBinding> {

    private int areaId;
    private String token;
    private boolean isInit;
    /**
     * Gender code, wheel index + 1: 1 is the first entry and 2 the second.
     */
    private int sex = 1;

    @Override
    public void initViews() {
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        // The incoming key is "gender", while the chain forwards the value as "sex".
        sex = getIntent().getIntExtra("gender", 1);
        List<String> mList = new ArrayList<>();
        mList.add("♂" + " " + getString(R.string.nan));
        mList.add("♀" + " " + getString(R.string.nv));

        boolean isHeadset = AppConfigManager.isHeadset();
        mBinding.mWheelView.setTextColorCenter(getResources().getColor(isHeadset ? R.color.color_00bbff : R.color.normal_color));

        mBinding.btnNext.setBackground(getResources().getDrawable(isHeadset ?
                R.drawable.shape_00bbff_r12 : R.drawable.shape_ec7445_r12));

        mBinding.mWheelView.setTextColorOut(getResources().getColor(R.color.textGray));
        mBinding.mWheelView.setTextSize(30);
        // Non-cyclic, so the two entries do not repeat around the wheel.
        mBinding.mWheelView.setCyclic(false);
        mBinding.mWheelView.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        mBinding.mWheelView.setOnItemSelectedListener(index -> sex = index + 1);
        // Index is code - 1: code 2 selects the second entry.
        mBinding.mWheelView.setCurrentItem(sex - 1);

        mBinding.btnNext.setOnClickListener(view -> {
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("gender", sex);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                final Bundle bundle = new Bundle();
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                bundle.putInt("sex", sex);
                // Starts the chain with only area, token, isInit and sex; the following screens
                // add birthday, height and weight.
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_SEX);
                Navigator.INSTANCE.start(this, SetBirthdayActivity.class, bundle);
            }
        });
    }
}
