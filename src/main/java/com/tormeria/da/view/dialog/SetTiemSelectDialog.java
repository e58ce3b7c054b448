/*
 * A bottom-sheet dialog shows four wheels (start hour, start minute, end hour, end minute) filled
 * from caller-supplied hour and minute label arrays and preselected to the given times. Wheel
 * listeners keep four index fields current. OK parses the labels at those indices to ints and
 * reports them through OnSetTimeDialogCallBack, so every label must be a decimal integer string.
 * The static show keeps the dialog it opens in the static instance after dismissing any earlier
 * one, and onStop clears that reference when this dialog stops.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogTimeSelectLayoutBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetTiemSelectDialog extends BaseDialog<DialogTimeSelectLayoutBinding> {

    /**
     * Must be set before OK is tapped, because the OK handler calls it without a null check.
     */
    private OnSetTimeDialogCallBack callBack;
    /**
     * position and position3 index into mListHour (start and end hour); position2 and position4
     * index into mListMin (start and end minute).
     */
    private int position;
    private int position2;
    private int position3;
    private int position4;

    public interface OnSetTimeDialogCallBack {
        void onSelect(int startHour, int startMinute, int endHour, int endMinute);
    }

    /**
     * Each list backs two wheels: hours feed wheels 1 and 3, minutes feed wheels 2 and 4.
     */
    private List<String> mListHour;
    private List<String> mListMin;

    /**
     * Read and written only under the class lock, through the synchronized static methods and the
     * synchronized block in onStop.
     */
    private static SetTiemSelectDialog instance;

    public static synchronized void show(Context context, String[] hours, String[] minutes, int startHour, int startMinute,
                                         int endHour, int endMinute, OnSetTimeDialogCallBack onSetTimeDialogCallBack) {
        // Closes any dialog opened earlier through show, so this entry point never stacks two time
        // pickers.
        dismissLoading();
        instance = new SetTiemSelectDialog(context, hours, minutes, startHour, startMinute, endHour, endMinute);
        instance.setCallBack(onSetTimeDialogCallBack);
        instance.show();
    }


    public static synchronized void dismissLoading() {
        // Anything dismiss throws is swallowed, and the finally block clears the reference either
        // way, so instance is null after every call.
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {

        } finally {
            instance = null;
        }
    }


    public SetTiemSelectDialog(Context context, String[] hours, String[] minutes, int startHour, int startMinute,
                               int endHour, int endMinute) {
        super(context, 0);
        setCanceledOnTouchOutside(true);
        // mBinding comes from BaseDialog and is used right after super returns, so the base
        // constructor must already have set it up.
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        mListHour = new ArrayList<>();
        mListMin = new ArrayList<>();
        for (int i = 0; i < hours.length; i++) {
            mListHour.add(hours[i]);
        }
        for (int i = 0; i < minutes.length; i++) {
            mListMin.add(minutes[i]);
        }
        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter<>(mListHour));

        mBinding.mWheelView2.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView2.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView2.setTextSize(30);
        mBinding.mWheelView2.setCyclic(false);
        mBinding.mWheelView2.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView2.setAdapter(new ArrayWheelAdapter<>(mListMin));

        mBinding.mWheelView3.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView3.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView3.setTextSize(30);
        mBinding.mWheelView3.setCyclic(false);
        mBinding.mWheelView3.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView3.setAdapter(new ArrayWheelAdapter<>(mListHour));

        mBinding.mWheelView4.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView4.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView4.setTextSize(30);
        mBinding.mWheelView4.setCyclic(false);
        mBinding.mWheelView4.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView4.setAdapter(new ArrayWheelAdapter<>(mListMin));

        // Finds the first hour label whose integer value equals startHour. For example, with
        // labels "00" to "23" and startHour 7, "07" parses to 7 and index 7 is selected. If no
        // label matches, position stays 0 and setCurrentItem is not called.
        for (int i = 0; i < mListHour.size(); i++) {
            if (Integer.valueOf(mListHour.get(i)) == startHour) {
                position = i;
                mBinding.mWheelView1.setCurrentItem(position);
                break;
            }
        }
        // Same search for the end hour on wheel 3, over the same hour list.
        for (int i = 0; i < mListHour.size(); i++) {
            if (Integer.valueOf(mListHour.get(i)) == endHour) {
                position3 = i;
                mBinding.mWheelView3.setCurrentItem(position3);
                break;
            }
        }
        // Minute searches work the same way over mListMin, for wheels 2 and 4.
        for (int i = 0; i < mListMin.size(); i++) {
            if (Integer.valueOf(mListMin.get(i)) == startMinute) {
                position2 = i;
                mBinding.mWheelView2.setCurrentItem(position2);
                break;
            }
        }
        for (int i = 0; i < mListMin.size(); i++) {
            if (Integer.valueOf(mListMin.get(i)) == endMinute) {
                position4 = i;
                mBinding.mWheelView4.setCurrentItem(position4);
                break;
            }
        }

        // Each listener overwrites its index as the wheel settles, so OK reads what is on screen.
        // The lambda parameter shadows the field, which is why the assignment uses this.
        mBinding.mWheelView1.setOnItemSelectedListener(position -> this.position = position);
        mBinding.mWheelView2.setOnItemSelectedListener(position -> this.position2 = position);
        mBinding.mWheelView3.setOnItemSelectedListener(position -> this.position3 = position);
        mBinding.mWheelView4.setOnItemSelectedListener(position -> this.position4 = position);

        mBinding.tvOk.setOnClickListener(v -> {

            // Labels are parsed back to numbers, e.g. "05" becomes 5; a label that is not an
            // integer throws NumberFormatException here.
            int selectedValue1 = Integer.parseInt(mListHour.get(position));
            int selectedValue2 = Integer.parseInt(mListMin.get(position2));
            int selectedValue3 = Integer.parseInt(mListHour.get(position3));
            int selectedValue4 = Integer.parseInt(mListMin.get(position4));

            // The argument order follows wheels 1 to 4: start hour, start minute, end hour, end
            // minute.
            callBack.onSelect(selectedValue1, selectedValue2, selectedValue3,selectedValue4);
            dismiss();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, OK or an outside touch, drops the held instance if it is this one.
        synchronized (SetTiemSelectDialog.class) {
            // The identity check stops an older dialog from clearing the reference to a newer one
            // opened by show.
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setCallBack(OnSetTimeDialogCallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    protected void onStart() {
        super.onStart();
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        // 设置窗口动画
        win.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics dm = new DisplayMetrics();
        Display display = win.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();

// 设置窗口宽度为充满全屏
        int targetWidth = dm.widthPixels;
        // Only the width is forced to the display width; the layout's height is kept.
        int targetHeight = params.height;
        win.setLayout(targetWidth, targetHeight);

        // A transparent window background lets only the layout's own shape show.
        win.setBackgroundDrawable(new ColorDrawable(0));
    }


}
