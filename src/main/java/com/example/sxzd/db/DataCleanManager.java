/*
 * Measures or empties the app's internal and external cache folders, walking each tree
 * recursively; the two folders themselves are kept, and only their contents are removed.
 */
package com.example.sxzd.db;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The size of the app's cache (its internal and external cache folders), and clearing it.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            size += getFolderSize(dir);
        }
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            deleteContents(dir);
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            // listFiles is null for a plain file, so its length counts, while a null path adds 0;
            // a folder holding files of 100 and 200 bytes sums to 300.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                // Emptied first because a non-empty folder cannot be deleted; a failed delete is
                // ignored.
                child.delete();
            }
        }
    }
}
