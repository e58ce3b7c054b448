/*
 * Shows heart-rate improvement tips: the encyclopedia section is hidden, and the diet and exercise
 * rows each open a suggestions page through CzwH5Helper with their own type.
 */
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
        // The diet row opens the diet suggestions, the exercise row the exercise ones.
        mBinding.llHeartEncyclopedias.setVisibility(View.GONE);
        mBinding.llDietAdvice.setOnClickListener(view -> CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_DIET));
        mBinding.llExerciseAdvice.setOnClickListener(view -> CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_EXERCISE));
    }

    /**
     * Nothing is loaded here; the page consists only of the click handlers set in initViews.
     */
    @Override
    public void loadData() {

    }
}
