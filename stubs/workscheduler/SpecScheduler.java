package workscheduler;

/** Stands in for WorkManager's DelayedWorkTracker: hands delayed specs to the scheduler when due. */
public class SpecScheduler {
    public static int logTag;
    public final Scheduler scheduler;

    public SpecScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
