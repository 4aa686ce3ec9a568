/*
 * Shows the splash layout and posts one empty message, with what set to -1, 5000 ms ahead through
 * a TimerQueue built around a TimerCallback with code 2. onPause stores each tracked entry's
 * remaining time and clears the handler; onResume re-posts the entries with that delay, so time
 * spent paused does not count toward the wait.
 */
package com.quatanix.anniversaryvideo.Activity;

import android.os.Bundle;
import android.os.SystemClock;

import app.base.AppContext;
import app.handler.TimerCallback;
import app.timer.TimerEntry;
import app.timer.TimerQueue;

import com.quatanix.anniversaryvideo.R;

import java.util.ArrayList;

public class SplashActivity extends AppContext {

    public final TimerQueue timerQueue;
    public boolean wasPaused;

    public SplashActivity() {
        this.timerQueue = new TimerQueue(new TimerCallback(this, 2));
        this.wasPaused = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.timerQueue.handler.sendEmptyMessageDelayed(-1, 5000);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // wasPaused is true only when this pause stopped a running queue, so onResume restarts
        // only what onPause stopped.
        this.wasPaused = !this.timerQueue.paused;
        TimerQueue queue = this.timerQueue;
        if (!queue.paused) {
            queue.paused = true;
            // remember how much time each pending message still has
            ArrayList<TimerEntry> list = (ArrayList<TimerEntry>) queue.queue.entries.clone();
            for (TimerEntry entry : list) {
                entry.remaining = entry.dueTime - SystemClock.uptimeMillis();
            }
            queue.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.wasPaused) {
            TimerQueue queue = this.timerQueue;
            if (queue.paused) {
                queue.paused = false;
                // re-post pending messages with their remaining delay
                ArrayList<TimerEntry> list = (ArrayList<TimerEntry>) queue.queue.entries.clone();
                queue.queue.entries.clear();
                for (TimerEntry entry : list) {
                    // An overdue entry has negative remaining time and is posted at once: one due
                    // 200 ms ago gets delay 0.
                    long delay = entry.remaining = Math.max(0L, entry.remaining);
                    queue.handler.sendMessageDelayed(entry.message, delay);
                }
            }
        }
    }
}
