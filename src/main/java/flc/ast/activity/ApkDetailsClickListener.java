/*
 * Routes a click to one of three static handlers on ApkDetailsActivity, picked by a mode fixed at
 * construction. The activity and package name pass through unchanged, so one listener class serves
 * several buttons.
 */
package flc.ast.activity;

import android.view.View;

public final class ApkDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final ApkDetailsActivity activity;
    public final String packageName;

    public ApkDetailsClickListener(ApkDetailsActivity apkDetailsActivity, String packageName, int mode) {
        this.mode = mode;
        this.activity = apkDetailsActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 maps to overwrite and 1 to export; any other value falls through to uninstall.
        switch(this.mode) {
            case 0:
                ApkDetailsActivity.onOverwriteClick(this.activity, this.packageName, view);
                break;
            case 1:
                ApkDetailsActivity.onExportClick(this.activity, this.packageName, view);
                break;
            default:
                ApkDetailsActivity.onUninstallClick(this.activity, this.packageName, view);
                break;
        }
    }
}
