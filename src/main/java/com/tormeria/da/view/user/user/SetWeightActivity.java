/*
 * Lets the user pick a body weight on two wheels: whole values from 1 to 300 and tenths from .0 to
 * .9. The picker starts at the "weight" extra, or at 60.0 when that extra is absent. initData
 * reads the incoming Intent fields, and initViews builds both lists and wheels and then calls
 * initListener, whose wheel listeners keep wholePosition and tenthPosition current. On Next the
 * two selected strings are joined and parsed into a float. When isInit is false the float goes
 * back to the caller as the "result" extra; otherwise it is bundled with the carried fields and
 * handed to SetMotionActivity.
 */
package com.tormeria.da.view.user.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySetweightBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetWeightActivity extends BaseActivity<BaseViewModel, ActivitySetweightBinding> {
    private static final String TAG = "SetWeightActivity";

    /**
     * Indices into wholeList and tenthList for the current wheel selections, set once in
     * initViews, then overwritten by the wheel listeners and read when Next is pressed.
     */
    private int wholePosition;
    private int tenthPosition;
    private List<String> wholeList;
    private List<String> tenthList;


    /**
     * These values are never used on this screen; they are copied unchanged into the bundle for
     * SetMotionActivity when isInit is true.
     */
    private int areaId;
    private String token;
    private boolean isInit;
    private int sex;
    private String birthday;
    private int height;

    @Override
    protected void initData() {
        areaId = getIntent().getIntExtra("areaId",0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);

        // With no extra, sex defaults to 1 and height to 0, and those defaults are what get
        // forwarded.
        sex = getIntent().getIntExtra("sex",1);
        birthday = getIntent().getStringExtra("birthday");
        height = getIntent().getIntExtra("height",0);
    }

    @Override
    protected void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.set_tizhong));
        mBinding.tvTip.setText(StringUtils.getString(R.string.set_tip5));
        mBinding.btnLast.setText(StringUtils.getString(R.string.set_shangyibu));
        mBinding.btnNext.setText(StringUtils.getString(R.string.set_xiayibu));

        mBinding.bar.statusBar.setBackgroundColor(getResources().getColor(R.color.transp));
        UIHelper.setViewSize(mBinding.bar.statusBar, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getStatusBarHeight());

        // Index i holds the text of i + 1, so an index is always the whole value minus one.
        wholeList = new ArrayList<>();
        for (int i = 1; i < 301; i++) {
            wholeList.add(String.valueOf(i));
        }
        mBinding.mWheelView1.setTextColorCenter(getResources().getColor(R.color.normal_color));
        mBinding.mWheelView1.setTextColorOut(getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(40f);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter(wholeList));

        tenthList = new ArrayList<>();
        // The index equals the tenth digit, and each entry starts with a dot so that joining it to
        // a whole value gives decimal text.
        for (int i = 0; i < 10; i++) {
            tenthList.add(String.format(".%s", i));
        }
        mBinding.mWheelView2.setTextColorCenter(getResources().getColor(R.color.normal_color));
        mBinding.mWheelView2.setTextColorOut(getResources().getColor(R.color.textGray));
        mBinding.mWheelView2.setTextSize(40f);
        mBinding.mWheelView2.setCyclic(false);
        mBinding.mWheelView2.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelView2.setAdapter(new ArrayWheelAdapter(tenthList));

        // -1 marks a missing extra; any other value, including 0, takes the first branch.
        float weight = getIntent().getFloatExtra("weight", -1);
        Log.e(TAG, "initViews: weight = " + weight);
        if (weight != -1) {
            // Example: weight 65.3 gives wholePosition 64 (value "65") and tenthPosition
            // (int)(653 - 650) = 3 (".3"). The weight must lie between 1 and 300.9 for wholePosition
            // to fall inside wholeList.
            wholePosition = (int) weight - 1;
            tenthPosition = (int) (weight * 10 - (int) weight * 10);
        } else {
            // Index 59 is "60". tenthPosition keeps its default 0, so the picker starts at 60.0.
            wholePosition = 59;
        }
        Log.e(TAG, "initViews: position1 = " + wholePosition + ",position2" + tenthPosition);
        mBinding.mWheelView1.setCurrentItem(wholePosition);
        mBinding.mWheelView2.setCurrentItem(tenthPosition);

        // The Last button and its divider only appear in the isInit flow, where Last just finishes
        // back to the previous step.
        mBinding.btnLast.setVisibility(isInit ? View.VISIBLE : View.GONE);
        mBinding.line.setVisibility(isInit ? View.VISIBLE : View.GONE);

        initListener();
    }

    protected void initListener() {
        mBinding.mWheelView1.setOnItemSelectedListener(index -> wholePosition = index);
        mBinding.mWheelView2.setOnItemSelectedListener(index -> tenthPosition = index);

        mBinding.btnLast.setOnClickListener(v -> finish());
        mBinding.btnNext.setOnClickListener(v -> {
            // Example: wholePosition 64 and tenthPosition 3 join "65" and ".3" into "65.3", which
            // parses to 65.3f.
            float weight = Float.valueOf(String.format("%s%s", wholeList.get(wholePosition), tenthList.get(tenthPosition)));
            Log.e(TAG, "onClick: weight = " + weight);

            // The event is reported before the branch, so it fires in both flows.
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_WEIGHT);

            // When not in the isInit flow, the screen is a plain picker whose caller reads the
            // float from the "result" extra.
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("result", weight);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                bundle.putInt("sex", sex);
                bundle.putString("birthday", birthday);
                bundle.putInt("height", height);

                bundle.putFloat("weight", weight);

                // Unlike the other branch, this one does not call finish(), so this screen stays
                // open under the next step.
                Navigator.INSTANCE.start(context, SetMotionActivity.class, bundle);
            }
        });
    }
}
