/*
 * Supplies the header for the pull-to-refresh library's HeadView contract: an arrow that turns
 * over as the user pulls, a spinner with a frame animation shown while refreshing, and a status
 * text. progress updates the arrow and text during the drag, loading swaps the arrow for the
 * running spinner, and normal restores the idle state. Unlike the footer, the text shown while
 * loading can be replaced.
 */
package com.tormeria.da.widget.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.HeadView;
import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;

public class PullToRefreshLayoutHeadView implements HeadView {

    private final String TAG = "PullToRefreshLayoutHeadView";

    private final View view;
    private final ImageView ivLoading;
    private final ImageView arrow;
    private final TextView tv;

    private final AnimationDrawable animationDrawable;

    /**
     * Holds a string resource id, not text; loading passes it straight to setText, which resolves
     * it.
     */
    private int loadingText = R.string.syncData;

    public PullToRefreshLayoutHeadView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.headview_pulltorefreshlayout, null);

        ivLoading = view.findViewById(R.id.iv_loading);

        tv = (TextView) view.findViewById(R.id.header_tv);
        arrow = view.findViewById(R.id.header_arrow);

        animationDrawable = (AnimationDrawable) ivLoading.getBackground();
    }

    @Override
    public void begin() {
    }

    @Override
    public void progress(float progress, float headHeight) {
        // With a headHeight of 100, the arrow turns and the text changes at the same point, 90.
        // With 200, the arrow turns at 180 and the text at 190.
        if (progress / headHeight >= 0.9f) {
            arrow.setRotation(180f);
        } else {
            arrow.setRotation(0f);
        }
        if (progress >= headHeight - 10) {
            tv.setText(StringUtils.getString(R.string.tip64));
        } else {
            tv.setText(StringUtils.getString(R.string.tip65));
        }
    }

    @Override
    public void finishing(float progress, float refreshDistance) {

    }

    @Override
    public void loading() {
        arrow.setVisibility(View.GONE);

        ivLoading.setVisibility(View.VISIBLE);
        animationDrawable.start();

        tv.setText(loadingText);
    }

    /**
     * Read only by the next loading call, so a spinner that is already running keeps its old text.
     */
    public void setLoadingText(int loadingText) {
        this.loadingText = loadingText;
    }

    @Override
    public void normal() {
        arrow.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.GONE);
        // The check lets normal run even when loading never started the animation.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }

        tv.setText(StringUtils.getString(R.string.tip67));
    }

    @Override
    public View getView() {
        return view;
    }

}
