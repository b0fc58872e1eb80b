/*
 * Shows the entries kept in the app's MyZip and MyUnZip folders and offers preview, rename, delete
 * and share on them, plus two entry points into FileZipActivity. Each onResume reloads the list in
 * two chained background passes: getZipRecord scans MyZip and then hands its beans to
 * getUnZipRecord, which scans MyUnZip and merges both lists before filling the adapter. The
 * per-item popup is built with this activity, and deleteFileData, shareFile and the rename dialog
 * act on single paths. renameFile takes its target from selPath. The static FileZipActivity.isZip
 * flag is written just before each start of that activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityFileManageBinding;
import flc.ast.utils.FileUtil2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class FileManageActivity extends BaseAc<ActivityFileManageBinding> {

    private FileAdapter fileAdapter;
    /**
     * Built once in initView by renameDialog and reused for every rename.
     */
    Dialog myRenameDialog;
    /**
     * Input field of the rename dialog; its text becomes the new base name.
     */
    EditText dialogRename;
    /**
     * Path of the entry to rename; renameFile checks whether it is a file to decide whether to
     * keep its extension.
     */
    String selPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_file_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivFileManageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.llFileManageKind1.setOnClickListener(this);
        mDataBinding.llFileManageKind2.setOnClickListener(this);
        mDataBinding.fileList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new FileAdapter();
        mDataBinding.fileList.setAdapter(fileAdapter);
        // Only these two child views report child clicks, and their ids drive the switch in
        // onItemClickCallback.
        fileAdapter.addChildClickViewIds(R.id.llFileItemLook, R.id.ivFileItemMore);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);
        // The dialog is built here so its two buttons already route to onClickCallback.
        renameDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llFileManageKind1:
                // The mode travels in a static field, so it must be written before the activity
                // starts.
                FileZipActivity.isZip = true;
                startActivity(FileZipActivity.class);
                break;
            case R.id.llFileManageKind2:
                FileZipActivity.isZip = false;
                startActivity(FileZipActivity.class);
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                renameFile();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back into view, for example
        // after returning from FileZipActivity.
        getZipRecord();
    }

    final void getZipRecord() {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>(){
            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter){
                List<MyFileBean> myFileBeans = new ArrayList<>();
                // Lists the entries of the MyZip folder under the files path that PathUtils picks,
                // with external storage tried first.
                List<File> zipList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyZip");
                if (zipList.size() > 0) {
                    for (File file : zipList) {
                        myFileBeans.add(new MyFileBean(file.getPath(), UriUtils.file2Uri(file).toString(), file.getName(), FileUtil2.getFileSize(file)));
                    }
                }
                emitter.onNext(myFileBeans);
            }

            @Override
            public void accept(List<MyFileBean> myFileBeans) {
                // The second scan starts only after the first one delivers, so both lists are at
                // hand in a single accept.
                getUnZipRecord(myFileBeans);
            }
        });
    }

    private void getUnZipRecord(List<MyFileBean> myZipBeans) {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>(){
            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter){
                List<MyFileBean> myFileBeans = new ArrayList<>();
                List<File> zipList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyUnZip");
                if (zipList.size() > 0) {
                    for (File file : zipList) {
                        myFileBeans.add(new MyFileBean(file.getPath(), UriUtils.file2Uri(file).toString(), file.getName(), FileUtil2.getFileSize(file)));
                    }
                }
                emitter.onNext(myFileBeans);
            }

            @Override
            public void accept(List<MyFileBean> myFileBeans) {
                // The empty-state text shows only when both folders are empty.
                if (myZipBeans.size() > 0 || myFileBeans.size() > 0) {
                    // Unzipped records come first, followed by the zip records
                    myFileBeans.addAll(myZipBeans);
                    // For example, 2 unzipped and 3 zipped entries give a 5-row list, with the
                    // unzipped ones at positions 0 and 1.
                    fileAdapter.setList(myFileBeans);
                    mDataBinding.fileList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.fileList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivFileItemMore:
                showMore(view, fileAdapter.getItem(position));
                break;
            case R.id.llFileItemLook:
                // Files are previewed by an outside app, while any other entry is handed to
                // LookFileActivity through its static lookPath.
                if (FileUtils.isFile(fileAdapter.getItem(position).getPath())) {
                    gotoPreviewFile(fileAdapter.getItem(position).getPath(), fileAdapter.getItem(position).uri);
                } else {
                    LookFileActivity.lookPath = fileAdapter.getItem(position).getPath();
                    startActivity(LookFileActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void showMore(View v, MyFileBean item) {
        // The popup is anchored at the tapped icon without a dimmed background, and gets this
        // activity so its actions can call back into it.
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(v)
                .asCustom(new FileMorePopup(this, mContext, item))
                .show();
    }

    final void deleteFileData(String path) {
        // The progress dialog opens before the background delete starts.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>(){
            @Override
            public void doBackground(ObservableEmitter<String> emitter){
                // FileUtils.delete handles a folder with its contents as well as a single file.
                FileUtils.delete(path);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // The refresh is posted 500 ms after the delete completes.
                new Handler().postDelayed(new FileManageRecordTask(FileManageActivity.this),500);
            }
        });
    }

    final void shareFile(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A wildcard type lets the chooser offer any app that accepts a stream.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog width is 80% of the screen width, for example 864 px on a 1080 px wide
        // display.
        layoutParams.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(layoutParams);
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    private void renameFile() {
        String fileName = dialogRename.getText().toString();
        // An empty name keeps the dialog open and only shows a toast.
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>(){
            @Override
            public void doBackground(ObservableEmitter<String> emitter){
                // Files keep their original extension, folders are renamed as typed
                if (FileUtils.isFile(selPath)) {
                    // For example, selPath ending in report.pdf with the input notes becomes
                    // notes.pdf in the same folder.
                    String type = FileUtils.getFileExtension(selPath);
                    FileUtils.rename(selPath, fileName + "." + type);
                } else {
                    FileUtils.rename(selPath, fileName);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // This refresh waits 1000 ms, twice the delay used after a delete.
                new Handler().postDelayed(new FileManageRecordAltTask(FileManageActivity.this),1000);
            }
        });
    }

    private void gotoPreviewFile(String name, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the name's extension through getType.
        String type = getType(name);
        intent.setType(type);
        // Only open the file if some app can handle its type
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList == null || resInfoList.isEmpty()) {
            ToastUtils.showShort(R.string.no_preview_app);
        } else {
            Uri fileUri = Uri.parse(uri);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(fileUri);
            // Gives the receiving app read access to the URI it is handed.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(i);
        }
    }

    /**
     * Maps an extension to a MIME type for the preview probe, ignoring case. For example,
     * Budget.XLSX gives xlsx, which matches the spreadsheet branch and returns
     * application/vnd.ms-excel. Each paired extension shares one type, so pptx returns the same
     * type as ppt.
     */
    private String getType(String name) {
        String suffix = FileUtils.getFileExtension(name);
        if (suffix.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        } else if (suffix.equalsIgnoreCase("ppt") || suffix.equalsIgnoreCase("pptx")) {
            return "application/vnd.ms-powerpoint";
        } else if (suffix.equalsIgnoreCase("txt")) {
            return "text/plain";
        } else if (suffix.equalsIgnoreCase("doc") || suffix.equalsIgnoreCase("docx")) {
            return "application/msword";
        } else if (suffix.equalsIgnoreCase("xls") || suffix.equalsIgnoreCase("xlsx")) {
            return "application/vnd.ms-excel";
        } else if (suffix.equalsIgnoreCase("zip")) {
            return "application/zip";
        } else if (suffix.equalsIgnoreCase("rar")) {
            return "application/rar";
        }
        // Extensions not listed above reach this fallback, and gotoPreviewFile runs its probe with
        // the value returned here.
        return "";
    }
}
