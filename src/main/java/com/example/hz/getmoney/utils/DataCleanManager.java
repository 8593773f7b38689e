/*
 * Adds up and deletes the files under the internal cache folder and, when external storage is
 * mounted and available, the external one; cacheDirs picks the folders for both operations. Sizes
 * are summed recursively, then formatted for display.
 */
package com.example.hz.getmoney.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** Measures and empties the app's cache folders, internal and external. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            deleteContents(dir);
        }
    }

    /** The internal cache folder, and the external one while external storage is mounted. */
    private static List<File> cacheDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        return dirs;
    }

    /**
     * listFiles returns null for a plain file, which then counts its own length; a folder adds up
     * only its children.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before deletion because File.delete removes a folder only
                // when it is empty; the folders passed in are kept.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /** Bytes under 1 KB as "B", else KB, MB or GB with two decimals. */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // For example, 2560 bytes gives 2.5, printed as 2.50KB, and 1048576 bytes reaches 1024 KB
        // and moves on to 1.00MB; sizes beyond that unit stay in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
