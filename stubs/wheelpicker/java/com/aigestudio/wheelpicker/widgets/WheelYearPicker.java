// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker): no registry serves it. Only the
// members the app calls, written from those calls; a wheel of years.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private static final int START = 1900;
    private static final int END = 2100;

    public WheelYearPicker(Context context) {
        super(context);
        List<Integer> years = new ArrayList<>();
        for (int y = START; y <= END; y++) {
            years.add(y);
        }
        setData(years);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - START);
    }

    public int getCurrentYear() {
        return getCurrentItemPosition() + START;
    }
}
