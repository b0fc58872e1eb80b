/*
 * Helpers for turning a file into a shareable URI, listing the names of non-system packages, and
 * sending an installed app's APK through the system share chooser. The share helper relies on the
 * URI helper for the APK path.
 */
package com.valtaza.apkextract.lib.model;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AppUtil;

@Keep
public class AeUtil {
    /**
     * Returns null for a missing file. On Android 7.0 and later it returns a content URI whose
     * authority is the app package name plus a fixed suffix, which must match a declared provider;
     * earlier versions get a plain file URI.
     */
    public static Uri file2Uri(File file) {
        if (!FileUtils.isFileExists(file)) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = Utils.getApp().getPackageName() + ".apkExtract.provider";
            return FileProvider.getUriForFile(Utils.getApp(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Returns null when the lookup does; otherwise one name per package, in the same order.
     */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<PackageInfo> infos = AppUtil.getNoSystemPackagesWithLaunchIntent();
        if (infos == null) {
            return null;
        }
        ArrayList<String> packageNames = new ArrayList<>();
        for (PackageInfo info : infos) {
            packageNames.add(info.packageName);
        }
        return packageNames;
    }

    public static void shareInstalledApk(String packageName) {
        try {
            // Throws for a package that is not installed; the catch below handles it, so nothing
            // is shared.
            PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                return;
            }
            String sourceDir = packageInfo.applicationInfo.sourceDir;
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.setType("application/vnd.android.package-archive");
            Uri apkUri = file2Uri(new File(sourceDir));
            intentShareFile.putExtra(Intent.EXTRA_STREAM, apkUri);
            Intent chooser = Intent.createChooser(intentShareFile, "Share apk");
            // Required because the chooser is started from the application context rather than
            // from an activity.
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
