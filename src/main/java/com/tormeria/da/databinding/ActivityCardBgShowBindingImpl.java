/*
 * Binds the card background screen's layout. The constructor collects 41 views into an array
 * through mapBindings, hands them to the superclass fields, then schedules a first binding pass.
 * The only bound value is the title string: setTitle or setVariable stores it in mTitle, marks a
 * dirty bit and requests a rebind. executeBindings later clears the bits and pushes the title into
 * the top bar. Dirty bits are read and written only while holding the object's lock, so setters
 * and the binding pass can run on different threads.
 */
package com.tormeria.da.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormeria.da.R;

public class ActivityCardBgShowBindingImpl extends ActivityCardBgShowBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because the
     * constructor takes them as the root layout and the tagged title bar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example tv_sc_content lands in slot 2, which the constructor passes as the last
        // TextView argument to the superclass.
        sViewsWithIds.put(R.id.tv_sc_content, 2);
        sViewsWithIds.put(R.id.rl_, 3);
        sViewsWithIds.put(R.id.fl_color1, 4);
        sViewsWithIds.put(R.id.ib_card_bg_1, 5);
        sViewsWithIds.put(R.id.iv_select_1, 6);
        sViewsWithIds.put(R.id.fl_color2, 7);
        sViewsWithIds.put(R.id.ib_card_bg_2, 8);
        sViewsWithIds.put(R.id.iv_select_2, 9);
        sViewsWithIds.put(R.id.fl_color3, 10);
        sViewsWithIds.put(R.id.ib_card_bg_3, 11);
        sViewsWithIds.put(R.id.iv_select_3, 12);
        sViewsWithIds.put(R.id.fl_color4, 13);
        sViewsWithIds.put(R.id.ib_card_bg_4, 14);
        sViewsWithIds.put(R.id.iv_select_4, 15);
        sViewsWithIds.put(R.id.fl_color5, 16);
        sViewsWithIds.put(R.id.ib_card_bg_5, 17);
        sViewsWithIds.put(R.id.iv_select_5, 18);
        sViewsWithIds.put(R.id.fl_color6, 19);
        sViewsWithIds.put(R.id.ib_card_bg_6, 20);
        sViewsWithIds.put(R.id.iv_select_6, 21);
        sViewsWithIds.put(R.id.tv_cy_content, 22);
        sViewsWithIds.put(R.id.fl_color7, 23);
        sViewsWithIds.put(R.id.ib_card_bg_7, 24);
        sViewsWithIds.put(R.id.iv_select_7, 25);
        sViewsWithIds.put(R.id.fl_color8, 26);
        sViewsWithIds.put(R.id.ib_card_bg_8, 27);
        sViewsWithIds.put(R.id.iv_select_8, 28);
        sViewsWithIds.put(R.id.fl_color9, 29);
        sViewsWithIds.put(R.id.ib_card_bg_9, 30);
        sViewsWithIds.put(R.id.iv_select_9, 31);
        sViewsWithIds.put(R.id.fl_color10, 32);
        sViewsWithIds.put(R.id.ib_card_bg_10, 33);
        sViewsWithIds.put(R.id.iv_select_10, 34);
        sViewsWithIds.put(R.id.fl_color11, 35);
        sViewsWithIds.put(R.id.ib_card_bg_11, 36);
        sViewsWithIds.put(R.id.iv_select_11, 37);
        sViewsWithIds.put(R.id.fl_color12, 38);
        sViewsWithIds.put(R.id.ib_card_bg_12, 39);
        sViewsWithIds.put(R.id.iv_select_12, 40);
    }
    /**
     * Root ConstraintLayout from slot 0, held so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCardBgShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 41 is the highest slot used, 40, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityCardBgShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the second FrameLayout
        // is bindings[32], the view mapped from fl_color10. The 0 says there are no observable
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (com.tormeria.commonui.MyTitleBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the title bar and root, once both are
        // stored.
        this.mTopBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so the title bar receives mTitle
        // even if no title is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which executeBindings treats the same as a title change
                // because of its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from setTitle or invalidateAll, means executeBindings still has
        // work to do.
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
        // Id 3 is the title variable; any other id leaves the binding unchanged and returns false
        // so the caller knows it was not accepted.
        if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Flag 0 records a title change; OR keeps flag 1 if a full invalidation is still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 3 before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits under the lock, so a setTitle arriving during the pass sets
        // them again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 0x3 covers both bits: after the constructor the flags are 0x2, after a later
        // setTitle 0x1, and either gives a non-zero result, so the top bar is updated, with null
        // if no title was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTopBar.setTitleText(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
