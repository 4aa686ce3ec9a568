/*
 * Holds a due time in uptime milliseconds and its message; TimerQueue records one for each message
 * it sends.
 */
package app.timer;

import android.os.Message;

/** A message that a TimerQueue holds until it is dispatched. */
public class TimerEntry {

    public final long dueTime;
    /**
     * Not set by the constructor, so it starts at 0.
     */
    public long remaining;
    public final Message message;

    public TimerEntry(long dueTime, Message message) {
        this.dueTime = dueTime;
        this.message = message;
    }
}
