/*
 * Fetches high, low and normal heart-rate counts for a millisecond range and writes them into the
 * card rows of a FragmentHeartDetailBinding. It never changes the card's own visibility: a null
 * model leaves the rows as they were, and a failure resets them to hidden state rows, zero counts
 * and 0%.
 */
package com.tormeria.da.view.health.heart;

import android.view.View;

import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HeartStatisticsModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentHeartDetailBinding;
import com.tormeria.da.net.AboutAyanomonoNet;
import com.tormeria.da.util.StringUtils;

public class HeartDetailViewModel extends BaseViewModel {

    private static final String TAG = "HeartViewModel";

    /**
     * HeartDetailFragment calls this outside day mode with begin and end as millisecond strings;
     * each call builds its own AboutAyanomonoNet for the request.
     */
    public void getHeartStateInfo(String begTime, String endTime, FragmentHeartDetailBinding view) {
        AboutAyanomonoNet net = new AboutAyanomonoNet();
        net.getHeartStateData(begTime, endTime, new BaseObserver<HeartStatisticsModel>() {
            @Override
            public void onSuccess(HeartStatisticsModel model) {
                if (null != model) {
                    // Rows with zero counts are hidden, and shown again when a later range has
                    // counts.
                    if (model.getHighTimes() == 0) {
                        view.layoutHeartCardTips.tvHighState.setVisibility(View.GONE);
                    } else {
                        view.layoutHeartCardTips.tvHighState.setVisibility(View.VISIBLE);
                    }
                    if (model.getLowTimes() == 0) {
                        view.layoutHeartCardTips.tvSpeedState.setVisibility(View.GONE);
                    } else {
                        view.layoutHeartCardTips.tvSpeedState.setVisibility(View.VISIBLE);
                    }

                    // Normal share of all readings: 45 normal, 3 high and 2 low give 0.9 and
                    // "90%"; if all three are 0 the division yields NaN and Math.round makes it
                    // "0%".
                    float normalPercent = model.getNormalTimes() / (float) (model.getNormalTimes() + model.getHighTimes() + model.getLowTimes());

                    view.layoutHeartCardTips.tvHighNumber.setText(StringUtils.getString(R.string.heart_times, String.valueOf(model.getHighTimes())));
                    view.layoutHeartCardTips.tvSpeedNumber.setText(StringUtils.getString(R.string.heart_times, String.valueOf(model.getLowTimes())));
                    view.layoutHeartCardTips.tvNormalNumber.setText(Math.round(normalPercent * 100) + "%");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Resets the rows instead of hiding the card, so the card stays on screen with
                // zero values.
                view.layoutHeartCardTips.tvHighState.setVisibility(View.GONE);
                view.layoutHeartCardTips.tvSpeedState.setVisibility(View.GONE);
                view.layoutHeartCardTips.tvHighNumber.setText(StringUtils.getString(R.string.heart_times, "0"));
                view.layoutHeartCardTips.tvSpeedNumber.setText(StringUtils.getString(R.string.heart_times, "0"));
                view.layoutHeartCardTips.tvNormalNumber.setText(0 + "%");
            }
        });
    }
}
