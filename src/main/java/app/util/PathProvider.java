/*
 * Builds fixed folder paths under Context.getFilesDir(), and several methods are aliases of one
 * another. The variants differ in whether a trailing separator is added: getBasePath, getRootPath,
 * storageRoot, getEffectDir and getPackDir end with "/", while the theme and sticker folder
 * methods do not. Callers that append a file name must pick the matching variant.
 */
package app.util;

import android.content.Context;

/** The app's folders under its files directory: themes, sticker packs and downloaded titles. */
public final class PathProvider {

    /** The ffmpeg input pattern of the chosen theme's overlay frames (".../Theme_Zip/themeN/d%d.png"). */
    public static String framePattern;

    /** Base folder, ending with a separator; titles go into its "titles/" folder. */
    public static String getBasePath(Context context) {
        // getFilesDir() returns a File, and string concatenation uses its path, so the result is
        // an absolute path followed by "/".
        return context.getFilesDir() + "/";
    }

    public static String getRootPath(Context context) {
        return getBasePath(context);
    }

    public static String storageRoot(Context context) {
        return getBasePath(context);
    }

    /** Theme folders, each unzipped from a theme zip. */
    public static String getThemeDir(Context context) {
        return context.getFilesDir() + "/Theme_Zip";
    }

    public static String getTemplateDir(Context context) {
        return getThemeDir(context);
    }

    public static String getThemesDir(Context context) {
        return getThemeDir(context);
    }

    public static String getEffectDir(Context context) {
        return getThemeDir(context) + "/";
    }

    /** Sticker category folders, each holding a thumb.png and its stickers. */
    public static String getStickerDir(Context context) {
        return context.getFilesDir() + "/Stickers";
    }

    public static String stickerDir(Context context) {
        return getStickerDir(context);
    }

    public static String getStickersDir(Context context) {
        return getStickerDir(context);
    }

    /**
     * Despite its name, this returns the sticker folder, not the base folder that storageRoot
     * returns.
     */
    public static String getStorageRoot(Context context) {
        return getStickerDir(context);
    }

    public static String getPackDir(Context context) {
        return getStickerDir(context) + "/";
    }
}
