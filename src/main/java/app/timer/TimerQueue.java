/*
 * Wraps a main-looper Handler whose sendMessageAtTime records a copy of each message, with its due
 * time, in queue. Its dispatchMessage removes the first matching record before running the
 * message. queue therefore lists what is still pending.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/** A handler whose pending messages are recorded, so that a screen can pause and resume them. */
public class TimerQueue {

    public final Pending queue = new Pending();
    public final Handler handler;
    public boolean paused;

    public TimerQueue(Handler.Callback callback) {
        this.handler = new Handler(Looper.getMainLooper(), callback) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                // a copy: the handler recycles the message it dispatches or removes
                queue.entries.add(new TimerEntry(uptimeMillis, Message.obtain(msg)));
                // sendMessage, sendMessageDelayed and the post methods all reach
                // sendMessageAtTime, so all of them get recorded.
                return super.sendMessageAtTime(msg, uptimeMillis);
            }

            @Override
            public void dispatchMessage(Message msg) {
                for (TimerEntry entry : queue.entries) {
                    // A record matches on both what and obj, and only the first match is removed.
                    // The break right after remove is needed, because continuing the for-each
                    // would throw ConcurrentModificationException.
                    if (entry.message.what == msg.what && entry.message.obj == msg.obj) {
                        queue.entries.remove(entry);
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
    }

    public static class Pending {
        public final ArrayList<TimerEntry> entries = new ArrayList<>();
    }
}
