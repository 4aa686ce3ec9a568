package common;

/** Stands in for the consent SDK's OnConsentFormLoadFailureListener. */
public interface ErrorListener {
    void onFailure(Object error);
}
