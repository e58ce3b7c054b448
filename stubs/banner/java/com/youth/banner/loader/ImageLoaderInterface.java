// Stand-in for Banner 1.x (com.youth.banner): the served io.github.youth5201314:banner:2.2.2 has
// another API (no loader, no Transformer), and 1.x is not served. Only the members the app calls,
// written from those calls; makes each page's view and fills it with its image.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
