package appset;

/** Stands in for play-services-appset's AppSetIdInfo: the id and its scope (1 = app). */
public final class AppSetIdInfo {
    public AppSetIdInfo(String id, int scope) {
    }
}
