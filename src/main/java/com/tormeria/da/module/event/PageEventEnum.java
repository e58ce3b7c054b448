/*
 * Two kinds of tracked record: a page view or a named event.
 */
package com.tormeria.da.module.event;

public enum  PageEventEnum {
    PAGE,
    EVENT
}
