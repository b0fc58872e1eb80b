/*
 * Drives the document and music screens reached from the home screen's File tab under Robolectric,
 * with MediaStore rows and their files seeded through Host before each screen opens. Each screen
 * test opens its screen by clicking the card and building the activity that the click started. It
 * then reads the adapter's rows and checks what a row tap starts. Next it enters edit mode,
 * selects rows and deletes them, checking both the provider's row count and the refreshed list. A
 * last test calls MediaLoader.loadDoc directly to pin down how mime types pick documents.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.DocumentActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.adapter.MusicAdapter;
import flc.ast.bean.MyDocumentBean;

import jpkj.mhqp.xgts.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;

@RunWith(RobolectricTestRunner.class)
public class DocumentMusicTest {

    @Before
    public void setUp() {
        // Each test needs Host's providers, permissions and in-line I/O scheduler installed anew.
        // The rows must be seeded before a screen is built, because the lists are read right after
        // it opens.
        Host.start();
    }

    /** Opens the screen the File tab's card starts. */
    private <T extends Activity> T open(int card, Class<T> cls) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        // Under Robolectric the click only records the intent with the activity's shadow. The test
        // checks that the intent names cls and then builds that activity from it, so whatever the
        // card put on the intent reaches the screen.
        home.findViewById(card).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        Host.idle();
        return activity;
    }

    /** A tap on a row of the laid-out list. */
    static void tap(RecyclerView list, int position) {
        // Idling first lets pending adapter updates and layout run, so a view holder exists for
        // the position and is bound to the current data.
        Host.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the delete finish and the screen's refresh, posted 500 ms later, run. */
    private static void settle() {
        Host.idle();
        // The 500 ms are virtual: idleFor advances the main looper's clock and runs everything due
        // by then, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int rows(Uri collection) {
        // The query goes through Host's media provider with no selection. For the Files collection
        // no mime filter is added, so the count includes every kind of file, such as the text file
        // in the document test.
        try (Cursor cursor = Host.app().getContentResolver().query(collection, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void documentsListOpenAndDeletePdfs() throws Exception {
        Uri files = MediaStore.Files.getContentUri("external");
        Host.addMedia(files, "report.pdf", "application/pdf", 300);
        Host.addMedia(files, "manual.pdf", "application/pdf", 500);
        Host.addMedia(files, "slides.pdf", "application/pdf", 700);
        // notes.txt sits in the same Files collection but is not a PDF, so the list checked below
        // must hold only the three PDFs.
        Host.addMedia(files, "notes.txt", "text/plain", 100);
        DocumentActivity doc = open(R.id.llFileDocument, DocumentActivity.class);
        RecyclerView list = doc.findViewById(R.id.rvDocumentList);
        DocumentAdapter adapter = (DocumentAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (MyDocumentBean bean : adapter.getData()) names.add(bean.name);
        assertEquals(3, names.size());
        assertEquals(true, names.containsAll(List.of("report.pdf", "manual.pdf", "slides.pdf")));

        // No app resolves a PDF view intent yet, so the tap must show the no-preview toast and
        // start nothing.
        tap(list, 0);
        assertEquals(doc.getString(R.string.no_preview_app), Host.toast());
        assertNull(shadowOf(doc).getNextStartedActivity());
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "com.pdf.viewer";
        viewer.activityInfo.name = "com.pdf.viewer.View";
        // Registering a viewer for ACTION_VIEW with type application/pdf lets the next tap
        // resolve, so it starts the view intent carrying the tapped row's uri.
        shadowOf(doc.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
        tap(list, 1);
        Intent view = shadowOf(doc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(adapter.getItem(1).uri, view.getData().toString());

        doc.findViewById(R.id.ivDocumentEdit).performClick();
        TextView delete = doc.findViewById(R.id.tvDocumentDelete);
        // In edit mode with nothing selected the button reads Delete(0), and pressing it removes
        // no row: all four files remain in the collection.
        assertEquals("Delete(0)", delete.getText().toString());
        delete.performClick();
        assertEquals(4, rows(files));
        tap(list, 0);
        tap(list, 1);
        tap(list, 2);
        // Row 2 is tapped twice, so it ends up unselected. The count is therefore 2 (rows 0 and
        // 1), and row 2 is the one that survives the delete.
        tap(list, 2);
        assertEquals("Delete(2)", delete.getText().toString());
        String kept = adapter.getItem(2).name;
        delete.performClick();
        settle();
        // After settling, two rows remain in the collection, notes.txt and the kept PDF, while the
        // list shows only that PDF. The visible edit icon shows that the screen left edit mode.
        assertEquals(2, rows(files));
        assertEquals(1, adapter.getData().size());
        assertEquals(kept, adapter.getItem(0).name);
        assertEquals(View.VISIBLE, doc.findViewById(R.id.ivDocumentEdit).getVisibility());
    }

    @Test
    public void musicListOpenAndDeleteTracks() throws Exception {
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Host.addMedia(audio, "one.mp3", "audio/mpeg", 400);
        Host.addMedia(audio, "two.mp3", "audio/mpeg", 600);
        Host.addMedia(audio, "three.m4a", "audio/mp4", 800);
        MusicActivity music = open(R.id.llFileMusic, MusicActivity.class);
        RecyclerView list = music.findViewById(R.id.rvMusicList);
        MusicAdapter adapter = (MusicAdapter) list.getAdapter();
        assertEquals(3, adapter.getData().size());

        tap(list, 1);
        Intent play = shadowOf(music).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        assertEquals(adapter.getItem(1).getUri(), play.getData().toString());

        music.findViewById(R.id.ivMusicEdit).performClick();
        TextView delete = music.findViewById(R.id.tvMusicDelete);
        assertEquals("Delete(0)", delete.getText().toString());
        delete.performClick();
        // Pressing Delete(0) keeps all three tracks.
        assertEquals(3, rows(audio));
        tap(list, 0);
        tap(list, 2);
        assertEquals("Delete(2)", delete.getText().toString());
        // Rows 0 and 2 are selected, so row 1 is the one left after the delete.
        String kept = adapter.getItem(1).getName();
        delete.performClick();
        settle();
        assertEquals(1, rows(audio));
        assertEquals(1, adapter.getData().size());
        assertEquals(kept, adapter.getItem(0).getName());
        // The surviving row comes back unselected, the delete button is hidden and the success
        // toast shows.
        assertEquals(false, adapter.getItem(0).isSelected());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(music.getString(R.string.delete_success), Host.toast());
    }

    /**
     * Collects names into a set, so the assertions do not depend on the order loadDoc returns.
     */
    private static Set<String> names(List<MediaInfo> infos) {
        Set<String> names = new HashSet<>();
        for (MediaInfo info : infos) names.add(info.getName());
        return names;
    }

    /** MediaStore gives each file the extension of its type, so a pseudo type like SelFileActivity's "application/txt"
     *  finds its files by extension; a name holding "pdf" elsewhere is no PDF. */
    @Test
    public void loadDocMatchesMimeTypeOrExtension() throws Exception {
        Uri files = MediaStore.Files.getContentUri("external");
        Host.addMedia(files, "report.pdf", "application/pdf", 10);
        Host.addMedia(files, "report.pdf.zip", "application/zip", 10);
        Host.addMedia(files, "pdf-notes.txt", "text/plain", 10);
        assertEquals(Set.of("report.pdf"), names(MediaLoader.loadDoc(List.of("application/pdf"))));
        assertEquals(Set.of("pdf-notes.txt"), names(MediaLoader.loadDoc(List.of("application/txt"))));
        // Two types give the union of their matches, and the text file matches neither of them.
        assertEquals(Set.of("report.pdf", "report.pdf.zip"), names(MediaLoader.loadDoc(List.of("application/pdf", "application/zip"))));
    }
}
