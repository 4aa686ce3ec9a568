package app.constraint;

/** Stands in for WorkManager's ConstraintController.OnConstraintUpdatedCallback: what a controller reports to. */
public interface ConstraintListener {
}
