/*
 * A fragment that fills its text views with fixed localized strings and turns two rows into links
 * to advice pages. Setup happens in initViews, which sets the texts and sends both row taps to one
 * onClick handler; onClick chooses the diet or exercise type from the tapped view's id and hands
 * it to the web helper.
 */
package com.tormeria.da.view.health.bloodGlucose;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentImprovebloodglucocseBinding;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.util.StringUtils;

public class ImproveBloodGlucoseFragment extends BaseFragment<BaseViewModel, FragmentImprovebloodglucocseBinding> {

    /**
     * Factory that stores the given mac under the "mac" argument key. Arguments set this way are
     * kept when the system recreates the fragment, so prefer this to the bare constructor.
     */
    public static ImproveBloodGlucoseFragment newInstance(String mac) {
        ImproveBloodGlucoseFragment fragment = new ImproveBloodGlucoseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_1209_01));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_1209_02));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_22_0112_02));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_22_0108_01));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_22_0108_02));
        mBinding.tip.setText(StringUtils.getString(R.string.tip_22_0107_01));

        // Both rows share onClick, so a new advice row needs only a listener here and a matching
        // case there.
        mBinding.llDietAdvice.setOnClickListener(this::onClick);
        mBinding.llExerciseAdvice.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDietAdvice:
                // Each row opens its own advice page; other ids fall through with no action.
                CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_DIET);
                break;
            case R.id.llExerciseAdvice:
                CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_EXERCISE);
                break;
        }
    }
}
