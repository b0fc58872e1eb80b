/*
 * Builds the transfer-history page from a JSON list of TranRecord entries kept in shared
 * preferences under "TRAN_RECORD". It keeps the records whose kind matches the selected tab (2 for
 * send, 1 for receive) and splits each one into display rows by file category. onResume reloads
 * the rows, the total item count and the MyZip folder summary. initData fills the storage bar
 * once. Deleting a row strips its items from the stored record, writes the list back, then
 * rebuilds the rows and the count. recordKind and listShow are shared by tab switching, getRecord
 * and both adapters.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.FileManageActivity;
import flc.ast.activity.FileTransferActivity;
import flc.ast.adapter.TranRecordAdapter;
import flc.ast.bean.TranRecord;
import flc.ast.databinding.FragmentTranBinding;
import flc.ast.utils.FileUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class TranFragment extends BaseNoModelFragment<FragmentTranBinding> {

    /**
     * Selects which stored records are shown: 2 for the send tab, 1 for the receive tab; starts at
     * 2, so sent records load first.
     */
    private int recordKind = 2;
    private TranRecordAdapter transferAdapter, receiveAdapter;

    /**
     * Rows built by getRecord; cleared and refilled on every call, then handed to whichever
     * adapter matches recordKind.
     */
    private List<TranRecord> listShow = new ArrayList<>();

    /**
     * Changes every stored record whose key equals key, whatever its kind, by removing the given
     * paths and contacts; a null list skips that removal. A display row carries only one category,
     * so deleting a row removes only that category from its record. A record left with no paths
     * and no contacts stays in storage. Storage is rewritten only when it parsed to a non-empty
     * list.
     */
    private void deleteRecord(String key, List<String> paths, List<ContactInfo> contacts) {
        String str = SPUtil.getString(mContext, "TRAN_RECORD", "");
        // 先直接删表中的paths和contacts
        if (!TextUtils.isEmpty(str)) {
            List<TranRecord> tranRecordList = GsonUtils.fromJson(str, new TypeToken<List<TranRecord>>() {
            }.getType());
            if (tranRecordList != null && tranRecordList.size() > 0) {
                for (TranRecord record : tranRecordList) {
                    if (record.key.equals(key)) {
                        if (paths != null) {
                            // removeAll matches with equals and drops every occurrence, so a path
                            // listed twice goes away in one step.
                            record.paths.removeAll(paths);
                        }
                        if (contacts != null) {
                            record.contacts.removeAll(contacts);
                        }
                    }
                }
                // The whole list is written back, including records of the other kind, so they
                // survive the edit.
                String res = GsonUtils.toJson(tranRecordList);
                SPUtil.putString(mContext, "TRAN_RECORD", res);
            }
        }

        // 再刷新页面数据
        getRecord();
        //若paths和contacts都为空，记录本身需要删除吗？这里不删
        getRecordNum();
    }

    /**
     * Parses storage, keeps the records of the current kind, then emits up to five rows per record
     * in fixed order: images (1), videos (2), audio (3), other files (4) and contacts (5). Each
     * row keeps the record's key and time but holds only that category's items. Example: a send
     * record with a.jpg, b.mp4, c.txt and two contacts gives four rows, of types 1, 2, 4 and 5,
     * provided a.jpg is detected as an image.
     */
    private void getRecord() {
        listShow.clear();
        List<TranRecord> recordList = new ArrayList<>();
        String str = SPUtil.getString(mContext, "TRAN_RECORD", "");
        if (!TextUtils.isEmpty(str)) {
            List<TranRecord> tranSourceList = GsonUtils.fromJson(str, new TypeToken<List<TranRecord>>() {
            }.getType());
            if (tranSourceList != null && tranSourceList.size() > 0) {
                for (TranRecord tranRecord : tranSourceList) {
                    if (tranRecord.kind == recordKind) {
                        recordList.add(tranRecord);
                    }
                }
            }
        }

        if (recordList.size() > 0) {
            for (TranRecord tranRecord : recordList) {
                List<String> tempImage = FileUtil2.getFilesByType(1, tranRecord.paths);
                if (tempImage.size() > 0) {
                    List<TranRecord> imgSource = new ArrayList<>();
                    // The second argument is the category number passed to getFilesByType, not the
                    // send/receive kind; paths and contacts are split so each row holds one list
                    // and null for the other.
                    TranRecord imgRecord = new TranRecord(tranRecord.key, 1, tranRecord.time, tempImage, null);
                    imgSource.add(imgRecord);
                    listShow.addAll(imgSource);
                }

                List<String> tempVideo = FileUtil2.getFilesByType(2, tranRecord.paths);
                if (tempVideo.size() > 0) {
                    List<TranRecord> videoSource = new ArrayList<>();
                    TranRecord videoRecord = new TranRecord(tranRecord.key, 2, tranRecord.time, tempVideo, null);
                    videoSource.add(videoRecord);
                    listShow.addAll(videoSource);
                }

                List<String> tempAudio = FileUtil2.getFilesByType(3, tranRecord.paths);
                if (tempAudio.size() > 0) {
                    List<TranRecord> audioSource = new ArrayList<>();
                    TranRecord audioRecord = new TranRecord(tranRecord.key, 3, tranRecord.time, tempAudio, null);
                    audioSource.add(audioRecord);
                    listShow.addAll(audioSource);
                }

                List<String> tempOther = FileUtil2.getFilesByType(4, tranRecord.paths);
                if (tempOther.size() > 0) {
                    List<TranRecord> otherSource = new ArrayList<>();
                    TranRecord otherRecord = new TranRecord(tranRecord.key, 4, tranRecord.time, tempOther, null);
                    otherSource.add(otherRecord);
                    listShow.addAll(otherSource);
                }

                List<ContactInfo> tempContact = tranRecord.contacts;
                if (tempContact != null && tempContact.size() > 0) {
                    List<TranRecord> contactSource = new ArrayList<>();
                    // Contacts are not filtered by getFilesByType, so the record's whole contact
                    // list becomes one type 5 row.
                    TranRecord contactRecord = new TranRecord(tranRecord.key, 5, tranRecord.time, null, tranRecord.contacts);
                    contactSource.add(contactRecord);
                    listShow.addAll(contactSource);
                }

                // This block sits inside the per-record loop, so it runs once for each matched
                // record and the state after the last record is what remains.
                if (recordKind == 2) {
                    transferAdapter.setList(listShow);
                    mDataBinding.rvTransfer.setVisibility(View.VISIBLE);
                    mDataBinding.rvReceive.setVisibility(View.GONE);
                } else {
                    receiveAdapter.setList(listShow);
                    mDataBinding.rvTransfer.setVisibility(View.GONE);
                    mDataBinding.rvReceive.setVisibility(View.VISIBLE);
                }
            }
            // Matched records can still yield no rows, for example when all their paths and
            // contacts were deleted; the empty-state text then shows.
            mDataBinding.tvNoData.setVisibility(listShow.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // With no matching records both lists are hidden, so neither adapter's earlier data is
            // visible.
            mDataBinding.rvTransfer.setVisibility(View.GONE);
            mDataBinding.rvReceive.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts every stored path and contact across both kinds, not just the current tab. Example: a
     * send record with 3 paths and 1 contact plus a receive record with 2 paths shows 6.
     */
    private void getRecordNum() {
        int num = 0;
        String str = SPUtil.getString(mContext, "TRAN_RECORD", "");
        if (!TextUtils.isEmpty(str)) {
            List<TranRecord> tempList = GsonUtils.fromJson(str, new TypeToken<List<TranRecord>>() {
            }.getType());
            if (tempList != null && tempList.size() > 0) {
                for (TranRecord tranRecord : tempList) {
                    num += tranRecord.paths.size();
                    num += tranRecord.contacts.size();
                }
            }
        }
        mDataBinding.tvRecordNum.setText(num + getString(R.string.file_num));
    }

    /**
     * Lists the MyZip folder under the external-first files path, sums the file sizes and shows
     * the count with the total formatted to 1 decimal place; an empty list shows 0.
     */
    private void getZipNum() {

        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyZip");
        if (fileList.size() > 0) {
            long totalSize = 0;
            for (File file : fileList) {
                totalSize += FileUtil2.getFileSize(file);
            }
            mDataBinding.tvZipNum.setText(fileList.size() + getString(R.string.file_num) + "  " + ConvertUtils.byte2FitMemorySize(totalSize, 1));
        } else {
            mDataBinding.tvZipNum.setText("0" + getString(R.string.file_num));
        }
    }

    /**
     * Used space is total minus available bytes on internal memory. Multiplying by 100f makes the
     * division floating point, so the fraction is not cut to 0 before scaling; the cast then
     * truncates. Example: 64 GB total and 16 GB available give 48 GB used and 75%.
     */
    private void setStorage() {
        StatFs statFs = StorageUtil.getInternalMemory();
        long usedSpace = statFs.getTotalBytes() - statFs.getAvailableBytes();
        long totalSize = statFs.getTotalBytes();
        int percent = (int) ((statFs.getTotalBytes() - statFs.getAvailableBytes()) * 100f / statFs.getTotalBytes());
        mDataBinding.storageProgressBar.setProgress(percent);
        String storage_total = ConvertUtils.byte2FitMemorySize(usedSpace, 0) + "/" + ConvertUtils.byte2FitMemorySize(totalSize, 0);
        mDataBinding.tvStorage.setText(storage_total);
        mDataBinding.tvUsedMemory.setText(getString(R.string.used_memory) + percent + "%");
    }

    @Override
    public void initData() {
        // Unit text only for now; onResume writes the real counts in front of it.
        mDataBinding.tvRecordNum.setText(getString(R.string.file_num));
        mDataBinding.tvZipNum.setText(getString(R.string.file_num));
        setStorage();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tran;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);//统计日活功能代码
        mDataBinding.llTran.setOnClickListener(this);
        mDataBinding.llComp.setOnClickListener(this);
        mDataBinding.tvTranKind1.setOnClickListener(this);
        mDataBinding.tvTranKind2.setOnClickListener(this);
        //发送
        mDataBinding.rvTransfer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        transferAdapter = new TranRecordAdapter();
        mDataBinding.rvTransfer.setAdapter(transferAdapter);
        // Delete-icon clicks are registered for both lists; onItemClickCallback acts only when the
        // clicked view is that icon.
        transferAdapter.addChildClickViewIds(R.id.ivTranRecordItemDel);
        transferAdapter.setOnItemClickListener(this);
        transferAdapter.setOnItemChildClickListener(this);

        //接收
        mDataBinding.rvReceive.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        receiveAdapter = new TranRecordAdapter();
        mDataBinding.rvReceive.setAdapter(receiveAdapter);
        receiveAdapter.addChildClickViewIds(R.id.ivTranRecordItemDel);
        receiveAdapter.setOnItemClickListener(this);
        receiveAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llComp: {
                startActivity(FileManageActivity.class);
                break;
            }
            case R.id.llTran: {
                startActivity(FileTransferActivity.class);
                break;
            }

            case R.id.tvTranKind1: {//发送
                // Tapping the tab that is already active returns at once, without restyling or
                // reloading.
                if (recordKind == 2) return;
                recordKind = 2;
                mDataBinding.tvTranKind1.setTextColor(Color.parseColor("#000000"));
                mDataBinding.tvTranKind2.setTextColor(Color.parseColor("#C0C0C0"));
                mDataBinding.tvTranKind1.setBackgroundResource(R.drawable.shape_tran_on);
                mDataBinding.tvTranKind2.setBackgroundResource(R.drawable.shape_tran_off);
                getRecord();
                break;
            }
            case R.id.tvTranKind2: {//接收
                // Switching to receive sets recordKind to 1 before getRecord, so the reload
                // filters for received records.
                if (recordKind == 1) return;
                recordKind = 1;
                mDataBinding.tvTranKind1.setTextColor(Color.parseColor("#C0C0C0"));
                mDataBinding.tvTranKind2.setTextColor(Color.parseColor("#000000"));
                mDataBinding.tvTranKind1.setBackgroundResource(R.drawable.shape_tran_off);
                mDataBinding.tvTranKind2.setBackgroundResource(R.drawable.shape_tran_on);
                getRecord();
                break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row's own key, paths and contacts come from the adapter that raised the click, so
        // the same handler serves both lists.
        TranRecord item = (TranRecord) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivTranRecordItemDel:
                // Passes only this row's items, so other categories of the same record are kept.
                deleteRecord(item.key, item.paths, item.contacts);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up stored changes made while another screen was in
        // front; getRecord runs before getRecordNum, so the list and the count reflect the same
        // stored state.
        getRecord();
        getZipNum();
        getRecordNum();
    }
}
