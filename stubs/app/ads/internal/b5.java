package app.ads.internal;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Stands in for an ads-SDK touch tracker under its obfuscated name: b feeds touches to a gesture detector. */
public class b5 {
    public final Detector b;

    public b5(Context context, GestureDetector.OnGestureListener listener) {
        this.b = new Detector(new GestureDetector(context, listener));
    }

    public static final class Detector {
        public final GestureDetector detector;

        public Detector(GestureDetector detector) {
            this.detector = detector;
        }

        public boolean a(MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
