/*
 * Sets up under Robolectric the device state that the app's screens read: the app's own manifest
 * providers, a MediaStore provider, a contacts provider, installed apps, permissions and the
 * storage app-op. Tests call start first, then seed data with addMedia, addContact and addApp,
 * then build activities and move the main looper with idle or until. Media wraps the provider
 * already serving the media authority. It makes each collection list only its own kind and makes a
 * delete remove files too. addMedia writes each file at the path that provider assigns, so
 * deletions can be checked on disk.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.valtaza.apkextract.lib.model.AeFileProvider;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The phone around the app under Robolectric: the providers its manifest declares, MediaStore rows with real
 *  files, contacts, installed apps and granted permissions, as a device would hold them. */
public final class Host {

    /**
     * Holds name and phone pairs that Contacts serves. The list is static, so start clears it for
     * each test, and entries added later are seen by any later query.
     */
    private static final List<String[]> contacts = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs the app's own providers, grants what the app asks for and runs background work in line. */
    public static void start() {
        install(UtilsFileProvider.class, "jpkj.mhqp.xgts.utilcode.fileprovider");
        install(AeFileProvider.class, "jpkj.mhqp.xgts.apkExtract.provider");
        contacts.clear();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_CONTACTS", "android.permission.CAMERA");
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0"); // the shared storage a phone has
        AppOpsManager appOps = app().getSystemService(AppOpsManager.class);
        // Sets the manage-external-storage app-op to allowed for this app's uid and package,
        // alongside the runtime permissions granted above.
        shadowOf(appOps).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With a trampoline I/O scheduler, work put on Schedulers.io() runs on the calling thread.
        // It has finished by the time setup or a click returns, so tests only need to idle the
        // main looper before asserting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** A provider of the manifest, as the system installs it at the app's start. */
    private static <T extends ContentProvider> void install(Class<T> provider, String authority) {
        // The ProviderInfo comes from the app's manifest, with its meta-data, so each provider is
        // created with the authority and settings the app declares.
        ProviderInfo info = app().getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(provider).create(info);
    }

    /** A MediaStore row whose file holds size bytes; returns the file's path. */
    public static String addMedia(Uri collection, String name, String mime, int size) throws Exception {
        // The file is zero-filled; only its length matters to callers, and that length is stored
        // as SIZE.
        return addMedia(collection, name, mime, new byte[size]);
    }

    /** A MediaStore row whose file holds these bytes; returns the file's path. */
    public static String addMedia(Uri collection, String name, String mime, byte[] bytes) throws Exception {
        ContentResolver resolver = app().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, bytes.length);
        Uri uri = resolver.insert(collection, values);
        // The provider chooses where the file lives. The new row's DATA column is read back so the
        // bytes can be written there, with parent directories created first.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            // Real bytes on disk make File.length and exists agree with the row, so size totals
            // and deletes can be checked against files.
            java.nio.file.Files.write(file.toPath(), bytes);
            return file.getPath();
        }
    }

    public static void addContact(String name, String phone) {
        contacts.add(new String[]{name, phone});
    }

    /** An installed app with a launcher entry and a real APK file. */
    public static PackageInfo addApp(String packageName, String label, boolean system) throws Exception {
        // The APK is 2048 bytes in the app's files directory, and its path is set as both source
        // dirs. Code that sizes an app by its APK file therefore reads 2048.
        File apk = new File(app().getFilesDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[2048]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        // A system app gets FLAG_SYSTEM; any other app gets no flags.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        // Besides installing the package, a Main activity and a resolve entry for an ACTION_MAIN,
        // CATEGORY_LAUNCHER intent bound to the package make the app resolvable as launchable.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new android.content.ComponentName(packageName, packageName + ".Main"));
        android.content.Intent launch = new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        android.content.pm.ResolveInfo resolve = new android.content.pm.ResolveInfo();
        resolve.activityInfo = new android.content.pm.ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(launch, resolve);
        return info;
    }

    /** Runs the main looper until the condition holds (background threads may still be working), at most 10 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of idle plus a 10 ms sleep, about 10 s. The loop does not fail
        // on timeout, so callers must assert the condition themselves. The final idle runs
        // whatever the last round posted.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, also when utilcode's ToastUtils showed it in its own view. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // ToastUtils may put its text in a custom view. The android.R.id.message view inside it is
        // read when present; otherwise the text the shadow recorded is returned.
        android.widget.TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** MediaStore as a phone serves it over Robolectric's FakeMediaProvider (one table for all rows): each collection
     *  lists only its own kind, by mime type, and deleting a row deletes its file. */
    public static class Media extends ContentProvider {
        private final ContentProvider rows = org.robolectric.shadows.ShadowContentResolver.getProvider(Uri.parse("content://media"));

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String kind = uri.getPathSegments().get(1).replace("images", "image");
            if (kind.matches("image|video|audio")) {
                String own = MediaStore.MediaColumns.MIME_TYPE + " LIKE '" + kind + "/%'";
                // The caller's selection is put in parentheses so an OR inside it cannot escape
                // the kind filter. Its args stay aligned because the filter adds no placeholder.
                selection = selection == null ? own : own + " AND (" + selection + ")";
            }
            return rows.query(uri, projection, selection, args, sortOrder);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            List<String> paths = new ArrayList<>();
            // Paths are read before the rows are removed, and through this class's query, so only
            // files of rows that this collection lists are collected.
            try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
            }
            int count = rows.delete(uri, selection, args);
            // Files are removed after the backing provider deletes the rows, and the returned
            // count is that provider's row count.
            paths.forEach(path -> new File(path).delete());
            return count;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return rows.insert(uri, values);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return rows.update(uri, values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return rows.getType(uri);
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return rows.openFile(uri, mode);
        }
    }

    /** The contacts the phone holds, as ContactsContract serves their phone numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] contact : contacts) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Every column except NUMBER gets the contact's name, so any name column the
                    // caller asks for reads the name.
                    row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[1] : contact[0];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored; contacts come only from addContact.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
