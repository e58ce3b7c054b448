/*
 * Shows a page of fixed sleep tips and two advice rows: initViews fills six text views from string
 * resources and points both rows at onClick, which opens the diet or exercise suggestion page
 * through CzwH5Helper.
 */
package com.tormeria.da.view.health.sleep;

import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentImprovesleepBinding;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.util.StringUtils;

public class ImproveSleepFragment extends BaseFragment<BaseViewModel, FragmentImprovesleepBinding> {


    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_1209_01));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_1209_02));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_1214_02));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_22_0108_01));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_22_0108_02));
        mBinding.tip.setText(StringUtils.getString(R.string.tip_22_0107_01));
        // Both rows share one listener, and onClick tells them apart by view id, so a new row
        // needs its id handled there too.
        mBinding.llDietAdvice.setOnClickListener(this::onClick);
        mBinding.llExerciseAdvice.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        // There is nothing to load beyond the base class, because the tips are static text set in
        // initViews.
        super.loadData();

    }

    /**
     * Diet advice opens the diet suggestions and exercise advice the exercise ones; clicks from
     * any other view are ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llDietAdvice) {
            CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_DIET);
        } else if (id == R.id.llExerciseAdvice) {
            CzwH5Helper.openSuggestH5(mContext, CzwH5Helper.TYPE_EXERCISE);
        }
    }
}
