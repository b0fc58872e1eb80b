/*
 * Lists files of one kind and returns the tapped file's path to the caller. The static isZip flag,
 * set before launch, picks the MIME list: true loads the document types (doc, xls, ppt, pdf, txt
 * and the x variants), false loads rar and zip. Once the manage-storage permission is granted,
 * MediaLoader.loadDoc fills the FileAdapter. A tap ends the activity with the path in the FilePath
 * extra.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivitySelFileBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {

    /**
     * Static, so its value carries over between launches until a caller changes it.
     */
    public static boolean isZip = false;

    private FileAdapter fileAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_file_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getFileData();
                }
            }).request();
    }

    private void getFileData() {
        // The list is rebuilt on each call, so a change to isZip takes effect on the next load.
        List<String> mimeTypes = new ArrayList<>();
        if (isZip) {
            mimeTypes.add("application/doc");
            mimeTypes.add("application/docx");
            mimeTypes.add("application/xls");
            mimeTypes.add("application/xlsx");
            mimeTypes.add("application/ppt");
            mimeTypes.add("application/pptx");
            mimeTypes.add("application/pdf");
            mimeTypes.add("application/txt");
        } else {
            mimeTypes.add("application/rar");
            mimeTypes.add("application/zip");
        }
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> listData = new ArrayList<>();
                List<MediaInfo> listDoc = MediaLoader.loadDoc(mimeTypes);
                // A null result and an empty result both produce an empty list, which accept shows
                // as the no-data text.
                if (listDoc != null && listDoc.size() > 0) {
                    for (MediaInfo mediaInfo : listDoc) {
                        // Each entry keeps its path, URI, name and size, but only the path is
                        // returned on selection.
                        listData.add(new MyFileBean(mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getName(), mediaInfo.getSize()));
                    }
                }
                emitter.onNext(listData);
            }

            @Override
            public void accept(List<MyFileBean> list) {
                // As in PictureActivity, setList is skipped for an empty result, so any earlier
                // list stays in the adapter while the list is hidden.
                if (list.size() > 0) {
                    fileAdapter.setList(list);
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
        // The result carries only the path, under the key FilePath. Backing out finishes the
        // activity without setting a result here.
        Intent intent = new Intent();
        intent.putExtra("FilePath", fileAdapter.getItem(position).getPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.fileList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        fileAdapter = new FileAdapter();
        mDataBinding.fileList.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Files are loaded only from the permission's granted callback.
        getPermission();
    }
}
