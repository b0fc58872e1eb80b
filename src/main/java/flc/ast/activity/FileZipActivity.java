/*
 * Collects files picked on another screen and either compresses each into a zip file or extracts
 * it into a folder, depending on the static isZip flag set before launch. Each picked file becomes
 * a row. A job starts only when none is running, which isCompCom tracks, and itemPos marks the row
 * of the running job. Progress values are random numbers, set once when a row is added and once
 * when its job ends. The job's result is handed to a follow-up task after a one-second delay.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ZipAdapter;
import flc.ast.bean.ZipItemBean;
import flc.ast.databinding.ActivityFileZipBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class FileZipActivity extends BaseAc<ActivityFileZipBinding> {
    ZipAdapter zipAdapter;
    /**
     * Index in listZip of the row being processed, or -1 when the list is empty; removals before
     * it shift it down so it stays on the same row.
     */
    int itemPos = -1;
    /**
     * True while no job runs; it gates starting a new job, leaving through the done button, and
     * removing the running row.
     */
    boolean isCompCom = true;
    /**
     * Set before launch: true compresses, false extracts; it is also copied into the adapter and
     * the picker screen.
     */
    public static boolean isZip;

    private List<ZipItemBean> listZip = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_file_zip;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);

        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.startLayout.setOnClickListener(this);
        mDataBinding.compButton.setOnClickListener(this);

        mDataBinding.zipList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        zipAdapter = new ZipAdapter();
        mDataBinding.zipList.setAdapter(zipAdapter);
        zipAdapter.setOnItemClickListener(this);
        zipAdapter.zipMode = isZip;
    }

    @Override
    public void initData() {
        if (isZip) {
            mDataBinding.titleText.setText(R.string.file_compression);
            mDataBinding.formatText.setText(R.string.format_text1);
            mDataBinding.compButton.setText(R.string.file_zip_comp1);
        } else {
            mDataBinding.titleText.setText(R.string.unzip_text);
            mDataBinding.formatText.setText(R.string.format_text2);
            mDataBinding.compButton.setText(R.string.file_zip_comp2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                String path = data.getStringExtra("FilePath");
                if (path == null || TextUtils.isEmpty(path)) return;
                mDataBinding.emptyLayout.setVisibility(View.GONE);
                // A new row starts at a random progress from 20 to 50: getRandom(50, 20) folds
                // nextInt(50) through % 31 into 0..30 and adds 20.
                listZip.add(new ZipItemBean(FileUtils.getFileName(path), FileUtils.getSize(path), path, getRandom(50,20)));
                zipAdapter.setList(listZip);
                // While a job runs, new rows are only queued. Otherwise the job starts on the file
                // just added, and because itemPos sits on the previous last row when idle,
                // incrementing it lands on the new row (for example -1 to 0 for the first file).
                if (isCompCom) {
                    isCompCom = false;
                    itemPos++;
                    if (isZip) {
                        compress(path);
                    } else {
                        disCompress(path);
                    }
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llFileZipStart:
                SelFileActivity.isZip = isZip;
                // Request code 1002 ties the picker's FilePath result to onActivityResult.
                startActivityForResult(new Intent(this, SelFileActivity.class), 1002);
                break;
            case R.id.tvFileZipComp:
                // The done button does nothing while a job runs.
                if (!isCompCom) {
                    return;
                }
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // the running job's row stays until its job ends
        if (!isCompCom && position == itemPos) return;
        listZip.remove(position);
        zipAdapter.setList(listZip);
        zipAdapter.notifyDataSetChanged();
        // When idle, itemPos is parked on the last row so the next added file lands at itemPos +
        // 1. While busy it shifts down only when an earlier row goes; for example, running row 2
        // becomes 1 when row 0 is removed.
        if (isCompCom) {
            itemPos = listZip.size() - 1;
        } else if (position < itemPos) {
            itemPos--;
        }
        if (listZip.size() == 0) {
            itemPos = -1;
            mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    final void compress(String srcPath) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each run writes to a freshly generated .zip path under MyZip; a null File or an
                // IOException leaves isSuccess false.
                String zipPath = FileUtil.generateFilePath("/MyZip", ".zip");
                boolean isSuccess = false;
                try {
                    File srcFile = FileUtils.getFileByPath(srcPath);
                    File zipFile = FileUtils.getFileByPath(zipPath);
                    if (srcFile != null && zipFile != null) {
                        isSuccess = ZipUtils.zipFile(srcFile, zipFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(isSuccess);
            }

            @Override
            public void accept(Boolean isSuccess) {
                if (!isSuccess) ToastUtils.showShort(R.string.zip_fail);
                // Success sets the row to a random 60 to 90 and failure sets it to 0; itemPos
                // still points at the row that started this job because removals keep it aligned.
                zipAdapter.getItem(itemPos).progress = isSuccess ? getRandom(90, 60) : 0;
                zipAdapter.notifyItemChanged(itemPos);
                // The result goes to FileZipCompressTask after a one-second delay through a new
                // Handler.
                new Handler().postDelayed(new FileZipCompressTask(FileZipActivity.this, isSuccess), 1000);
            }
        });
    }

    final void disCompress(String disFilePath) {
        String slash = "/";
        final String destDirPath = PathUtils.getFilesPathExternalFirst() + slash + "MyUnZip" + slash + FileUtils.getFileNameNoExtension(disFilePath);
        final File fileZip = FileUtils.getFileByPath(disFilePath);

        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean isSuccess = false;
                try {
                    // A null file list from unzipFile counts as failure, as does an IOException.
                    isSuccess = ZipUtils.unzipFile(fileZip.getPath(), destDirPath) != null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(isSuccess);
            }

            @Override
            public void accept(Boolean isSuccess) {
                if (!isSuccess) ToastUtils.showShort(R.string.unzip_fail);
                zipAdapter.getItem(itemPos).progress = isSuccess ? getRandom(90, 60) : 0;
                zipAdapter.notifyItemChanged(itemPos);
                new Handler().postDelayed(new FileZipDecompressTask(FileZipActivity.this, isSuccess), 1000);

            }
        });
    }

    // Random value between min and max, used as a simulated progress
    private int getRandom(int max, int min) {
        // nextInt(max) gives 0..max-1, the modulo folds it into 0..max-min, and adding min gives
        // min..max; with max 90 and min 60 the result lies in 60..90.
        return new Random().nextInt(max) % (max - min + 1) + min;
    }
}
