/*
 * A single Runnable that picks one of many small jobs from an integer code given at construction.
 * The jobs include expiring a stored app set ID, releasing GL resources, timing out or loading
 * consent forms, running WorkManager workers, cycling slideshow images, settling a bottom sheet,
 * auto-scrolling, reporting errors to remote callbacks and updating a seek bar. run() casts the
 * stored target to the type that its code expects, so a code and target that don't match throw
 * ClassCastException only when the runnable runs. The slideshow, auto-scroll and seek-bar branches
 * repost this same instance, so one object drives its own repeating loop until its state tells it
 * to stop.
 */
package app.export;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.view.ViewCompat;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quatanix.anniversaryvideo.R;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.List;

import app.ads.internal.AdManager;
import app.ads.internal.MultiTask;
import ads.RemoteListener;
import ads.ResultListener;

import player.AudioPlayerController;

import app.cache.MultiModeCallback;

import app.ui.callbacks.ActivityFinisher;
import app.ui.callbacks.SaveAudioThread;

import consent.AdConsent;
import common.ComponentHolder;
import common.ConsentForm;
import common.DelegateProvider;
import common.ErrorInfo;
import common.ErrorListener;
import common.FormBuilder;
import common.FormComponent;
import common.FormConfig;
import common.FormFactory;
import common.FormManager;
import common.FormSpec;
import image.ImageLoader;
import common.InstanceProvider;
import common.LazyProvider;
import common.ReferenceTracker;
import common.ThreadChecks;

import concurrent.ResultFuture;

import consent.ConsentCallback;
import consent.ConsentRequest;

import constraints.ConstraintChecker;

import coroutines.CancellableJob;
import coroutines.JobCancelledException;

import delegate.ActivityDelegate;

import dragging.DragHelper;

import events.EventSource;

import filters.GlFilter;

import futures.CancelledState;

import graphics.GlRenderThread;
import graphics.GlTexture;
import graphics.SearchParams;

import host.HostCallback;

import interstitial.InterstitialLoader;

import lifecycle.StateHolder;

import loading.LoadRequest;

import logging.AdLog;

import mediation.CallbackFailureNotifier;
import mediation.EmptyResultNotifier;
import mediation.RemoteCallback;
import mediation.RequestFailureNotifier;

import app.media.PlaybackController;

import refs.ResourceReference;

import requests.PendingRequest;

import runtime.WorkRuntime;

import scroll.AutoScroller;
import scroll.ListScrolling;
import scroll.ScrollRamp;

import sheets.SettleTracker;

import app.slideshow.AdLoadCallback;
import app.slideshow.InterstitialAdCallback;
import app.slideshow.RecycledBitmapHolder;

import specs.WorkEntry;

import tasks.CompletionHolder;
import tasks.CompletionListener;

import transition.ViewTransitionEnd;

import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 through 28 have their own cases, and any other value
     * falls to the default branch, which ends a view transition.
     */
    public final int taskType;
    /**
     * The object the selected branch casts and acts on; its runtime type must match what that
     * branch expects.
     */
    public final Object target;

    /**
     * Always uses code 2; the exception is not stored.
     */
    public DispatchRunnable(ActivityFinisher activityFinisher, IOException iOException) {
        this.taskType = 2;
        this.target = activityFinisher;
    }

    /**
     * Always uses code 1; the text and the exception are not stored.
     */
    public DispatchRunnable(SaveAudioThread saveAudioThread, CharSequence charSequence, Exception exc) {
        this.taskType = 1;
        this.target = saveAudioThread;
    }

    public DispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Used by code 11. It reads the listener under the holder's lock so that it sees a consistent
     * value, and does nothing when no listener is set.
     */
    private final void notifyCompletion() {
        synchronized (((CompletionHolder) this.target).lock) {
            CompletionListener task = ((CompletionHolder) this.target).listener;
            if (task != null) {
                task.source.complete();
            }
        }
    }

    /**
     * Used by code 13. The result future ends in failure when the class name is empty, the
     * delegate can't be created or the work entry is missing, and in retry when constraints are
     * unmet. Otherwise the delegate's own future is forwarded to it.
     */
    private final void runConstraintTrackingWork() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // Without a delegate class name there is nothing to run, so the work fails at once instead
        // of retrying.
        if (TextUtils.isEmpty(className)) {
            WorkLogger logger = WorkLogger.get();
            int tag = ConstraintTrackingWorker.TAG;
            logger.error();
            constraintTrackingWorker.mFuture.set(new FailureResult());
            return;
        }
        constraintTrackingWorker.mDelegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.mWorkerParameters);
        if (constraintTrackingWorker.mDelegate != null) {
            // The stored entry supplies the constraints to track for this worker's id.
            WorkEntry workEntry = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).database.specStore().findById(constraintTrackingWorker.getId().toString());
            if (workEntry == null) {
                constraintTrackingWorker.mFuture.set(new FailureResult());
                return;
            }
            ConstraintChecker constraintChecker = new ConstraintChecker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
            // The worker is passed to the checker as its third argument, and only this single
            // entry is tracked.
            constraintChecker.track(Collections.singletonList(workEntry));
            if (constraintChecker.isMet(constraintTrackingWorker.getId().toString())) {
                WorkLogger logger2 = WorkLogger.get();
                int tag2 = ConstraintTrackingWorker.TAG;
                logger2.debug();
                try {
                    ResultFuture future = constraintTrackingWorker.mDelegate.startWork();
                    // MultiTask code 28 copies the delegate's result into this worker's future
                    // when it completes, on the background executor.
                    future.addListener(new MultiTask(constraintTrackingWorker, future, 28, false), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th) {
                    WorkLogger logger3 = WorkLogger.get();
                    int tag3 = ConstraintTrackingWorker.TAG;
                    logger3.debug(th);
                    // The unmet flag is read under mLock. If constraints went unmet while the
                    // delegate was starting, the failure becomes a retry.
                    synchronized (constraintTrackingWorker.mLock) {
                        if (constraintTrackingWorker.mAreConstraintsUnmet) {
                            WorkLogger.get().debug();
                            constraintTrackingWorker.mFuture.set(new RetryResult());
                        } else {
                            constraintTrackingWorker.mFuture.set(new FailureResult());
                        }
                    }
                    return;
                }
            } else {
                WorkLogger logger4 = WorkLogger.get();
                int tag4 = ConstraintTrackingWorker.TAG;
                logger4.debug();
                // Unmet constraints are not an error; a retry result lets the work be scheduled
                // again later.
                constraintTrackingWorker.mFuture.set(new RetryResult());
                return;
            }
        } else {
            WorkLogger.get().debug();
            constraintTrackingWorker.mFuture.set(new FailureResult());
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Code 0. The last-used time defaults to -1 when none was recorded, and in that
                // case nothing expires.
                ExportCallback appSetStore = (ExportCallback) this.target;
                Context context = (Context) appSetStore.context;
                long max = ExportCallback.getPreferences(context).getLong("app_set_id_last_used_time", -1);
                // The stored id expires 390 days after its last use.
                long expiry = max != -1 ? max + 33696000000L : -1L;
                // Example: last used at T ms, the ID is cleared on the first run after T +
                // 33696000000 ms.
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    Context context2 = (Context) appSetStore.context;
                    // The ID and its last-used time are removed with two separate commits; the
                    // time entry is removed from the "app_set_id_storage" preferences directly.
                    if (!ExportCallback.getPreferences(context2).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context2.getPackageName());
                        if (valueOf.length() != 0) {
                            "Failed to clear app set ID generated for App ".concat(valueOf);
                        }
                    }
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context2.getPackageName());
                        if (valueOf2.length() != 0) {
                            "Failed to clear app set ID last used time for App ".concat(valueOf2);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((SaveAudioThread) this.target).activity.getClass();
                return;
            case 2:
                TrimAudioActivity trimAudioActivity = (TrimAudioActivity) ((ActivityFinisher) this.target).activity;
                trimAudioActivity.getResources().getText(R.string.load_error);
                trimAudioActivity.getClass();
                return;
            case 3:
                // Code 3. notify() is legal only while holding the filter's monitor, which this
                // block holds; it wakes a thread waiting on that filter after the program is gone.
                synchronized (((GlRenderThread) this.target).filter) {
                    GlFilter filter = ((GlRenderThread) this.target).filter;
                    // The flag is cleared before the program is deleted, so code that checks it
                    // will not use the deleted program.
                    filter.initialized = false;
                    GLES20.glDeleteProgram(filter.program);
                    filter.release();
                    ((GlRenderThread) this.target).filter.notify();
                }
                return;
            case 4:
                GlTexture texture = (GlTexture) this.target;
                int[] iArr = new int[1];
                iArr[0] = texture.textureId;
                GLES20.glDeleteTextures(1, iArr, 0);
                // Setting -1 records that the texture no longer exists after a single
                // glDeleteTextures call.
                texture.textureId = -1;
                return;
            case 5:
                ErrorInfo errorInfo = new ErrorInfo(4, "Web view timed out.");
                // Code 5. getAndSet(null) takes the listener atomically, so the listener is told
                // about the timeout at most once even if another path also clears it.
                ErrorListener errorListener = (ErrorListener) ((ConsentForm) this.target).pendingErrorListener.getAndSet(null);
                if (errorListener != null) {
                    errorListener.onFailure(errorInfo.toError());
                    return;
                }
                return;
            case 6:
                ConsentRequest consentRequest = (ConsentRequest) this.target;
                ConsentCallback consentCallback = new ConsentCallback(consentRequest.callback);
                Activity activity = consentRequest.activity;
                // Code 6. When ads can already be requested, the callback completes with null and
                // no form is loaded.
                if (((AdConsent) ((LazyProvider) ComponentHolder.from(activity).consentInfoProvider).get()).canRequestAds()) {
                    consentCallback.onComplete(null);
                } else {
                    FormManager formManager = (FormManager) ((LazyProvider) ComponentHolder.from(activity).formManagerProvider).get();
                    ThreadChecks.ensureMainThread();
                    AdManager adManager = new AdManager(activity, 3, consentCallback);
                    AdRequestBuilder requestBuilder = new AdRequestBuilder(consentCallback, 9);
                    formManager.getClass();
                    ThreadChecks.ensureMainThread();
                    FormSpec formSpec = (FormSpec) formManager.availableForm.get();
                    // With no form spec available the request fails at once through the request
                    // builder.
                    if (formSpec == null) {
                        requestBuilder.onFailure(new ErrorInfo(3, "No available form can be built.").toError());
                        return;
                    }
                    FormBuilder formBuilder = (FormBuilder) formManager.builderProvider.get();
                    formBuilder.getClass();
                    ComponentHolder components = formBuilder.components;
                    InstanceProvider appProvider = (InstanceProvider) components.appProvider;
                    LazyProvider formProvider = LazyProvider.of(new DelegateProvider(appProvider, 2));
                    InstanceProvider specProvider = new InstanceProvider(formSpec);
                    // Created empty and handed to FormFactory before the consent form provider
                    // exists; it is filled in below, which breaks the cycle between the factory
                    // and the provider that depends on it.
                    DelegateProvider delegateProvider = new DelegateProvider();
                    InstanceProvider appProvider2 = (InstanceProvider) components.appProvider;
                    LazyProvider webViewProvider = (LazyProvider) components.webViewProvider;
                    FormConfig formConfig = (FormConfig) components.formConfig;
                    LazyProvider handlerProvider = (LazyProvider) components.handlerProvider;
                    FormFactory formFactory = new FormFactory(appProvider2, formProvider, webViewProvider, formConfig, delegateProvider, handlerProvider);
                    FormComponent formComponent = new FormComponent(formProvider, formFactory);
                    LazyProvider consentFormProvider = LazyProvider.of(new SearchParams(appProvider2, (LazyProvider) components.executorProvider, formProvider, handlerProvider, specProvider, formComponent));
                    // A delegate can be set only once; if one were already present this throws
                    // instead of replacing it.
                    if (delegateProvider.delegate == null) {
                        delegateProvider.delegate = consentFormProvider;
                        ((ConsentForm) delegateProvider.get()).load(adManager, requestBuilder);
                        return;
                    }
                    throw new IllegalStateException();
                }
                return;
            case 7:
                // Code 7. Only a cancelled future cancels the coroutine job, with an exception
                // that carries the job's own cancellation message.
                if (((CoroutineWorker) this.target).future.value instanceof CancelledState) {
                    CancellableJob job = ((CoroutineWorker) this.target).job;
                    job.getClass();
                    job.cancelWith(new JobCancelledException(job.cancellationMessage(), null, job));
                    return;
                }
                return;
            case 8:
                Worker worker = (Worker) this.target;
                try {
                    // Code 8 runs doWork on the current thread. Both a result and any Throwable
                    // are written to mFuture, so waiters see completion either way.
                    WorkResult doWork = worker.doWork();
                    worker.mFuture.set(doWork);
                    return;
                } catch (Throwable th) {
                    worker.mFuture.setException(th);
                    return;
                }
            case 9:
                InterstitialAdCallback adCallback = (InterstitialAdCallback) this.target;
                // Code 9. An interstitial is loaded only when consent allows ad requests; the
                // result is delivered to an AdLoadCallback that wraps the holder's AdManager.
                if (((AdConsent) MultiModeCallback.getInstance(adCallback.activity).target).canRequestAds()) {
                    AdManager adManager2 = adCallback.adHolder;
                    adManager2.getClass();
                    adManager2.getClass();
                    AdRequestBuilder requestBuilder2 = new AdRequestBuilder(14);
                    LoadRequest loadRequest = new LoadRequest(requestBuilder2);
                    String adUnitId = AdManager.interstitialId;
                    AdLoadCallback loadCallback = new AdLoadCallback(adManager2);
                    InterstitialLoader.load(adCallback.activity, adUnitId, loadRequest, loadCallback);
                    return;
                }
                return;
            case 10:
                RecycledBitmapHolder holder = (RecycledBitmapHolder) this.target;
                ImageView imageView = (ImageView) holder.viewRef.get();
                // Code 10. Returning without reposting ends the slideshow loop, and finished=false
                // records that it stopped.
                if (!holder.pending || imageView == null) {
                    holder.finished = false;
                    return;
                }
                holder.finished = true;
                // The repost happens before the visibility check, so the loop keeps its pace of
                // maxSize ms while the view is hidden and shows no frame.
                holder.handler.postDelayed(this, holder.maxSize);
                if (imageView.isShown()) {
                    int position = holder.currentPosition + 1;
                    holder.currentPosition = position;
                    List list = holder.paths;
                    // Wraps the index: with 3 paths and index 2, position becomes 3, which is at
                    // least 3, so it resets to 0.
                    if (position >= list.size()) {
                        holder.currentPosition = 0;
                    }
                    String str = (String) list.get(holder.currentPosition);
                    Bitmap decoded = null;
                    if (holder.reusableBitmap != null) {
                        // Decode exceptions are swallowed and leave decoded null, and the view may
                        // then be given a null bitmap.
                        try {
                            decoded = ImageLoader.decode(str, holder.decodeOptions, holder.imageLoader.targetSize);
                        } catch (Exception unused) {
                        }
                        if (decoded != null) {
                            imageView.setImageBitmap(decoded);
                            return;
                        }
                        try {
                            decoded = ImageLoader.decode(str, holder.decodeOptions, holder.imageLoader.targetSize);
                        } catch (Exception unused2) {
                        }
                        imageView.setImageBitmap(decoded);
                        // The reusable bitmap is recycled and dropped only on this path, after the
                        // view has received the new bitmap.
                        holder.reusableBitmap.recycle();
                        holder.reusableBitmap = null;
                        return;
                    }
                    try {
                        decoded = ImageLoader.decode(str, holder.decodeOptions, holder.imageLoader.targetSize);
                    } catch (Exception unused3) {
                    }
                    imageView.setImageBitmap(decoded);
                    return;
                }
                return;
            case 11:
                notifyCompletion();
                return;
            case 12:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // Code 12. Clearing posted first allows another settle runnable to be posted while
                // this one runs.
                settleTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    int sheetState = bottomSheetBehavior.state;
                    // Once the drag helper has nothing left to settle, a sheet still in state 2 is
                    // moved to its target state; any other state is left as it is.
                    if (sheetState == 2) {
                        bottomSheetBehavior.setStateInternal(settleTracker.targetState);
                        return;
                    }
                    return;
                }
                settleTracker.continueSettlingToState(settleTracker.targetState);
                return;
            case 13:
                runConstraintTrackingWork();
                return;
            case 14:
                AutoScroller autoScroller = (AutoScroller) this.target;
                // Code 14. Each frame reposts itself with postOnAnimation until animating is set
                // to false.
                if (autoScroller.animating) {
                    ScrollRamp ramp = autoScroller.ramp;
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        // Restarts the ramp at the current time; stopTime -1 means no ramp-down
                        // has begun.
                        long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.lastTime = startTime;
                        ramp.stopValue = 0.5f;
                    }
                    // Animation ends after a stop time is set and its ramp-down duration has
                    // passed, or when shouldAnimate() reports false.
                    if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    View targetView = autoScroller.targetView;
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once so the target
                        // view drops any touch gesture in progress before it is scrolled.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    if (ramp.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = ramp.getValueAt(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - ramp.lastTime;
                    ramp.lastTime = currentAnimationTimeMillis;
                    // The factor 4v - 4v² peaks at v = 0.5. Example: v = 0.5, elapsed 16 ms,
                    // velocity 2 gives 16 × 1 × 2 = 32 pixels, and the cast truncates any
                    // fraction.
                    int delta = (int) (elapsed * (rampValue * 4.0f + -4.0f * rampValue * rampValue) * ramp.velocity);
                    ListScrolling.scrollBy(autoScroller.scrollTarget, delta);
                    ViewCompat.postOnAnimation(targetView, this);
                    return;
                }
                return;
            case 15:
                PendingRequest pendingRequest = (PendingRequest) this.target;
                // Code 15. The request removes itself from its owner.
                pendingRequest.owner.remove(pendingRequest);
                return;
            case 16:
                RequestFailureNotifier requestFailureNotifier = (RequestFailureNotifier) this.target;
                RemoteCallback failedCallback = requestFailureNotifier.request.callback;
                if (failedCallback != null) {
                    try {
                        // Codes 16 to 18 report to a remote callback only when one is set. A
                        // RemoteException is logged and swallowed, so a lost remote process does
                        // not crash this thread.
                        failedCallback.notifyError(1);
                        return;
                    } catch (RemoteException unused4) {
                        AdLog.log(5);
                        return;
                    }
                } else {
                    return;
                }
            case 17:
                CallbackFailureNotifier callbackFailureNotifier = (CallbackFailureNotifier) this.target;
                RemoteCallback pendingCallback = callbackFailureNotifier.callback;
                if (pendingCallback != null) {
                    try {
                        pendingCallback.notifyError(1);
                        return;
                    } catch (RemoteException unused5) {
                        AdLog.log(5);
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                EmptyResultNotifier emptyResultNotifier = (EmptyResultNotifier) this.target;
                ResultListener resultListener = emptyResultNotifier.listener;
                if (resultListener != null) {
                    try {
                        // Answers with an empty list rather than null.
                        resultListener.onResults(Collections.emptyList());
                        return;
                    } catch (RemoteException unused6) {
                        AdLog.log(5);
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                RemoteListener remoteListener = (RemoteListener) this.target;
                // Code 19 checks the target itself, since here the target is the listener.
                if (remoteListener != null) {
                    try {
                        remoteListener.notifyError(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 20:
                ((EventSource) this.target).refresh();
                return;
            case 21:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 22:
                Thread.currentThread();
                StateHolder stateHolder = (StateHolder) this.target;
                stateHolder.getClass();
                stateHolder.update();
                return;
            case 23:
                ((PlaybackController) this.target).refresh();
                return;
            case 24:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 25:
                // Code 25 lowers the current thread's priority to 10 before running the wrapped
                // runnable; the thread keeps that priority afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 26:
                ReferenceTracker referenceTracker = (ReferenceTracker) this.target;
                referenceTracker.getClass();
                // Code 26 never returns. It blocks on the reference queue and passes each dequeued
                // reference to cleanup, so it keeps its thread for good.
                while (true) {
                    try {
                        referenceTracker.cleanup((ResourceReference) ((ReferenceQueue) referenceTracker.queue).remove());
                    } catch (InterruptedException unused7) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 27:
                try {
                    ActivityDelegate.update((HostCallback) (ActivityDelegate) this.target);
                    return;
                } catch (IllegalStateException e2) {
                    // Code 27 swallows only the state-loss error raised after onSaveInstanceState;
                    // any other IllegalStateException is rethrown.
                    if (TextUtils.equals(e2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e2;
                }
            case 28:
                AudioPlayerController controller = (AudioPlayerController) this.target;
                SeekBar seekBar = (SeekBar) controller.seekBar;
                Handler handler;
                // Code 28 updates every 100 ms while playing. The loop stops once playback pauses
                // or the seek bar or handler is null.
                if (seekBar != null && (handler = (Handler) controller.handler) != null && ((MediaPlayer) controller.mediaPlayer).isPlaying()) {
                    seekBar.setProgress(((MediaPlayer) controller.mediaPlayer).getCurrentPosition());
                    int currentPosition = ((MediaPlayer) controller.mediaPlayer).getCurrentPosition();
                    controller.getClass();
                    controller.onProgress(currentPosition);
                    handler.postDelayed(this, 100L);
                    return;
                }
                return;
            default:
                // Default branch: ends the view's transition in its container, then marks the
                // operation complete.
                ViewTransitionEnd transitionEnd = (ViewTransitionEnd) this.target;
                transitionEnd.container.endViewTransition(transitionEnd.view);
                transitionEnd.operation.complete();
                return;
        }
    }
}
