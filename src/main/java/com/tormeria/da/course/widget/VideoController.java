/*
 * Gives a gesture-enabled doikki video controller with no layout of its own: getLayoutId returns
 * 0, and the constructors only pass their arguments to the parent.
 */
package com.tormeria.da.course.widget;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.GestureVideoController;

public class VideoController extends GestureVideoController {
    public VideoController(Context context) {
        super(context);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
