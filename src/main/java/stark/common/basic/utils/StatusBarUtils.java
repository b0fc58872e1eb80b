package stark.common.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtils {

    /** Transparent status bar over the content. */
    public static void setStatusBarTranslate(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /** Dark status bar icons and text when dark is true, light ones otherwise. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
