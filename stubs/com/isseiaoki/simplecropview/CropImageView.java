/*
 * Stand-in: SimpleCropView's CropImageView (the library is not served). An ImageView that shows a bitmap, draws a
 * crop frame for the chosen mode or custom ratio, and crops the centre of a bitmap at that ratio (FIT_IMAGE and FREE
 * keep the whole image). Fields keep the names the app uses: Q mode, d0 custom ratio, n0 frame animation ms,
 * D/C output max width/height (0 = no limit), P the crop executor; m(int) recalculates the frame.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import crop.CropModeType;

public class CropImageView extends ImageView {
    public int D;
    public int C;
    public final ExecutorService P = Executors.newSingleThreadExecutor();
    public CropModeType Q = CropModeType.FIT_IMAGE;
    public PointF d0 = new PointF(1.0f, 1.0f);
    public int n0 = 100;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3.0f);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropModeType mode) {
        this.Q = mode;
        m(this.n0);
    }

    /** Recalculates the crop frame; the frame follows the mode at once, so it is redrawn. */
    public void m(int durationMillis) {
        invalidate();
    }

    /** The frame in the coordinates of a bitmap of the given size: centred, at the custom ratio. */
    public Rect frameFor(int width, int height) {
        // FIT_IMAGE and FREE take the whole bitmap here, and a custom frame is always centred and
        // cannot be moved; SimpleCropView lets the user drag and resize its frame, so the crop may
        // be any part of the image.
        if (this.Q != CropModeType.CUSTOM || this.d0.x <= 0 || this.d0.y <= 0) {
            return new Rect(0, 0, width, height);
        }
        float ratio = this.d0.x / this.d0.y;
        int w = width;
        int h = Math.round(width / ratio);
        if (h > height) {
            h = height;
            w = Math.round(height * ratio);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /** Crops the frame out of the source, scaled down to D x C when those are set. */
    public Bitmap crop(Bitmap source) {
        Rect frame = frameFor(source.getWidth(), source.getHeight());
        Bitmap cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
        float scale = 1.0f;
        if (this.D > 0) {
            scale = Math.min(scale, (float) this.D / cropped.getWidth());
        }
        if (this.C > 0) {
            scale = Math.min(scale, (float) this.C / cropped.getHeight());
        }
        if (scale < 1.0f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        Rect frame = frameFor(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        RectF onScreen = new RectF(frame);
        getImageMatrix().mapRect(onScreen);
        onScreen.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(onScreen, framePaint);
    }
}
