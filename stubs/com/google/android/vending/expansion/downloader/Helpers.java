/*
 * Stand-in for com.google.android.vending.expansion.downloader.Helpers of Google's APK Expansion
 * Downloader library (not served as a library). Only the calls the casino plugin's ObbFileManager
 * makes: the name of an expansion file, where it is saved, and whether it is there and readable.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;

import java.io.File;

public class Helpers {
    /** getFileStatus: the file is there and can be read. */
    public static final int FS_READABLE = 0;
    /** getFileStatus: there is no such file. */
    public static final int FS_DOES_NOT_EXIST = 1;
    /** getFileStatus: the file is there but can't be read (storage permission missing). */
    public static final int FS_CANNOT_READ = 2;

    private Helpers() {
    }

    /** "main.<versionCode>.<package>.obb", or "patch..." for the patch file. */
    public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    /** The folder expansion files are saved in: the app's obb folder. */
    public static String getSaveFilePath(Context c) {
        // The real Helpers builds the external-storage obb path itself; this uses getObbDir, or
        // files/obb when null.
        File obbDir = c.getObbDir();
        return obbDir != null ? obbDir.getPath() : new File(c.getFilesDir(), "obb").getPath();
    }

    public static String generateSaveFileName(Context c, String fileName) {
        return getSaveFilePath(c) + File.separator + fileName;
    }

    public static int getFileStatus(Context c, String fileName) {
        File file = new File(generateSaveFileName(c, fileName));
        if (!file.exists())
            return FS_DOES_NOT_EXIST;
        return file.canRead() ? FS_READABLE : FS_CANNOT_READ;
    }
}
