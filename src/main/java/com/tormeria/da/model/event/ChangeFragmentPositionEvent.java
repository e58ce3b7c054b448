package com.tormeria.da.model.event;

/**
 * Asks the main screen to switch to the tab at position.
 */
public class ChangeFragmentPositionEvent {
    private int position;

    public ChangeFragmentPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
