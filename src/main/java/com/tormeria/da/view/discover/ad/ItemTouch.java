/*
 * Adapter callbacks for moving one item to another position and for dismissing an item.
 */
package com.tormeria.da.view.discover.ad;

public interface ItemTouch {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
