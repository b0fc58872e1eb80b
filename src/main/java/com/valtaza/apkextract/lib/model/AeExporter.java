package com.valtaza.apkextract.lib.model;

import android.net.Uri;
import android.os.Environment;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.d;
import com.blankj.utilcode.util.d0;
import com.blankj.utilcode.util.j0;
import com.blankj.utilcode.util.l;
import com.blankj.utilcode.util.n;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.q0;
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

    private d0 spUtils = d0.b("aeExport");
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
        String infos = q.c(exportInfos);
        spUtils.a.edit().putString("key_export_info", infos).apply();
    }

    private AeExporter() {
        String exportsStr = spUtils.a.getString("key_export_info", "");
        exportInfos = q.a(exportsStr, new TypeToken<List<AeExportInfo>>() {
        }.getType());
        if (exportInfos == null) {
            exportInfos = new ArrayList<>();
        }
        //check, filter
        for (int i = 0; i < exportInfos.size(); i++) {
            AeExportInfo info = exportInfos.get(i);
            if (!n.s(info.exportFilePath)) {
                exportInfos.remove(i);
                i--;
            }
        }
    }

    private static String generateExportFileName(String appName, String versionName) {
        return appName + "_" + versionName + ".apk";
    }

    private static String generateExportFilePath(String appName, String versionName) {
        String exportRootDir = getExportRootDir();
        if (exportRootDir == null) {
            return null;
        }
        return exportRootDir + File.separator + generateExportFileName(appName, versionName);
    }

    public static String getExportFileName(@NonNull String packageName) {
        d.a appInfo = d.d(packageName);
        if (appInfo == null) {
            return null;
        }
        return generateExportFileName(appInfo.b, appInfo.e);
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
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void delExport(AeExportInfo info) {
        if (info == null) {
            return;
        }
        n.e(info.exportFilePath);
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
        if (externalStorage == null || !externalStorage.exists()) {
            return false;
        }
        d.a appInfo = d.d(packageName);
        if (appInfo == null) {
            return false;
        }
        String destFilePath = generateExportFilePath(appInfo.b, appInfo.e);
        if (destFilePath == null) {
            return false;
        }
        try {
            File tempFile = n.h(destFilePath);
            boolean isSuc;
            if (tempFile != null
                    && (!tempFile.exists() || tempFile.delete())
                    && n.a(tempFile.getParentFile())) {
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

            File apk = new File(appInfo.d);
            Uri apkUri = AeUtil.file2Uri(apk);
            InputStream is = q0.a().getContentResolver().openInputStream(apkUri);
            if (l.b(destFilePath, is)) {
                AeExportInfo exportInfo = new AeExportInfo();
                exportInfo.packageName = packageName;
                exportInfo.appName = appInfo.b;
                exportInfo.versionName = appInfo.e;
                exportInfo.exportFilePath = destFilePath;
                exportInfo.exportTime = System.currentTimeMillis();
                exportInfo.fileSize = apk.length();

                if (exportInfos.contains(exportInfo)) {
                    exportInfos.remove(exportInfo);
                }
                exportInfos.add(exportInfo);
                saveExportInfos();
                j0.a(() -> notifyAdd(exportInfo));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<AeExportInfo> getExportInfos() {
        return exportInfos;
    }

    public boolean isExportExist(@NonNull String packageName) {
        d.a appInfo = d.d(packageName);
        if (appInfo == null) {
            return false;
        }
        for (AeExportInfo exportInfo : exportInfos) {
            if (exportInfo.packageName.equals(packageName)
                    && exportInfo.appName.equals(appInfo.b)
                    && exportInfo.versionName.equals(appInfo.e)) {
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
