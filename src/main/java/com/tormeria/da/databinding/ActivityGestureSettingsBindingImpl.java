package com.tormeria.da.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormeria.da.R;

/**
 * Concrete binding with no variables or observable fields, so a rebind only has to clear the dirty
 * flag.
 */
public class ActivityGestureSettingsBindingImpl extends ActivityGestureSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the count passed to
        // mapBindings is 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTopBar, 1);
        sViewsWithIds.put(R.id.cl_left_ear, 2);
        sViewsWithIds.put(R.id.cl_short_press, 3);
        sViewsWithIds.put(R.id.tv_left_short_press, 4);
        sViewsWithIds.put(R.id.cl_double_click, 5);
        sViewsWithIds.put(R.id.tv_left_double_click, 6);
        sViewsWithIds.put(R.id.cl_three_strikes, 7);
        sViewsWithIds.put(R.id.tv_left_three_click, 8);
        sViewsWithIds.put(R.id.cl_four_strikes, 9);
        sViewsWithIds.put(R.id.tv_left_four_click, 10);
        sViewsWithIds.put(R.id.cl_five_strikes, 11);
        sViewsWithIds.put(R.id.tv_left_five_click, 12);
        sViewsWithIds.put(R.id.cl_left_longPress, 13);
        sViewsWithIds.put(R.id.tv_left_long_press, 14);
        sViewsWithIds.put(R.id.cl_right_ear, 15);
        sViewsWithIds.put(R.id.cl_right_short_press, 16);
        sViewsWithIds.put(R.id.tv_right_short_press, 17);
        sViewsWithIds.put(R.id.cl_right_double_click, 18);
        sViewsWithIds.put(R.id.tv_right_double_click, 19);
        sViewsWithIds.put(R.id.cl_right_three_strikes, 20);
        sViewsWithIds.put(R.id.tv_right_three_click, 21);
        sViewsWithIds.put(R.id.cl_right_four_strikes, 22);
        sViewsWithIds.put(R.id.tv_right_four_click, 23);
        sViewsWithIds.put(R.id.cl_right_five_strikes, 24);
        sViewsWithIds.put(R.id.tv_right_five_click, 25);
        sViewsWithIds.put(R.id.cl_right_longPress, 26);
        sViewsWithIds.put(R.id.tv_right_long_press, 27);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGestureSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must stay one above the highest slot, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityGestureSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.tormeria.commonui.MyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping. setRootTag then marks the root as
        // owned by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
