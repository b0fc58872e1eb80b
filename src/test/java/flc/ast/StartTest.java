/*
 * Builds the home screen under Robolectric and checks that its first fragment is showing. Then it
 * taps the transfer tab and checks that the second fragment shows, and taps the APK tab and checks
 * that the APK panel shows.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.FileFragment;
import flc.ast.fragment.TranFragment;

import jpkj.mhqp.xgts.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeShowsFileTransferAndApkTabs() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The casts throw ClassCastException unless the fragment manager lists the file fragment
        // at index 0 and the transfer fragment at index 1.
        FileFragment file = (FileFragment) home.getSupportFragmentManager().getFragments().get(0);
        TranFragment tran = (TranFragment) home.getSupportFragmentManager().getFragments().get(1);
        assertTrue(file.isVisible());
        home.findViewById(R.id.tvHomeTran).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tran.isVisible());
        home.findViewById(R.id.tvHomeApk).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHomeApk).getVisibility());
        System.out.println("HomeActivity started: " + home.getTitle());
    }
}
