/*
 * Sums and deletes the contents of the internal cache directory and, when present, the external
 * one. Both operations walk directories recursively.
 */
package com.belsalin.hsl.utils.other;

import android.content.Context;

import java.io.File;

/**
 * The size of the app's caches, and clearing them.
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for a non-directory or an unreadable one, and that counts as 0.
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            size += files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length();
        }
        return size;
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                deleteDir(files[i]);
            }
            // Children are emptied first because a directory deletes only once it is empty. The
            // top directory itself is kept.
            files[i].delete();
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            // Rounds to two decimals: 1536 bytes give 1.5K and 512000 give 500.0K. 3145728 bytes
            // make 3072K, so they take the megabyte branch as 3.0M.
            return Math.round(kiloByte * 100) / 100.0 + "K";
        }
        return Math.round(kiloByte / 1024 * 100) / 100.0 + "M";
    }
}
