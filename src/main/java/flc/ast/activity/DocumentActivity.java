/*
 * Lists the PDF documents found on the device and lets the user open one in an outside viewer, or
 * pick several and delete them. Once the storage permission is granted, getData loads matching
 * media on a background thread and fills the adapter, switching between the list and an
 * empty-state text. An edit mode, turned on by the edit control and off by cancelEdit, changes
 * what an item tap does. In edit mode a tap toggles a bean's selected flag and adds or removes its
 * URI in listUri, which deleteDoc later deletes through the content resolver. isEdit is copied
 * into the adapter's editMode so rows can redraw for selection.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityDocumentBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class DocumentActivity extends BaseAc<ActivityDocumentBinding> {
    /**
     * True while multi-select delete mode is active; it decides whether an item tap selects the
     * row or previews it.
     */
    private boolean isEdit = false;
    private DocumentAdapter documentAdapter;
    /**
     * URIs of the selected documents in tap order; cancelEdit clears it and the delete background
     * task reads it.
     */
    private List<String> listUri = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_document;
    }

    @Override
    public void initData() {
        // getData runs only from the permission callback, so nothing is listed if the user
        // declines.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.editButton.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.documentList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.documentList.setAdapter(documentAdapter);
        // Item taps come back to this activity and are handled in onItemClickCallback.
        documentAdapter.setOnItemClickListener(this);
    }

    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_file_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    final void getData() {
        // Only the PDF MIME type is queried, so no other kind of document is listed.
        List<String> docTypes = new ArrayList<>();
        docTypes.add("application/pdf");
        RxUtil.create(new RxUtil.Callback<List<MyDocumentBean>>(){
            @Override
            public void doBackground(ObservableEmitter<List<MyDocumentBean>> emitter){
                List<MyDocumentBean> myDataList= new ArrayList<>();
                List<MediaInfo> docInfo = MediaLoader.loadDoc(docTypes);
                // A null or empty result still emits an empty list, which leads to the no-data
                // text.
                if (docInfo != null && docInfo.size() > 0) {
                    for (MediaInfo info : docInfo) {
                        // Every bean starts unselected.
                        myDataList.add(new MyDocumentBean(info.getPath(), info.getUri(),info.getName(),info.getSize(),false));
                    }
                }
                emitter.onNext(myDataList);
            }

            @Override
            public void accept(List<MyDocumentBean> documentBeans) {
                // An empty result leaves the adapter's old contents in place and only hides the
                // list view.
                if (documentBeans.size() > 0){
                    documentAdapter.setList(documentBeans);
                    mDataBinding.documentList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.documentList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDocumentEdit:
                isEdit = true;
                mDataBinding.backButton.setVisibility(View.GONE);
                mDataBinding.editButton.setVisibility(View.GONE);
                mDataBinding.cancelText.setVisibility(View.VISIBLE);
                mDataBinding.deleteText.setVisibility(View.VISIBLE);
                // A full refresh is needed so every visible row is bound again in the new mode.
                documentAdapter.editMode = isEdit;
                documentAdapter.notifyDataSetChanged();
                // The count is written as a literal zero here, giving the label followed by "(0)".
                mDataBinding.deleteText.setText(getString(R.string.delete_text) + "(" + 0 + ")");
                break;
            case R.id.tvDocumentCancel:
                cancelEdit();
                break;
            case R.id.tvDocumentDelete:
                // With nothing selected the delete tap is ignored, with no permission request and
                // no dialog.
                if(listUri.size() == 0) return;
                deleteDoc();
                break;
            default:
                break;
        }
    }

    final void cancelEdit() {
        listUri.clear();
        isEdit = false;
        mDataBinding.backButton.setVisibility(View.VISIBLE);
        mDataBinding.editButton.setVisibility(View.VISIBLE);
        mDataBinding.cancelText.setVisibility(View.GONE);
        mDataBinding.deleteText.setVisibility(View.GONE);
        documentAdapter.editMode = isEdit;
        // Unticks the adapter's data so the single refresh below redraws every row unselected.
        for (MyDocumentBean bean : documentAdapter.getValidData()) {
            bean.selected = false;
        }
        documentAdapter.notifyDataSetChanged();
    }

    private void deleteDoc() {
        // The manage-storage permission is requested again before deleting, with its own
        // description text.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>(){
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter){
                                // Each selected URI is deleted in selection order on the
                                // background thread before one completion value is emitted.
                                for (String item : listUri) {
                                    mContext.getContentResolver().delete(Uri.parse(item), null, null);
                                }
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String s) {
                                // The refresh task is posted with a 500 ms delay instead of
                                // running at once.
                                new Handler().postDelayed(new DocumentRefreshTask(DocumentActivity.this),500);
                            }
                        });
                    }
                }).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // A selected row is deselected and its URI removed, and an unselected one is selected
            // and its URI added, so listUri tracks the flags. For example, tapping rows 0, 2 and
            // then 0 again leaves one URI, and the label shows (1).
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                listUri.remove(documentAdapter.getItem(position).uri);
            } else {
                documentAdapter.getItem(position).selected = true;
                listUri.add(documentAdapter.getItem(position).uri);
            }
            documentAdapter.notifyItemChanged(position);
            mDataBinding.deleteText.setText(getString(R.string.delete_text) + "(" + listUri.size() + ")");
        } else {
            // Outside edit mode a tap opens the document instead of selecting it.
            gotoPreviewDoc(documentAdapter.getItem(position).uri);
        }
    }

    private void gotoPreviewDoc(String uri) {
        // This probe intent has only the PDF type and no data; it only asks whether any activity
        // handles PDFs.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        // Only open the document if some app can view PDFs
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList == null || resInfoList.isEmpty()) {
            ToastUtils.showShort(R.string.no_preview_app);
        } else {
            Uri fileUri = Uri.parse(uri);
            // The launch intent carries only the URI and sets no type.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(fileUri);
            startActivity(i);
        }
    }
}
