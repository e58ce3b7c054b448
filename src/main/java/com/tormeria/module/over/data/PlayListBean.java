package com.tormeria.module.over.data;

/**
 * Play list payload of an EventModel. Nothing in the app reads its fields, so it declares
 * none.
 */
public class PlayListBean {

    /**
     * One entry of a play list, also sent on its own in an EventModel. Declares no fields either.
     */
    public static class PlayListItem {
    }
}
