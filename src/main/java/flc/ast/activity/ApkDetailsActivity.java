/*
 * Shows an installed app's icon, name, version, package name, size, install time and path, all
 * read for the package in the static packageName field, which callers must set before starting the
 * activity. The six clickable views registered with this activity reach onClickCallback through
 * the base class. There they toggle the collected star, copy the path, share the APK, start an
 * export, open the system settings page for the app or ask to uninstall it. Export first requests
 * the manage-external-storage permission, then shows a dialog whose buttons carry an
 * ApkDetailsClickListener built with this activity, the package and a code. The export runs in
 * RxUtil's doBackground under a loading dialog, and its result is shown as a toast in accept.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityApkDetailsBinding;
import flc.ast.utils.FileUtil2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ApkDetailsActivity extends BaseAc<ActivityApkDetailsBinding> {

    /**
     * Static, so it is shared by every instance and keeps the last value set; every method here
     * reads it rather than an intent extra.
     */
    public static String packageName;

    @Override
    public int onCreate() {
        return R.layout.activity_apk_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        // The back button has its own listener and never reaches onClickCallback.
        mDataBinding.ivApkDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivApkDetailsColl.setOnClickListener(this);
        mDataBinding.llApkDetailsPathCopy.setOnClickListener(this);
        mDataBinding.rlApkDetailsShare.setOnClickListener(this);
        mDataBinding.rlApkDetailsImport.setOnClickListener(this);
        mDataBinding.tvApkDetailsLook.setOnClickListener(this);
        mDataBinding.tvApkDetailsUnload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivApkDetailsLog.setImageDrawable(AppUtils.getAppIcon(packageName));
        mDataBinding.tvApkDetailsName.setText(AppUtils.getAppName(packageName));
        mDataBinding.tvApkDetailsVersion.setText("(" + AppUtils.getAppVersionName(packageName) + ")");
        mDataBinding.tvApkDetailsPackageName.setText(getString(R.string.packagename_text) + packageName);
        // The size in bytes is shown in the largest fitting unit with one decimal place.
        mDataBinding.tvApkDetailsSize.setText(getString(R.string.size_text) + ConvertUtils.byte2FitMemorySize(FileUtil2.getApkSize(mContext, packageName), 1));
        long installTime = FileUtil2.getFirstInstallTime(mContext, packageName);
        // Shows year/month/day and hour:minute with three spaces between them.
        mDataBinding.tvApkDetailsDate.setText(getString(R.string.add_date_text) + TimeUtils.millis2String(installTime, "yyyy/MM/dd   HH:mm"));
        mDataBinding.tvApkDetailsPath.setText(AppUtils.getAppPath(packageName));
        showColl();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivApkDetailsColl:
                // Adds or removes the package from the collected ones, then redraws the star so it
                // matches the new state.
                if (AeCollectManager.getInstance().isPackageCollected(packageName)) {
                    AeCollectManager.getInstance().delPackageName(packageName);
                } else {
                    AeCollectManager.getInstance().addPackageName(packageName);
                }
                showColl();
                break;
            case R.id.llApkDetailsPathCopy:
                ClipboardUtils.copyText(AppUtils.getAppPath(packageName));
                ToastUtils.showShort(R.string.copy_suc);
                break;
            case R.id.rlApkDetailsShare:
                AeUtil.shareInstalledApk(packageName);
                break;
            case R.id.rlApkDetailsImport:
                getExportPermission();
                break;
            case R.id.tvApkDetailsLook:
                startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName));
                break;
            case R.id.tvApkDetailsUnload:
                showUninstallDialog();
                break;
            default:
                break;
        }
    }

    private void showColl() {
        // Uses the platform's filled star when the package is collected and the empty star
        // otherwise.
        mDataBinding.ivApkDetailsColl.setImageResource(AeCollectManager.getInstance().isPackageCollected(packageName) ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    private void getExportPermission() {
        // Only onGranted is handled, so a denied request leads to nothing further from here.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_export_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showExportDialog();
                    }
                }).request();
    }

    private void showExportDialog() {
        // An earlier export exists: the left button gets code 0, and the right button gets no
        // listener here.
        if (AeExporter.getInstance().isExportExist(packageName)) {
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(getString(R.string.ae_apk_exist_tip_fmt, AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir()))
                    .leftBtnText(getString(R.string.cover))
                    .leftBtnListener(new ApkDetailsClickListener(this, packageName, 0))
                    .rightBtnText(getString(R.string.no_cover))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        } else {
            // No earlier export: only the right button gets a listener, with code 1.
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(getString(R.string.ae_apk_not_exist_tip_fmt, AppUtils.getAppName(packageName), AeExporter.getExportRootDir()))
                    .rightBtnListener(new ApkDetailsClickListener(this, packageName, 1))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        }
    }

    /**
     * The parameter shadows the static field with the package given by the caller.
     */
    private void startExport(String packageName) {
        // Shown before the work starts and dismissed in accept, whatever the result.
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(packageName));
            }

            @Override
            public void accept(Boolean suc) {
                dismissDialog();
                ToastUtils.showShort(suc ? R.string.export_success : R.string.export_failure);
            }
        });
    }

    private void showUninstallDialog() {
        // The uninstall prompt's right button carries code 2, and its text is the prompt string
        // followed by the app name.
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(getString(R.string.is_upload_text) + AppUtils.getAppName(packageName))
                .rightBtnListener(new ApkDetailsClickListener(this, packageName, 2))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
    }

    // Export dialog, file already exported: overwrite it
    static void onOverwriteClick(ApkDetailsActivity activity, String packageName, View view) {
        activity.startExport(packageName);
    }

    // Export dialog, not exported yet: export it
    static void onExportClick(ApkDetailsActivity activity, String packageName, View view) {
        activity.startExport(packageName);
    }

    // Uninstall dialog: system apps cannot be uninstalled
    static void onUninstallClick(ApkDetailsActivity activity, String packageName, View view) {
        if (AppUtils.isAppSystem(packageName)) {
            ToastUtils.showShort(R.string.app_is_system);
            return;
        }
        // The method is static, so the activity passed in starts the uninstall screen.
        activity.startActivity(IntentUtils.getUninstallAppIntent(packageName));
    }
}
