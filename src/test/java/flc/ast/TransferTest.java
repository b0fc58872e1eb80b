/*
 * Robolectric tests for the transfer tab and the Wi-Fi transfer flow. One test stores transfer
 * records in shared preferences and checks how the tab groups, counts and deletes them. Another
 * drives two FileTransferActivity instances through selection, QR display, a fake camera scan and
 * the send, then compares each received file with its original. Two more call the send and receive
 * managers directly to check the order of progress callbacks and how a failed send is reported.
 * The helpers open the home screen on the transfer tab, read adapter rows and texts, and click
 * laid out list rows.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableSendManager;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.activity.FileTransferActivity;
import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.SendFileActivity;
import flc.ast.bean.MyAppBean;
import flc.ast.bean.TranRecord;

import jpkj.mhqp.xgts.R;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.SPUtil;

/**
 * Native graphics mode gives Bitmaps real pixel data, which the JPEG compression in picture() and
 * the getPixel reads of the QR image both depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Builds a fully set up HomeActivity, taps the transfer tab and calls Host.idle before handing
     * the activity back, so callers read the tab after that point.
     */
    private static HomeActivity transferTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeTran).performClick();
        Host.idle();
        return home;
    }

    /**
     * Parses the JSON list stored under the TRAN_RECORD key. Indexes follow the stored order, so
     * in the first test index 0 is record k1.
     */
    private static List<TranRecord> records() {
        return GsonUtils.fromJson(SPUtil.getString(Host.app(), "TRAN_RECORD", ""), new TypeToken<List<TranRecord>>() {
        }.getType());
    }

    /**
     * Returns the adapter's own data list, cast without a check, so T is whatever the caller
     * declares. The first test reads one list before and after a delete and sees the change.
     */
    private static <T> List<T> rows(Activity activity, int rvId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(rvId)).getAdapter()).getData();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A MediaStore picture whose file holds a real JPEG. */
    private static String picture(String name) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A width of 8 plus the name length makes pictures with different names encode to
        // different bytes: a.jpg is 13x8 and bb.jpg is 14x8. This lets the received files be
        // matched to their originals by content.
        Bitmap.createBitmap(8 + name.length(), 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return Host.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", jpeg.toByteArray());
    }

    /** Clicks the laid out row at position of the list (viewId 0) or the view viewId inside it. */
    private static void click(Activity activity, int rvId, int position, int viewId) {
        RecyclerView rv = activity.findViewById(rvId);
        // Scrolling only asks for a layout. Measuring and laying out the root at its current size
        // forces a bound holder for this position; otherwise findViewHolderForAdapterPosition
        // could return null.
        rv.scrollToPosition(position);
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // performClick returns true only when a click listener ran, so this also fails when the
        // row or view has no listener.
        assertTrue((viewId == 0 ? row : row.findViewById(viewId)).performClick());
        Host.idle();
    }

    private static String percent(Activity activity) {
        // Reads the activity's private mySendDialog field by reflection, so the field name has to
        // match the activity's.
        Dialog dialog = ReflectionHelpers.getField(activity, "mySendDialog");
        return ((TextView) dialog.findViewById(R.id.tvDialogSendPer)).getText().toString();
    }

    @Test
    public void historyGroupsRecordsByCategoryAndDeletes() throws Exception {
        // Registers the data directory with 100 blocks, 25 of them free and 25 available, so used
        // space is (100 - 25) / 100 = 75%. The progress bar and tvTranPer assertions expect that
        // figure.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        // Two 1024-byte archives in MyZip give the compressed-files counter 2 files with a total
        // of 2048 bytes, shown as 2.0KB.
        File zips = new File(PathUtils.getFilesPathExternalFirst(), "MyZip");
        zips.mkdirs();
        Files.write(new File(zips, "a.zip").toPath(), new byte[1024]);
        Files.write(new File(zips, "b.zip").toPath(), new byte[1024]);
        String pic = picture("p.jpg");
        String video = Host.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v.mp4", "video/mp4", 100);
        String clip = Host.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.3GP", "video/3gpp", 100);
        String song = Host.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "s.mp3", "audio/mpeg", 100);
        String voice = Host.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "w.wav", "audio/x-wav", 100);
        Host.addApp("com.demo.notes", "Notes", false);
        String got = picture("r.jpg");
        List<ContactInfo> contacts = Arrays.asList(new ContactInfo("Ann", "1"), new ContactInfo("Bob", "2"));
        // Record k1 has kind 2, six paths and two contacts; record k2 has kind 1 and one picture.
        // The tab counts 6 + 1 paths plus 2 contacts, giving the 9 files asserted below.
        SPUtil.putString(Host.app(), "TRAN_RECORD", GsonUtils.toJson(Arrays.asList(
                new TranRecord("k1", 2, "t1", new ArrayList<>(Arrays.asList(voice, pic, video, song, clip, "com.demo.notes")), contacts),
                new TranRecord("k2", 1, "t2", new ArrayList<>(Arrays.asList(got)), new ArrayList<>()))));

        HomeActivity home = transferTab();
        assertEquals(75, ((ProgressBar) home.findViewById(R.id.sbTran)).getProgress());
        assertEquals("Used: 75%", text(home, R.id.tvTranPer));
        assertEquals("9 files", text(home, R.id.tvTranNum));
        assertEquals("2 files  2.0KB", text(home, R.id.tvCompNum));
        List<TranRecord> rows = rows(home, R.id.rvTransferList);
        // images by content, videos by extension (any case), mp3 music, and the rest (other audio, package names)
        List<?>[] groups = {Arrays.asList(pic), Arrays.asList(video, clip), Arrays.asList(song), Arrays.asList(voice, "com.demo.notes")};
        for (int i = 0; i < 4; i++) assertEquals(groups[i], rows.get(i).paths);
        // Kinds 1 to 5 number the row categories in list order. The fifth row carries the record's
        // contacts instead of paths.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, contacts), Arrays.asList(rows.get(0).kind, rows.get(1).kind, rows.get(2).kind, rows.get(3).kind, rows.get(4).kind, rows.get(4).contacts));

        // a click on the row itself deletes nothing; its delete icon removes the pictures, then the contacts
        click(home, R.id.rvTransferList, 0, 0);
        // Row 1 is the video group. Its nested list has one item per path, here the two videos.
        View videos = ((RecyclerView) home.findViewById(R.id.rvTransferList)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2 files", ((TextView) videos.findViewById(R.id.tvTranRecordItemNum)).getText().toString());
        assertEquals(2, ((RecyclerView) videos.findViewById(R.id.rvRecordItemList)).getAdapter().getItemCount());
        // The record still holds all six paths, which shows the plain row click deleted nothing.
        assertEquals(6, records().get(0).paths.size());
        click(home, R.id.rvTransferList, 0, R.id.ivTranRecordItemDel);
        // Deleting the picture row removes pic from k1 and keeps the other paths in their order.
        // The row count drops from 5 to 4, so the contacts row moves to index 3.
        assertEquals(Arrays.asList(voice, video, song, clip, "com.demo.notes"), records().get(0).paths);
        assertEquals(4, rows.size());
        click(home, R.id.rvTransferList, 3, R.id.ivTranRecordItemDel);
        assertTrue(records().get(0).contacts.isEmpty());
        // Deleting rows from the kind 2 list leaves the kind 1 record k2 unchanged.
        assertEquals(Arrays.asList(got), records().get(1).paths);
        // 6 files: k1's 5 remaining paths plus k2's 1 path, with no contacts left.
        assertEquals("6 files", text(home, R.id.tvTranNum));

        // tvTranKind2 hides the kind 2 list and shows the received list, which holds only the kind
        // 1 record.
        home.findViewById(R.id.tvTranKind2).performClick();
        Host.idle();
        assertEquals(View.GONE, home.findViewById(R.id.rvTransferList).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rvReceiveList).getVisibility());
        List<TranRecord> receivedRows = rows(home, R.id.rvReceiveList);
        assertEquals(Arrays.asList(1, Arrays.asList(got)), Arrays.asList(receivedRows.size(), receivedRows.get(0).paths));
    }

    @Test
    public void sendAndReceiveOverWifi() throws Exception {
        WifiManager wifi = Host.app().getSystemService(WifiManager.class);
        WifiInfo info = wifi.getConnectionInfo();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        String pic1 = picture("a.jpg");
        String pic2 = picture("bb.jpg");
        Host.addApp("com.demo.notes", "Notes", false);
        Host.addContact("Ann", "123");
        Host.addContact("Bob", "456");

        HomeActivity home = transferTab();
        home.findViewById(R.id.llTran).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        // Both activities are built from the same start intent. One is used as the sender and the
        // other as the receiver.
        FileTransferActivity sender = Robolectric.buildActivity(FileTransferActivity.class, start).setup().get();
        FileTransferActivity receiver = Robolectric.buildActivity(FileTransferActivity.class, start).setup().get();
        Host.idle();
        sender.findViewById(R.id.tvFileTransferStart).performClick();
        // With nothing selected, the start button launches no activity.
        assertNull(shadowOf(sender).getNextStartedActivity());
        click(sender, R.id.rvPictureList, 0, 0);
        click(sender, R.id.rvPictureList, 1, 0);
        sender.findViewById(R.id.llFileTransferKind4).performClick();
        List<MyAppBean> apps = rows(sender, R.id.rvAppList);
        // The kind 4 tab lists apps. The Notes row is found by package name because its position
        // depends on which other apps are listed.
        for (int i = 0; i < apps.size(); i++) if (apps.get(i).getPackageName().equals("com.demo.notes")) click(sender, R.id.rvAppList, i, 0);
        sender.findViewById(R.id.llFileTransferKind5).performClick();
        click(sender, R.id.rvContactsList, 0, 0);
        // Two pictures, one app and one contact make 4 selections, and the button label shows that
        // count.
        assertEquals("Start transfer(4)", text(sender, R.id.tvFileTransferStart));
        sender.findViewById(R.id.tvFileTransferStart).performClick();
        // The send screen is started for a result. That result is handed back to the sender once
        // the send screen finishes.
        ShadowActivity.IntentForResult toSend = shadowOf(sender).getNextStartedActivityForResult();
        SendFileActivity send = Robolectric.buildActivity(SendFileActivity.class, toSend.intent).setup().get();
        Host.idle();
        // The QR bitmap is taken from the ImageView's drawable so its pixels can be copied into a
        // fake camera frame.
        Bitmap qr = ((BitmapDrawable) ((ImageView) send.findViewById(R.id.ivSendFileQrImg)).getDrawable()).getBitmap();

        receiver.findViewById(R.id.ivFileTransferScan).performClick();
        ShadowActivity.IntentForResult toScan = shadowOf(receiver).getNextStartedActivityForResult();
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class, toScan.intent).setup().get();
        // A 640x480 YUV 4:2:0 frame takes 640*480 luma bytes plus half as many again, 460800 in
        // all. It is filled white, then the low byte of each QR pixel goes into the luma plane 20
        // pixels right and 20 down. For a black and white QR that byte is 0 or 255, so it works as
        // brightness.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) frame[(y + 20) * 640 + x + 20] = (byte) (qr.getPixel(x, y) & 0xff);
        }
        // Passes the frame to the preview callback of the scanner's private camera field. Decoding
        // it must finish the scanner with the server address in its result intent.
        shadowOf((Camera) ReflectionHelpers.getField(scan, "camera")).invokePreviewCallback(frame);
        assertTrue(scan.isFinishing());
        Intent scanned = shadowOf(scan).getResultIntent();
        assertEquals("127.0.0.1", scanned.getStringExtra("SERVER_IP"));
        // Hands the scan result to the receiver in the same way the scanner's finish would.
        shadowOf(receiver).receiveResult(toScan.intent, Activity.RESULT_OK, scanned);
        Host.until(send::isFinishing);
        // After the send screen has finished, its result code and intent are passed to the sender.
        shadowOf(sender).receiveResult(toSend.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        // Both progress dialogs must read 100% before each side is checked for having started
        // HomeActivity.
        Host.until(() -> "100%".equals(percent(sender)) && "100%".equals(percent(receiver)));
        for (Activity side : new Activity[]{sender, receiver}) {
            assertEquals("100%", percent(side));
            assertEquals(HomeActivity.class.getName(), shadowOf(side).getNextStartedActivity().getComponent().getClassName());
        }
        List<TranRecord> saved = records();
        // The order of the two saved records is not fixed. The receipt is found by kind 1 and the
        // sent record is the other one, since 1 - index maps 0 to 1 and 1 to 0.
        TranRecord receipt = saved.get(0).kind == 1 ? saved.get(0) : saved.get(1);
        TranRecord sent = saved.get(1 - saved.indexOf(receipt));
        assertEquals(Arrays.asList(2, 1, 2), Arrays.asList(saved.size(), receipt.kind, sent.kind));
        assertEquals(Arrays.asList(pic1, pic2, "com.demo.notes"), sent.paths);
        // Only the first contact row, Ann, was tapped, so exactly one contact is sent and the
        // receipt lists the same one.
        assertEquals(Arrays.asList(new ContactInfo("Ann", "123")), sent.contacts);
        assertEquals(sent.contacts, receipt.contacts);
        // The third original is com.demo.notes.apk in the files directory. Its received copy must
        // be named after the app label, Notes.apk, and match the original byte for byte.
        File[] originals = {new File(pic1), new File(pic2), new File(Host.app().getFilesDir(), "com.demo.notes.apk")};
        assertEquals(3, receipt.paths.size());
        for (int i = 0; i < 3; i++) {
            File got = new File(receipt.paths.get(i));
            assertEquals(i < 2 ? originals[i].getName() : "Notes.apk", got.getName());
            assertArrayEquals(Files.readAllBytes(originals[i].toPath()), Files.readAllBytes(got.toPath()));
        }
    }

    @Test
    public void receiverHearsTotalOnceThenEachItemBeforeItsCount() throws Exception {
        File song = new File(Host.app().getCacheDir(), "b.mp3");
        // The song's FileInfo passes its real length of 20000, while the picture's passes 0 as its
        // last argument.
        Files.write(song.toPath(), new byte[20000]);
        TransferableSendManager sender = TransferableSendManager.getInstance();
        sender.setTransferables(new ArrayList<>(Arrays.asList(
                new FileInfo("a.jpg", Uri.fromFile(new File(picture("a.jpg"))).toString(), FileType.IMAGE, 0),
                new FileInfo("b.mp3", Uri.fromFile(song).toString(), FileType.AUDIO, song.length()),
                new TfContactInfo(Arrays.asList(new ContactInfo("Ann", "1"), new ContactInfo("Bob", "2"))))));
        List<String> sent = new ArrayList<>();
        List<String> got = new ArrayList<>();
        // The send side records done/total. The receive side records the total, each item and each
        // count, so their order can be checked.
        sender.setSendListener((total, done) -> sent.add(done + "/" + total));
        // The server starts before the receiver connects, and the "connected" entry must come
        // before any send count.
        sender.startServer(() -> sent.add("connected"));
        TransferableReceiveManager receiver = TransferableReceiveManager.getInstance();
        receiver.connectSender("127.0.0.1");
        receiver.setListener(new TransferableReceiveManager.IReceiveListener() {
            public void onReceivedTransferable(Transferable t) {
                got.add(t instanceof FileInfo ? Uri.parse(((FileInfo) t).getUriStr()).getLastPathSegment()
                        : "contacts " + ((TfContactInfo) t).getContactInfoList().size());
            }

            public void onGetTotalReceiveCount(int totalCount) {
                got.add("total " + totalCount);
            }

            public void onCompleteCount(int totalCount, int completeCount) {
                got.add(completeCount + "/" + totalCount);
            }
        });
        Host.until(() -> got.contains("3/3") && sent.contains("3/3"));
        // Expected receive order: the total once, then each item followed straight away by its
        // count, with the contacts as the third item.
        assertEquals(Arrays.asList("total 3", "a.jpg", "1/3", "b.mp3", "2/3", "contacts 2", "3/3"), got);
        assertEquals(Arrays.asList("connected", "1/3", "2/3", "3/3"), sent);
        // a listener that arrives after the end (as FileTransferActivity's does) hears the last count
        sender.setSendListener((total, done) -> sent.add("late " + done + "/" + total));
        // Setting the listener replays the last count at once, so it lands at index 4, right after
        // the four earlier entries.
        assertEquals("late 3/3", sent.get(4));
    }

    @Test
    public void aTransferThatBreaksOffIsReportedOnBothSides() throws Exception {
        File gone = new File(Host.app().getCacheDir(), "gone.jpg"); // picked, then deleted before it was sent
        TransferableSendManager sender = TransferableSendManager.getInstance();
        // Nothing is ever written to this file, so sending its only item cannot succeed.
        sender.setTransferables(new ArrayList<>(Arrays.asList(new FileInfo("gone.jpg", Uri.fromFile(gone).toString(), FileType.IMAGE, 0))));
        sender.startServer(() -> { });
        HomeActivity home = transferTab();
        home.findViewById(R.id.llTran).performClick();
        // Only the receiver runs as an activity; the sender is driven directly through its
        // manager.
        FileTransferActivity receiver = Robolectric.buildActivity(FileTransferActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        receiver.findViewById(R.id.ivFileTransferScan).performClick();
        Intent toScan = shadowOf(receiver).getNextStartedActivityForResult().intent;
        // Skips the scanner by returning a hand-built result that carries the loopback server
        // address.
        shadowOf(receiver).receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra("SERVER_IP", "127.0.0.1"));
        Dialog progress = ReflectionHelpers.getField(receiver, "mySendDialog");
        assertTrue(progress.isShowing());
        // The dialog shows while the transfer runs and must close when the transfer breaks off,
        // followed by a failure toast.
        Host.until(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertEquals("Transfer failed", Host.toast());
        List<String> sent = new ArrayList<>();
        sender.setSendListener(new TransferableSendManager.ISendListener() {
            public void onCompleteCount(int totalCount, int completeCount) {
                sent.add(completeCount + "/" + totalCount);
            }

            public void onFailed() {
                sent.add("failed");
            }
        });
        // A send listener set after the failure still gets onFailed, and it gets no completion
        // count.
        assertEquals(Arrays.asList("failed"), sent);
    }
}
