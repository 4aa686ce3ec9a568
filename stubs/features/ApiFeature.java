package features;

/** Stands in for Play-services' Feature: a named, versioned API a client needs. */
public final class ApiFeature {
    /**
     * The name and version are dropped here, unlike Play services' Feature, which keeps both for
     * getName and getVersion.
     */
    public ApiFeature(String name, long version) {
    }
}
