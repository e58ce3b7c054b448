/*
 * Fetches heart-rate state counts for a date range and fills the tips card on the binding passed
 * in. The card is hidden on failure or an empty response; otherwise the high and low rows are
 * shown only for non-zero counts and the normal share is shown as a whole percent. The binding is
 * passed on each call instead of being held by the class.
 */
package com.tormeria.da.view.health.heart;

import android.view.View;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HeartStatisticsModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentHeartNormalNewBinding;
import com.tormeria.da.net.AboutAyanomonoNet;
import com.tormeria.da.util.StringUtils;

public class HeartNormalNewViewModel {
    private static final String TAG = "HeartNormalNewViewModel";

    /**
     * sDate and eDate go to getHeartStateData unchanged; results arrive in the observer callbacks,
     * which write straight into the captured binding.
     */
    public void getHeartStateInfo(String sDate, String eDate, FragmentHeartNormalNewBinding view) {
        new AboutAyanomonoNet().getHeartStateData(sDate, eDate, new BaseObserver<HeartStatisticsModel>() {
            @Override
            public void onSuccess(HeartStatisticsModel heartStatisticsModel) {
                if (heartStatisticsModel == null) {
                    LogUtils.i(TAG, "HeartStatisticsModel is null");
                    view.llHeartCardTips.setVisibility(View.GONE);
                    return;
                } else {
                    view.llHeartCardTips.setVisibility(View.VISIBLE);
                }

                // Hide when value is 0
                if (heartStatisticsModel.getHighTimes() == 0) {
                    // Rows hidden here are shown again by a later call on the same binding that
                    // returns a non-zero count.
                    view.layoutHeartCardTips.tvHighState.setVisibility(View.GONE);
                } else {
                    view.layoutHeartCardTips.tvHighState.setVisibility(View.VISIBLE);
                }
                if (heartStatisticsModel.getLowTimes() == 0) {
                    view.layoutHeartCardTips.tvSpeedState.setVisibility(View.GONE);
                } else {
                    view.layoutHeartCardTips.tvSpeedState.setVisibility(View.VISIBLE);
                }

                // Normal share is normal / (normal + high + low), e.g. 18, 1 and 1 give 0.9, shown
                // as 90%. With all three counts 0 the float division yields NaN, which Math.round
                // turns into 0, so 0% is shown.
                float normalRate = ((float) heartStatisticsModel.getNormalTimes()) / (heartStatisticsModel.getNormalTimes() + heartStatisticsModel.getHighTimes() + heartStatisticsModel.getLowTimes());
                // The high and low counts are inserted into the heart_times string resource.
                view.layoutHeartCardTips.tvHighNumber.setText(StringUtils.getString(R.string.heart_times, String.valueOf(heartStatisticsModel.getHighTimes())));
                view.layoutHeartCardTips.tvSpeedNumber.setText(StringUtils.getString(R.string.heart_times, String.valueOf(heartStatisticsModel.getLowTimes())));
                view.layoutHeartCardTips.tvNormalNumber.setText(Math.round(normalRate * 100) + "%");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                LogUtils.w(TAG, "getHeartStateInfo-onFail---code---" + errorCode + "----" + errorMsg);
                // Failure hides the whole card, the same as an empty response.
                view.llHeartCardTips.setVisibility(View.GONE);
            }
        });
    }
}
