/*
 * Passes lifecycle events on to an EffectOpenADManager, and only ON_START gets through, as a call
 * to its onStart. When a MethodCallsLogger is given, an "onStart" bitmask in it lets each logged
 * delivery happen once.
 */
package com.quatanix.anniversaryvideo.NativeTemplate;

import ads.EffectOpenADManager;

import lifecycle.MethodCallsLogger;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public class EffectOpenADManager_LifecycleAdapter {
    final EffectOpenADManager receiver;

    public EffectOpenADManager_LifecycleAdapter(EffectOpenADManager effectOpenADManager) {
        this.receiver = effectOpenADManager;
    }

    /**
     * Ignores every call when onAny is set and acts only on ON_START, calling the manager's
     * onStart; other events do nothing.
     */
    public void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Bit 1 of the logger's "onStart" entry marks that the call was already made. For example,
        // a stored value of 1 sets alreadyCalled, so the manager is not called again.
        int callMask = 0;
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                HashMap calls = logger.calledMethods;
                Integer previous = (Integer) calls.get("onStart");
                callMask = previous != null ? previous : 0;
                boolean alreadyCalled = (callMask & 1) != 0;
                calls.put("onStart", callMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.receiver.onStart();
        }
    }
}
