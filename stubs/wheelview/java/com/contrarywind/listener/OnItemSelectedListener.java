// Stand-in for the WheelView library (com.contrarywind): no registry serves it. Only the members
// the app calls, written from those calls; told the index the wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
