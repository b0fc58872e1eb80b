/*
 * Lists exported APK records in a two-column grid and opens a detail screen for the one tapped. On
 * each onResume, getApkData shows a loading dialog and asks AeExporter for the records through
 * RxUtil. The accept callback dismisses the dialog and either fills the adapter or shows the
 * empty-state text. A tap hands the chosen record to ApkMoreActivity through its static info field
 * before starting that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkImportAdapter;
import flc.ast.databinding.ActivityApkImportBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class ApkImportActivity extends BaseAc<ActivityApkImportBinding> {

    private ApkImportAdapter importAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_apk_import;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Two columns, so records are laid out two to a row.
        mDataBinding.list.setLayoutManager(new GridLayoutManager(mContext, 2));
        importAdapter = new ApkImportAdapter();
        mDataBinding.list.setAdapter(importAdapter);
        // The activity itself is the item listener, so taps arrive in onItemClickCallback.
        importAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the grid after returning from
        // ApkMoreActivity, where an export may have been deleted.
        getApkData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static field has to be set before startActivity, because ApkMoreActivity reads it in
        // initData and skips filling the screen when it is null.
        ApkMoreActivity.info = importAdapter.getItem(position);
        startActivity(ApkMoreActivity.class);
    }

    private void getApkData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AeExportInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AeExportInfo>> emitter) {
                emitter.onNext(AeExporter.getInstance().getExportInfos());
            }

            @Override
            public void accept(List<AeExportInfo> apkData) {
                dismissDialog();
                // On an empty result the adapter keeps its previous items, but the grid is hidden,
                // so only the no-data text shows.
                if (apkData.size() > 0) {
                    importAdapter.setList(apkData);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
