package com.tormeria.module.over.data;

/**
 * Subscription payload of an EventModel. Nothing in the app reads its fields, so it declares
 * none.
 */
public class SubBean {
}
