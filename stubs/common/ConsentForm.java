package common;

import java.util.concurrent.atomic.AtomicReference;

/** Stands in for the consent SDK's consent form: loads, then reports to a success or a failure listener. */
public class ConsentForm {
    public final AtomicReference pendingErrorListener = new AtomicReference();

    /**
     * Neither listener is ever called here, unlike the SDK.
     */
    public void load(Object onLoaded, Object onFailed) {
        pendingErrorListener.set(onFailed);
    }
}
