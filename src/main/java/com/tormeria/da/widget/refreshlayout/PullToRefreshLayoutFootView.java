/*
 * Supplies the footer for the pull-to-refresh library's FooterView contract, reusing the header
 * layout: an arrow, a spinner image with a frame animation, and a status text. The library calls
 * progress while the user drags, loading once a load starts, and normal to reset, and getView
 * gives it the inflated view to place.
 */
package com.tormeria.da.widget.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.FooterView;
import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;

public class PullToRefreshLayoutFootView implements FooterView {

    private final String TAG = "PullToRefreshLayoutHeadView";

    private final Context context;

    private final View view;
    private final ImageView ivLoading;
    private final ImageView arrow;
    private final TextView tv;

    private final AnimationDrawable animationDrawable;

    public PullToRefreshLayoutFootView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.headview_pulltorefreshlayout, null);

        ivLoading = view.findViewById(R.id.iv_loading);

        tv = (TextView) view.findViewById(R.id.header_tv);
        arrow = view.findViewById(R.id.header_arrow);

        // The spinner's background must be an AnimationDrawable, or this cast throws when the
        // footer is built.
        animationDrawable = (AnimationDrawable) ivLoading.getBackground();
    }

    @Override
    public void begin() {

    }

    @Override
    public void progress(float progress, float refreshDistance) {
        // With a refreshDistance of 200, the arrow flips at 180 but the text switches only at 190,
        // so the two thresholds differ.
        if (progress / refreshDistance >= 0.9f) {
            arrow.setRotation(180f);
        } else {
            arrow.setRotation(0f);
        }
        if (progress >= refreshDistance - 10) {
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
        // The arrow is removed rather than turned, so normal must make it visible again.
        arrow.setVisibility(View.GONE);

        ivLoading.setVisibility(View.VISIBLE);
        animationDrawable.start();

        tv.setText(StringUtils.getString(R.string.tip_0911_2));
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
