// Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served AAR needs an Android-only
// native library (loaded through relinker) that the JVM host can't load. Only the members the app
// calls, written from those calls. Decodes the resource with BitmapFactory, draws its first frame
// and keeps the running/recycled state.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Bitmap mBitmap;
    private boolean mIsRunning = true;
    private boolean mIsRecycled;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        mBitmap = BitmapFactory.decodeResource(res, id);
        if (mBitmap == null) {
            throw new IOException("Cannot decode resource " + id);
        }
    }

    @Override
    public void start() {
        if (mIsRecycled) {
            return;
        }
        mIsRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mIsRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mIsRunning;
    }

    public void recycle() {
        mIsRunning = false;
        mIsRecycled = true;
        mBitmap.recycle();
    }

    public boolean isRecycled() {
        return mIsRecycled;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mIsRecycled) {
            canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
