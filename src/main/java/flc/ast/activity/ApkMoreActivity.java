/*
 * Shows the details of one exported APK and offers copy, install, share and delete actions on it.
 * The record arrives through the static info field, which the caller sets before starting the
 * screen. initData and onClickCallback both return early when info is null. Icon, name, version,
 * install time and path are looked up by package name on the installed app, while size, export
 * time and the install file come from the record itself. Delete goes through a confirmation dialog
 * that removes the export and closes the screen.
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
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityApkMoreBinding;
import flc.ast.utils.FileUtil2;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;

public class ApkMoreActivity extends BaseAc<ActivityApkMoreBinding> {

    /**
     * Static handoff written by ApkImportActivity just before it starts this screen; it keeps its
     * last value after this screen closes.
     */
    public static AeExportInfo info;

    @Override
    public int onCreate() {
        return R.layout.activity_apk_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.ivApkMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The package-name text also acts as a copy button; all five targets are dispatched by
        // view id in onClickCallback.
        mDataBinding.tvApkMorePackageName.setOnClickListener(this);
        mDataBinding.llApkMorePathCopy.setOnClickListener(this);
        mDataBinding.rlApkMoreShare.setOnClickListener(this);
        mDataBinding.tvApkMoreInstall.setOnClickListener(this);
        mDataBinding.tvApkMoreDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (info == null) return;
        mDataBinding.ivApkMoreLog.setImageDrawable(AppUtils.getAppIcon(info.packageName));
        mDataBinding.tvApkMoreName.setText(AppUtils.getAppName(info.packageName));
        mDataBinding.tvApkMoreVersion.setText(AppUtils.getAppVersionName(info.packageName) + ")");
        mDataBinding.tvApkMorePackageName.setText(getString(R.string.packagename_text) + info.packageName);
        // A precision of 1 keeps one decimal place, so a fileSize of 1572864 bytes is shown as
        // 1.5MB.
        mDataBinding.tvApkMoreSize.setText(getString(R.string.size_text) + ConvertUtils.byte2FitMemorySize(info.fileSize, 1));
        // This is when the package was first installed, unlike exportTime below, which belongs to
        // the exported copy.
        long installTime = FileUtil2.getFirstInstallTime(mContext, info.packageName);
        mDataBinding.tvApkMoreDate1.setText(getString(R.string.add_date_text) + TimeUtils.millis2String(installTime, "yyyy/MM/dd   HH:mm"));
        mDataBinding.tvApkMoreDate2.setText(getString(R.string.import_date_text) + TimeUtils.millis2String(info.exportTime, "yyyy/MM/dd   HH:mm"));
        // This is the installed app's path, not info.exportFilePath, and it is the same value the
        // copy action puts on the clipboard.
        mDataBinding.tvApkDetailsPath.setText(AppUtils.getAppPath(info.packageName));
    }

    @Override
    public void onClickCallback(View view) {
        if (info == null) return;

        switch (view.getId()) {
            case R.id.llApkMorePathCopy:
                ClipboardUtils.copyText(AppUtils.getAppPath(info.packageName));
                ToastUtils.showShort(R.string.copy_suc);
                break;
            case R.id.tvApkMoreInstall:
                // Install uses the exported file, so it relies on the file at exportFilePath still
                // being there.
                startActivity(IntentUtils.getInstallAppIntent(info.exportFilePath));
                break;
            case R.id.rlApkMoreShare:
                // Sharing is looked up by package name, not taken from the exported file.
                AeUtil.shareInstalledApk(info.packageName);
                break;
            case R.id.tvApkMoreDelete:
                showDelDialog(info);
                break;
            case R.id.tvApkMorePackageName:
                ClipboardUtils.copyText(info.packageName);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            default:
                break;
        }
    }

    private void showDelDialog(AeExportInfo info) {
        // The prompt is formatted with the record's appName, which can differ from the name looked
        // up in initData.
        String content = getString(R.string.ae_del_apk_tip_fmt, info.appName);
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(content)
                .rightBtnListener(view -> {
                    // Only the confirming button deletes. When this screen was opened from
                    // ApkImportActivity, that screen's onResume reloads the list, so the removed
                    // export no longer appears.
                    AeExporter.getInstance().delExport(info);
                    finish();
                })
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
    }
}
