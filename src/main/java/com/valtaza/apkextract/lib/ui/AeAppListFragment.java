/*
 * Lists apps by package name and gives each row a pop-up menu to share the APK, export it, open
 * the system details page, or toggle its collected state. The owner pushes a list in through
 * setPackageNames or trims it with delPackageName, and either call may come before initView. The
 * list is kept in mPackageNames and applied once the adapter exists. Export first secures storage
 * access, then asks for confirmation, then copies the APK through AeExporter while a progress
 * dialog is shown.
 */
package com.valtaza.apkextract.lib.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.apkextract.lib.databinding.FragmentAeAppListBinding;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.RxUtil;

public class AeAppListFragment extends BaseNoModelFragment<FragmentAeAppListBinding> {

    private AeAppAdapter mAppAdapter;
    /**
     * Last list given by the owner; it may still be null when initView runs.
     */
    private List<String> mPackageNames;

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_app_list;
    }

    @Override
    public void initView() {
        mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvApp.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Leaves a 1dp gap below every row, which acts as the divider between items.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });

        mAppAdapter = new AeAppAdapter();
        // Applies any list that arrived through setPackageNames before the view existed.
        mAppAdapter.setList(mPackageNames);
        // Only the ivMore icon is registered as a clickable child, and onItemClickCallback filters
        // on its id.
        mAppAdapter.addChildClickViewIds(R.id.ivMore);
        mAppAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvApp.setAdapter(mAppAdapter);

        checkToShowNoData();
    }

    private void checkToShowNoData() {
        // The adapter is made in initView, so calls from setPackageNames or delPackageName before
        // then skip the empty-state update; initView runs it itself at the end.
        if (mAppAdapter == null) {
            return;
        }
        // The shared no-data layout shows only when the list has zero rows.
        mDataBinding.layoutCommonNoData.getRoot().setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivMore) {
            showMoreMenu(view, mAppAdapter.getItem(position));
        }
    }

    /**
     * Builds a four-item menu anchored to the tapped view; titles and icons are parallel arrays,
     * so entry i pairs titStrs[i] with icons[i], and the selected index picks the action.
     */
    private void showMoreMenu(View view, String packageName) {
        // 分享、本地导出、查看详情、收藏/取消收藏
        boolean isCollected = AeCollectManager.getInstance().isPackageCollected(packageName);
        // The collected state is read once when the menu opens and decides both the fourth label
        // and what that entry does, so label and action agree for this menu.
        int[] titles = {
            R.string.ae_share_apk,
            R.string.ae_export_local,
            R.string.ae_look_detail,
            isCollected ? R.string.cancel_collect : R.string.collect
        };
        String[] titStrs = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            titStrs[i] = getResources().getString(titles[i]);
        }
        int[] icons = {
            R.drawable.ic_ae_more_share,
            R.drawable.ic_ae_more_export,
            R.drawable.ic_ae_more_detail,
            R.drawable.ic_ae_more_collect
        };
        XPopup.Builder builder = new XPopup.Builder(getContext())
            .hasShadowBg(false)
            .isTouchThrough(true)
            .isDestroyOnDismiss(true)
            .atView(view) // 依附于所点击的View
            .isCenterHorizontal(false)
            .hasShadowBg(false);
        builder.asAttachList(titStrs, icons, new OnSelectListener() {
            @Override
            public void onSelect(int index, String text) {
                if (index == 0) {
                    AeUtil.shareInstalledApk(packageName);
                } else if (index == 1) {
                    handleExport(packageName);
                } else if (index == 2) {
                    lookAppDetail(packageName);
                } else {
                    if (isCollected) {
                        AeCollectManager.getInstance().delPackageName(packageName);
                    } else {
                        AeCollectManager.getInstance().addPackageName(packageName);
                    }
                }
            }
        }).setContentGravity(Gravity.LEFT).show();
    }

    /**
     * Opens the system app-details settings screen for the package; if starting it throws, the
     * error is only printed and the user sees nothing happen.
     */
    private void lookAppDetail(String packageName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleExport(String packageName) {
        // On Android 11 and later, export needs all-files access: without it the user is sent to
        // this app's settings page and no export starts, so the menu must be used again after
        // granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                getActivity().startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            // Below Android 11 the write permission is requested at runtime, and export continues
            // only from onGranted; a denial ends the flow silently.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionUtils permissionRequest = PermissionUtils.permission(permissions);
            permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    exportAfterGetPermission(packageName);
                }

                @Override
                public void onDenied() {
                }
            });
            permissionRequest.request();
        }
    }

    /**
     * Checks for an earlier export of the same package and shows one of two confirmation dialogs;
     * startExport runs only from a button press.
     */
    private void exportAfterGetPermission(String packageName) {
        // 检测是否已经导出过
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String content = getString(R.string.ae_apk_exist_tip_fmt,
                AeExporter.getExportFileName(packageName),
                AeExporter.getExportRootDir());
            GeneralEvtDialog.Builder builder = new GeneralEvtDialog.Builder(getActivity());
            // The left button overwrites the existing file by exporting again; the right button
            // has no listener set here, so choosing it starts no export.
            GeneralEvtDialog dialog = builder.title(getString(R.string.prompt)).content(content)
                .leftBtnText(getString(R.string.cover))
                .leftBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startExport(packageName);
                    }
                }).rightBtnText(getString(R.string.no_cover))
                .rightBtnTextColor(Color.parseColor("#0000FF")).build();
            dialog.show();
        } else {
            // No earlier file exists: the message names the app and the target folder, and the
            // right button confirms.
            String content = getString(R.string.ae_apk_not_exist_tip_fmt,
                AppUtils.getAppName(packageName),
                AeExporter.getExportRootDir());
            GeneralEvtDialog.Builder builder = new GeneralEvtDialog.Builder(getActivity());
            GeneralEvtDialog dialog = builder.title(getString(R.string.prompt)).content(content)
                .rightBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startExport(packageName);
                    }
                })
                .rightBtnTextColor(Color.parseColor("#0000FF")).build();
            dialog.show();
        }
    }

    /**
     * Shows a progress dialog and runs AeExporter.export inside doBackground; accept then reports
     * the result and closes the dialog.
     */
    private void startExport(String packageName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                boolean suc = AeExporter.getInstance().export(packageName);
                e.onNext(suc);
            }

            @Override
            public void accept(Boolean suc) {
                // A null result counts as failure, the same as false.
                if (suc != null && suc) {
                    ToastUtils.showShort(getString(R.string.export_success));
                } else {
                    ToastUtils.showShort(getString(R.string.export_failure));
                }
                dismissDialog();
            }
        });
    }

    /**
     * Removes one package from both the stored list and the adapter; the contains check makes an
     * absent name a no-op for the stored list. Before initView, only the stored list changes.
     */
    public void delPackageName(String packageName) {
        if (mPackageNames != null && mPackageNames.contains(packageName)) {
            mPackageNames.remove(packageName);
        }
        if (mAppAdapter != null) {
            mAppAdapter.remove(packageName);
            checkToShowNoData();
        }
    }

    /**
     * Replaces the list. Before initView it is only stored for initView to apply; after that the
     * adapter and the empty state are refreshed at once.
     */
    public void setPackageNames(List<String> packageNames) {
        mPackageNames = packageNames;
        if (mAppAdapter != null) {
            mAppAdapter.setList(mPackageNames);
            checkToShowNoData();
        }
    }
}
