package com.tormeria.module.over.data;

/**
 * Video payload of an EventModel. Nothing in the app reads its fields, so it declares
 * none.
 */
public class VideoBean {
}
