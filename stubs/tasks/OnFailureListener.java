package tasks;

/** Stands in for Play-services' OnFailureListener. */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
