/*
 * Robolectric tests of the archive file manager and its folder browser over the external-first
 * files root, where MyZip holds archives and MyUnZip holds extracted folders. setUp builds one
 * archive, 1000.zip with a.txt, and one extracted folder, pack, with x.txt and sub/y.txt. The
 * private helpers tap rows, pick entries from a row's popup and fill the rename dialog. One step
 * also checks that FileUtil2.getFileSize reports sizes beyond the int range.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.activity.FileManageActivity;
import flc.ast.activity.LookFileActivity;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.utils.FileUtil2;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jpkj.mhqp.xgts.R;

@RunWith(RobolectricTestRunner.class)
public class ArchivesTest {

    /**
     * The same root that FileUtil.generateFilePath builds on, read again in each setUp.
     */
    private String root;

    @Before
    public void setUp() throws Exception {
        Host.start();
        root = PathUtils.getFilesPathExternalFirst();
        new File(root + "/MyZip").mkdirs();
        Files.write(new File(root + "/MyZip/1000.zip").toPath(), ZipTest.zip("a.txt", "aa"));
        new File(root + "/MyUnZip/pack/sub").mkdirs();
        Files.write(new File(root + "/MyUnZip/pack/x.txt").toPath(), "ex".getBytes());
        Files.write(new File(root + "/MyUnZip/pack/sub/y.txt").toPath(), "why".getBytes());
    }

    /**
     * The list shows the extracted folder before the archive. Opening the archive needs a
     * registered viewer for application/zip, and it then starts a view intent with the file's
     * FileProvider uri and a read grant. Share wraps a send of the same uri in a chooser. Rename
     * offers the name without its extension, refuses an empty name with a toast, and keeps .zip on
     * the new name; a folder is renamed as a whole. Deleting the archive leaves MyZip empty.
     */
    @Test
    public void manageListsSharesRenamesAndDeletesArchives() {
        FileManageActivity manage = ZipTest.manage();
        RecyclerView list = manage.findViewById(R.id.rvFileList);
        assertEquals(List.of("pack", "1000.zip"), names(list));
        viewer("application/zip");
        tapChild(list, 1, R.id.llFileItemLook);
        Intent view = shadowOf(manage).getNextStartedActivity();
        assertEquals(UriUtils.file2Uri(new File(root + "/MyZip/1000.zip")), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        more(list, 1, R.id.tvDialogXpopupShare);
        Intent chooser = shadowOf(manage).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(UriUtils.file2Uri(new File(root + "/MyZip/1000.zip")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        more(list, 1, R.id.tvDialogXpopupRename);
        assertEquals("1000", rename(""));
        assertEquals(manage.getString(R.string.please_input_file_name), Host.toast());
        assertTrue(new File(root + "/MyZip/1000.zip").exists());
        rename("backup");
        ZipTest.elapse(1100);
        assertTrue(new File(root + "/MyZip/backup.zip").exists());
        more(list, 0, R.id.tvDialogXpopupRename);
        rename("docs");
        ZipTest.elapse(1100);
        assertEquals(List.of("docs", "backup.zip"), names(list));

        more(list, 1, R.id.tvDialogXpopupDelete);
        ZipTest.elapse(600);
        assertEquals(0, new File(root + "/MyZip").list().length);
        assertEquals(List.of("docs"), names(list));
    }

    /**
     * Opening row 0, the pack folder, lists that folder's own entries; their order is not
     * asserted, hence the sets. A text file opens with type text/plain once a viewer for that type
     * exists. Renaming x.txt to zed keeps the extension and contents. sub opens one level deeper,
     * and deleting zed.txt leaves only sub.
     */
    @Test
    public void lookFileBrowsesRenamesAndDeletesInAFolder() throws Exception {
        FileManageActivity manage = ZipTest.manage();
        LookFileActivity look = open(manage, manage.findViewById(R.id.rvFileList), 0);
        RecyclerView list = look.findViewById(R.id.rvFileList);
        assertEquals(Set.of("sub", "x.txt"), new HashSet<>(names(list)));
        viewer("text/plain");
        tapChild(list, names(list).indexOf("x.txt"), R.id.llFileItemLook);
        assertEquals("text/plain", shadowOf(look).getNextStartedActivity().getType());

        more(list, names(list).indexOf("x.txt"), R.id.tvDialogXpopupRename);
        assertEquals("x", rename("zed"));
        ZipTest.elapse(1100);
        assertEquals("ex", ZipTest.read(root + "/MyUnZip/pack/zed.txt"));
        assertEquals(Set.of("sub", "zed.txt"), new HashSet<>(names(list)));

        LookFileActivity sub = open(look, list, names(list).indexOf("sub"));
        assertEquals(List.of("y.txt"), names(sub.findViewById(R.id.rvFileList)));

        more(list, names(list).indexOf("zed.txt"), R.id.tvDialogXpopupDelete);
        ZipTest.elapse(600);
        assertFalse(new File(root + "/MyUnZip/pack/zed.txt").exists());
        assertEquals(List.of("sub"), names(list));

        // 3L << 30 is 3,221,225,472 bytes, above Integer.MAX_VALUE (2,147,483,647), so an
        // int-sized result would overflow. setLength makes the file that long without the test
        // writing any data.
        File big = new File(root, "long.mp4"); // past 2 GB, as a long video is
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(3L << 30);
        }
        assertEquals(3L << 30, FileUtil2.getFileSize(big));
    }

    /** An installed app that opens files of this type. */
    private static void viewer(String mime) {
        // Registers a ResolveInfo for ACTION_VIEW with this mime type, so such a view intent
        // resolves to an activity in the shadow package manager; the package and class names are
        // arbitrary.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.demo.viewer";
        viewer.activityInfo.name = "com.demo.viewer.View";
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType(mime), viewer);
    }

    /**
     * Idles first so that pending reloads reach the adapter, then returns each row's name in
     * display order.
     */
    private static List<String> names(RecyclerView list) {
        Host.idle();
        List<String> names = new ArrayList<>();
        for (MyFileBean bean : ((FileAdapter) list.getAdapter()).getData()) {
            names.add(bean.name);
        }
        return names;
    }

    /** Taps a row's child view as BRVAH's child-click listener receives it. */
    private static void tapChild(RecyclerView list, int position, int id) {
        // list.getChildAt(position) is the laid-out child at that index. It matches the adapter
        // position only while the list is shown from its first row, as these short lists are.
        FileAdapter adapter = (FileAdapter) list.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list.getChildAt(position).findViewById(id), position);
    }

    /** The row's "more" button, then the popup's entry. */
    private static void more(RecyclerView list, int position, int entry) {
        tapChild(list, position, R.id.ivFileItemMore);
        shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** Types name into the open rename dialog and confirms; returns the name the dialog offered. */
    private static String rename(String name) {
        // The latest dialog must be the rename dialog. Its field is read before being overwritten,
        // so the offered name can be returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.etDialogRename);
        String offered = edit.getText().toString();
        edit.setText(name);
        dialog.findViewById(R.id.tvDialogRenameRight).performClick();
        Host.idle();
        return offered;
    }

    /** Taps a folder's row: the next LookFileActivity. */
    private static LookFileActivity open(Activity from, RecyclerView list, int position) {
        // Taps the row's look area. For a folder this starts LookFileActivity, which is then built
        // from that intent.
        tapChild(list, position, R.id.llFileItemLook);
        LookFileActivity next = Robolectric.buildActivity(LookFileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Host.idle();
        return next;
    }
}
