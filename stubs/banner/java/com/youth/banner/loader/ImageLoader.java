// Stand-in for Banner 1.x (com.youth.banner): the served io.github.youth5201314:banner:2.2.2 has
// another API (no loader, no Transformer), and 1.x is not served. Only the members the app calls,
// written from those calls; a loader whose pages are plain ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
