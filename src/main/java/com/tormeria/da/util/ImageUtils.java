package com.tormeria.da.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.AppPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图工具: draws views (whole scroll contents included) into bitmaps and saves them in the image
 * cache for sharing.
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * Draws the view as laid out and saves it as a JPEG named fileName; returns the path, or null
     * when saving fails.
     */
    public static String viewSaveToImage(View view, String fileName) {
        return saveBitMap(getBitmapFromView(view), fileName);
    }

    /**
     * The view drawn at its current size, on its own background or white.
     */
    public static Bitmap getBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof ViewGroup && (view instanceof NestedScrollView || view instanceof android.widget.ScrollView)) {
            return getScrollViewBitmap((ViewGroup) view);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The whole content of a ScrollView or NestedScrollView, the part scrolled out of sight too.
     */
    public static Bitmap getScrollViewBitmap(ViewGroup scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = scrollView.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            child.draw(canvas);
            canvas.translate(0, child.getHeight());
        }
        return bitmap;
    }

    public static Bitmap shotNestedScrollView(NestedScrollView scrollView) {
        return getScrollViewBitmap(scrollView);
    }

    public static Bitmap getNestedScrollViewBitmap(NestedScrollView scrollView) {
        return getScrollViewBitmap(scrollView);
    }

    /**
     * Every item of the list, bound and measured one after another at the list's width.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Bitmap shotRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return getBitmapFromView(view);
        }
        int size = adapter.getItemCount();
        int width = view.getMeasuredWidth();
        int height = 0;
        Bitmap[] items = new Bitmap[size];
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            Bitmap item = Bitmap.createBitmap(Math.max(holder.itemView.getMeasuredWidth(), 1),
                    Math.max(holder.itemView.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
            holder.itemView.draw(new Canvas(item));
            items[i] = item;
            height += holder.itemView.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        int top = 0;
        for (Bitmap item : items) {
            canvas.drawBitmap(item, 0, top, null);
            top += item.getHeight();
            item.recycle();
        }
        return bitmap;
    }

    /**
     * Saves as JPEG in the image cache; returns the path or null.
     */
    public static String saveBitMap(Bitmap bitmap, String fileName) {
        return save(bitmap, fileName, Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitMapPng(Bitmap bitmap, String fileName) {
        return save(bitmap, fileName, Bitmap.CompressFormat.PNG);
    }

    private static String save(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        if (bitmap == null) return null;
        File file = new File(AppPath.getAppImageCache(), fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(format, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e(TAG, "save " + fileName + " " + e.getMessage());
            return null;
        }
    }
}
