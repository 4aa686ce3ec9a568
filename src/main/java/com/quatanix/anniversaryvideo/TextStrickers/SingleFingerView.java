/*
 * A sticker layer made of an inner FrameLayout that holds the image, a scale and rotate handle,
 * and a delete button, each with its own touch listener. fitToCanvas sizes the image to its
 * drawable's aspect and centres it, then puts the centres of the two buttons on the image's right
 * corners by setting layout margins. When the view has no size yet, the placing is deferred until
 * onSizeChanged reports one. refresh places a new sticker once and then hides both controls.
 */
package com.quatanix.anniversaryvideo.TextStrickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.sticker.DragTouchListener;
import app.sticker.MultiModeTouchListener;
import app.sticker.ScaleRotateTouchListener;

/**
 * A sticker over the preview: the image is dragged with one finger, scaled and rotated by the
 * handle at its bottom-right corner and removed by the button at its top-right corner. The three
 * sit in one inner layer, so each one's grandparent is this view.
 */
public class SingleFingerView extends FrameLayout {
    public View topRightButton;
    private final ImageView imageView;
    private final ImageView pushView;
    /**
     * Set once fitToCanvas has laid the sticker out; refresh uses it so a sticker is never placed
     * a second time.
     */
    private boolean placed;
    /**
     * Set when fitToCanvas ran before the view had a size; onSizeChanged then runs fitToCanvas
     * again.
     */
    private boolean placePending;

    public SingleFingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout layer = new FrameLayout(context);
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both buttons are 30 dp square.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setClickable(true);
        // The image starts at 0x0 and gets its real size only from fitToCanvas.
        layer.addView(imageView, new LayoutParams(0, 0));
        pushView = new ImageView(context);
        pushView.setImageResource(android.R.drawable.ic_menu_rotate);
        pushView.setClickable(true);
        layer.addView(pushView, new LayoutParams(size, size));
        ImageView deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        layer.addView(deleteView, new LayoutParams(size, size));
        topRightButton = deleteView;

        DragTouchListener drag = new DragTouchListener();
        drag.handleView = pushView;
        drag.siblingView = topRightButton;
        imageView.setOnTouchListener(drag);
        ScaleRotateTouchListener scaleRotate = new ScaleRotateTouchListener();
        scaleRotate.target = imageView;
        pushView.setOnTouchListener(scaleRotate);
        topRightButton.setOnTouchListener(new MultiModeTouchListener(this, 0));
    }

    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /** Sizes the image to its drawable's aspect within this view, centred, with its two buttons. */
    public void fitToCanvas() {
        // With no size yet, no position can be worked out, so the work is left to onSizeChanged.
        if (getWidth() == 0 || getHeight() == 0) {
            placePending = true;
            return;
        }
        int width = getWidth();
        int height = getHeight();
        Drawable drawable = imageView.getDrawable();
        // With no drawable, or no intrinsic size, both sides fall back to half the view's width,
        // which gives a square sticker.
        int drawableWidth = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width / 2;
        int drawableHeight = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : width / 2;
        // Fits the drawable into 60% of the view; for a 1000x800 view and a 500x250 drawable,
        // min(1.2, 1.92) = 1.2 gives 600x300 at left 200, top 250.
        float scale = Math.min(width * 0.6f / drawableWidth, height * 0.6f / drawableHeight);
        int imageWidth = Math.max(1, (int) (drawableWidth * scale));
        int imageHeight = Math.max(1, (int) (drawableHeight * scale));
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        place(imageView, left, top, imageWidth, imageHeight);
        // Moving each button back by half its size puts its centre on the image's corner.
        int half = pushView.getLayoutParams().width / 2;
        place(pushView, left + imageWidth - half, top + imageHeight - half, -1, -1);
        place(topRightButton, left + imageWidth - half, top - half, -1, -1);
        placed = true;
        placePending = false;
    }

    private static void place(View view, int left, int top, int width, int height) {
        // Margins set the position because the views sit in a FrameLayout with no gravity set, so
        // they measure from its top-left corner.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        // A negative width means keep the view's current size and only move it.
        if (width >= 0) {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (placePending && w > 0 && h > 0) {
            // Posted, so the new layout params are set after this size pass rather than during it.
            post(this::fitToCanvas);
        }
    }

    /** Hides the scale/rotate handle and the delete button. */
    public void hideControls() {
        pushView.setVisibility(View.GONE);
        topRightButton.setVisibility(View.GONE);
    }

    /** Places a new sticker once, then hides its controls; a sticker already placed keeps its place. */
    public void refresh() {
        // A placement that is still pending is left to onSizeChanged rather than tried again here.
        if (!placed && !placePending) {
            fitToCanvas();
        }
        hideControls();
    }
}
