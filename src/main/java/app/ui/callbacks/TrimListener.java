package app.ui.callbacks;

/** The screen that owns the trim markers (TrimAudioActivity). */
public interface TrimListener {
}
