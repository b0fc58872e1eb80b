/*
 * Browses one storage folder at a time. It reads the folder path from the static lookPath when the
 * screen is created, then loads the folder's direct entries into FileAdapter on a background
 * thread. Tapping a row opens a file in another app or starts a new instance of this screen for a
 * subfolder. The "more" icon on a row opens an attached popup with share, delete and rename, and
 * delete and rename run in the background before reloading the same folder after a short delay.
 * Rename uses a dialog built once in initView and gets its target path through selPath.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityLookFileBinding;
import flc.ast.utils.FileUtil2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.utils.RxUtil;

public class LookFileActivity extends BaseAc<ActivityLookFileBinding> {

    private FileAdapter fileAdapter;
    /**
     * Hand-off slot for the folder to show: a caller sets it before starting this activity, and
     * each instance copies it once into mPath.
     */
    public static String lookPath = "";
    /**
     * Fixed at construction, so a later write to lookPath for a child screen does not change the
     * folder this instance reloads after a rename or delete.
     */
    private final String mPath = lookPath;
    /**
     * Built once by renameDialog and reused for every rename; dialogRename is its text field.
     */
    Dialog myRenameDialog;
    EditText dialogRename;

    @Override
    public int onCreate() {
        return R.layout.activity_look_file;
    }

    @Override
    public void initView() {
        mDataBinding.ivLookFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvLookFile.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new FileAdapter();
        mDataBinding.rvLookFile.setAdapter(fileAdapter);
        // Registering these two child ids routes row taps to onItemClickCallback, with view set to
        // either the look area or the more icon.
        fileAdapter.addChildClickViewIds(R.id.llFileItemLook, R.id.ivFileItemMore);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);
        // The dialog must exist before any popup's rename option calls show on it.
        renameDialog();
    }

    @Override
    public void initData() {
        getData();
    }

    @SuppressLint("NotifyDataSetChanged")
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> list = new ArrayList<>();
                // The filter accepts every entry, and the false argument keeps the scan to the
                // folder's direct children, so subfolders appear as rows rather than being
                // expanded.
                List<File> fileList = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(mPath), file -> true, false);
                if (fileList.size() > 0) {
                    for (File file : fileList) {
                        // Each row keeps the path for file operations and the uri string from
                        // UriUtils.file2Uri for previewing and sharing.
                        list.add(new MyFileBean(file.getPath(), UriUtils.file2Uri(file).toString(), file.getName(), FileUtil2.getFileSize(file)));
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MyFileBean> list) {
                // An empty folder hides the list and shows the no-data text; setList is called
                // only when there is at least one entry.
                if (list.size() > 0) {
                    fileAdapter.setList(list);
                    mDataBinding.rvLookFile.setVisibility(View.VISIBLE);
                    mDataBinding.tvLookFileNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvLookFile.setVisibility(View.GONE);
                    mDataBinding.tvLookFileNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Maps the extension to a MIME type, ignoring case. "Report.PDF" gives "application/pdf" and
     * "x.pptx" gives the PowerPoint type; any other extension, or none, leaves the result empty.
     */
    private String getType(String name) {
        String fileType = "";
        if (FileUtils.getFileExtension(name).equalsIgnoreCase("pdf")) {
            fileType = "application/pdf";
        } else if (FileUtils.getFileExtension(name).equalsIgnoreCase("ppt") ||
                FileUtils.getFileExtension(name).equalsIgnoreCase("pptx")) {
            fileType = "application/vnd.ms-powerpoint";
        } else if (FileUtils.getFileExtension(name).equalsIgnoreCase("txt")) {
            fileType = "text/plain";
        } else if (FileUtils.getFileExtension(name).equalsIgnoreCase("doc") ||
                FileUtils.getFileExtension(name).equalsIgnoreCase("docx")) {
            fileType = "application/msword";
        } else if (FileUtils.getFileExtension(name).equalsIgnoreCase("xls") ||
                FileUtils.getFileExtension(name).equalsIgnoreCase("xlsx")) {
            fileType = "application/vnd.ms-excel";
        } else if (FileUtils.getFileExtension(name).equalsIgnoreCase("zip")) {
            fileType = "application/zip";
        } else if (FileUtils.getFileExtension(name).equalsIgnoreCase("rar")) {
            fileType = "application/rar";
        }
        return fileType;
    }

    /**
     * 预览文件跳转
     */
    private void gotoPreviewFile(String name, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This first intent carries only a type, so the query checks whether any installed
        // activity handles that kind of file before a uri is handed out.
        intent.setType(getType(name));
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (null == resInfoList || resInfoList.isEmpty()) {
            ToastUtils.showShort(R.string.no_preview_app);
        } else {
            Uri content_url = Uri.parse(uri);
            Intent intents = new Intent(Intent.ACTION_VIEW);
            intents.setDataAndType(content_url, getType(name));
            // The read grant lets the receiving app open the uri for this intent.
            intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intents);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llFileItemLook:
                // A file is previewed with its path passed as the name, since getType only needs
                // the extension; any other entry is treated as a folder.
                if (FileUtils.isFile(fileAdapter.getItem(position).getPath())) {
                    gotoPreviewFile(fileAdapter.getItem(position).getPath(), fileAdapter.getItem(position).uri);
                } else {
                    // Set just before starting the new screen so its mPath picks up this
                    // subfolder; the current screen keeps its own folder for when the user comes
                    // back.
                    lookPath = fileAdapter.getItem(position).getPath();
                    startActivity(LookFileActivity.class);
                }
                break;
            case R.id.ivFileItemMore:
                showMore(view, fileAdapter.getItem(position));
                break;
            default:
                break;
        }
    }

    /**
     * 更多弹窗
     */
    private void showMore(View view, MyFileBean bean) {
        // The popup is anchored to the tapped more icon and drawn without a shadow background.
        XPopup.Builder builder = new XPopup.Builder(this).hasShadowBg(false).atView(view);
        builder.asCustom(new AttachPopupView(mContext) {
            @Override
            public int getImplLayoutId() {
                return R.layout.dialog_xpopup;
            }

            @Override
            public void onCreate() {
                super.onCreate();
                findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option dismisses the popup before acting, so it never stays over
                        // the share chooser, the delete progress or the rename dialog.
                        dismiss();
                        shareFile(Uri.parse(bean.uri));
                    }
                });

                findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        deleteFileData(bean.getPath());
                    }
                });
                findViewById(R.id.tvDialogXpopupRename).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // renameFile reads selPath only after the user confirms, so it must be
                        // stored here. The prefill drops the extension because renameFile adds it
                        // back for files.
                        selPath = bean.getPath();
                        dialogRename.setText(FileUtils.getFileNameNoExtension(bean.getPath()));
                        myRenameDialog.show();
                    }
                });
            }
        }).show();
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog width is 80 percent of the screen width, truncated to an int: a
        // 1080-pixel-wide screen gives 864.
        p.width = (int) (dm.widthPixels * 0.80d);
        window.setAttributes(p);

        dialogRename = inflate.findViewById(R.id.etDialogRename);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        // Both buttons use the activity as listener, and onClickCallback chooses between them by
        // view id.
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    /**
     * Path of the entry being renamed, set by the popup's rename option.
     */
    String selPath = "";

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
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

    /**
     * 重命名文件
     */
    private void renameFile() {
        String fileName = dialogRename.getText().toString();
        // An empty name shows a toast and returns with the dialog still open, so the user can type
        // again.
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean renamed;
                if (FileUtils.isFile(selPath)) {
                    String suff = FileUtils.getFileExtension(selPath);
                    renamed = FileUtils.rename(selPath, fileName + "." + suff);
                } else {
                    renamed = FileUtils.rename(selPath, fileName);
                }
                emitter.onNext(renamed);
            }

            @Override
            public void accept(Boolean renamed) {
                // The result toast appears one second after the background work ends, and the
                // folder is reloaded at the same moment so the list shows the new name.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        dismissDialog();
                        ToastUtils.showShort(renamed ? R.string.rename_success : R.string.rename_fail);
                    }
                }, 1000);
            }
        });
    }

    /**
     * 删除文件
     */
    final void deleteFileData(String path) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The emitted empty string only signals completion; the delete result is not
                // passed on.
                FileUtils.delete(path);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // After half a second the folder is reloaded, the progress dialog closed and the
                // success message shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        dismissDialog();
                        ToastUtils.showShort(R.string.delete_success);
                    }
                }, 500);
            }
        });
    }

    /**
     * 分享文件
     */
    final void shareFile(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The wildcard type with EXTRA_STREAM lets the chooser list any app that accepts a shared
        // stream.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
