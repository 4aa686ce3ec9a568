/*
 * Deletes the directory that StorageDirs gives for presetName recursively, on whichever thread
 * executes run; that is a new thread only when start is called.
 */
package project;

import app.slideshow.StorageDirs;

/** Deletes, in the background, the frames made for a preset that is no longer shown. */
public final class ProjectSaver extends Thread {
    public final String presetName;

    public ProjectSaver(String presetName, int mode) {
        this.presetName = presetName;
    }

    @Override
    public void run() {
        StorageDirs.deleteRecursively(StorageDirs.getDir(presetName));
    }
}
