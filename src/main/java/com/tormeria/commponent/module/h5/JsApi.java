package com.tormeria.commponent.module.h5;

/**
 * Builder.addApi removes duplicates by equals, not by getName. An api travels in the H5Config's
 * Parcel, so an implementation must be Parcelable or Serializable.
 */
public interface JsApi {

    String getName();
}
