/*
 * Holds the details of one exported APK: package, app name, version, export file path, export time
 * and file size.
 */
package com.valtaza.apkextract.lib.model;

import androidx.annotation.Keep;

import java.util.Objects;

import stark.common.basic.bean.BaseBean;

@Keep
public class AeExportInfo extends BaseBean {

    public String packageName;
    public String appName;
    public String versionName;
    public String exportFilePath;
    public long exportTime;
    public long fileSize;

    /**
     * Two records are equal when package, app name, version and export path all match; export time
     * and file size are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AeExportInfo that = (AeExportInfo) o;
        return Objects.equals(packageName, that.packageName) &&
                Objects.equals(appName, that.appName) &&
                Objects.equals(versionName, that.versionName) &&
                Objects.equals(exportFilePath, that.exportFilePath);
    }
}
