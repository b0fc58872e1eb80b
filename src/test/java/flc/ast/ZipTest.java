/*
 * Robolectric tests for the compress and unzip screens opened from the transfer tab. Each test
 * adds files with Host.addMedia, opens FileZipActivity in compress or unzip mode, and queues jobs
 * one at a time by picking a row in SelFileActivity and passing its result back. The main looper's
 * clock is moved forward 1100 ms per job. The tests then check each row's progress, the archives
 * in MyZip (the first entry of each) and the folders under MyUnZip. The cases cover a queue that
 * had emptied, rows removed while jobs run, and an archive that cannot be unzipped.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.FileManageActivity;
import flc.ast.activity.FileZipActivity;
import flc.ast.activity.SelFileActivity;
import flc.ast.adapter.FileAdapter;
import flc.ast.adapter.ZipAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.bean.ZipItemBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import jpkj.mhqp.xgts.R;

@RunWith(RobolectricTestRunner.class)
public class ZipTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void compressTwoDocumentsThenUnzipTwoArchives() throws Exception {
        Uri files = MediaStore.Files.getContentUri("external");
        // Only the stored file name is kept, because the output archives name their entries after
        // it.
        String alpha = new File(Host.addMedia(files, "alpha.txt", "text/plain", "alpha text".getBytes())).getName();
        String bravo = new File(Host.addMedia(files, "bravo.pdf", "application/pdf", "bravo pdf".getBytes())).getName();
        // pack.zip holds a nested sub/y.txt entry, which checks that folders are recreated on
        // unzip.
        String pack = Host.addMedia(files, "pack.zip", "application/zip", zip("x.txt", "ex", "sub/y.txt", "why"));
        String notes = Host.addMedia(files, "my.notes.zip", "application/zip", zip("n.txt", "en"));
        FileManageActivity manage = manage();

        FileZipActivity zip = kind(manage, R.id.llFileManageKind1);
        // The compress picker lists the two documents and neither archive.
        assertEquals(List.of("alpha.txt", "bravo.pdf"), pick(zip, "alpha.txt"));
        zip.findViewById(R.id.tvFileZipComp).performClick();
        // While the first job is still running, the compress button leaves the screen open. After
        // both rows reach 100, the same button finishes the screen.
        assertFalse(zip.isFinishing());
        pick(zip, "bravo.pdf");
        assertTrue(progress(zip).get(0) < 100);
        // Jobs run one after another. After 1100 ms the first row is at 100 and the second is
        // below it; after another 1100 ms both are done.
        elapse(1100);
        assertEquals(100, (int) progress(zip).get(0));
        assertTrue(progress(zip).get(1) < 100);
        elapse(1100);
        assertEquals(List.of(100, 100), progress(zip));
        // getChildAt(1) is the second row's view. Its count text must show the
        // compression-finished string.
        TextView state = ((RecyclerView) zip.findViewById(R.id.rvZipList)).getChildAt(1).findViewById(R.id.tvZipItemNum);
        assertEquals(zip.getString(R.string.zip_comp), state.getText().toString());
        // Each job writes its own archive, holding one entry named after its source file.
        assertEquals(List.of(alpha + "=alpha text", bravo + "=bravo pdf"), zipped());
        zip.findViewById(R.id.tvFileZipComp).performClick();
        assertTrue(zip.isFinishing());

        FileZipActivity unzip = kind(manage, R.id.llFileManageKind2);
        // The unzip picker lists only the two archives.
        assertEquals(List.of("my.notes.zip", "pack.zip"), pick(unzip, "pack.zip"));
        pick(unzip, "my.notes.zip");
        elapse(1100);
        elapse(1100);
        assertEquals(List.of(100, 100), progress(unzip));
        // Each archive unpacks into a folder named after it without its last extension, so
        // my.notes.zip goes to MyUnZip/my.notes.
        assertEquals("ex", read(unzipped(pack) + "/x.txt"));
        assertEquals("why", read(unzipped(pack) + "/sub/y.txt"));
        assertEquals("en", read(unzipped(notes) + "/n.txt"));
    }

    @Test
    public void zipQueueTakesJobsAddedAfterItEmptiedOrLostAnItem() throws Exception {
        Uri files = MediaStore.Files.getContentUri("external");
        String alpha = new File(Host.addMedia(files, "alpha.txt", "text/plain", "A".getBytes())).getName();
        String bravo = new File(Host.addMedia(files, "bravo.txt", "text/plain", "B".getBytes())).getName();
        String charlie = new File(Host.addMedia(files, "charlie.txt", "text/plain", "C".getBytes())).getName();
        FileZipActivity zip = kind(manage(), R.id.llFileManageKind1);
        pick(zip, "alpha.txt");
        // The first job finishes before bravo is picked, so bravo is queued after the queue had
        // emptied.
        elapse(1100);
        pick(zip, "bravo.txt");
        elapse(1100);
        assertEquals(List.of(100, 100), progress(zip));
        // Removes the finished first row, so charlie's job becomes the second row. It must start
        // at once, which is why it is below 100 right after the pick.
        remove(zip, 0);
        pick(zip, "charlie.txt");
        assertTrue(progress(zip).get(1) < 100);
        elapse(1100);
        assertEquals(List.of(100, 100), progress(zip));
        // Removing a row does not delete its archive, so all three archives remain.
        assertEquals(List.of(alpha + "=A", bravo + "=B", charlie + "=C"), zipped());
        for (String name : new File(PathUtils.getFilesPathExternalFirst() + "/MyZip").list()) {
            // Every archive name is digits followed by .zip, whichever file was picked.
            assertTrue(name, name.matches("\\d+\\.zip"));
        }
    }

    @Test
    public void rowsRemovedWhileTheQueueRunsLeaveEachJobOnItsRowAndAFailedUnzipIsSaid() throws Exception {
        Uri files = MediaStore.Files.getContentUri("external");
        List<String> entries = new ArrayList<>();
        for (String name : new String[]{"alpha", "bravo", "charlie"}) {
            // Each expected string is "stored name=content", in the same form zipped() returns;
            // each file's content is its plain name.
            entries.add(new File(Host.addMedia(files, name + ".txt", "text/plain", name.getBytes())).getName() + "=" + name);
        }
        // broken.zip has the zip MIME type but plain text bytes, so unzipping it must fail.
        Host.addMedia(files, "broken.zip", "application/zip", "not a zip".getBytes());
        FileManageActivity manage = manage();
        FileZipActivity zip = kind(manage, R.id.llFileManageKind1);
        pick(zip, "alpha.txt");
        pick(zip, "bravo.txt");
        pick(zip, "charlie.txt");
        elapse(1100); // alpha done, bravo running
        remove(zip, 1);
        // Tapping the running row does not remove it, so the list still holds three rows.
        assertEquals(3, progress(zip).size());
        // Removing the finished alpha row leaves bravo and charlie. Both still finish and write
        // their archives, so zipped() lists all three entries.
        remove(zip, 0);
        elapse(1100);
        elapse(1100);
        assertEquals(List.of(100, 100), progress(zip));
        assertEquals(entries, zipped());

        FileZipActivity unzip = kind(manage, R.id.llFileManageKind2);
        pick(unzip, "broken.zip");
        elapse(1100);
        // The failed job stays at 0, and a toast reports the failure.
        assertEquals(List.of(0), progress(unzip));
        assertEquals("Unzip failed", Host.toast());
    }

    /** Taps the row at position, which removes it. */
    private static void remove(FileZipActivity zip, int position) {
        RecyclerView list = zip.findViewById(R.id.rvZipList);
        ZipAdapter adapter = (ZipAdapter) list.getAdapter();
        // Calls the adapter's item click listener directly with the row's current child view, so
        // the row at position must be laid out as a child.
        adapter.getOnItemClickListener().onItemClick(adapter, list.getChildAt(position), position);
    }

    /** Transfer tab → the compress card. */
    static FileManageActivity manage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeTran).performClick();
        Host.idle();
        home.findViewById(R.id.llComp).performClick();
        // The next activity started from home is the one llComp launched, and its intent is reused
        // to build FileManageActivity.
        return Robolectric.buildActivity(FileManageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static FileZipActivity kind(FileManageActivity manage, int id) {
        manage.findViewById(id).performClick();
        // Builds FileZipActivity from the intent the tapped card started, so the screen gets
        // whatever that card put in the intent.
        return Robolectric.buildActivity(FileZipActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
    }

    /** "Add a file" → SelFileActivity → tap the row named name; returns the names SelFileActivity listed. */
    private static List<String> pick(FileZipActivity zip, String name) {
        zip.findViewById(R.id.llFileZipStart).performClick();
        ShadowActivity.IntentForResult request = shadowOf(zip).getNextStartedActivityForResult();
        SelFileActivity sel = Robolectric.buildActivity(SelFileActivity.class, request.intent).setup().get();
        Host.idle();
        RecyclerView list = sel.findViewById(R.id.rvSelFileList);
        FileAdapter adapter = (FileAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (MyFileBean bean : adapter.getData()) {
            names.add(bean.name);
        }
        // The row is found by name in the adapter's own order, because the click needs the
        // unsorted position. The name must be listed.
        adapter.getOnItemClickListener().onItemClick(adapter, list.getChildAt(names.indexOf(name)), names.indexOf(name));
        assertTrue(sel.isFinishing());
        // Passes SelFileActivity's result code and intent back to the zip screen, which is how a
        // picked file becomes a queued job.
        shadowOf(zip).receiveResult(request.intent, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        Host.idle();
        // The sort applies only to the returned list; SelFileActivity's own order is never
        // asserted.
        names.sort(null);
        return names;
    }

    private static List<Integer> progress(FileZipActivity zip) {
        List<Integer> progress = new ArrayList<>();
        for (ZipItemBean item : ((ZipAdapter) ((RecyclerView) zip.findViewById(R.id.rvZipList)).getAdapter()).getData()) {
            // Reads each row's progress field, in row order.
            progress.add(item.progress);
        }
        return progress;
    }

    /** "entry=text" of each zip in MyZip, sorted. */
    private static List<String> zipped() throws Exception {
        List<String> entries = new ArrayList<>();
        // listFiles returns files in no fixed order, so the result is sorted before it is
        // returned. Only the first entry of each archive is read.
        for (File file : new File(PathUtils.getFilesPathExternalFirst() + "/MyZip").listFiles()) {
            try (ZipFile zip = new ZipFile(file)) {
                ZipEntry entry = zip.entries().nextElement();
                entries.add(entry.getName() + "=" + new String(zip.getInputStream(entry).readAllBytes()));
            }
        }
        entries.sort(null);
        return entries;
    }

    /** The folder an archive is unzipped into: MyUnZip/<its name without extension>. */
    private static String unzipped(String archive) {
        String name = new File(archive).getName();
        // Cuts the name at its last dot only, so the earlier dots in my.notes.zip stay.
        return PathUtils.getFilesPathExternalFirst() + "/MyUnZip/" + name.substring(0, name.lastIndexOf('.'));
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    static void elapse(long millis) {
        // Moves the main looper's clock forward by millis and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static byte[] zip(String... nameAndText) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            // Arguments alternate entry name and text, so they must come in pairs; an odd count
            // makes nameAndText[i + 1] throw on the last name.
            for (int i = 0; i < nameAndText.length; i += 2) {
                out.putNextEntry(new ZipEntry(nameAndText[i]));
                out.write(nameAndText[i + 1].getBytes());
            }
        }
        return bytes.toByteArray();
    }
}
