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
public class ActivityHeadsetSettingBindingImpl extends ActivityHeadsetSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the count passed to
        // mapBindings is 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTopBar, 1);
        sViewsWithIds.put(R.id.cl_headphone_upgrade, 2);
        sViewsWithIds.put(R.id.tv_go_ota, 3);
        sViewsWithIds.put(R.id.view_red_point, 4);
        sViewsWithIds.put(R.id.iv_headphone_battery, 5);
        sViewsWithIds.put(R.id.iv_headphone_box_battery, 6);
        sViewsWithIds.put(R.id.tv_left_battery, 7);
        sViewsWithIds.put(R.id.tv_right_battery, 8);
        sViewsWithIds.put(R.id.tv_box_battery, 9);
        sViewsWithIds.put(R.id.ll_in_ear, 10);
        sViewsWithIds.put(R.id.switch_in_ear, 11);
        sViewsWithIds.put(R.id.rc_headset_fun, 12);
        sViewsWithIds.put(R.id.tv_btn_custom, 13);
        sViewsWithIds.put(R.id.ll_eq_module, 14);
        sViewsWithIds.put(R.id.ll_close_noise_mode, 15);
        sViewsWithIds.put(R.id.ll_find_headphones, 16);
        sViewsWithIds.put(R.id.ll_sleep_model, 17);
        sViewsWithIds.put(R.id.ll_other_settings, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHeadsetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must stay one above the highest slot, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.tormeria.commonui.MyTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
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
