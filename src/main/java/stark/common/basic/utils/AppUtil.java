/*
 * Filters the installed package list down to launchable, non-system apps.
 */
package stark.common.basic.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AppUtil {

    /** Installed packages that are not system apps and can be launched. */
    public static List<PackageInfo> getNoSystemPackagesWithLaunchIntent() {
        PackageManager pm = Utils.getApp().getPackageManager();
        List<PackageInfo> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // The FLAG_SYSTEM bit being zero marks a non-system app; updated system apps still
            // carry the flag and are left out.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && pm.getLaunchIntentForPackage(info.packageName) != null) {
                list.add(info);
            }
        }
        return list;
    }
}
