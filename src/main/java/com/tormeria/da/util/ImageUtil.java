package com.tormeria.da.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormeria.common.base.BaseApplication;
import com.tormeria.commonui.utils.UIHelper;

/**
 * 图片加载 through Glide: urls, file paths, resource ids or drawables into image views, and
 * bitmaps handed to a callback.
 */
public class ImageUtil {

    public interface OnBitmapCallBack {
        void onBitmap(Bitmap bitmap, int width, int height);
    }

    /**
     * Loads a url, path, resource id or drawable. A finished (destroyed) activity is skipped,
     * since Glide refuses it.
     */
    public static void load(Context context, Object model, ImageView imageView) {
        if (context == null || imageView == null) return;
        if (context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed()) return;
        Glide.with(context).load(model).into(imageView);
    }

    public static void load(ImageView imageView, Object model) {
        load(imageView.getContext(), model, imageView);
    }

    public static void load(ImageView imageView, Object model, int placeholder, int error) {
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, Object model) {
        load(imageView, model);
    }

    /**
     * 圆形头像
     */
    public static void loadImageWithCircleCrop(ImageView imageView, Object model) {
        Glide.with(imageView.getContext()).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆角图片, corners of 8dp.
     */
    public static void loadImageWithRoundedCorners(ImageView imageView, Object model) {
        Glide.with(imageView.getContext()).load(model)
                .transform(new CenterCrop(), new RoundedCorners(UIHelper.dp2px(8)))
                .into(imageView);
    }

    /**
     * Loads a square bitmap of sizeDp and hands it over on the main thread.
     */
    public static void loadBitmap(Object model, float sizeDp, OnBitmapCallBack callBack) {
        int size = UIHelper.dp2px(sizeDp);
        loadBitmap(model, size, size, callBack);
    }

    /**
     * Loads a bitmap width pixels wide and heightDp high.
     */
    public static void loadBitmap(Object model, int width, float heightDp, OnBitmapCallBack callBack) {
        loadBitmap(model, width, UIHelper.dp2px(heightDp), callBack);
    }

    private static void loadBitmap(Object model, int width, int height, OnBitmapCallBack callBack) {
        Glide.with(BaseApplication.getContext()).asBitmap().load(model).override(width, height)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callBack != null) {
                            callBack.onBitmap(resource, resource.getWidth(), resource.getHeight());
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
