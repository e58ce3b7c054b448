// Stand-in for Matisse (com.zhihu.matisse): no registry serves it. Only the members the app calls,
// written from those calls; how the picker loads thumbnails.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
