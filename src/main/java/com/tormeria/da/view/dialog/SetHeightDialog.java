/*
 * Bottom-sheet dialog for picking a whole-number value from 1 to 280 on a single wheel, where
 * wheel index i stands for i + 1. An initial value of 1 or less is replaced by 170 before the
 * wheel is positioned. AppConfigManager.isHeadset() chooses the accent colour for the unit label,
 * the confirm text and the centre wheel text. The selection listener keeps the field current, and
 * confirm passes it to the callback and dismisses the dialog.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogSetheightBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetHeightDialog extends BaseDialog<DialogSetheightBinding> {
    private final List<String> mList = new ArrayList<>();
    private OnSetHeightCallBack callBack;
    private int height;

    public SetHeightDialog(Context context, int height) {
        super(context, 0);
        this.height = height;
        this.setCanceledOnTouchOutside(true);
        // The binding is inflated and set as the content view here, before any of its views are
        // configured below.
        mBinding = DialogSetheightBinding.inflate(this.getLayoutInflater());
        this.setContentView(mBinding.getRoot());
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        mBinding.tv2.setText(StringUtils.getString(R.string.set_limi));
        // Labels "1" to "280", so the label at index i reads i + 1.
        for (int i = 1; i < 281; i++) {
            mList.add(String.valueOf(i));
        }
        boolean headset = AppConfigManager.isHeadset();
        // When the headset flag is true these views use the accent colour; otherwise they use the
        // normal colour.
        mBinding.tv2.setTextColor(headset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.tvOk.setTextColor(headset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.mWheelView.setTextColorCenter(headset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.mWheelView.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView.setTextSize(30);
        mBinding.mWheelView.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView.setAdapter(new ArrayWheelAdapter(mList));
        // For an initial value of 0 this first call targets index -1. After the fallback below,
        // the second call moves the wheel to index 169, which shows "170".
        mBinding.mWheelView.setCurrentItem(this.height - 1);
        if (this.height <= 1) {
            this.height = 170;
        }
        if (this.height <= 1) {
            this.height = 170;
        }

        mBinding.mWheelView.setCurrentItem(this.height - 1);
        // Converts the wheel index back to the value it shows: index 169 becomes 170.
        mBinding.mWheelView.setOnItemSelectedListener(position -> SetHeightDialog.this.height = position + 1);
        mBinding.tvOk.setOnClickListener(view -> {
            // If the wheel was never moved, this reports the initial value, or 170 after the
            // fallback.
            callBack.onSelectHeight(this.height);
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

    public void setCallBack(OnSetHeightCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSetHeightCallBack {
        void onSelectHeight(int height);
    }
}
