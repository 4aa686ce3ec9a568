/*
 * Renders slideshow frames on a worker thread that onStartCommand starts, then writes them as JPEG
 * files. It loads each picture scaled to cover the video size and draws 30 frames of it, blending
 * into the next picture over the last 10. Each frame path is handed to the main thread and
 * appended to MyApplication.resultPaths. A run ends when the service is destroyed, a newer run
 * replaces its thread, MyApplication's saving or rebuild flag is set, or the frame limit is
 * reached; only a run that finishes on its own stops the service.
 */
package com.quatanix.anniversaryvideo.Service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.model.ImageData;
import app.model.MotionPreset;
import app.slideshow.StorageDirs;

import com.quatanix.anniversaryvideo.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Renders the slideshow's frames: 30 JPEG frames per picture, the last ones moving into the next
 * picture as the current motion preset says. They go to .temp/<preset>/<picture>/<frame>.jpg and
 * each path is added to MyApplication's result list in playback order.
 */
public class ImageCreatorService extends Service {
    public static final int FRAMES_PER_IMAGE = 30;
    /**
     * The last 10 of each picture's 30 frames carry the move into the next picture; the first 20
     * show only the current one.
     */
    public static final int TRANSITION_FRAMES = 10;

    /** True from the start of a run until its last frame is written or the service is stopped. */
    public static volatile boolean isRunning;

    /**
     * True once a run has started: the editor's frames come from this service, which makes them
     * again when the pictures come back from the gallery.
     */
    public static volatile boolean running;

    /**
     * Result paths are added on the main thread, so resultPaths is only changed from one thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    /**
     * Each start replaces this thread; an older thread then sees worker is not itself and stops at
     * its next check.
     */
    private volatile Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        cancelled = false;
        isRunning = true;
        running = true;
        worker = new Thread(this::createFrames);
        worker.start();
        // The service is not recreated after its process is killed; frames are only made on an
        // explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the worker at its next check; running stays true.
        cancelled = true;
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean stopped(MyApplication app, int made) {
        // Checked before every picture and every frame, so a stop takes effect within one frame.
        return cancelled || worker != Thread.currentThread() || MyApplication.bProjectSaving || MyApplication.pendingRebuild || made >= app.frameLimit;
    }

    private void createFrames() {
        MyApplication app = MyApplication.instance;
        // A copy of the list, so pictures the user adds or removes during a run don't change this
        // run.
        ArrayList<ImageData> images = new ArrayList<>(app.selectedImages);
        MotionPreset preset = app.currentPreset;
        int width = MyApplication.videoWidth;
        int height = MyApplication.videoHeight;
        File presetDir = StorageDirs.tempSubdir(preset.toString());
        // One bitmap is reused for every frame; draw clears it to black first, so nothing carries
        // over between frames.
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int made = 0;
        // Each later picture is loaded once, as next, and then kept as current, so each one is
        // decoded a single time.
        Bitmap current = images.isEmpty() ? null : load(images.get(0).imagePath, width, height);
        for (int i = 0; i < images.size() && !stopped(app, made); i++) {
            Bitmap next = i + 1 < images.size() ? load(images.get(i + 1).imagePath, width, height) : null;
            File imageDir = new File(presetDir, String.valueOf(i));
            imageDir.mkdirs();
            for (int f = 0; f < FRAMES_PER_IMAGE && !stopped(app, made); f++) {
                // For f = 0 to 19, t is negative and progress is 0; at f = 20, t = 0 gives
                // progress 0.1, and at f = 29, t = 9 gives 1.0.
                float t = f - (FRAMES_PER_IMAGE - TRANSITION_FRAMES);
                draw(canvas, paint, preset, current, next, t < 0 ? 0f : (t + 1) / TRANSITION_FRAMES, width, height);
                File out = new File(imageDir, f + ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                } catch (IOException e) {
                    // A frame that can't be written is skipped: it is not counted and its path is
                    // not added.
                    continue;
                }
                made++;
                String path = out.getAbsolutePath();
                // The path goes through the handler, so resultPaths is changed only on the main
                // thread, in the order the frames were made.
                mainHandler.post(() -> MyApplication.instance.resultPaths.add(path));
            }
            current = next;
        }
        // Only the thread that is still current, and not cancelled, stops the service, so a
        // replaced or cancelled run leaves the newer run alone.
        if (!cancelled && worker == Thread.currentThread()) {
            isRunning = false;
            mainHandler.post(this::stopSelf);
        }
    }

    /** Draws picture a moving into picture b; progress runs from 0 (only a) to 1 (only b). */
    private static void draw(Canvas canvas, Paint paint, MotionPreset preset, Bitmap a, Bitmap b, float progress, int width, int height) {
        canvas.drawColor(Color.BLACK);
        // A picture that could not be decoded gives an all-black frame.
        if (a == null) {
            return;
        }
        // The last picture has no next one, so all of its frames show it alone.
        if (b == null || progress <= 0) {
            paint.setAlpha(255);
            canvas.drawBitmap(a, 0, 0, paint);
            return;
        }
        Matrix matrix = new Matrix();
        switch (preset) {
            case SLIDE_LEFT:
            case SLIDE_RIGHT:
                // With width 720 and progress 0.5, SLIDE_LEFT gives a shift of -360 and puts b at
                // -360 + 720 = 360, so the two pictures meet edge to edge.
                float shift = (preset == MotionPreset.SLIDE_LEFT ? -1 : 1) * width * progress;
                paint.setAlpha(255);
                matrix.setTranslate(shift, 0);
                canvas.drawBitmap(a, matrix, paint);
                matrix.setTranslate(shift - Math.signum(shift) * width, 0);
                canvas.drawBitmap(b, matrix, paint);
                return;
            case ZOOM_IN:
            case ZOOM_OUT:
                // ZOOM_IN grows a from 1x to 1.5x around the centre and ZOOM_OUT shrinks it to
                // 0.5x, while b fades in on top.
                float scale = preset == MotionPreset.ZOOM_IN ? 1 + progress * 0.5f : 1 - progress * 0.5f;
                matrix.setScale(scale, scale, width / 2f, height / 2f);
                paint.setAlpha(255);
                canvas.drawBitmap(a, matrix, paint);
                paint.setAlpha((int) (255 * progress));
                canvas.drawBitmap(b, 0, 0, paint);
                return;
            case NONE:
                paint.setAlpha(255);
                // A hard cut that shows b only when progress reaches 1, which is the picture's
                // last frame.
                canvas.drawBitmap(progress < 1 ? a : b, 0, 0, paint);
                return;
            // Any other preset cross-fades: a at full opacity, and b over it with opacity growing
            // with progress.
            default:
                paint.setAlpha(255);
                canvas.drawBitmap(a, 0, 0, paint);
                paint.setAlpha((int) (255 * progress));
                canvas.drawBitmap(b, 0, 0, paint);
        }
    }

    /** Decodes the picture and scales it to cover width x height, centred; null if it can't be read. */
    private static Bitmap load(String path, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first decode reads only the size, so the sample size can be chosen before any pixels
        // are loaded.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves while the result stays at least the target size; for a 4000x3000 file and a
        // 720x720 target it stops at 4, giving 1000x750, because 8 would give 500x375.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        Bitmap cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Takes the larger scale so the picture covers the whole frame; 1000x750 into 720x720
        // scales by 0.96 to 960x720, and the translate crops 120 pixels off each side.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        new Canvas(cover).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cover;
    }
}
