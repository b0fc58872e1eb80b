/*
 * Builds a permission request in steps: a static factory fixes the permission list, then
 * reqPermissionDesc and callback set the message and listener, then request() runs. Runtime
 * permissions go through UtilCode's PermissionUtils, which calls explain when a rationale is
 * needed; that shows mDesc in a non-cancelable dialog whose buttons continue or stop the request.
 * A null permission array selects the all-files path instead, which either reports success at once
 * or sends the user to the system settings page. Denial reaches no callback.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks the current activity for permissions, showing the description first; calls the callback's onGranted()
 * once all are granted (at once when they already are).
 */
public class StkPermissionHelper {

    /**
     * Pseudo names that callers pass to permission(); they are never requested as they are.
     */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";

    /** null: all-files access (SDK 30 and up). */
    private final String[] mPermissions;
    /**
     * Shown as the rationale message; may be left unset.
     */
    private String mDesc;
    /**
     * Must be set with callback() before request(), which calls it without a null check.
     */
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    /** Real permission names, or the pseudo ones for media access, mapped to what this SDK level asks for. */
    public static StkPermissionHelper permission(String... permissions) {
        // TIRAMISU is API 33, where media access splits into per-type read permissions.
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                // For example, ACCESS_IMAGE_VIDEO on API 33 asks for READ_MEDIA_IMAGES and
                // READ_MEDIA_VIDEO; below 33 it asks for READ_EXTERNAL_STORAGE.
                list.addAll(media ? Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                        : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE));
            } else if (ACCESS_AUDIO.equals(permission)) {
                list.add(media ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                list.add(permission);
            }
        }
        return new StkPermissionHelper(list.toArray(new String[0]));
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        // On API 30 (R) and up the null array selects the all-files path; below that, read and
        // write storage are requested normally.
        return new StkPermissionHelper(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? null
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (mPermissions == null) {
            // Reached only on API 30+, since only then is the array null, so this call is
            // available.
            if (Environment.isExternalStorageManager()) {
                mCallback.onGranted();
            } else {
                Activity activity = ActivityUtils.getTopActivity();
                // OK opens this package's all-files access settings page, and onGranted is not
                // called on this path; a later request() will see the granted state. Cancel just
                // closes the dialog.
                showDesc(activity, (d, w) -> activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", activity.getPackageName(), null))), null);
            }
            return;
        }
        PermissionUtils.permission(mPermissions)
                .explain((activity, denied, shouldRequest) ->
                        showDesc(activity, (d, w) -> shouldRequest.start(true), (d, w) -> shouldRequest.start(false)))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        mCallback.onGranted();
                    }

                    // A denial calls nothing on the caller's callback.
                    @Override
                    public void onDenied() {
                    }
                }).request();
    }

    /**
     * Not cancelable, so only the two buttons close it; a null listener just dismisses.
     */
    private void showDesc(Activity activity, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(activity).setMessage(mDesc).setCancelable(false)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel).show();
    }

    /**
     * A single abstract method, onGranted, invoked once every permission is held.
     */
    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
