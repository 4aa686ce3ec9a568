/*
 * Answers every report with true, whatever the fraction, so the reader it is given to never stops
 * early.
 */
package listeners;

import audio.SoundFile;

/** Progress of reading a sound file where nobody shows it: reading always goes on. */
public final class ReloadListener implements SoundFile.ProgressListener {
    public ReloadListener(int mode) {
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        return true;
    }
}
