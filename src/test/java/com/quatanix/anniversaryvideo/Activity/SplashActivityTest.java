/*
 * Checks that the splash screen's timed hand-off to MainActivity stops while the screen is paused.
 * On resume it waits out only what was left, then starts MainActivity and finishes. The main
 * looper's clock is advanced by hand through idle, and nextStarted takes the next intent the
 * application started, or null.
 */
package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void pauseHoldsTheDelayAndResumePostsWhatWasLeft() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(3200);
        splash.pause();
        long left = splash.get().timerQueue.queue.entries.get(0).remaining;
        // After 3200 ms of idling, the time left must fall between 1700 and 1800 ms, so the whole
        // delay is at most 5000 ms.
        assertTrue("left " + left, left > 1700 && left <= 1800);
        idle(10000);
        assertNull(nextStarted());
        splash.resume();
        // One millisecond short of what was left starts nothing; the last millisecond starts
        // MainActivity.
        idle(left - 1);
        assertNull(nextStarted());
        idle(1);
        Intent next = nextStarted();
        assertEquals("com.quatanix.anniversaryvideo.Activity.MainActivity", next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
