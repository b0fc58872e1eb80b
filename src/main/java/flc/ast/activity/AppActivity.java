/*
 * Lists installed non-system apps and lets the user either open an app's settings details or, in
 * edit mode, pick one app and confirm a removal prompt. Edit state lives in isEdit, the adapter's
 * editMode, and the selection fields oldPosition and selApp. cancelEdit resets all of these and
 * unchecks every item. onResume always calls cancelEdit before reloading, so a selection never
 * points into a replaced list. Confirming the prompt turns system apps away with a toast and
 * otherwise opens the same settings details screen used outside edit mode.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AppAdapter;
import flc.ast.bean.MyAppBean;
import flc.ast.databinding.ActivityAppBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AppActivity extends BaseAc<ActivityAppBinding> {

    private AppAdapter appAdapter;

    /**
     * Position of the checked item. It starts at 0, so the first edit-mode tap unchecks row 0,
     * which does no harm because nothing is checked yet.
     */
    private int oldPosition = 0;
    private boolean isEdit = false;
    /**
     * Package name of the chosen app; while it is empty, the delete action does nothing.
     */
    private String selApp = "";

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.editImage.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        appAdapter = new AppAdapter();
        mDataBinding.list.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Entering edit mode swaps back/edit for cancel/delete and redraws every row so the
            // adapter can show its edit-mode state.
            case R.id.ivAppEdit:
                isEdit = true;
                mDataBinding.backImage.setVisibility(View.GONE);
                mDataBinding.editImage.setVisibility(View.GONE);
                mDataBinding.cancelText.setVisibility(View.VISIBLE);
                mDataBinding.deleteText.setVisibility(View.VISIBLE);
                appAdapter.editMode = isEdit;
                appAdapter.notifyDataSetChanged();
                // The delete text starts in the color used while nothing is selected; the item
                // click changes it once a package is picked.
                mDataBinding.deleteText.setTextColor(Color.parseColor("#C0C0C0"));
                break;
            case R.id.tvAppCancel:
                cancelEdit();
                break;
            case R.id.tvAppDelete:
                // With nothing selected the tap is ignored and no prompt appears.
                if (TextUtils.isEmpty(selApp)) return;
                showUninstallDialog(selApp);
                break;
            default:
                break;
        }
    }

    private void cancelEdit() {
        selApp = "";
        oldPosition = 0;
        isEdit = false;
        mDataBinding.backImage.setVisibility(View.VISIBLE);
        mDataBinding.editImage.setVisibility(View.VISIBLE);
        mDataBinding.cancelText.setVisibility(View.GONE);
        mDataBinding.deleteText.setVisibility(View.GONE);
        appAdapter.editMode = isEdit;
        // Clears every checked flag so rows don't show as selected the next time edit mode opens.
        for (MyAppBean item : appAdapter.getValidData()) {
            item.setChecked(false);
        }
        appAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Single selection: uncheck the previous item and check the clicked one
            appAdapter.getItem(oldPosition).setChecked(false);
            // Only the two affected rows are redrawn, so moving the selection from row 2 to row 5
            // refreshes just rows 2 and 5.
            appAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            appAdapter.getItem(position).setChecked(true);
            appAdapter.notifyItemChanged(position);
            selApp = appAdapter.getItem(position).getPackageName();
            mDataBinding.deleteText.setTextColor(Color.parseColor("#554FFF"));
        } else {
            // Outside edit mode a tap goes straight to the app's settings details.
            lookAppDetail(appAdapter.getItem(position).getPackageName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Edit mode is reset first because the reload replaces the items that oldPosition and
        // selApp refer to.
        cancelEdit();
        getInstallData();
    }

    private void getInstallData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<MyAppBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAppBean>> emitter) {
                List<MyAppBean> appList = new ArrayList<>();
                List<String> names = AeUtil.getNoSystemInstalledPackageNames();
                // A null or empty name list still emits an empty list, so accept receives it and
                // shows the no-data text.
                if (names != null && names.size() > 0) {
                    for (String item : names) {
                        // Every app starts unchecked.
                        appList.add(new MyAppBean(item, false));
                    }
                }
                emitter.onNext(appList);
            }

            @Override
            public void accept(List<MyAppBean> myAppBeans) {
                dismissDialog();
                if (myAppBeans.size() > 0) {
                    appAdapter.setList(myAppBeans);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showUninstallDialog(String packageName) {
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(getString(R.string.is_upload_text) + AppUtils.getAppName(packageName))
                .rightBtnListener(view -> {
                    // The check runs when the button is pressed, and a system app gets a toast
                    // instead of the settings screen.
                    if (AppUtils.isAppSystem(packageName)) {
                        ToastUtils.showShort(R.string.app_is_system);
                        return;
                    }
                    lookAppDetail(packageName);
                })
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
    }

    private void lookAppDetail(String packageName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
        // Any exception from startActivity, such as no activity that can handle the intent, is
        // caught and only printed, so the screen stays open.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
