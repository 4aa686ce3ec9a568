package webbridge;

/** Stands in for the ads SDK's bridge dispatch mode. */
public enum DispatchMode {
    INSTANCE
}
