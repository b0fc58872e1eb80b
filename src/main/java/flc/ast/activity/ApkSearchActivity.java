/*
 * Searches installed non-system apps by a typed name and shows the matching package names in a
 * two-column grid. Tapping the start button copies the input into searchText and, unless it is
 * empty, runs getApkData. getApkData shows a loading dialog, compares each package's app name with
 * the text in doBackground, and passes the matches to accept. A tapped result is handed to
 * ApkDetailsActivity through its static packageName field before that screen starts.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkAdapter;
import flc.ast.databinding.ActivityApkSearchBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class ApkSearchActivity extends BaseAc<ActivityApkSearchBinding> {

    private ApkAdapter apkAdapter;

    /**
     * Written on the button click and read inside doBackground, so each search uses the text as it
     * was when the button was pressed.
     */
    private String searchText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_apk_search;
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
        mDataBinding.startImage.setOnClickListener(this);
        mDataBinding.list.setLayoutManager(new GridLayoutManager(mContext, 2));
        apkAdapter = new ApkAdapter();
        mDataBinding.list.setAdapter(apkAdapter);
        apkAdapter.setOnItemClickListener(this);
        apkAdapter.editMode = true;
    }

    @Override
    public void initData() {
        // Clears the input whenever data is initialised, so no earlier query carries over.
        mDataBinding.searchInput.setText("");
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivApkSearchStart) {
            searchText = mDataBinding.searchInput.getText().toString();
            // An empty query is rejected with a toast and no search runs. Whitespace-only text is
            // not empty here, so it is still searched.
            if (TextUtils.isEmpty(searchText)) {
                ToastUtils.showShort(R.string.please_input_file_name);
                return;
            }
            getApkData();
        }
    }

    private void getApkData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> apkList = new ArrayList<>();
                List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
                for (String item : packageNames) {
                    String appName = AppUtils.getAppName(item);
                    // A case-sensitive substring test on the display name, so "map" matches
                    // "Sitemap" but not "Maps".
                    if (appName.contains(searchText)) {
                        apkList.add(item);
                    }
                }
                emitter.onNext(apkList);
            }

            @Override
            public void accept(List<String> apkData) {
                dismissDialog();
                // With no matches the grid is hidden and the no-data text shows, while the adapter
                // still holds the previous results.
                if (apkData.size() > 0) {
                    apkAdapter.setList(apkData);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Has to be set before startActivity so the details screen gets the chosen package.
        ApkDetailsActivity.packageName = apkAdapter.getItem(position);
        startActivity(ApkDetailsActivity.class);
    }
}
