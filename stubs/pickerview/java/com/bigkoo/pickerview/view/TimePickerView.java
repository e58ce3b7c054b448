// Stand-in for Android-PickerView (com.bigkoo.pickerview): no registry serves it. Only the members
// the app calls, written from those calls. A bottom dialog with one com.contrarywind WheelView per
// enabled field (year, month, day, hour, minute, second), a cancel and a confirm button; confirm
// hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(builder.textContentCancel != null ? builder.textContentCancel : "Cancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(builder.textContentConfirm != null ? builder.textContentConfirm : "OK");
        submit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setOnClickListener(v -> {
            if (builder.timeSelectListener != null) {
                builder.timeSelectListener.onTimeSelect(getPickedDate().getTime(), v);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(builder.context);
            wheel.setCyclic(i != 0);
            wheel.setLabel(builder.labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                if (field <= 1) {
                    refreshDayWheel();
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheelRow);
        dialog.setContentView(root);
        setDate(date);
    }

    private TextView button(String text) {
        TextView tv = new TextView(builder.context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(40, 30, 40, 30);
        return tv;
    }

    /** The date the wheels show when the picker opens. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        setWheel(0, range(START_YEAR, END_YEAR), date.get(Calendar.YEAR) - START_YEAR);
        setWheel(1, range(1, 12), date.get(Calendar.MONTH));
        setWheel(2, range(1, date.getActualMaximum(Calendar.DAY_OF_MONTH)), date.get(Calendar.DAY_OF_MONTH) - 1);
        setWheel(3, range(0, 23), date.get(Calendar.HOUR_OF_DAY));
        setWheel(4, range(0, 59), date.get(Calendar.MINUTE));
        setWheel(5, range(0, 59), date.get(Calendar.SECOND));
    }

    private void setWheel(int i, WheelAdapter<Integer> adapter, int current) {
        if (wheels[i] != null) {
            wheels[i].setAdapter(adapter);
            wheels[i].setCurrentItem(current);
        }
    }

    private void refreshDayWheel() {
        if (wheels[2] == null) {
            return;
        }
        Calendar c = getPickedDate();
        int day = wheels[2].getCurrentItem();
        c.set(Calendar.DAY_OF_MONTH, 1);
        wheels[2].setAdapter(range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(day);
    }

    /** The start date with each shown field replaced by its wheel's value. */
    private Calendar getPickedDate() {
        Calendar c = (Calendar) date.clone();
        int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int[] offsets = {START_YEAR, 0, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], wheels[i].getCurrentItem() + offsets[i]);
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(c.getActualMaximum(Calendar.DAY_OF_MONTH), day));
        return c;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private static WheelAdapter<Integer> range(final int from, final int to) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return to - from + 1;
            }

            @Override
            public Integer getItem(int index) {
                return from + index;
            }

            @Override
            public int indexOf(Integer o) {
                return o - from;
            }
        };
    }
}
