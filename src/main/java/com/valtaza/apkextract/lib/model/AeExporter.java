/*
 * Copies the APK of an installed app into a folder under the public Downloads directory and keeps
 * a record of each export. The records are stored as JSON in a SharedPreferences file so they
 * survive restarts. One shared instance loads them on creation and drops any whose file is gone.
 * export() does the copy on a worker thread and posts the record change to the UI thread, while
 * delExport() removes both file and record. Registered listeners hear of each added or removed
 * record, and every change to the list is saved at once.
 */
package com.valtaza.apkextract.lib.model;

import android.net.Uri;
import android.os.Environment;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Keep
public class AeExporter {

    private final static String ROOT_DIR = "StkApkExport";
    private static AeExporter sInstance;

    /**
     * Holds the whole record list as one JSON string under key_export_info, read once in the
     * constructor and rewritten in full by saveExportInfos().
     */
    private SPUtils spUtils = SPUtils.getInstance("aeExport");
    private List<AeExportInfo> exportInfos;

    private List<ExportListener> listeners = new ArrayList<>();

    private void notifyAdd(AeExportInfo info) {
        for (ExportListener listener : listeners) {
            listener.onAddExportInfo(info);
        }
    }

    private void notifyDel(AeExportInfo info) {
        for (ExportListener listener : listeners) {
            listener.onDelExportInfo(info);
        }
    }

    private void saveExportInfos() {
        String infos = GsonUtils.toJson(exportInfos);
        spUtils.put("key_export_info", infos);
    }

    private AeExporter() {
        String exportsStr = spUtils.getString("key_export_info", "");
        exportInfos = GsonUtils.fromJson(exportsStr, new TypeToken<List<AeExportInfo>>() {
        }.getType());
        // fromJson can give null when no usable JSON was stored, so the list falls back to an
        // empty one.
        if (exportInfos == null) {
            exportInfos = new ArrayList<>();
        }
        //check, filter
        for (int i = 0; i < exportInfos.size(); i++) {
            AeExportInfo info = exportInfos.get(i);
            // Drops records whose exported file was deleted outside the app. The i-- keeps the
            // index on the element that shifted into slot i, so none is skipped. The pruned list
            // is not saved here, only with the next change.
            if (!FileUtils.isFileExists(info.exportFilePath)) {
                exportInfos.remove(i);
                i--;
            }
        }
    }

    private static String generateExportFileName(String appName, String versionName) {
        // For example, app name Notes and version 1.2 give Notes_1.2.apk. Exporting the same
        // version again targets the same path.
        return appName + "_" + versionName + ".apk";
    }

    private static String generateExportFilePath(String appName, String versionName) {
        String exportRootDir = getExportRootDir();
        // A missing Downloads directory yields null, which export() turns into a false result.
        if (exportRootDir == null) {
            return null;
        }
        return exportRootDir + File.separator + generateExportFileName(appName, versionName);
    }

    public static String getExportFileName(@NonNull String packageName) {
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
        if (appInfo == null) {
            return null;
        }
        return generateExportFileName(appInfo.getName(), appInfo.getVersionName());
    }

    public static String getExportRootDir() {
        File rfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (rfile == null) {
            return null;
        }
        return rfile.getAbsolutePath() + File.separator + ROOT_DIR;
    }

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) {
            sInstance = new AeExporter();
        }
        return sInstance;
    }

    public void addListener(ExportListener listener) {
        if (listener == null) {
            return;
        }
        // Null is ignored and a listener already present is not added twice, so each listener is
        // called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void delExport(AeExportInfo info) {
        if (info == null) {
            return;
        }
        // The file is deleted even when the record is not in the list. Saving and notifying happen
        // only when a record was actually removed.
        FileUtils.delete(info.exportFilePath);
        if (exportInfos.contains(info)) {
            exportInfos.remove(info);
            saveExportInfos();
            notifyDel(info);
        }
    }

    public void delListener(ExportListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @WorkerThread
    public boolean export(@NonNull String packageName) {
        File externalStorage = Environment.getExternalStorageDirectory();
        // Fails early when external storage is absent.
        if (externalStorage == null || !externalStorage.exists()) {
            return false;
        }
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
        if (appInfo == null) {
            return false;
        }
        String destFilePath = generateExportFilePath(appInfo.getName(), appInfo.getVersionName());
        if (destFilePath == null) {
            return false;
        }
        try {
            File tempFile = FileUtils.getFileByPath(destFilePath);
            boolean isSuc;
            // Any existing file at the target path is deleted first, then the parent folder is
            // made and an empty file created. If any of these steps fails, export returns false
            // before copying anything.
            if (tempFile != null
                    && (!tempFile.exists() || tempFile.delete())
                    && FileUtils.createOrExistsDir(tempFile.getParentFile())) {
                try {
                    isSuc = tempFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    isSuc = false;
                }
            } else {
                isSuc = false;
            }
            if (!isSuc) {
                return false;
            }

            File apk = new File(appInfo.getPackagePath());
            Uri apkUri = AeUtil.file2Uri(apk);
            // Reads the installed APK through a content Uri from AeUtil and streams it into the
            // destination path.
            InputStream is = Utils.getApp().getContentResolver().openInputStream(apkUri);
            if (FileIOUtils.writeFileFromIS(destFilePath, is)) {
                AeExportInfo exportInfo = new AeExportInfo();
                exportInfo.packageName = packageName;
                exportInfo.appName = appInfo.getName();
                exportInfo.versionName = appInfo.getVersionName();
                exportInfo.exportFilePath = destFilePath;
                exportInfo.exportTime = System.currentTimeMillis();
                // The size recorded is that of the source APK, not of the written copy.
                exportInfo.fileSize = apk.length();

                // the list is read and changed on the UI thread
                ThreadUtils.runOnUiThread(() -> {
                    // An existing record equal to the new one is removed first so the list holds
                    // it once. The update, save and listener calls all run in this one UI-thread
                    // step.
                    if (exportInfos.contains(exportInfo)) {
                        exportInfos.remove(exportInfo);
                    }
                    exportInfos.add(exportInfo);
                    saveExportInfos();
                    notifyAdd(exportInfo);
                });
                // Returns true as soon as the file is written. The record is added later on the UI
                // thread, so getExportInfos() may not show it yet.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<AeExportInfo> getExportInfos() {
        // Returns the live list, not a copy; changes made through it are neither saved nor
        // reported to listeners.
        return exportInfos;
    }

    public boolean isExportExist(@NonNull String packageName) {
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
        if (appInfo == null) {
            return false;
        }
        for (AeExportInfo exportInfo : exportInfos) {
            // Compares against the currently installed name and version, so an export of an older
            // version of the same package counts as absent.
            if (exportInfo.packageName.equals(packageName)
                    && exportInfo.appName.equals(appInfo.getName())
                    && exportInfo.versionName.equals(appInfo.getVersionName())) {
                return true;
            }
        }
        return false;
    }

    public interface ExportListener {
        void onAddExportInfo(AeExportInfo info);

        void onDelExportInfo(AeExportInfo info);
    }
}
