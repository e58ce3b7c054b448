/*
 * Bottom-sheet dialog that shows a caller-supplied list of strings on one wheel and reports the
 * selected index. The static show method closes the dialog held in the static field, then opens
 * and stores a new one. The position passed in is used directly as the starting wheel index. The
 * unit is shown as given. The selection listener keeps the index current, and confirm passes it to
 * the callback set through setCallBack and then dismisses the dialog. onStop clears the static
 * field when this dialog is the one held there.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogSethrBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetObjectDialog extends BaseDialog<DialogSethrBinding> {
    /**
     * Holds the dialog opened most recently through show; dismissLoading and onStop clear it.
     */
    private static SetObjectDialog instance;
    private final List<String> mList ;
    private OnSetObjectDialogCallBack callBack;
    private int position ;


    /**
     * Synchronized on the class, the same lock onStop takes, so replacing the static field cannot
     * interleave with clearing it.
     */
    public static synchronized void show(Context context, String[] string, String unit, int position, OnSetObjectDialogCallBack callBack) {
        dismissLoading();
        instance = new SetObjectDialog(context,string,unit,position);
        instance.setCallBack(callBack);
        instance.show();
    }

    /**
     * Dismisses the held dialog only if it is showing and ignores any exception that dismiss
     * throws. The finally block clears the field in every case.
     */
    public static synchronized void dismissLoading() {
        try {
            if (instance != null) {
                if (instance.isShowing()) {
                    instance.dismiss();
                }
            }
        } catch (Exception e){

        }finally {
            instance = null;
        }
    }

    public SetObjectDialog(Context context, String[] strings, String unit, int position) {
        super(context, 0);
        this.setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        mBinding.tvUnit.setText(unit);
        mList = new ArrayList<>();
        for (int i=0;i<strings.length;i++){
                mList.add(strings[i]);
        }
        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter(mList));
        // The incoming position is taken as a list index with no lookup; the callback later
        // receives an index in the same form.
        this.position = position;
        mBinding.mWheelView1.setCurrentItem(this.position);
        mBinding.mWheelView1.setOnItemSelectedListener(selected -> SetObjectDialog.this.position =selected);
        mBinding.tvOk.setOnClickListener(view -> {
            // Reports the index of the selected label, not the label itself. The callback must
            // already be set.
            callBack.onSelect(this.position);
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setCallBack(OnSetObjectDialogCallBack callBack) {
        this.callBack = callBack;
    }
    public interface OnSetObjectDialogCallBack{
        void onSelect(int data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (SetObjectDialog.class) {
            // The identity check means that an older dialog stopping after show has stored its
            // replacement leaves the new instance in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
