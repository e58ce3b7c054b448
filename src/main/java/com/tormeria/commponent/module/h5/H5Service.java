package com.tormeria.commponent.module.h5;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens web pages; looked up under "/h5/api".
 */
public interface H5Service extends IProvider {

    /**
     * Opens the page that config describes (its url, or its content in place of a url).
     */
    void open(Context context, H5Config config);
}
