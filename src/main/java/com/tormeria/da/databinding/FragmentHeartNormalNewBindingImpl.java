/*
 * Concrete data binding for fragment_heart_normal_new. The constructor collects the layout's views
 * into a 14-slot array through mapBindings, then passes the slots to the abstract parent's fields.
 * sViewsWithIds places views by their id, and sIncludes binds the included card-tips layout. State
 * is a dirty-flag bitmask, read and written while synchronized on this. invalidateAll and change
 * reports from the include set bits, and executeBindings clears them and forwards to the include.
 * setVariable stores nothing, so each rebind only refreshes the card-tips include.
 */
package com.tormeria.da.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentHeartNormalNewBindingImpl extends FragmentHeartNormalNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the bindings array. The view in slot 2 holds the include named
        // layout_heart_card_tips, which is bound into slot 6 with that layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"layout_heart_card_tips"},
            new int[] {6},
            new int[] {com.tormeria.da.R.layout.layout_heart_card_tips});
        // Maps view ids to array slots, so mapBindings stores views that have ids but no binding
        // expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tormeria.da.R.id.layout_heart_statistics, 4);
        sViewsWithIds.put(com.tormeria.da.R.id.iv_last, 7);
        sViewsWithIds.put(com.tormeria.da.R.id.tvTime, 8);
        sViewsWithIds.put(com.tormeria.da.R.id.iv_right, 9);
        sViewsWithIds.put(com.tormeria.da.R.id.tv1, 10);
        sViewsWithIds.put(com.tormeria.da.R.id.tvValue, 11);
        sViewsWithIds.put(com.tormeria.da.R.id.tv2, 12);
        sViewsWithIds.put(com.tormeria.da.R.id.mNormalBarView, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.tormeria.da.databinding.LayoutHeartInfoValueBinding mboundView11;

    public FragmentHeartNormalNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // reads slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHeartNormalNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included card-tips binding is observed as field 0, which is what
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.tormeria.da.databinding.LayoutHeartCardTipsBinding) bindings[6]
            , (bindings[4] != null) ? com.tormeria.da.databinding.LayoutHeartRateStatisticsBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.tormeria.da.widget.chart.NormalPolylineView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the include as a contained binding so it is tracked together with this one.
        setContainedBinding(this.layoutHeartCardTips);
        // Clears the tags that the layout carried for view lookup once the views have been mapped.
        this.llHeartCardTips.setTag(null);
        this.llHeartStatistics.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 5 may be empty, so this include is bound only when its view exists and otherwise
        // stays null.
        this.mboundView11 = (bindings[5] != null) ? com.tormeria.da.databinding.LayoutHeartInfoValueBinding.bind((android.view.View) bindings[5]) : null;
        // Stores this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the flag with no variable behind it, so hasPendingBindings reports
                // work until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        layoutHeartCardTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings forwards to
        // it.
        if (layoutHeartCardTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeartCardTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeartCardTips((com.tormeria.da.databinding.LayoutHeartCardTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeartCardTips(com.tormeria.da.databinding.LayoutHeartCardTipsBinding LayoutHeartCardTips, int fieldId) {
        // field id 0 signals a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 so hasPendingBindings reports work; returning true lets the base
                    // class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a specific field are ignored, since this layout binds no expression to the
        // include's fields.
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
            // Flags are cleared under the lock before the include runs, so a change arriving
            // during execution sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeartCardTips);
    }
    /**
     * Starts with every bit set, so a binding is already pending before invalidateAll first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeartCardTips
        flag 1 (0x2L): null
    flag mapping end*/
}
