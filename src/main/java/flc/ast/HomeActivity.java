/*
 * Home screen with three tabs. The first two show a file fragment and a transfer fragment inside
 * one container. The third hides that container and shows a row of apk shortcuts, each of which
 * opens another activity. All clicks route through onClickCallback, and showTab keeps the
 * container, the apk row and the tab text colours in step.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.apkextract.lib.ui.AeDefApkInfoActivity;

import flc.ast.activity.ApkCollActivity;
import flc.ast.activity.ApkImportActivity;
import flc.ast.activity.ApkSearchActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.TranFragment;

import jpkj.mhqp.xgts.R;

public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Order matters: index 0 is the file tab and index 1 the transfer tab, matching the indices
     * that onClickCallback passes to showTab.
     */
    private Fragment[] fragments;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        fragments = new Fragment[]{new FileFragment(), new TranFragment()};
        // Adds both fragments to the container in one step, with index 0 shown first.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.flHomeContainer, 0);
        mDataBinding.tvHomeFile.setOnClickListener(this);
        mDataBinding.tvHomeTran.setOnClickListener(this);
        mDataBinding.tvHomeApk.setOnClickListener(this);
        mDataBinding.tvHomeApkInfo.setOnClickListener(this);
        mDataBinding.tvHomeApkSearch.setOnClickListener(this);
        mDataBinding.tvHomeApkImport.setOnClickListener(this);
        mDataBinding.tvHomeApkColl.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeFile://文件
                showTab(0);
                break;
            case R.id.tvHomeTran://传输
                showTab(1);
                break;
            case R.id.tvHomeApk://安装包
                showTab(2);
                break;
            case R.id.tvHomeApkInfo:
                startActivity(AeDefApkInfoActivity.class);
                break;
            case R.id.tvHomeApkSearch:
                startActivity(ApkSearchActivity.class);
                break;
            case R.id.tvHomeApkImport:
                startActivity(ApkImportActivity.class);
                break;
            case R.id.tvHomeApkColl:
                startActivity(ApkCollActivity.class);
                break;
        }
    }

    /**
     * An index below fragments.length picks a fragment. Any larger index leaves the fragments
     * untouched, hides the container and shows the apk row. For example, showTab(2) with two
     * fragments sets the container to GONE and llHomeApk to VISIBLE, and only tvHomeApk is
     * coloured black.
     */
    private void showTab(int index) {
        if (index < fragments.length) {
            FragmentUtils.showHide(index, fragments);
        }
        mDataBinding.flHomeContainer.setVisibility(index < fragments.length ? View.VISIBLE : View.GONE);
        mDataBinding.llHomeApk.setVisibility(index < fragments.length ? View.GONE : View.VISIBLE);
        mDataBinding.tvHomeFile.setTextColor(Color.parseColor(index == 0 ? "#000000" : "#C0C0C0"));
        mDataBinding.tvHomeTran.setTextColor(Color.parseColor(index == 1 ? "#000000" : "#C0C0C0"));
        mDataBinding.tvHomeApk.setTextColor(Color.parseColor(index == 2 ? "#000000" : "#C0C0C0"));
    }
}
