// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): no registry serves it. Only
// the members the app calls, written from those calls; shows the image with the crop frame
// (centred, at the chosen aspect ratio) and cuts it out.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {
    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum RequestSizeOptions {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    private Bitmap mBitmap;
    private CropImageOptions mOptions = new CropImageOptions();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mImageRect = new RectF();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void setOptions(CropImageOptions options) {
        mOptions = options;
        invalidate();
    }

    /** The crop area in the bitmap's own pixels: the largest centred one of the ratio. */
    public Rect getCropRect() {
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        if (!mOptions.fixAspectRatio || mOptions.aspectRatioX <= 0 || mOptions.aspectRatioY <= 0) {
            return new Rect(0, 0, w, h);
        }
        float ratio = (float) mOptions.aspectRatioX / mOptions.aspectRatioY;
        int cw = w;
        int ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The cropped bitmap, sized as the options ask. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null) {
            return null;
        }
        Rect r = getCropRect();
        Bitmap cropped = Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
        int reqW = mOptions.outputRequestWidth;
        int reqH = mOptions.outputRequestHeight;
        if (reqW <= 0 || reqH <= 0) {
            return cropped;
        }
        switch (mOptions.outputRequestSizeOptions) {
            case RESIZE_EXACT:
                return Bitmap.createScaledBitmap(cropped, reqW, reqH, true);
            case RESIZE_INSIDE:
            case RESIZE_FIT: {
                float scale = Math.min((float) reqW / cropped.getWidth(), (float) reqH / cropped.getHeight());
                if (mOptions.outputRequestSizeOptions == RequestSizeOptions.RESIZE_INSIDE && scale >= 1f) {
                    return cropped;
                }
                return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                        Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            }
            default:
                return cropped;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float dw = mBitmap.getWidth() * scale;
        float dh = mBitmap.getHeight() * scale;
        mImageRect.set((getWidth() - dw) / 2f, (getHeight() - dh) / 2f, (getWidth() + dw) / 2f, (getHeight() + dh) / 2f);
        canvas.drawBitmap(mBitmap, null, mImageRect, null);
        Rect r = getCropRect();
        RectF frame = new RectF(mImageRect.left + r.left * scale, mImageRect.top + r.top * scale,
                mImageRect.left + r.right * scale, mImageRect.top + r.bottom * scale);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
        mPaint.setColor(Color.WHITE);
        if (mOptions.cropShape == CropShape.OVAL) {
            canvas.drawOval(frame, mPaint);
        } else {
            canvas.drawRect(frame, mPaint);
        }
        if (mOptions.guidelines == Guidelines.ON) {
            mPaint.setStrokeWidth(1f);
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3f;
                float y = frame.top + frame.height() * i / 3f;
                canvas.drawLine(x, frame.top, x, frame.bottom, mPaint);
                canvas.drawLine(frame.left, y, frame.right, y, mPaint);
            }
        }
    }
}
