package com.tormeria.da.util.pictureselector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.tormeria.da.R;

/**
 * Image engine for the picture selector: every picture in the gallery, album list and preview is
 * loaded through Glide. One shared instance serves all pickers.
 */
public class PictureSelectorGlideEngine implements ImageEngine {

    private static PictureSelectorGlideEngine instance;

    private PictureSelectorGlideEngine() {
    }

    public static PictureSelectorGlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (PictureSelectorGlideEngine.class) {
                if (instance == null) {
                    instance = new PictureSelectorGlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Preview: the full picture. A load for a finished activity is skipped.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The picture scaled down to maxWidth x maxHeight.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * Album cover: a small centre-cropped thumbnail with rounded corners.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * Gallery grid cell: a 200 x 200 centre-cropped thumbnail.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
