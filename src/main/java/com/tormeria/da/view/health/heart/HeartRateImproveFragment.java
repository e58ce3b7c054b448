package com.tormeria.da.view.health.heart;

import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.da.databinding.FragmentHeartRateImproveBinding;
import com.tormeria.da.h5.CzwH5Helper;

public class HeartRateImproveFragment extends BaseFragment<BaseViewModel, FragmentHeartRateImproveBinding> {

    private static final String TAG = "HeartRateImproveFragment";

    @Override
    public void initViews() {
        // The diet row opens the suggestion page with 0, the exercise row with 1.
        mBinding.llHeartEncyclopedias.setVisibility(View.GONE);
        mBinding.llDietAdvice.setOnClickListener(view -> CzwH5Helper.openSuggestH5(mContext, 0));
        mBinding.llExerciseAdvice.setOnClickListener(view -> CzwH5Helper.openSuggestH5(mContext, 1));
    }

    @Override
    public void loadData() {

    }
}
