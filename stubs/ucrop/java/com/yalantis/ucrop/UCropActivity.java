// Stand-in for uCrop as PictureSelector uses it (com.yalantis.ucrop): no registry serves the
// matching io.github.lucksiege:ucrop. Only the members the app calls, written from those calls.
// Shows the source image (loaded by the request's image engine) with the crop area, the largest
// centred one of the chosen ratio (a circle over it when asked); "Crop" writes that area as JPEG to
// the output uri and returns it with its size and offset in the extras PictureSelector reads.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private Uri mInputUri;
    private Uri mOutputUri;
    private float mRatioX;
    private float mRatioY;
    private boolean mCircle;
    private Bitmap mBitmap;
    private CropView mCropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mInputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        mRatioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        mRatioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        mCircle = intent.getBooleanExtra(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        mCropView = new CropView(this);
        root.addView(mCropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropAndSave());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);

        if (mInputUri == null || mOutputUri == null) {
            setResultError(new NullPointerException("Both input and output Uri must be specified"));
            return;
        }
        UCropImageEngine engine = UCrop.sImageEngine;
        if (engine != null) {
            int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            engine.loadImage(this, mInputUri, max, max, this::onBitmap);
        } else {
            try (InputStream in = getContentResolver().openInputStream(mInputUri)) {
                onBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                onBitmap(null);
            }
        }
    }

    private void onBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            setResultError(new IOException("Cannot load " + mInputUri));
            return;
        }
        mBitmap = bitmap;
        mCropView.invalidate();
    }

    /** The crop area in the bitmap's pixels: the largest centred one of the ratio. */
    private Rect cropRect() {
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        if (mRatioX <= 0 || mRatioY <= 0) {
            return new Rect(0, 0, w, h);
        }
        float ratio = mRatioX / mRatioY;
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

    private void cropAndSave() {
        if (mBitmap == null) {
            return;
        }
        Rect r = cropRect();
        Bitmap cropped = Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
        try (OutputStream out = getContentResolver().openOutputStream(mOutputUri)) {
            if (out == null) {
                throw new IOException("Cannot write " + mOutputUri);
            }
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResultError(e);
            return;
        }
        Intent data = new Intent();
        data.putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri);
        data.putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) r.width() / r.height());
        data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, r.width());
        data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, r.height());
        data.putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, r.left);
        data.putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, r.top);
        setResult(RESULT_OK, data);
        finish();
    }

    private void setResultError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    private class CropView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CropView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
            float left = (getWidth() - mBitmap.getWidth() * scale) / 2f;
            float top = (getHeight() - mBitmap.getHeight() * scale) / 2f;
            canvas.drawBitmap(mBitmap, null, new RectF(left, top, left + mBitmap.getWidth() * scale, top + mBitmap.getHeight() * scale), null);
            Rect r = cropRect();
            RectF frame = new RectF(left + r.left * scale, top + r.top * scale, left + r.right * scale, top + r.bottom * scale);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3f);
            paint.setColor(Color.WHITE);
            if (mCircle) {
                canvas.drawOval(frame, paint);
            } else {
                canvas.drawRect(frame, paint);
            }
        }
    }
}
