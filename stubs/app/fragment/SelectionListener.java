package app.fragment;

/** Stands in for a library selection listener that MultiModeCallback implements with an empty body. */
public interface SelectionListener {
    void onSelectionChanged(int selected);
}
