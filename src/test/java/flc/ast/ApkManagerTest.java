/*
 * Robolectric tests that drive the APK manager from the home screen: the installed, collected and
 * exported tabs of AeDefApkInfoActivity, their per-row "more" popups, the search screen, and the
 * export and collect stores behind them. Each test starts from setUp, which installs two user apps
 * and one system app, empties both preference stores and drops the two singletons, so no export or
 * collection carries over between tests. The static helpers are shared with ApkScreensTest. next
 * and fromHome follow started intents into real activities, and tab, menu, dialog and press work
 * the views as a user would, idling after each step.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeAppSearcher;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.ui.AeDefApkInfoActivity;
import com.valtaza.apkextract.lib.ui.AeSearchActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import jpkj.mhqp.xgts.R;

/** APK tab → AeDefApkInfoActivity: installed / collected / exported tabs, the "more" menus, AeSearchActivity. */
@RunWith(RobolectricTestRunner.class)
public class ApkManagerTest {
    /**
     * Package names of the fake apps. SYS is added as a system app, and the installed list is
     * expected not to show it.
     */
    static final String ALPHA = "com.demo.alpha", BETA = "com.demo.beta", SYS = "com.demo.sys";

    /**
     * Order matters here: the preference stores are cleared before restart drops the singletons,
     * so the next getInstance builds managers from empty records. AeAppSearcher is also released
     * so that its state does not carry into the next test.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.addApp(ALPHA, "Alpha", false);
        Host.addApp(BETA, "Beta", false);
        Host.addApp(SYS, "Sys", true);
        SPUtils.getInstance("aeExport").clear();
        SPUtils.getInstance("aeCollect").clear();
        restart();
        AeAppSearcher.getInstance().release();
    }

    /** The app process starts again: the export and collect managers load what they saved. */
    static void restart() throws Exception {
        // Both managers keep their instance in a private static field named sInstance. Setting it
        // to null through reflection makes the next getInstance create a new one; the receiver is
        // null because the field is static. If the field is renamed, getDeclaredField throws
        // NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{AeExporter.class, AeCollectManager.class}) {
            Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Takes the intent that from started last and asserts that it targets cls. It then builds cls
     * from that same intent, so the intent's extras reach the new activity, and setup runs create,
     * start and resume. This fails with a NullPointerException when from started nothing.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Host.idle();
        return a;
    }

    /**
     * Opens a home screen, switches to its APK section and clicks the given entry, such as
     * R.id.tvHomeApkInfo, then follows the started activity.
     */
    static <T extends Activity> T fromHome(int entry, Class<T> cls) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeApk).performClick();
        home.findViewById(entry).performClick();
        return next(home, cls);
    }

    /**
     * Tests read getData from the result directly, so the list's adapter must be a
     * BaseQuickAdapter or the cast throws.
     */
    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /**
     * Selects the page and idles first so that its fragment exists. It then finds the fragment by
     * the tag a FragmentPagerAdapter gives its pages: page 2 is looked up as "android:switcher:" +
     * R.id.viewPager + ":2". Each call returns the current rvApp list, so callers fetch it again
     * after changes.
     */
    static RecyclerView tab(AeDefApkInfoActivity info, int page) {
        ((ViewPager) info.findViewById(R.id.viewPager)).setCurrentItem(page);
        Host.idle();
        Fragment f = info.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        return f.getView().findViewById(R.id.rvApp);
    }

    /** Taps "more" on the row of this item, then the menu's row. */
    static void menu(RecyclerView rv, Object item, int row) {
        // indexOf uses equals, so item is a package-name String on the app tabs and the
        // AeExportInfo object on the exported tab. An absent item gives -1, and a row that is not
        // laid out gives a null holder; both end in an exception.
        int pos = adapter(rv).getData().indexOf(item);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ivMore).performClick();
        // The menu rows sit inside the first child of the popup's content view, so row picks them
        // in display order. On the installed tab that is 0 share, 1 export, 2 app details and 3
        // collect.
        ViewGroup popup = (ViewGroup) shadowOf(Host.app()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.getChildAt(0)).getChildAt(row).performClick();
        Host.idle();
    }

    /**
     * The cast throws if the latest dialog is not an AlertDialog.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * button is a DialogInterface.BUTTON_* constant. The idle lets work started by the click
     * finish before the next assertion.
     */
    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        Host.idle();
    }

    /**
     * Expected location of an export, for example "Alpha_1.0.apk" for app Alpha at version 1.0.
     */
    static File exported(String name) {
        return new File(AeExporter.getExportRootDir(), name);
    }

    /**
     * One walk through every tab in turn: share and export, details and collect, install and
     * delete on the exported tab, then search. Later steps rely on the export and the collection
     * made in earlier ones.
     */
    @Test
    public void apkManagerTabsMenusSearchAndExported() throws Exception {
        AeDefApkInfoActivity info = fromHome(R.id.tvHomeApkInfo, AeDefApkInfoActivity.class);
        RecyclerView installed = tab(info, 0);
        assertTrue(adapter(installed).getData().containsAll(Arrays.asList(ALPHA, BETA)));
        assertFalse(adapter(installed).getData().contains(SYS));

        menu(installed, ALPHA, 0); // share
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent. The stream it carries is a content uri under the
        // app's own provider authority, and its path ends in the package's apk name.
        Uri apk = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("jpkj.mhqp.xgts.apkExtract.provider", apk.getAuthority());
        assertTrue(apk.getPath().endsWith(ALPHA + ".apk"));

        menu(installed, ALPHA, 1); // export
        assertTrue(message(dialog()).startsWith("Export Alpha to "));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2048, exported("Alpha_1.0.apk").length());
        assertEquals("Exported", Host.toast());

        menu(installed, BETA, 2); // app details
        Intent details = shadowOf(info).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + BETA, details.getDataString());

        menu(installed, BETA, 3); // collect
        menu(installed, ALPHA, 3);
        // The collected tab keeps collect order, so BETA comes first and ALPHA second.
        assertEquals(Arrays.asList(BETA, ALPHA), adapter(tab(info, 1)).getData());
        // On the collected tab, the fourth menu row removes the app from the collection.
        menu(tab(info, 1), BETA, 3); // remove from collection
        assertEquals(Collections.singletonList(ALPHA), adapter(tab(info, 1)).getData());

        RecyclerView exports = tab(info, 2);
        // The only export is Alpha's, made by the export step above.
        AeExportInfo export = (AeExportInfo) adapter(exports).getData().get(0);
        assertEquals(1, adapter(exports).getData().size());
        assertEquals(ALPHA, export.packageName);
        menu(exports, export, 1); // install
        Intent install = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Row 0 deletes after a confirmation. Confirming removes the file, the list entry and the
        // stored record together.
        menu(exports, export, 0); // delete, confirmed
        assertEquals("Delete the APK of Alpha?", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(exported("Alpha_1.0.apk").exists());
        assertTrue(adapter(exports).getData().isEmpty());
        assertTrue(AeExporter.getInstance().getExportInfos().isEmpty());

        info.findViewById(R.id.ivSearch).performClick();
        AeSearchActivity search = next(info, AeSearchActivity.class);
        SearchView box = search.findViewById(R.id.searchView);
        RecyclerView found = search.mAppListFragment.getView().findViewById(R.id.rvApp);
        // Matching ignores case: "beta" and "Beta" both find only BETA. An empty query shows
        // nothing rather than every app.
        box.setQuery("beta", false);
        Host.idle();
        assertEquals(Collections.singletonList(BETA), adapter(found).getData());
        box.setQuery("Beta", false);
        Host.idle();
        assertEquals(Collections.singletonList(BETA), adapter(found).getData());
        box.setQuery("", false);
        Host.idle();
        assertTrue(adapter(found).getData().isEmpty());
    }

    /**
     * Recreating the info screen must refill its installed tab. The search screen is destroyed
     * before any idle, so its list load is still pending at that point. When that work completes
     * after the screen is gone, nothing should be logged under RxUtil's error tag.
     */
    @Test
    public void tabsRefillAfterRecreationAndASearchClosedBeforeItsListLoadedFailsNothing() throws Exception {
        ActivityController<AeDefApkInfoActivity> info = Robolectric.buildActivity(AeDefApkInfoActivity.class).setup();
        Host.idle();
        info.recreate();
        Host.idle();
        assertTrue(adapter(tab(info.get(), 0)).getData().containsAll(Arrays.asList(ALPHA, BETA)));

        ActivityController<AeSearchActivity> search = Robolectric.buildActivity(AeSearchActivity.class).setup();
        ((SearchView) search.get().findViewById(R.id.searchView)).setQuery("alpha", false);
        search.pause().stop().destroy();
        Host.idle();
        assertTrue(ShadowLog.getLogsForTag("RxUtil").isEmpty());
    }

    /**
     * Drives the managers directly. After a restart, only records whose file still exists come
     * back: Beta's export, whose file was deleted, is dropped, while Alpha's keeps its name, path
     * and 2048-byte size. The collection holds only BETA, because ALPHA was removed before the
     * restart.
     */
    @Test
    public void exportAndCollectRecordsSurviveARestartAndDropDeletedFiles() throws Exception {
        assertTrue(AeExporter.getInstance().export(ALPHA));
        assertTrue(AeExporter.getInstance().export(BETA));
        AeCollectManager.getInstance().addPackageName(ALPHA);
        AeCollectManager.getInstance().addPackageName(BETA);
        AeCollectManager.getInstance().delPackageName(ALPHA);
        assertTrue(exported("Beta_1.0.apk").delete());
        restart();
        List<AeExportInfo> infos = AeExporter.getInstance().getExportInfos();
        assertEquals(1, infos.size());
        assertEquals("Alpha", infos.get(0).appName);
        assertEquals(exported("Alpha_1.0.apk").getPath(), infos.get(0).exportFilePath);
        assertEquals(2048, infos.get(0).fileSize);
        assertTrue(AeExporter.getInstance().isExportExist(ALPHA));
        assertFalse(AeExporter.getInstance().isExportExist(BETA));
        assertEquals(Collections.singletonList(BETA), AeCollectManager.getInstance().getCollectPackageNames());
    }

    /**
     * Exporting a version that was already exported asks first. In that dialog the positive button
     * is Cancel and the negative is Overwrite. Cancel keeps the 3-byte "old" content; Overwrite
     * writes the 2048-byte copy back and still leaves one record. Once Alpha is reinstalled as
     * 2.0, the export goes to Alpha_2.0.apk without the overwrite question, which makes two
     * records.
     */
    @Test
    public void exportingTheSameVersionAgainAsksBeforeOverwriting() throws Exception {
        AeDefApkInfoActivity info = fromHome(R.id.tvHomeApkInfo, AeDefApkInfoActivity.class);
        RecyclerView installed = tab(info, 0);
        menu(installed, ALPHA, 1);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        FileIOUtils.writeFileFromString(exported("Alpha_1.0.apk"), "old");

        menu(installed, ALPHA, 1);
        assertTrue(message(dialog()).startsWith("Alpha_1.0.apk already exists in "));
        press(dialog(), DialogInterface.BUTTON_POSITIVE); // "Cancel": keeps the old file
        assertEquals(3, exported("Alpha_1.0.apk").length());
        menu(installed, ALPHA, 1);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE); // "Overwrite"
        assertEquals(2048, exported("Alpha_1.0.apk").length());
        assertEquals(1, AeExporter.getInstance().getExportInfos().size());

        // The version on the PackageInfo that addApp returns is changed, then reinstalled, so the
        // package manager reports 2.0.
        PackageInfo update = Host.addApp(ALPHA, "Alpha", false);
        update.versionName = "2.0";
        shadowOf(Host.app().getPackageManager()).installPackage(update);
        menu(installed, ALPHA, 1); // a new version is a new export
        assertTrue(message(dialog()).startsWith("Export Alpha"));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2048, exported("Alpha_2.0.apk").length());
        assertEquals(2, AeExporter.getInstance().getExportInfos().size());
    }
}
