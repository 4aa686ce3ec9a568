package app.room;

/** Stands in for Room's InvalidationTracker.ObserverWrapper: an observer and the table ids it watches. */
public class ObserverWrapper {
}
