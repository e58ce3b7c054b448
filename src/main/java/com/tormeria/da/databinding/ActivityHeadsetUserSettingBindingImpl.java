/*
 * Fills the fields of ActivityHeadsetUserSettingBinding from the inflated headset settings layout,
 * puts one click listener on each of the five rows, and sends every row click to the activity's
 * llClick. Shared state is mDirtyFlags, read and written under synchronized(this): bit 0x1 means
 * the activity changed and bit 0x2 means a full rebind. The constructor ends with invalidateAll,
 * so the first executeBindings pass sets the listeners. A later setActivity needs no listener
 * work, because each click reads mActivity at the moment it happens.
 */
package com.tormeria.da.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormeria.da.R;

public class ActivityHeadsetUserSettingBindingImpl extends ActivityHeadsetUserSettingBinding implements com.tormeria.da.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by plain id (slots 6 to 11);
     * slots 0 to 5, the root and the five rows, are not listed and mapBindings fills them from the
     * layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTopBar, 6);
        sViewsWithIds.put(R.id.tv_safe, 7);
        sViewsWithIds.put(R.id.tv_privacy, 8);
        sViewsWithIds.put(R.id.tv_protocol, 9);
        sViewsWithIds.put(R.id.tv_clean, 10);
        sViewsWithIds.put(R.id.tv_email, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback carries this binding and a source id from 1 to 5, which
     * _internalCallbackOnClick receives; executeBindings decides which row gets which id.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 12 is the length of the bindings array, slots 0 to 11, matching the highest slot in
     * sViewsWithIds.
     */
    public ActivityHeadsetUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: 4 llClean, 5 llEmail, 2
        // llPrivacy, 3 llProtocol, 1 llSafe, 6 title bar, then text views 10, 11, 8, 9, 7; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.tormeria.commonui.MyTitleBar) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The tags served only to find these views during mapBindings and are cleared once the
        // views are held in fields.
        this.llClean.setTag(null);
        this.llEmail.setTag(null);
        this.llPrivacy.setTag(null);
        this.llProtocol.setTag(null);
        this.llSafe.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.tormeria.da.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.tormeria.da.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.tormeria.da.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.tormeria.da.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tormeria.da.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces every set bit, including the all-ones starting value, with 0x2 alone, then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example after construction or after setActivity, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and is cast to the activity type, so an object of another
     * type throws ClassCastException; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.tormeria.da.newframe.module.main.activity.HeadSetUserSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.tormeria.da.newframe.module.main.activity.HeadSetUserSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With no observable fields tracked there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while bindings run are kept
        // for the next pass; after construction the copy is 0x2 and the listeners are set, while
        // after a lone setActivity it is 0x1 and nothing is done.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tormeria.da.newframe.module.main.activity.HeadSetUserSettingActivity activity = mActivity;
        if ((dirtyFlags & 0x2L) != 0) {

            this.llClean.setOnClickListener(mCallback4);
            this.llEmail.setOnClickListener(mCallback5);
            this.llPrivacy.setOnClickListener(mCallback2);
            this.llProtocol.setOnClickListener(mCallback3);
            this.llSafe.setOnClickListener(mCallback1);
        }
    }

    /**
     * All five source ids share one branch: the clicked view is passed to llClick, which must tell
     * the rows apart by that view; with no activity set the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                com.tormeria.da.newframe.module.main.activity.HeadSetUserSettingActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.llClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
