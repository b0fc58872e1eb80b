/*
 * Robolectric tests of the app's own APK screens, which sit on the same export and collect
 * managers. They cover name search into the details screen, the exported-APK list into its
 * per-file screen, and the collected-apps list. setUp reuses ApkManagerTest's setUp, so the same
 * three apps exist and both stores and singletons start empty. The shared helpers come from that
 * class by static import.
 */
package flc.ast;

import static flc.ast.ApkManagerTest.ALPHA;
import static flc.ast.ApkManagerTest.BETA;
import static flc.ast.ApkManagerTest.adapter;
import static flc.ast.ApkManagerTest.dialog;
import static flc.ast.ApkManagerTest.exported;
import static flc.ast.ApkManagerTest.fromHome;
import static flc.ast.ApkManagerTest.message;
import static flc.ast.ApkManagerTest.next;
import static flc.ast.ApkManagerTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.ApkCollActivity;
import flc.ast.activity.ApkDetailsActivity;
import flc.ast.activity.ApkImportActivity;
import flc.ast.activity.ApkMoreActivity;
import flc.ast.activity.ApkSearchActivity;

import jpkj.mhqp.xgts.R;

/** APK tab → ApkSearchActivity → ApkDetailsActivity; ApkImportActivity → ApkMoreActivity; ApkCollActivity. */
@RunWith(RobolectricTestRunner.class)
public class ApkScreensTest {

    @Before
    public void setUp() throws Exception {
        new ApkManagerTest().setUp();
    }

    /**
     * Clicks the whole row at adapter position pos; that row's holder must be laid out.
     */
    static void tap(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Text of the first clip item; this throws if nothing has been copied.
     */
    static String clip() {
        return Host.app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Idles after the click so that started work and dialogs settle before the next check.
     */
    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        Host.idle();
    }

    /**
     * An empty search only shows a toast. Matching is by substring of the app name. "Alp" finds
     * ALPHA alone, and "Gamma" shows the no-data view. "eta" finds Beta, which is then row 0 and
     * opens the details screen.
     */
    @Test
    public void apkSearchAndDetails() throws Exception {
        ApkSearchActivity search = fromHome(R.id.tvHomeApkSearch, ApkSearchActivity.class);
        click(search, R.id.ivApkSearchStart);
        assertEquals("Please enter a name", Host.toast());
        ((EditText) search.findViewById(R.id.etApkSearch)).setText("Alp");
        click(search, R.id.ivApkSearchStart);
        RecyclerView list = search.findViewById(R.id.rvSearchList);
        assertEquals(Collections.singletonList(ALPHA), adapter(list).getData());
        ((EditText) search.findViewById(R.id.etApkSearch)).setText("Gamma");
        click(search, R.id.ivApkSearchStart);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvApkSearchNoData).getVisibility());
        ((EditText) search.findViewById(R.id.etApkSearch)).setText("eta");
        click(search, R.id.ivApkSearchStart);
        tap(list, 0);
        ApkDetailsActivity details = next(search, ApkDetailsActivity.class);
        assertEquals("Beta", ((TextView) details.findViewById(R.id.tvApkDetailsName)).getText().toString());

        // Copying the path puts the installed apk's sourceDir on the clipboard.
        click(details, R.id.llApkDetailsPathCopy);
        assertEquals(Host.app().getPackageManager().getApplicationInfo(BETA, 0).sourceDir, clip());
        // Each collect tap toggles the state and saves it at once. restart drops the in-memory
        // manager, so each check reads the stored state.
        click(details, R.id.ivApkDetailsColl);
        ApkManagerTest.restart();
        assertTrue(AeCollectManager.getInstance().isPackageCollected(BETA));
        click(details, R.id.ivApkDetailsColl);
        ApkManagerTest.restart();
        assertFalse(AeCollectManager.getInstance().isPackageCollected(BETA));

        click(details, R.id.rlApkDetailsShare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(details).getNextStartedActivity().getAction());
        // Export from details goes through the same dialogs as the menu: a plain confirmation
        // first, then the already-exists dialog, whose negative button overwrites.
        click(details, R.id.rlApkDetailsImport);
        assertTrue(message(dialog()).startsWith("Export Beta to "));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2048, exported("Beta_1.0.apk").length());
        FileIOUtils.writeFileFromString(exported("Beta_1.0.apk"), "old");
        click(details, R.id.rlApkDetailsImport);
        assertTrue(message(dialog()).startsWith("Beta_1.0.apk already exists in "));
        press(dialog(), DialogInterface.BUTTON_NEGATIVE); // "Overwrite"
        assertEquals(2048, exported("Beta_1.0.apk").length());
        click(details, R.id.tvApkDetailsLook);
        Intent look = shadowOf(details).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, look.getAction());
        assertEquals("package:" + BETA, look.getDataString());
        // Uninstall asks first; confirming starts ACTION_DELETE for the package.
        click(details, R.id.tvApkDetailsUnload);
        assertEquals("Uninstall Beta", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent uninstall = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + BETA, uninstall.getDataString());
    }

    /**
     * The exports are made before the screen opens and are listed in export order, so Beta is row
     * 1. On the per-file screen, the package-name and path rows copy to the clipboard. The copied
     * path is the installed app's sourceDir, not the exported file, while install views the
     * exported file. After the delete, a pause and resume reload the list, leaving only Alpha.
     */
    @Test
    public void exportedApks() throws Exception {
        AeExporter.getInstance().export(ALPHA);
        AeExporter.getInstance().export(BETA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeApk).performClick();
        home.findViewById(R.id.tvHomeApkImport).performClick();
        ActivityController<ApkImportActivity> imports = Robolectric.buildActivity(ApkImportActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Host.idle();
        RecyclerView list = imports.get().findViewById(R.id.rvImportList);
        assertEquals(2, adapter(list).getData().size());
        AeExportInfo beta = (AeExportInfo) adapter(list).getData().get(1);
        assertEquals(BETA, beta.packageName);
        tap(list, 1);
        ApkMoreActivity more = next(imports.get(), ApkMoreActivity.class);

        click(more, R.id.tvApkMorePackageName);
        assertEquals(BETA, clip());
        click(more, R.id.llApkMorePathCopy);
        assertEquals(Host.app().getPackageManager().getApplicationInfo(BETA, 0).sourceDir, clip());
        click(more, R.id.tvApkMoreInstall);
        Intent install = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("Beta_1.0.apk"));
        click(more, R.id.rlApkMoreShare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(Host.app()).getNextStartedActivity().getAction());
        click(more, R.id.tvApkMoreDelete);
        assertEquals("Delete the APK of Beta?", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(exported("Beta_1.0.apk").exists());

        imports.pause().resume();
        Host.idle();
        assertEquals(1, adapter(list).getData().size());
        assertEquals(ALPHA, ((AeExportInfo) adapter(list).getData().get(0)).packageName);
    }

    /**
     * The screen reads the collection on resume. With nothing collected it shows the no-data view.
     * Items collected while it is open appear, in collect order, only after a pause and resume.
     * Uncollecting from details removes the row on the next resume.
     */
    @Test
    public void collectedApps() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeApk).performClick();
        home.findViewById(R.id.tvHomeApkColl).performClick();
        ActivityController<ApkCollActivity> coll = Robolectric.buildActivity(ApkCollActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, coll.get().findViewById(R.id.tvApkCollNoData).getVisibility());
        AeCollectManager.getInstance().addPackageName(ALPHA);
        AeCollectManager.getInstance().addPackageName(BETA);
        coll.pause().resume();
        Host.idle();
        RecyclerView list = coll.get().findViewById(R.id.rvApkCollList);
        assertEquals(Arrays.asList(ALPHA, BETA), adapter(list).getData());
        tap(list, 0);
        ApkDetailsActivity details = next(coll.get(), ApkDetailsActivity.class);
        assertEquals("Alpha", ((TextView) details.findViewById(R.id.tvApkDetailsName)).getText().toString());
        click(details, R.id.ivApkDetailsColl);
        coll.pause().resume();
        Host.idle();
        assertEquals(Collections.singletonList(BETA), adapter(list).getData());
    }
}
