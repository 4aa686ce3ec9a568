/*
 * Stand-in for a Play-services internal: the holder of the task that a one-way binder call
 * completes (the call's completion source).
 */
package app.tasks;

import tasks.Task;

public class ResultHolder {
    public final Task completion = new Task();
}
