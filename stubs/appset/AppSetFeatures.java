package appset;

import features.ApiFeature;

/** Stands in for play-services-appset's feature list. */
public final class AppSetFeatures {
    public static final ApiFeature[] FEATURES = {new ApiFeature("app_set_id", 1L)};

    private AppSetFeatures() {
    }
}
