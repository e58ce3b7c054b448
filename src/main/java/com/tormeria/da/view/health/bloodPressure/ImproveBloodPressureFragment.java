/*
 * Shows fixed blood-pressure advice text and lets the user open diet or exercise advice pages.
 * initViews fills five labels and a tip from string resources, then routes taps on both advice
 * rows to onClick, which picks the page type from the tapped view's id.
 */
package com.tormeria.da.view.health.bloodPressure;

import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentImprovebloodpressureBinding;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.util.StringUtils;

public class ImproveBloodPressureFragment extends BaseFragment<BaseViewModel, FragmentImprovebloodpressureBinding> {


    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_1209_01));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_1209_02));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_1209_03));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_22_0108_01));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_22_0108_02));

        mBinding.tip.setText(StringUtils.getString(R.string.tip_22_0107_01));

        // A method reference is used because the class does not implement View.OnClickListener;
        // onClick is a plain public method.
        mBinding.llDietAdvice.setOnClickListener(this::onClick);
        mBinding.llExerciseAdvice.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.llDietAdvice) {
            // Each row opens its own advice page; other ids do nothing.
            CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_DIET);
        } else if (viewId == R.id.llExerciseAdvice) {
            // The type constant alone selects which advice page opens.
            CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_EXERCISE);
        }
    }
}
