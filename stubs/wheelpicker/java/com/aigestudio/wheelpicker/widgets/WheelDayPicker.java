// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker): no registry serves it. Only the
// members the app calls, written from those calls; a wheel of the days of one month.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {
    public WheelDayPicker(Context context) {
        super(context);
        setYearAndMonth(1990, 1);
    }

    /** Lists the days of that month (month 1 to 12), keeping the chosen day where it fits. */
    public void setYearAndMonth(int year, int month) {
        int day = getCurrentItemPosition() + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= max; d++) {
            days.add(d);
        }
        setData(days);
        setSelectedDay(Math.min(day, max));
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }
}
