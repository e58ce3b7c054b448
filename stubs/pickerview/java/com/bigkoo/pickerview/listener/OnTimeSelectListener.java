// Stand-in for Android-PickerView (com.bigkoo.pickerview): no registry serves it. Only the members
// the app calls, written from those calls; told the date the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
