package com.hz.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the maker's own utility library, which is not served: the one call this code makes. */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
