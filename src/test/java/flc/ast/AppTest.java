/*
 * Robolectric tests of the installed-apps screen opened from the home screen's llFileApp entry.
 * They cover its list, the tap-to-details shortcut, and the edit mode whose Delete button asks for
 * confirmation and then sends the user to the system app-details page. setUp installs two user
 * apps and one system app. It keeps the controller, activity, list and adapter in fields so tests
 * can drive the lifecycle and read rows.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.AppActivity;
import flc.ast.adapter.AppAdapter;
import flc.ast.bean.MyAppBean;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.GeneralEvtDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Kept so tests can pause, stop and restart the same screen instance.
     */
    private ActivityController<AppActivity> screen;
    private AppActivity apps;
    private RecyclerView list;
    private AppAdapter adapter;

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.addApp("com.demo.alpha", "Alpha", false);
        Host.addApp("com.demo.beta", "Beta", false);
        Host.addApp("com.android.clock", "Clock", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        home.findViewById(R.id.llFileApp).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(AppActivity.class, intent).setup();
        apps = screen.get();
        Host.idle();
        list = apps.findViewById(R.id.rvAppList);
        adapter = (AppAdapter) list.getAdapter();
    }

    /**
     * Position of the package in the adapter's current data, or -1 when it is absent. It is
     * recomputed on every call because the list reloads.
     */
    private int row(String packageName) {
        List<String> names = new ArrayList<>();
        for (MyAppBean bean : adapter.getData()) names.add(bean.getPackageName());
        return names.indexOf(packageName);
    }

    /** Edit, pick one app, Delete: the confirm dialog. */
    private AlertDialog prompt(String packageName) {
        apps.findViewById(R.id.ivAppEdit).performClick();
        DocumentMusicTest.tap(list, row(packageName));
        apps.findViewById(R.id.tvAppDelete).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Consumes the next started intent and fails unless it opens the details page for that
     * package.
     */
    private void assertDetailsOf(String packageName) {
        Intent details = shadowOf(apps).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + packageName, details.getData().toString());
    }

    /**
     * Only user apps are listed, and outside edit mode a tap opens details. In edit mode, Delete
     * with nothing picked shows no GeneralEvtDialog. Picks are single, so tapping Alpha after Beta
     * leaves only Alpha checked. The prompt text is the is_upload_text string followed by the app
     * name. Confirming opens Alpha's details page rather than uninstalling directly.
     */
    @Test
    public void appsListDetailsAndUninstallPrompt() throws Exception {
        assertTrue(row("com.demo.alpha") >= 0);
        assertTrue(row("com.demo.beta") >= 0);
        assertEquals(-1, row("com.android.clock"));

        DocumentMusicTest.tap(list, row("com.demo.beta"));
        assertDetailsOf("com.demo.beta");

        apps.findViewById(R.id.ivAppEdit).performClick();
        apps.findViewById(R.id.tvAppDelete).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof GeneralEvtDialog);
        DocumentMusicTest.tap(list, row("com.demo.beta"));
        DocumentMusicTest.tap(list, row("com.demo.alpha"));
        assertTrue(adapter.getItem(row("com.demo.alpha")).checked);
        assertFalse(adapter.getItem(row("com.demo.beta")).checked);
        apps.findViewById(R.id.tvAppDelete).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(apps.getString(R.string.is_upload_text) + "Alpha", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertDetailsOf("com.demo.alpha");
    }

    /**
     * After confirming, the user leaves and Beta is removed in the meantime. On return the list no
     * longer has Beta and the screen is out of edit mode. Alpha then becomes a system app after
     * its prompt is already showing. Because the check runs at confirm time, confirming shows the
     * app_is_system toast and starts nothing.
     */
    @Test
    public void uninstallThenBackAndSystemApp() throws Exception {
        prompt("com.demo.beta").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertDetailsOf("com.demo.beta");
        screen.pause().stop();
        shadowOf(apps.getPackageManager()).deletePackage("com.demo.beta");
        screen.restart().resume();
        Host.idle();
        assertEquals(-1, row("com.demo.beta"));
        assertEquals(View.VISIBLE, apps.findViewById(R.id.ivAppEdit).getVisibility());
        assertEquals(View.GONE, apps.findViewById(R.id.tvAppDelete).getVisibility());

        AlertDialog prompt = prompt("com.demo.alpha");
        assertEquals(apps.getString(R.string.is_upload_text) + "Alpha", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        Host.addApp("com.demo.alpha", "Alpha", true);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(apps.getString(R.string.app_is_system), Host.toast());
        assertNull(shadowOf(apps).getNextStartedActivity());
    }
}
