/*
 * Bottom-sheet dialog that shows a caller-supplied list of strings on one wheel and reports an int
 * back. The static show method closes the dialog held in the static field, then opens and stores a
 * new one. How the initial position and the result are read depends on whether the unit contains
 * "C18". In that case the unit label is blank and both are wheel indexes. Otherwise each label is
 * parsed as an integer, and the initial position and the result are label values.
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
import java.util.Collections;
import java.util.List;

public class SetHrDialog extends BaseDialog<DialogSethrBinding> {
    /**
     * Holds the dialog opened most recently through show; dismissLoading closes and clears it.
     */
    private static SetHrDialog instance;
    private final List<String> mList ;
    private OnSetHrDialogCallBack callBack;
    /**
     * Index into mList of the selected item. It stays 0 when the initial position matches nothing.
     */
    private int position ;


    /**
     * Synchronized on the class, so the close of the old dialog and the replacement of the static
     * field happen as one step against dismissLoading.
     */
    public static synchronized void show(Context context, String[] string,String unit,int position, OnSetHrDialogCallBack callBack) {
        dismissLoading();
        instance = new SetHrDialog(context,string,unit,position);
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

    public SetHrDialog(Context context, String[] strings, String unit, int position) {
        super(context, 0);
        this.setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        if (unit.contains("C18")){
            mBinding.tvUnit.setText("");
        }else {
            mBinding.tvUnit.setText(unit);
        }
        mList = new ArrayList<>();
        Collections.addAll(mList, strings);
        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.normal_color));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter(mList));
        if (unit.contains("C18")){
            // In this mode the incoming position is treated as an index, so it only takes effect
            // when it lies within 0 to size - 1.
            for (int i=0;i<mList.size();i++){
                if (i==position){
                    this.position =i;
                    mBinding.mWheelView1.setCurrentItem(i);
                    break;
                }
            }
        }else {
            // Each label is parsed and compared with the incoming value. For labels
            // {"60","70","80"} and a position of 70, index 1 is selected. A label that is not a
            // number makes Integer.valueOf throw.
            for (int i=0;i<mList.size();i++){
                int grade = Integer.valueOf(mList.get(i));
                if (grade == position){
                    this.position =i;
                    mBinding.mWheelView1.setCurrentItem(i);
                    break;
                }
            }
        }

        mBinding.mWheelView1.setOnItemSelectedListener(selected -> SetHrDialog.this.position =selected);
        mBinding.tvOk.setOnClickListener(view -> {
            // The result mirrors how the initial position was read: the raw index in "C18" mode,
            // otherwise the integer parsed from the selected label.
            if (unit.contains("C18")){
                callBack.onSelect(this.position);
            }else {
                callBack.onSelect(Integer.valueOf(mList.get(this.position)));
            }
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

    public void setCallBack(OnSetHrDialogCallBack callBack) {
        this.callBack = callBack;
    }
    public interface OnSetHrDialogCallBack{
        void onSelect(int data);
    }
}
