package com.cm.hunshijie.business.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's cache folder, ending with "/": on external storage when it is mounted.
     */
    public static String cachePath;

    /**
     * Must run before cachePath is read; until then cachePath is null. The internal cache is used
     * when there is no external one.
     */
    public static void initSDCard(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        cachePath = dir.getAbsolutePath() + "/";
    }
}
