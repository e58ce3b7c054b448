package com.tormeria.da.view.home

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/** Banner 的图片加载器：用 Glide 把 banner item 的图片填充到 ImageView。 */
class BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Both arguments are force-unwrapped, so a null context or ImageView throws
        // NullPointerException.
        Glide.with(context!!).load(path).into(imageView!!)
    }
}
