/*
 * Lists exported APK records from AeExporter and offers, per row, deleting the export after
 * confirmation or launching the installer on the saved file. The list is loaded in initView.
 * Afterwards the fragment stays registered as an export listener between initData and
 * onDestroyView. It reloads the whole list when an export is added and drops a single row when one
 * is deleted.
 */
package com.valtaza.apkextract.lib.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.apkextract.lib.databinding.FragmentAeExportedBinding;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

public class AeExportedFragment extends BaseNoModelFragment<FragmentAeExportedBinding> implements AeExporter.ExportListener {

    private AeExportedAppAdapter mAppAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_exported;
    }

    @Override
    public void initView() {
        mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvApp.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A 1dp bottom offset under each row serves as the divider.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });

        mAppAdapter = new AeExportedAppAdapter();
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        mAppAdapter.addChildClickViewIds(R.id.ivMore);
        // Only ivMore taps reach the menu; onItemClickCallback filters by that id.
        mAppAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvApp.setAdapter(mAppAdapter);

        checkToShowNoData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivMore) {
            showMoreMenu(view, mAppAdapter.getItem(position));
        }
    }

    @Override
    public void initData() {
        // Paired with delListener in onDestroyView, so callbacks stop once the view and its
        // adapter are gone.
        AeExporter.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AeExporter.getInstance().delListener(this);
    }

    /**
     * Two entries, delete and install, built from parallel title and icon arrays and anchored to
     * the tapped row's icon.
     */
    private void showMoreMenu(View view, AeExportInfo exportInfo) {
        int[] titles = {
            R.string.delete,
            R.string.install,
        };
        String[] titStrs = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            titStrs[i] = getResources().getString(titles[i]);
        }
        int[] icons = {
            R.drawable.ic_ae_more_del,
            R.drawable.ic_ae_more_install,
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
                    showDelDialog(exportInfo);
                } else {
                    startActivity(IntentUtils.getInstallAppIntent(exportInfo.exportFilePath));
                }
            }
        }).setContentGravity(Gravity.LEFT).show();
    }

    /**
     * Asks for confirmation only; the right button asks AeExporter to delete the export, and the
     * row leaves the list through onDelExportInfo rather than here.
     */
    private void showDelDialog(AeExportInfo exportInfo) {
        String content = getString(R.string.ae_del_apk_tip_fmt, exportInfo.appName);
        GeneralEvtDialog.Builder builder = new GeneralEvtDialog.Builder(getActivity());
        GeneralEvtDialog dialog = builder.title(getString(R.string.prompt)).content(content)
            .rightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AeExporter.getInstance().delExport(exportInfo);
                }
            })
            .rightBtnTextColor(Color.parseColor("#0000FF")).build();
        dialog.show();
    }

    private void checkToShowNoData() {
        if (mAppAdapter == null) {
            return;
        }
        // The no-data layout is visible only when the adapter holds zero records.
        mDataBinding.layoutCommonNoData.getRoot().setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAddExportInfo(AeExportInfo exportInfo) {
        // Reloads the full list from AeExporter instead of inserting just the new record.
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onDelExportInfo(AeExportInfo exportInfo) {
        // Only the given record is removed; the empty-state check that follows makes deleting the
        // last export show the no-data layout.
        mAppAdapter.remove(exportInfo);
        checkToShowNoData();
    }
}
