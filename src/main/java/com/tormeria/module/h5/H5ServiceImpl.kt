/*
 * Opens the H5 container screen. open packs the H5Config into a bundle under the "config" key that
 * H5ContainerActivity reads, then starts that activity through Navigator, and init does nothing.
 */
package com.tormeria.module.h5

import android.content.Context
import android.os.Bundle
import com.tormeria.commponent.Navigator
import com.tormeria.commponent.module.h5.H5Config
import com.tormeria.commponent.module.h5.H5Service

class H5ServiceImpl : H5Service {

    override fun init(context: Context?) {

    }

    override fun open(context: Context, config: H5Config) {
        val bundle = Bundle()
        bundle.putParcelable("config", config)
        Navigator.start(context, H5ContainerActivity::class.java, bundle)
    }

}
