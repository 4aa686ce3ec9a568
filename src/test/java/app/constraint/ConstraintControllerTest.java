/*
 * Drives ConstraintRuleController with a stub tracker, whose initial state the test sets and whose
 * startTracking calls it counts, and with a Recorder that logs each met and not-met callback as
 * text. The tests check that replace hooks the controller onto the tracker only while some spec
 * needs charging, and that a later state change reaches the callback once the main looper runs.
 * They also check that FALSE is reported as not met.
 */
package app.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.WorkSpec;
import trackers.ConstraintTracker;
import tracking.ConstraintsCallback;
import tracking.ConstraintsListCallback;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllerTest {
    /**
     * computeInitialState returns whatever the test puts in initial, and starts counts
     * startTracking calls, so a single start can be asserted.
     */
    static final class ChargingTracker extends ConstraintTracker {
        Object initial;
        int starts;

        @Override
        public Object computeInitialState() {
            return initial;
        }

        @Override
        public void startTracking() {
            starts++;
        }
    }

    static final class Recorder implements ConstraintsListCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onConstraintsChanged(List ids) {
            events.add("met " + ids);
        }

        @Override
        public void onConstraintsNotMet(List ids) {
            events.add("not met " + ids);
        }
    }

    /**
     * Only requiresCharging is set; every other constraint keeps the WorkSpec default.
     */
    static WorkSpec spec(String id, boolean requiresCharging) {
        WorkSpec spec = new WorkSpec(id);
        spec.constraints.requiresCharging = requiresCharging;
        return spec;
    }

    @Test
    public void replaceRegistersWithTheTrackerWhichNotifiesItsStates() {
        ChargingTracker tracker = new ChargingTracker();
        tracker.initial = Boolean.TRUE;
        ConstraintRuleController charging = new ConstraintRuleController(tracker, 0);
        Recorder recorder = new Recorder();
        // The callback is not kept; the events reaching the recorder show that building it is
        // enough to hook it onto the controller.
        new ConstraintsCallback(recorder, charging);

        // Spec b does not need charging, so only a is reported; one replace with TRUE as the
        // initial state is expected to give "met [a]" twice.
        charging.replace(Arrays.asList(spec("a", true), spec("b", false)));

        assertEquals(1, tracker.starts);
        assertTrue(tracker.controllers.contains(charging));
        assertEquals(Arrays.asList("met [a]", "met [a]"), recorder.events);

        // The new state is only seen after the main looper is idled, so the third event must be
        // read after idle.
        tracker.setState(Boolean.FALSE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not met [a]", recorder.events.get(2));

        // With no spec left that needs charging, replace unhooks the controller from the tracker.
        charging.replace(Arrays.asList(spec("b", false)));
        assertTrue(tracker.controllers.isEmpty());
    }

    @Test
    public void aConstrainingStateReportsTheIdsAsNotMet() {
        ChargingTracker tracker = new ChargingTracker();
        tracker.initial = Boolean.FALSE;
        ConstraintRuleController charging = new ConstraintRuleController(tracker, 0);
        Recorder recorder = new Recorder();
        ConstraintsCallback callback = new ConstraintsCallback(recorder, charging);

        charging.replace(Arrays.asList(spec("a", true)));

        // With FALSE as the initial state both reports say not met, and matches then returns false
        // for a.
        assertEquals(Arrays.asList("not met [a]", "not met [a]"), recorder.events);
        assertEquals(false, callback.matches("a"));
    }
}
