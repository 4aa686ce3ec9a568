package appset;

/** Stands in for play-services-appset's AppSetIdInfo: the id and its scope (1 = app). */
public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
