/*
 * Checks the home screen's File tab: its storage summary, the count and total size for each kind
 * of file, and the search that opens FileSearchActivity. Host seeds MediaStore rows with real
 * files, and installed apps, before the home screen is built, so the tab reads them when it loads.
 * The search test then uses FileSearchActivity's own search box and checks which of its four
 * sections, and the no-data text, are shown.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.FileSearchActivity;
import flc.ast.adapter.SearchAdapter;
import flc.ast.bean.MyFileBean;

import jpkj.mhqp.xgts.R;

@RunWith(RobolectricTestRunner.class)
public class FileTabTest {

    /**
     * Host's media provider filters the three kind-specific collections by mime type, while FILES
     * is unfiltered and so holds every row.
     */
    private final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private final Uri FILES = MediaStore.Files.getContentUri("external");

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Reads the text of a TextView found by id under the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void fileTabShowsStorageAndEachKind() throws Exception {
        // ShadowStatFs counts in 4096-byte blocks. The 25600 total blocks are 104,857,600 bytes,
        // shown as 100MB, and the 15360 free blocks are 60MB, so used is 100 − 60 = 40MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 15360, 15360);
        Host.addMedia(IMAGES, "a.jpg", "image/jpeg", 1024);
        Host.addMedia(IMAGES, "b.png", "image/png", 2048);
        Host.addMedia(VIDEOS, "a.mp4", "video/mp4", 4096);
        Host.addMedia(VIDEOS, "b.mp4", "video/mp4", 1024);
        Host.addMedia(FILES, "a.pdf", "application/pdf", 512);
        Host.addMedia(FILES, "b.pdf", "application/pdf", 512);
        // notes.txt is not counted as a document: the document card below shows 2 files of 1.0KB,
        // which are the two 512-byte PDFs.
        Host.addMedia(FILES, "notes.txt", "text/plain", 512);
        Host.addMedia(AUDIO, "a.mp3", "audio/mpeg", 2048);
        Host.addMedia(AUDIO, "b.mp3", "audio/mpeg", 4096);
        // Each app gets a 2048-byte APK. The system app is left out, so the expected size is 4096
        // bytes for the other two plus this app's own APK.
        Host.addApp("com.example.one", "One", false);
        Host.addApp("com.example.two", "Two", false);
        Host.addApp("com.example.sys", "Sys", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        View root = home.findViewById(R.id.flHomeContainer);
        assertEquals("Total: 100MB", text(root, R.id.tvFileTotalMemory));
        assertEquals("40MB", text(root, R.id.tvFileUsedMemory));
        assertEquals("60MB", text(root, R.id.tvFileFreeMemory1));
        assertEquals("2 files", text(root, R.id.tvPictureNum));
        // 1024 + 2048 = 3072 bytes, shown with one decimal as 3.0KB. Videos total 4096 + 1024 =
        // 5120 bytes (5.0KB) and audio 2048 + 4096 = 6144 bytes (6.0KB).
        assertEquals("3.0KB", text(root, R.id.tvPictureSize));
        assertEquals("2 files", text(root, R.id.tvVideoNum));
        assertEquals("5.0KB", text(root, R.id.tvVideoSize));
        assertEquals("2 files", text(root, R.id.tvDocumentNum));
        assertEquals("1.0KB", text(root, R.id.tvDocumentSize));
        assertEquals("2 files", text(root, R.id.tvMusicNum));
        assertEquals("6.0KB", text(root, R.id.tvMusicSize));
        assertEquals("3 files", text(root, R.id.tvAppNum)); // the two and this app itself
        long own = new java.io.File(home.getApplicationInfo().sourceDir).length();
        // This app's APK length is read from disk at run time, so the expected text is produced
        // with the same ConvertUtils call and precision instead of being written out.
        assertEquals(ConvertUtils.byte2FitMemorySize(4096 + own, 1), text(root, R.id.tvAppSize));
    }

    /**
     * Returns the names a section's SearchAdapter holds, in adapter order.
     */
    private static List<String> names(FileSearchActivity search, int listId) {
        List<String> names = new ArrayList<>();
        for (MyFileBean bean : ((SearchAdapter) ((RecyclerView) search.findViewById(listId)).getAdapter()).getData()) {
            names.add(bean.name);
        }
        return names;
    }

    private static boolean shown(FileSearchActivity search, int id) {
        return search.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void searchListsMatchesOfEachKind() throws Exception {
        // Each kind has one name containing cat and one without, so each section must list exactly
        // its own match.
        Host.addMedia(IMAGES, "cat1.jpg", "image/jpeg", 100);
        Host.addMedia(IMAGES, "dog.jpg", "image/jpeg", 100);
        Host.addMedia(VIDEOS, "cat_clip.mp4", "video/mp4", 100);
        Host.addMedia(VIDEOS, "bird.mp4", "video/mp4", 100);
        Host.addMedia(FILES, "cat.pdf", "application/pdf", 100);
        Host.addMedia(FILES, "plan.pdf", "application/pdf", 100);
        Host.addMedia(AUDIO, "catsong.mp3", "audio/mpeg", 100);
        Host.addMedia(AUDIO, "tune.mp3", "audio/mpeg", 100);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        // Searching with an empty box must toast and start nothing.
        home.findViewById(R.id.ivFileSearch).performClick();
        Host.idle();
        assertEquals("Please enter a name", Host.toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        ((EditText) home.findViewById(R.id.etFileSearch)).setText("cat");
        home.findViewById(R.id.ivFileSearch).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FileSearchActivity.class.getName(), started.getComponent().getClassName());
        // The query reaches FileSearchActivity through this intent; after one idle, all four lists
        // must already hold their matches.
        FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class, started).setup().get();
        Host.idle();
        assertEquals(List.of("cat1.jpg"), names(search, R.id.rvSearchList1));
        assertEquals(List.of("cat_clip.mp4"), names(search, R.id.rvSearchList2));
        assertEquals(List.of("cat.pdf"), names(search, R.id.rvSearchList3));
        assertEquals(List.of("catsong.mp3"), names(search, R.id.rvSearchList4));
        for (int id : new int[]{R.id.llFileSearchView1, R.id.llFileSearchView2, R.id.llFileSearchView3, R.id.llFileSearchView4}) {
            assertTrue(shown(search, id));
        }
        // While any section has matches, the no-data text stays hidden.
        assertTrue(!shown(search, R.id.tvFileSearchNoData));

        EditText input = search.findViewById(R.id.etFileSearch);
        input.setText("bird");
        search.findViewById(R.id.ivFileSearchStart).performClick();
        Host.idle();
        // A search from inside the screen reuses the same activity: only the video section,
        // holding bird.mp4, stays shown.
        assertEquals(List.of("bird.mp4"), names(search, R.id.rvSearchList2));
        assertTrue(shown(search, R.id.llFileSearchView2));
        assertTrue(!shown(search, R.id.llFileSearchView1) && !shown(search, R.id.llFileSearchView3) && !shown(search, R.id.llFileSearchView4));

        input.setText("zebra");
        search.findViewById(R.id.ivFileSearchStart).performClick();
        Host.idle();
        // With no match of any kind, every section is hidden and the no-data text shows.
        assertTrue(!shown(search, R.id.llFileSearchView2) && shown(search, R.id.tvFileSearchNoData));

        // The home screen already showed the same toast text, so the record is cleared; otherwise
        // the assertion below would pass on the old toast.
        ShadowToast.reset();
        input.setText("");
        search.findViewById(R.id.ivFileSearchStart).performClick();
        Host.idle();
        assertEquals("Please enter a name", Host.toast());
    }
}
