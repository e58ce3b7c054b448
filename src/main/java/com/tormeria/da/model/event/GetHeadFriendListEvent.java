/*
 * Carries a single boolean, isSelectMe, which is package-private and so can also be read directly
 * within this package.
 */
package com.tormeria.da.model.event;

public class GetHeadFriendListEvent {

    boolean isSelectMe;

    public GetHeadFriendListEvent(boolean isSelectMe) {
        this.isSelectMe = isSelectMe;
    }

    public boolean isSelectMe() {
        return isSelectMe;
    }

    public void setSelectMe(boolean selectMe) {
        isSelectMe = selectMe;
    }
}
