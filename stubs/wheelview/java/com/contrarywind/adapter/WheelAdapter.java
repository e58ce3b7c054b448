// Stand-in for the WheelView library (com.contrarywind): no registry serves it. Only the members
// the app calls, written from those calls; the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
