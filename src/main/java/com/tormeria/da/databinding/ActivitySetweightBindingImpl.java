/*
 * Concrete data binding for activity_setweight, with no variables or expressions to evaluate.
 * mapBindings fills an array whose slots are set by the static id table, and the private
 * constructor turns those slots into the parent's typed fields. The status bar slot is wrapped in
 * its own nested binding. The dirty flag only records a pending rebind, and executeBindings clears
 * it.
 */
package com.tormeria.da.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormeria.da.R;

public class ActivitySetweightBindingImpl extends ActivitySetweightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the LinearLayout root; ids map to slots 1 through 8, and the
        // constructor reads each slot by that number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv_Tip, 3);
        sViewsWithIds.put(R.id.mWheelView1, 4);
        sViewsWithIds.put(R.id.mWheelView2, 5);
        sViewsWithIds.put(R.id.btn_last, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetweightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetweightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the parent's parameter order, not slot order; for example,
        // btnLast comes from slot 6 and btnNext from slot 8.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.tormeria.da.databinding.StatusbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[4]
            , (com.contrarywind.view.WheelView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later
        // lookup on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only mapped flag; invalidateAll sets it and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the all-ones start value, means a rebind is still due.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a rebind consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
