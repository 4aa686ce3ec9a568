/*
 * Checks how the lifecycle adapter forwards ON_START to the manager's onStart, using a subclass
 * that counts its calls.
 */
package com.quatanix.anniversaryvideo.NativeTemplate;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;

import ads.EffectOpenADManager;
import lifecycle.MethodCallsLogger;

public class EffectOpenADManagerLifecycleAdapterTest {

    @Test
    public void aStartReachesTheManagerOnceForEachLogger() {
        int[] starts = new int[1];
        EffectOpenADManager_LifecycleAdapter adapter = new EffectOpenADManager_LifecycleAdapter(new EffectOpenADManager() {
            @Override
            public void onStart() {
                starts[0]++;
            }
        });
        // Only the first call reaches onStart: ON_STOP is not forwarded, and a call with the
        // any-event flag set skips it, leaving 1.
        adapter.callMethods(Lifecycle.Event.ON_START, false, null);
        adapter.callMethods(Lifecycle.Event.ON_STOP, false, null);
        adapter.callMethods(Lifecycle.Event.ON_START, true, null);
        assertEquals(1, starts[0]);
        // A logger approves a given call once, so two starts through the same logger add only one,
        // making 2.
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        assertEquals(2, starts[0]);
    }
}
