package com.tormeria.da.model.event;

/**
 * Asks the chart fragment named tag to build its share picture.
 */
public class FragmentShareChartEvent {
    private String tag;

    public FragmentShareChartEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
