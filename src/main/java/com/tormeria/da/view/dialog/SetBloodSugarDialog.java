/*
 * Bottom-sheet dialog for picking a decimal value to one tenth from two wheels. The first wheel
 * lists whole numbers 0 to 300 and the second lists tenths ".0" to ".9". The constructor splits
 * the starting value into one wheel index for each wheel, and the wheels' selection listeners keep
 * those indexes current. The confirm button joins the two selected labels back into a float, hands
 * it to the callback given through setCallBack, and dismisses the dialog.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogSetweightBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetBloodSugarDialog extends BaseDialog<DialogSetweightBinding> {
    /**
     * Whole-number labels "0" to "300", so a wheel index equals the number it shows.
     */
    private final List<String> mList1;
    /**
     * Tenth labels ".0" to ".9", written directly after a whole-number label to form a decimal
     * string.
     */
    private final List<String> mList2;
    private OnSetWeightCallBack callBack;
    /**
     * Holds the value shown at open and is overwritten with the confirmed value when the confirm
     * button is tapped.
     */
    private float bloodSugar ;
    private int position1;
    private int position2;

    public SetBloodSugarDialog(Context context, float bloodSugar) {
        super(context, 0);
        this.bloodSugar =bloodSugar;
        this.setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        mList1 = new ArrayList<>();
        mList2 = new ArrayList<>();
        for (int i=0;i<301;i++){
                mList1.add(String.valueOf(i));
        }
        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter(mList1));

        for (int i=0;i<10;i++){
                mList2.add(String.format(".%s",i));
        }
        mBinding.mWheelView2.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView2.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView2.setTextSize(30);
        mBinding.mWheelView2.setCyclic(false);
        mBinding.mWheelView2.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView2.setAdapter(new ArrayWheelAdapter(mList2));
        // The integer part becomes the first index; the second index is the first tenths digit of
        // what is left. For 12.5 that gives 12 and (int)(125 - 120) = 5, which selects "12" and
        // ".5".
        position1= (int) bloodSugar;
        position2=(int) (bloodSugar*10-position1*10);
        mBinding.mWheelView1.setCurrentItem(position1);
        mBinding.mWheelView2.setCurrentItem(position2);
        // The lambda parameter hides the field of the same name, so the qualified this is needed
        // for the write to reach the field.
        mBinding.mWheelView1.setOnItemSelectedListener(position1 -> SetBloodSugarDialog.this.position1 =position1);
        mBinding.mWheelView2.setOnItemSelectedListener(position2 -> SetBloodSugarDialog.this.position2 =position2);
        mBinding.tvOk.setOnClickListener(view -> {
            // The labels are joined as text and then parsed. For example, "12" and ".5" give
            // "12.5".
            this.bloodSugar =Float.valueOf(String.format("%s%s",mList1.get(position1),mList2.get(position2)));
            // setCallBack must have been called before the confirm button is tapped, because the
            // callback is used here directly.
            callBack.onSelectWeight(this.bloodSugar);
            dismiss();
        });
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

    public void setCallBack(OnSetWeightCallBack callBack) {
        this.callBack = callBack;
    }
    public interface OnSetWeightCallBack{
        void onSelectWeight(float bloodSuagr);
    }
}
