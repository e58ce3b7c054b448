package com.tormeria.commponent.module.h5;

/**
 * Builder.addApi removes duplicates by equals, not by getName.
 */
public interface JsApi {

    String getName();
}
