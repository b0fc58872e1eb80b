/*
 * Lists the package names saved by AeCollectManager and opens the details screen for the one that
 * is tapped. The list is reloaded in every onResume, so changes made elsewhere appear when the
 * screen returns. An empty list swaps the RecyclerView for a no-data text.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeCollectManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkCollAdapter;
import flc.ast.databinding.ActivityApkCollBinding;

import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;

public class ApkCollActivity extends BaseAc<ActivityApkCollBinding> {

    private ApkCollAdapter collAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_apk_coll;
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
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        collAdapter = new ApkCollAdapter();
        mDataBinding.list.setAdapter(collAdapter);
        // The activity itself is the item listener, so taps arrive in onItemClickCallback.
        collAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        List<String> collData = AeCollectManager.getInstance().getCollectPackageNames();
        collAdapter.setList(collData);
        // Exactly one of the list and the empty text is visible at a time.
        mDataBinding.list.setVisibility(collData.size() > 0 ? View.VISIBLE : View.GONE);
        mDataBinding.noDataText.setVisibility(collData.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The package name is handed over through a static field on ApkDetailsActivity, so it must
        // be set before that activity starts.
        ApkDetailsActivity.packageName = collAdapter.getItem(position);
        startActivity(ApkDetailsActivity.class);
    }
}
