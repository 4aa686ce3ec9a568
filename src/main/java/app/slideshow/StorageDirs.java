/*
 * Fixes the app's storage folders when the class loads: an app folder under public Downloads
 * holding hidden .temp, .temp_audio and .temp_titles folders, plus the public DCIM folder. Only
 * .temp, .temp/.temp_vid and DCIM are created at load, and the results of the create calls are not
 * checked. listDir and outputDir are declared after the static block, so they receive tempDir and
 * dcimDir already set.
 */
package app.slideshow;

import android.os.Environment;

import java.io.File;

public abstract class StorageDirs {
    public static final File appDir;
    public static final File dcimDir;
    public static final File tempAudioDir;
    public static final File tempDir;
    public static final File tempTitlesDir;

    static {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        File file2 = new File(file, "AnniversaryPhotoEffectVideoMaker");
        appDir = file2;
        dcimDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        File file3 = new File(file2, ".temp");
        tempDir = file3;
        tempAudioDir = new File(file2, ".temp_audio");
        tempTitlesDir = new File(file2, ".temp_titles");
        File file4 = new File(file3, ".temp_vid");
        if (!file3.exists()) {
            file3.mkdirs();
        }
        if (!file4.exists()) {
            file4.mkdirs();
        }
        // mkdir makes only the last level of the path, unlike the mkdirs calls above.
        if (!dcimDir.exists()) {
            dcimDir.mkdir();
        }
    }

    /**
     * Deletes the children depth-first, then the file itself. A null file returns true and a
     * missing path returns false. The result reflects only the top-level delete, so a child that
     * fails to delete makes its folder's delete fail too.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return true;
        }
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] fileArrListFiles = file.listFiles();
            // listFiles returns null when the folder cannot be read; the folder delete is then
            // tried with its contents still in place.
            if (fileArrListFiles != null && fileArrListFiles.length > 0) {
                for (File file2 : fileArrListFiles) {
                    file2.length();
                    deleteRecursively(file2);
                }
            }
        }
        file.length();
        return file.delete();
    }

    /**
     * Returns a folder under .temp, creating it and any missing parents first; a folder that
     * already exists is returned as it is.
     */
    public static File tempSubdir(String str) {
        File file = new File(tempDir, str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /** Folder of the concat lists (audio.txt, video.txt) that ffmpeg reads. */
    public static final File listDir = tempDir;
    /** Parent of the folder the finished videos are saved in. */
    public static final File outputDir = dcimDir;

    /** Frames folder of one preset, under .temp. */
    public static File getDir(String name) {
        return tempSubdir(name);
    }
}
