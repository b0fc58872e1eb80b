/*
 * Tests the File tab's picture and video screens: their grids, the numbered selection in edit
 * mode, previews that share and delete, and the refresh that follows. Files are seeded through
 * Host; videos also get a duration, both in the MediaStore row and in the metadata retriever. Each
 * screen is built from the intent its card or item tap starts. The grid is measured and laid out
 * before each lookup so view holders exist, and taps go straight to the adapter's click listener,
 * found by file path. Delays are crossed by advancing the main looper's clock, and Glide's loads
 * by polling with Host.until.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import flc.ast.activity.PictureActivity;
import flc.ast.activity.PreviewPictureActivity;
import flc.ast.activity.PreviewVideoActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;

import jpkj.mhqp.xgts.R;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /** A video of ms milliseconds, as the phone's MediaStore and decoder know it. */
    private static String video(String name, int ms) throws Exception {
        // The row gets a 100-byte file. The duration is then written to that row, found by its
        // DATA path, and registered with the retriever under the same path, so the list and the
        // player report the same length.
        String path = Host.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4", 100);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DURATION, ms);
        try (android.database.Cursor row = Host.app().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            row.moveToFirst();
            // The update targets the video collection URI with the row's id appended, which Host's
            // provider passes on to the backing rows.
            Host.app().getContentResolver().update(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0)), values, null, null);
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return path;
    }

    private static String picture(String name) throws Exception {
        return Host.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", 100);
    }

    /** Opens the File tab's card and the screen it starts. */
    private <T extends Activity> T open(int card, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        home.findViewById(card).performClick();
        T activity = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
        Host.idle();
        return activity;
    }

    /** The list as the screen lays it out, its items bound to their current data. */
    private static RecyclerView list(View list) {
        // An exact 1080 x 4000 pass is tall enough to lay out every item of these small grids, so
        // findViewHolderForAdapterPosition finds a holder for each. Repeating it lays out any data
        // changes made since the last pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (RecyclerView) list;
    }

    private static List<String> paths(RecyclerView list) {
        List<String> paths = new ArrayList<>();
        for (MyAlbumBean bean : ((AlbumAdapter) list.getAdapter()).getData()) {
            paths.add(bean.getPath());
        }
        return paths;
    }

    private static void tap(RecyclerView list, String path) {
        AlbumAdapter adapter = (AlbumAdapter) list.getAdapter();
        // The position is looked up by path because the grid's order is not pinned. The listener
        // is called directly with that holder's view, as a click on the item would call it.
        int position = paths(list).indexOf(path);
        adapter.getOnItemClickListener().onItemClick(adapter, list(list).findViewHolderForAdapterPosition(position).itemView, position);
    }

    /** The selection number shown on the item, or null when hidden. */
    private static String number(RecyclerView list, String path) {
        TextView num = list(list).findViewHolderForAdapterPosition(paths(list).indexOf(path)).itemView.findViewById(R.id.tvAlbumItemNum);
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : null;
    }

    /** 500 ms and the frame that a drawn image's layout may hold the posted task behind. */
    private static void after500ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500).plus(ShadowChoreographer.getFrameDelay()));
    }

    /** Glide loads on its own threads: waits until the view holds the loaded image. */
    private static void assertDrawn(ImageView view) throws InterruptedException {
        // until does not fail on its own, so the assertion after it is what reports a load that
        // never arrived.
        Host.until(() -> view.getDrawable() != null);
        assertTrue(view.getDrawable() != null);
    }

    /** The file that the share chooser's ACTION_SEND carries. */
    private static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent as EXTRA_INTENT. Its stream uri is resolved
        // back to the DATA path so it can be compared with the seeded file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (android.database.Cursor cursor = Host.app().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void picturePreviewSharesAndDeletesThenGridRefreshes() throws Exception {
        // Three pictures are seeded; b is opened, shared and deleted, leaving a and c.
        String a = picture("a.jpg"), b = picture("b.jpg"), c = picture("c.jpg");
        PictureActivity pictures = open(R.id.llFilePicture, PictureActivity.class);
        RecyclerView grid = list(pictures.findViewById(R.id.rvPictureList));
        assertEquals(3, paths(grid).size());
        assertDrawn(grid.findViewHolderForAdapterPosition(paths(grid).indexOf(b)).itemView.findViewById(R.id.ivAlbumItemImg));
        tap(grid, b);
        // The preview is started for a result. Its intent is kept both to build the preview and
        // later to hand the result back to the grid.
        ShadowActivity.IntentForResult forResult = shadowOf(pictures).getNextStartedActivityForResult();
        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, forResult.intent).setup().get();
        long t = SystemClock.uptimeMillis(); // a double tap before the image has arrived
        // Each pair is an event type and an offset in ms from t: down at 0, up at 50, down at 150,
        // up at 200, all at point 10,10.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_UP, 50}, {MotionEvent.ACTION_DOWN, 150}, {MotionEvent.ACTION_UP, 200}}) {
            preview.findViewById(R.id.ivPreviewPictureImg).dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 10, 10, 0));
        }
        assertDrawn(preview.findViewById(R.id.ivPreviewPictureImg));
        preview.findViewById(R.id.ivPreviewPictureShare).performClick();
        assertEquals(b, shared(preview));
        preview.findViewById(R.id.ivPreviewPictureDelete).performClick();
        // The finish, the result and the file's removal are checked only after the clock has been
        // advanced.
        after500ms();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertFalse(new File(b).exists());
        // The grid refreshes when RESULT_OK is delivered; sorting lets the comparison ignore the
        // grid's order.
        shadowOf(pictures).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        Host.idle();
        assertEquals(List.of(a, c), paths(grid).stream().sorted().toList());
    }

    private static List<String> numbers(RecyclerView list, String... paths) {
        List<String> numbers = new ArrayList<>();
        for (String path : paths) {
            numbers.add(number(list, path));
        }
        return numbers;
    }

    @Test
    public void pictureEditModeNumbersSelectionInOrderAndDeletesIt() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg"), c = picture("c.jpg"), d = picture("d.jpg");
        PictureActivity pictures = open(R.id.llFilePicture, PictureActivity.class);
        RecyclerView grid = list(pictures.findViewById(R.id.rvPictureList));
        TextView delete = pictures.findViewById(R.id.tvPictureDelete);
        pictures.findViewById(R.id.ivPictureEdit).performClick();
        delete.performClick();
        after500ms();
        // Pressing delete with nothing selected starts nothing, even after the delay has passed.
        assertNull(shadowOf(pictures).getNextStartedActivity());
        tap(grid, c);
        tap(grid, a);
        tap(grid, d);
        // Numbers follow tap order: c, tapped first, shows 1, a shows 2 and d shows 3, while
        // unselected b shows none.
        assertEquals(Arrays.asList("2", null, "1", "3"), numbers(grid, a, b, c, d));
        assertEquals("Delete(3)", delete.getText().toString());
        tap(grid, c);
        // Unselecting c closes the gap: a moves from 2 to 1 and d from 3 to 2.
        assertEquals(Arrays.asList("1", null, null, "2"), numbers(grid, a, b, c, d));
        assertEquals("Delete(2)", delete.getText().toString());
        pictures.findViewById(R.id.tvPictureCancel).performClick();
        // Cancel clears every number and hides the delete button, and edit mode entered again
        // starts with an empty selection.
        assertEquals(Arrays.asList(null, null, null, null), numbers(grid, a, b, c, d));
        assertEquals(View.GONE, delete.getVisibility());
        pictures.findViewById(R.id.ivPictureEdit).performClick();
        tap(grid, d);
        tap(grid, b);
        assertEquals(Arrays.asList(null, "2", null, "1"), numbers(grid, a, b, c, d));
        delete.performClick();
        after500ms();
        assertTrue(new File(a).exists() && new File(c).exists());
        assertFalse(new File(b).exists() || new File(d).exists());
        // After b and d are deleted, the screen restarts itself: it starts a new PictureActivity
        // and finishes, and the fresh instance lists only a and c.
        Intent again = shadowOf(pictures).getNextStartedActivity();
        assertTrue(pictures.isFinishing());
        PictureActivity fresh = Robolectric.buildActivity(PictureActivity.class, again).setup().get();
        Host.idle();
        assertEquals(List.of(a, c), paths(list(fresh.findViewById(R.id.rvPictureList))).stream().sorted().toList());
    }

    private static int shownRes(ImageView view) {
        // Returns the resource id the shown drawable was made from, which tells the play button's
        // two images apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoPreviewPlaysPausesSharesAndDeletes() throws Exception {
        String a = video("a.mp4", 65000), b = video("b.mp4", 5000);
        VideoActivity videos = open(R.id.llFileVideo, VideoActivity.class);
        RecyclerView list = list(videos.findViewById(R.id.rvVideoList));
        TextView length = list.findViewHolderForAdapterPosition(paths(list).indexOf(a)).itemView.findViewById(R.id.tvAlbumItemDuration);
        // 65000 ms is 65 s, shown in minutes and seconds as 01:05.
        assertEquals("01:05", length.getText().toString());
        tap(list, a);
        ShadowActivity.IntentForResult forResult = shadowOf(videos).getNextStartedActivityForResult();
        PreviewVideoActivity preview = Robolectric.buildActivity(PreviewVideoActivity.class, forResult.intent).setup().get();
        Host.idle();
        ShadowVideoView player = shadowOf((VideoView) preview.findViewById(R.id.videoView));
        ImageView play = preview.findViewById(R.id.ivVideoPlay);
        assertEquals(a, player.getVideoPath());
        // The preview starts playing at once and shows elapsed time over total time.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals("00:00/01:05", ((TextView) preview.findViewById(R.id.tvVideoTime)).getText().toString());
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        // One click pauses and swaps the button's drawable; a second click resumes and swaps it
        // back.
        assertEquals(R.drawable.abof, shownRes(play));
        play.performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(R.drawable.azant, shownRes(play));
        preview.findViewById(R.id.ivPreviewVideoShare).performClick();
        assertEquals(a, shared(preview));
        preview.findViewById(R.id.ivPreviewVideoDelete).performClick();
        after500ms();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertFalse(new File(a).exists());
        shadowOf(videos).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        Host.idle();
        // Only b is left, so the list needs no sorting.
        assertEquals(List.of(b), paths(list));
    }

    @Test
    public void videoEditModeDeletesSelectedAndRefreshes() throws Exception {
        // Unlike the picture screen, this one refreshes in place after the delete. The same list
        // drops a and c, the delete button hides, the edit button returns and b shows no number.
        String a = video("a.mp4", 1000), b = video("b.mp4", 2000), c = video("c.mp4", 3000);
        VideoActivity videos = open(R.id.llFileVideo, VideoActivity.class);
        RecyclerView list = list(videos.findViewById(R.id.rvVideoList));
        TextView delete = videos.findViewById(R.id.tvVideoDelete);
        videos.findViewById(R.id.ivVideoEdit).performClick();
        tap(list, c);
        tap(list, a);
        assertEquals("Delete(2)", delete.getText().toString());
        delete.performClick();
        after500ms();
        assertFalse(new File(a).exists() || new File(c).exists());
        assertEquals(List.of(b), paths(list));
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ivVideoEdit).getVisibility());
        assertNull(number(list, b));
    }
}
