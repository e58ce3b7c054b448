/*
 * Bottom-sheet dialog for choosing repeat days, with one "none" box and seven numbered boxes whose
 * labels come from CommonUtil.getWeekStr(1..7). The state goes in and comes out as a string of
 * "1"/"0" characters: character 0 is the none box and characters 1 to 7 are boxes 7 down to 1. A
 * single checked-change listener, this class itself, keeps the none box exclusive with the
 * numbered boxes. The static show method closes the dialog held in the static field, then opens
 * and stores a new one. onStop clears that field when this dialog is the one held there.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogSetrepeatBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

public class SetRepeatDialog extends BaseDialog<DialogSetrepeatBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the dialog opened most recently through show; dismissLoading and onStop clear it.
     */
    private static SetRepeatDialog instance;
    private OnSetRepeatDialogCallBack callBack;

    /**
     * Synchronized on the class, the same lock onStop takes, so replacing the static field cannot
     * interleave with clearing it.
     */
    public static synchronized void show(Context context, String string, OnSetRepeatDialogCallBack callBack) {
        dismissLoading();
        instance = new SetRepeatDialog(context,string);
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

    public SetRepeatDialog(Context context,String weekStr) {
        super(context, 0);
        this.setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        mBinding.mCheckBoxNone.setText(StringUtils.getString(R.string.clock_buchongfu));
        mBinding.mCheckBox1.setText(CommonUtil.getWeekStr(1, context));
        mBinding.mCheckBox2.setText(CommonUtil.getWeekStr(2, context));
        mBinding.mCheckBox3.setText(CommonUtil.getWeekStr(3, context));
        mBinding.mCheckBox4.setText(CommonUtil.getWeekStr(4, context));
        mBinding.mCheckBox5.setText(CommonUtil.getWeekStr(5, context));
        mBinding.mCheckBox6.setText(CommonUtil.getWeekStr(6, context));
        mBinding.mCheckBox7.setText(CommonUtil.getWeekStr(7, context));
        // The listeners are registered before the initial states are applied, so loading also runs
        // the exclusivity rule. For "11000000", character 0 checks none, then character 1 checks
        // box 7, which unchecks none again.
        mBinding.mCheckBoxNone.setOnCheckedChangeListener(this);
        mBinding.mCheckBox1.setOnCheckedChangeListener(this);
        mBinding.mCheckBox2.setOnCheckedChangeListener(this);
        mBinding.mCheckBox3.setOnCheckedChangeListener(this);
        mBinding.mCheckBox4.setOnCheckedChangeListener(this);
        mBinding.mCheckBox5.setOnCheckedChangeListener(this);
        mBinding.mCheckBox6.setOnCheckedChangeListener(this);
        mBinding.mCheckBox7.setOnCheckedChangeListener(this);

        // Only as many boxes as the string has characters are set. Characters past index 7 reach
        // no case, and any character other than "1" unchecks its box.
        int length = weekStr.length();
        for (int i = 0; i < length; i++) {
            String w = weekStr.substring(i,i + 1);
            switch (i){
                // Index 0 maps to the none box, and indexes 1 to 7 map to boxes 7 down to 1, in
                // reverse.
                case 0:
                    mBinding.mCheckBoxNone.setChecked(w.equals("1"));
                    break;
                case 1:
                    mBinding.mCheckBox7.setChecked(w.equals("1"));
                    break;
                case 2:
                    mBinding.mCheckBox6.setChecked(w.equals("1"));
                    break;
                case 3:
                    mBinding.mCheckBox5.setChecked(w.equals("1"));
                    break;
                case 4:
                    mBinding.mCheckBox4.setChecked(w.equals("1"));
                    break;
                case 5:
                    mBinding.mCheckBox3.setChecked(w.equals("1"));
                    break;
                case 6:
                    mBinding.mCheckBox2.setChecked(w.equals("1"));
                    break;
                case 7:
                    mBinding.mCheckBox1.setChecked(w.equals("1"));
                    break;
            }
        }

        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the boxes in the same order the constructor reads them, so the result
                // uses the input's layout. With boxes 1 and 3 checked, it gives "00000101"; with
                // nothing checked, it gives "00000000".
                StringBuilder sb = new StringBuilder();
                sb.append(mBinding.mCheckBoxNone.isChecked()?"1":"0");
                sb.append(mBinding.mCheckBox7.isChecked()?"1":"0");
                sb.append(mBinding.mCheckBox6.isChecked()?"1":"0");
                sb.append(mBinding.mCheckBox5.isChecked()?"1":"0");
                sb.append(mBinding.mCheckBox4.isChecked()?"1":"0");
                sb.append(mBinding.mCheckBox3.isChecked()?"1":"0");
                sb.append(mBinding.mCheckBox2.isChecked()?"1":"0");
                sb.append(mBinding.mCheckBox1.isChecked()?"1":"0");

                // The callback must already be set when the confirm button is tapped.
                callBack.onSelect(sb.toString());
                dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()){
            case R.id.mCheckBox1:
            case R.id.mCheckBox2:
            case R.id.mCheckBox3:
            case R.id.mCheckBox4:
            case R.id.mCheckBox5:
            case R.id.mCheckBox6:
            case R.id.mCheckBox7:
                if(b){
                    // Checking any numbered box clears the none box.
                    mBinding.mCheckBoxNone.setChecked(false);
                }
                break;
            case R.id.mCheckBoxNone:
                if(b){
                    // Checking the none box clears all seven numbered boxes.
                    mBinding.mCheckBox1.setChecked(false);
                    mBinding.mCheckBox2.setChecked(false);
                    mBinding.mCheckBox3.setChecked(false);
                    mBinding.mCheckBox4.setChecked(false);
                    mBinding.mCheckBox5.setChecked(false);
                    mBinding.mCheckBox6.setChecked(false);
                    mBinding.mCheckBox7.setChecked(false);
                }
                break;
        }
    }

    public void setCallBack(OnSetRepeatDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        // The window sits at the bottom of the screen, takes the full display width and keeps its
        // own height, and a ColorDrawable of 0 makes its background fully transparent.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public interface OnSetRepeatDialogCallBack{
        void onSelect(String data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (SetRepeatDialog.class) {
            // The identity check means that an older dialog stopping after show has stored its
            // replacement leaves the new instance in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
