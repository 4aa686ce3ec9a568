/*
 * Packs many unrelated deferred actions into one Runnable. The constructor fixes kind, and run()
 * switches on it, casting first and second to the types that branch expects. Branches cover future
 * and task callbacks, app set ID storage, saving trimmed audio, camera and GL filter setup,
 * JavaScript evaluation, work results and scheduling, constraint updates, ad loading and swipe
 * settling. A kind with no case falls to the default branch. run() rethrows every throwable that
 * escapes a branch unchanged, checked ones included.
 */
package app.ads.internal;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.ui.callbacks.SaveAudioThread;
import app.constraint.ConstraintController;
import app.export.AdRequestBuilder;
import app.export.ExportCallback;

/**
 * Runnable whose action is chosen by {@code kind}; {@code first} and {@code second}
 * hold the arguments of that action.
 */
public final class MultiTask implements Runnable {
    /**
     * Values 0 to 27 have their own cases in run(); any other value takes the default branch.
     */
    public final int kind;
    /**
     * first and second must hold exactly the types the chosen branch casts them to, or run()
     * throws ClassCastException.
     */
    public final Object second;
    public final Object first;

    /**
     * The argument order here is first, kind, second, which differs from the four-argument
     * constructor further down.
     */
    public MultiTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the kind 13 task: run() waits on future and hands its result to runner.
     */
    public MultiTask(workrunner.WorkRunner runner, workfuture.SettableResult future, String name) {
        this.kind = 13;
        this.second = runner;
        this.first = future;
    }

    /**
     * Kind 17: under the holder's lock, passes the whole task to its completion listener, doing
     * nothing if the listener is null.
     */
    private final void notifyComplete() {
        synchronized (((tasks.ListenerHolder) this.second).lock) {
            tasks.OnCompleteListener listener = (tasks.OnCompleteListener) ((tasks.ListenerHolder) this.second).listener;
            if (listener != null) {
                listener.onComplete((tasks.Task) this.first);
            }
        }
    }

    /**
     * Kind 18: like notifyComplete, but logs the task's exception before passing it to the failure
     * listener.
     */
    private final void notifyFailure() {
        synchronized (((tasks.ListenerHolder) this.second).lock) {
            tasks.OnFailureListener listener = (tasks.OnFailureListener) ((tasks.ListenerHolder) this.second).listener;
            if (listener != null) {
                Exception exception = ((tasks.Task) this.first).getException();
                logging.Logger.log(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Kind 19: under the holder's lock, copies the finished task's result into the continuation
     * listener's own task.
     */
    private final void notifySuccess() {
        synchronized (((tasks.CompletionHolder) this.second).lock) {
            tasks.ContinuationListener listener = ((tasks.CompletionHolder) this.second).listener;
            if (listener != null) {
                Object result = ((tasks.Task) this.first).getResult();
                listener.task.setResult(result);
            }
        }
    }

    /**
     * Kind 8: evaluates the script in second on the view in first. Whether evaluateJavascript
     * works is probed once with an empty function and cached process-wide in
     * JsSupportState.supported; the class lock keeps two tasks from probing at once.
     */
    private final void runJavascript() {
        WebView jsWebView = (webbridge.JsWebView) this.first;
        String str = (String) this.second;
        boolean supported;
        synchronized (webbridge.JsSupportState.class) {
            if (webbridge.JsSupportState.supported == null) {
                try {
                    jsWebView.evaluateJavascript("(function(){})()", null);
                    webbridge.JsSupportState.supported = Boolean.TRUE;
                } catch (IllegalStateException e) {
                    webbridge.JsSupportState.supported = Boolean.FALSE;
                }
            }
            // The flag is read while still holding the lock, so a value set by another thread's
            // probe is seen.
            supported = webbridge.JsSupportState.supported;
        }

        if (supported) {
            jsWebView.evaluateJavascript(str, null);
        } else {
            // On the fallback path, the script "alert(1)" is loaded as the URL
            // "javascript:alert(1)".
            jsWebView.loadUrl("javascript:".concat(str));
        }
    }

    @Override
    public final void run() {
        try {
            // Only kind 6 sets this, to an even-width copy of its bitmap.
            Bitmap padded = null;

            switch (this.kind) {
                // Kind 0: reports a finished future to the callback. A failure already exposed
                // through FailureAccess is passed on without calling getDone.
                case 0: {
                    Future future = (Future) this.first;
                    ResultCallback callback = (ResultCallback) this.second;
                    if (future instanceof FailureAccess) {
                        Throwable failure = ((FailureAccess) future).tryGetFailure();
                        if (failure != null) {
                            callback.onFailure(failure);
                            return;
                        }
                    }
                    Object value;
                    try {
                        value = FutureUtils.getDone(future);
                    } catch (ExecutionException e) {
                        callback.onFailure(e.getCause());
                        return;
                    } catch (Throwable t) {
                        callback.onFailure(t);
                        return;
                    }
                    callback.onSuccess(value);
                    return;
                }
                // Kind 1: hands back the stored app set ID. A fresh random UUID is created when
                // none is stored or the last-use time is older than the expiry window.
                case 1: {
                    ExportCallback client = (ExportCallback) this.first;
                    Context context = (Context) client.context;
                    String string = ExportCallback.preferences(context).getString("app_set_id", null);
                    long lastUsed = ExportCallback.preferences((Context) client.context).getLong("app_set_id_last_used_time", -1);
                    // An app set ID that has not been used for 390 days expires.
                    long expiry = -1;
                    // With no recorded use, expiry stays -1 and the ID always counts as expired.
                    // For example, lastUsed 1,000 gives an expiry of 33,696,001,000 ms.
                    if (lastUsed != -1) {
                        expiry = 33696000000L + lastUsed;
                    }
                    tasks.TaskSource taskSource = (tasks.TaskSource) this.second;
                    boolean expired = string == null || System.currentTimeMillis() > expiry;

                    if (expired) {
                        string = UUID.randomUUID().toString();
                        try {
                            boolean commit = context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", string).commit();
                            // commit() writes synchronously and returns false on failure. That is
                            // turned into a StorageException, so the task fails instead of
                            // returning an ID that was not stored.
                            if (!commit) {
                                String packageName = context.getPackageName();
                                StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 46);
                                sb.append("Failed to store app set ID generated for App ");
                                sb.append(packageName);
                                sb.toString();
                                throw new export.StorageException("Failed to store the app set ID.");
                            }
                            // A StorageException from recordUse or from either commit fails the
                            // task and skips setResult.
                            ExportCallback.recordUse(context);
                            long currentTimeMillis = System.currentTimeMillis();
                            boolean commit2 = context.getSharedPreferences("app_set_id_storage", 0).edit().putLong("app_set_id_creation_time", currentTimeMillis).commit();
                            if (!commit2) {
                                String packageName2 = context.getPackageName();
                                StringBuilder sb2 = new StringBuilder(String.valueOf(packageName2).length() + 54);
                                sb2.append("Failed to store app set ID creation time for App ");
                                sb2.append(packageName2);
                                sb2.toString();
                                throw new export.StorageException("Failed to store the app set ID creation time.");
                            }
                        } catch (export.StorageException e) {
                            taskSource.task.setException(e);
                            return;
                        }
                    } else {
                        try {
                            ExportCallback.recordUse(context);
                        } catch (export.StorageException e) {
                            taskSource.task.setException(e);
                            return;
                        }
                    }

                    appset.AppSetIdInfo info = new appset.AppSetIdInfo(string, 1);
                    taskSource.task.setResult(info);
                    return;
                }
                // Kind 2: describes the saved trimmed track to MediaStore and returns the row URI
                // as the activity result with code -1 (Activity.RESULT_OK). It then shows an ad,
                // passing along the save details.
                case 2: {
                    SaveAudioThread saveAudioThread = (SaveAudioThread) this.second;
                    TrimAudioActivity trimAudioActivity = saveAudioThread.activity;
                    String savePath = saveAudioThread.path;
                    int durationMs = saveAudioThread.durationMs;
                    File file = (File) this.first;
                    long length = file.length();
                    String artist = String.valueOf(trimAudioActivity.getResources().getText(R.string.artist_name));
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_data", savePath);
                    // The title is the trimmed track's file name, as the song list shows it.
                    contentValues.put("title", trimAudioActivity.file.getName());
                    contentValues.put("_size", Long.valueOf(length));
                    contentValues.put("mime_type", "audio/mpeg");
                    contentValues.put("artist", artist);
                    contentValues.put("duration", Integer.valueOf(durationMs));
                    contentValues.put("is_music", Boolean.TRUE);
                    // getContentUriForPath picks the internal or external audio table from the
                    // path's prefix.
                    Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(savePath);
                    // The URI of the inserted MediaStore row is handed back as the activity
                    // result. From Android 10 on apps may not set _data, so no row is inserted.
                    trimAudioActivity.setResult(-1, new Intent().setData(android.os.Build.VERSION.SDK_INT < 29 ? trimAudioActivity.getContentResolver().insert(contentUriForPath, contentValues) : null));
                    AdManager adManager = AdManager.getInstance();
                    // The activity, path and duration are packed into this helper, so they travel
                    // with the ad call.
                    app.ui.callbacks.GradientColorHelper pendingSave = new app.ui.callbacks.GradientColorHelper();
                    pendingSave.extra = trimAudioActivity;
                    pendingSave.target = savePath;
                    pendingSave.mode = durationMs;
                    adManager.show(trimAudioActivity, pendingSave);
                    return;
                }
                // Kind 3: only dereferences the scan owner's callback and formats the URI, so a
                // null callback throws NullPointerException.
                case 3:
                    ((media.ScanSession) ((media.ScanCompletedListener) this.second).owner).callback.getClass();
                    Objects.toString((Uri) this.first);
                    return;
                // Kind 4: creates a GL texture, wraps it in a SurfaceTexture stored on the
                // renderer, and starts the camera preview into it with the renderer as the
                // per-frame callback. glGenTextures needs a current GL context on this thread.
                case 4: {
                    Camera camera = (Camera) this.first;
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    SurfaceTexture texture = new SurfaceTexture(textures[0]);
                    media.CameraRenderer renderer = (media.CameraRenderer) this.second;
                    renderer.surfaceTexture = texture;
                    try {
                        camera.setPreviewTexture(renderer.surfaceTexture);
                        camera.setPreviewCallback(renderer);
                        camera.startPreview();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Kind 5: installs first as the renderer's filter. The old filter is marked
                // uninitialized, and its program is deleted and destroyed before the new filter is
                // initialized and bound.
                case 5: {
                    media.CameraRenderer renderer = (media.CameraRenderer) this.second;
                    glfilter.ImageFilter previous = renderer.filter;
                    renderer.filter = (glfilter.ImageFilter) this.first;
                    if (previous != null) {
                        previous.initialized = false;
                        GLES20.glDeleteProgram(previous.program);
                        previous.destroy();
                    }
                    renderer.filter.init();
                    GLES20.glUseProgram(renderer.filter.program);
                    renderer.filter.getClass();
                    return;
                }
                // Kind 6: uploads first as the renderer's texture, reusing textureId. An odd width
                // gets one extra column, so 101x50 becomes 102x50, while imageWidth still records
                // 101.
                case 6: {
                    Bitmap bitmap = (Bitmap) this.first;
                    media.CameraRenderer renderer = (media.CameraRenderer) this.second;
                    if (bitmap.getWidth() % 2 == 1) {
                        padded = Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        padded.setDensity(bitmap.getDensity());
                        Canvas canvas = new Canvas(padded);
                        canvas.drawARGB(0, 0, 0, 0);
                        // The bitmap is drawn at the origin, so the added column is the rightmost
                        // one and stays transparent.
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    }
                    Bitmap source = padded != null ? padded : bitmap;
                    renderer.textureId = glutil.TextureUtils.loadTexture(renderer.textureId, source);
                    // Only the padded copy is recycled once uploaded; the bitmap passed in is left
                    // alone.
                    if (padded != null) {
                        padded.recycle();
                    }
                    renderer.imageWidth = bitmap.getWidth();
                    renderer.imageHeight = bitmap.getHeight();
                    renderer.updateScaling();
                    return;
                }
                // Kind 7: wraps the pending reference in a request builder and dispatches it. A
                // null reference throws NullPointerException from requireNonNull.
                case 7: {
                    webbridge.PendingValue pendingValue = (webbridge.PendingValue) this.first;
                    AdRequestBuilder builder = new AdRequestBuilder(Objects.requireNonNull(pendingValue.reference), 8);
                    webbridge.DispatchMode mode = webbridge.DispatchMode.INSTANCE;
                    ((webbridge.Dispatcher) this.second).dispatch(builder, mode);
                    return;
                }
                case 8:
                    runJavascript();
                    return;
                // Kind 9: loads the overlay's second texture only once. -1 marks it as unloaded,
                // and a null or recycled bitmap leaves it at -1 for a later run.
                case 9: {
                    glfilter.OverlayFilter overlay = (glfilter.OverlayFilter) this.second;
                    if (overlay.secondTexture == -1) {
                        Bitmap bitmap = (Bitmap) this.first;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            GLES20.glActiveTexture(33987);
                            overlay.secondTexture = glutil.TextureUtils.loadTexture(-1, bitmap);
                        }
                    }
                    return;
                }
                // Kind 10: records second as the watcher's current object.
                case 10:
                    ((recreation.LifecycleWatcher) this.first).current = this.second;
                    return;
                // Kind 11: removes the watcher from the application's activity lifecycle
                // callbacks.
                case 11:
                    ((Application) this.first).unregisterActivityLifecycleCallbacks((recreation.LifecycleWatcher) this.second);
                    return;
                // Kind 12: stops the activity in first, using second as the token, through a
                // reflected method. The variant that takes a reason string is used when it was
                // found; otherwise the two-argument one is used.
                case 12: {
                    RuntimeException failure;
                    try {
                        Method method = recreation.ActivityRestarter.stopWithReason;
                        Object token = this.second;
                        if (method != null) {
                            method.invoke(this.first, token, Boolean.FALSE, "AppCompat recreation");
                            return;
                        }
                        recreation.ActivityRestarter.stopWithoutReason.invoke(this.first, token, Boolean.FALSE);
                        return;
                    } catch (RuntimeException e) {
                        failure = e;
                    } catch (Throwable t) {
                        return;
                    }
                    if (failure.getClass() == RuntimeException.class && failure.getMessage() != null && failure.getMessage().startsWith("Unable to stop")) {
                        throw failure;
                    }
                    return;
                }
                // Kind 13: waits for the worker's future and stores a non-null result on runner. A
                // null result, a cancellation or a failure is logged instead, and runner.finish()
                // runs in every case.
                case 13: {
                    workrunner.WorkRunner runner = (workrunner.WorkRunner) this.second;
                    try {
                        workfuture.SettableResult future = (workfuture.SettableResult) this.first;
                        try {
                            workresult.WorkResult result = (workresult.WorkResult) future.get();
                            if (result == null) {
                                workresult.WorkLogger.get().error();
                                return;
                            }
                            String.format("%s returned a %s result.", runner.spec.workerClassName, result);
                            workresult.WorkLogger.get().debug();
                            runner.result = result;
                        } catch (CancellationException e) {
                            workresult.WorkLogger.get().info(e);
                        } catch (InterruptedException | ExecutionException e) {
                            workresult.WorkLogger.get().error(e);
                        }
                    } finally {
                        runner.finish();
                    }
                    return;
                }
                // Kind 14: logs, then hands the work spec to the scheduler held by second.
                case 14: {
                    workresult.WorkLogger logger = workresult.WorkLogger.get();
                    int logTag = workscheduler.SpecScheduler.logTag;
                    workmodel.WorkSpecRecord spec = (workmodel.WorkSpecRecord) this.first;
                    String specId = spec.id;
                    logger.debug();
                    ((workscheduler.SpecScheduler) this.second).scheduler.schedule(spec);
                    return;
                }
                // Kind 15: completes listener.task with the continuation's return value. A
                // canceled source task cancels it without calling the continuation.
                case 15: {
                    tasks.ContinuationListener listener = (tasks.ContinuationListener) this.second;
                    if (((tasks.Task) this.first).canceled) {
                        listener.task.setCanceled();
                        return;
                    }
                    Object then;
                    try {
                        then = listener.continuation.then((tasks.Task) this.first);
                    } catch (tasks.TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            listener.task.setException((Exception) e.getCause());
                            return;
                        }
                        listener.task.setException(e);
                        return;
                    } catch (Exception e) {
                        listener.task.setException(e);
                        return;
                    }
                    listener.task.setResult(then);
                    return;
                }
                // Kind 16: like kind 15, except the continuation returns a further task. listener
                // is attached to that task instead of listener.task being set directly.
                case 16: {
                    tasks.ContinuationListener listener = (tasks.ContinuationListener) this.second;
                    tasks.Task next;
                    try {
                        next = (tasks.Task) listener.continuation.then((tasks.Task) this.first);
                    } catch (tasks.TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            listener.task.setException((Exception) e.getCause());
                            return;
                        }
                        listener.task.setException(e);
                        return;
                    } catch (Exception e) {
                        listener.task.setException(e);
                        return;
                    }
                    // A null task cannot have listeners attached, so the failure goes straight to
                    // listener.
                    if (next == null) {
                        listener.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        // Three holders on the default executor are queued on next: a
                        // CompletionHolder with 1, a ListenerHolder, and a CompletionHolder with
                        // 0. flushIfComplete is called after each add.
                        tasks.TaskExecutor executor = tasks.TaskExecutors.defaultExecutor;
                        tasks.CompletionHolder firstHolder = new tasks.CompletionHolder(executor, listener, 1);
                        taskqueue.ListenerQueue queue = next.listeners;
                        queue.add(firstHolder);
                        next.flushIfComplete();
                        queue.add(new tasks.ListenerHolder(executor, listener));
                        next.flushIfComplete();
                        queue.add(new tasks.CompletionHolder(executor, listener, 0));
                        next.flushIfComplete();
                    }
                    return;
                }
                case 17:
                    notifyComplete();
                    return;
                case 18:
                    notifyFailure();
                    return;
                case 19:
                    notifySuccess();
                    return;
                // Kind 20: runs the Callable and stores its value or failure in the task. A
                // throwable that is not an Exception, such as an Error, is wrapped in
                // RuntimeException because setException takes an Exception.
                case 20: {
                    tasks.Task task = (tasks.Task) this.first;
                    try {
                        task.setResult(((Callable) this.second).call());
                    } catch (Exception e) {
                        task.setException(e);
                    } catch (Throwable t) {
                        task.setException(new RuntimeException(t));
                    }
                    return;
                }
                // Kind 21: copies the tracker's state into each controller and notifies that
                // controller's listener. The state is read again for every controller.
                case 21:
                    for (ConstraintController controller : (List<ConstraintController>) this.first) {
                        Object state = controller.currentState = ((trackers.ConstraintTracker) this.second).state;
                        controller.notifyListener(controller.listener, state);
                    }
                    return;
                // Kind 22: passes the typeface to the font callback held in the builder's value,
                // skipping it when that callback is null.
                case 22: {
                    fontcompat.FontCallback fontCallback = (fontcompat.FontCallback) ((AdRequestBuilder) this.first).value;
                    if (fontCallback != null) {
                        fontCallback.onFontRetrieved((Typeface) this.second);
                    }
                    return;
                }
                // Kind 23: feeds second to the receiver.
                case 23:
                    ((consumers.Receiver) this.first).accept(this.second);
                    return;
                // Kind 24: converts the request using the client's context and sends it to the
                // remote ad service. A RemoteException is only reported.
                case 24: {
                    adrequest.AdRequestData requestData = (adrequest.AdRequestData) this.second;
                    adloader.AdLoaderClient client = (adloader.AdLoaderClient) this.first;
                    client.getClass();
                    try {
                        client.service.loadAd(adrequest.RequestConverter.convert(client.context, requestData));
                    } catch (RemoteException e) {
                        adlogging.Log.reportError();
                    }
                    return;
                }
                // Kind 25: loads the wrapped request through the ad view's client. An
                // IllegalStateException is reported under "BaseAdView.loadAd" rather than thrown.
                case 25: {
                    adview.AdViewBase adView = (adview.AdViewBase) this.first;
                    adview.AdRequestWrapper request = (adview.AdRequestWrapper) this.second;
                    try {
                        adView.client.loadAd(request.request);
                    } catch (IllegalStateException e) {
                        CrashReporter.from(adView.getContext()).report("BaseAdView.loadAd", e);
                    }
                    return;
                }
                // Kind 26: runs the queued Runnable. runNext sits in finally, so it is still
                // called when that Runnable throws.
                case 26: {
                    workexec.TaskQueue queue = (workexec.TaskQueue) this.first;
                    try {
                        ((Runnable) this.second).run();
                    } finally {
                        queue.runNext();
                    }
                    return;
                }
                // Kind 27: drives a settle animation. While continueSettling reports more to do,
                // this same task reposts itself for the next animation frame; it stops once
                // settling ends or the helper is null.
                case 27: {
                    dragging.DragHelper dragHelper = ((SwipeDismissBehavior) this.second).a;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        ViewCompat.postOnAnimation((View) this.first, this);
                    }
                    return;
                }
                // Any other kind takes this branch, casting second to ConstraintTrackingWorker and
                // first to ListenableResult.
                default:
                    synchronized (((ConstraintTrackingWorker) this.second).k) {
                        if (((ConstraintTrackingWorker) this.second).l) {
                            ((ConstraintTrackingWorker) this.second).m.set(new workresult.RetryResult());
                        } else {
                            ((ConstraintTrackingWorker) this.second).m.setFuture((listenable.ListenableResult) this.first);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // run() cannot declare checked exceptions, so this lets them escape without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only kind 0 gets a custom form, the class name with its callback appended; other kinds use
     * Object.toString.
     */
    @Override
    public String toString() {
        if (this.kind != 0) {
            return super.toString();
        }
        ToStringBuilder builder = new ToStringBuilder(MultiTask.class.getSimpleName(), 27);
        ValueHolder holder = new ValueHolder(28);
        ((ValueHolder) builder.tail).next = holder;
        builder.tail = holder;
        holder.value = (ResultCallback) this.second;
        return builder.toString();
    }

    /**
     * Kind 27 constructor: run() polls the behavior's drag helper and reposts itself on the view.
     */
    public MultiTask(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 27;
        this.second = swipeDismissBehavior;
        this.first = view;
    }

    /**
     * The argument order here is second, first, kind.
     */
    public MultiTask(Object second, Object first, int kind, boolean z) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /** Rethrows any throwable unchanged, checked ones included. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
