/*
 * Hosts three tabbed pages: installed non-system apps, collected apps and exported APKs. initView
 * builds the pages and their titles in matching order and feeds the first two through
 * setPackageNames. The installed list comes from a background load behind a loading dialog, while
 * the collected list comes straight from AeCollectManager. While the activity lives, it listens to
 * AeCollectManager and keeps the collected page in step.
 */
package com.valtaza.apkextract.lib.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtaza.apkextract.lib.databinding.ActivityAeDefApkInfoBinding;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class AeDefApkInfoActivity extends BaseNoModelActivity<ActivityAeDefApkInfoBinding> implements AeCollectManager.CollectListener {

    /**
     * Page titles, index for index with mFragmentList; the pager adapter reads both by the same
     * position.
     */
    private List<String> mTitles;
    private List<Fragment> mFragmentList;
    /**
     * Kept so the collect callbacks can update this page after initView.
     */
    private AeAppListFragment mCollectedAppFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView makes the pages anew and hands them their lists: pages a restore would bring back stay empty
        super.onCreate(null);
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ae_def_apk_info;
    }

    @Override
    public void initView() {
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();

        AeAppListFragment installedAppFragment = new AeAppListFragment();
        // The list arrives later in accept; setPackageNames stores it even if the fragment's view
        // is not built yet.
        loadInstalledApkData(installedAppFragment);
        mFragmentList.add(installedAppFragment);
        mTitles.add(getString(R.string.installed));

        mCollectedAppFragment = new AeAppListFragment();
        loadCollectedApkData(mCollectedAppFragment);
        mFragmentList.add(mCollectedAppFragment);
        mTitles.add(getString(R.string.collected));

        AeExportedFragment exportedFragment = new AeExportedFragment();
        mFragmentList.add(exportedFragment);
        mTitles.add(getString(R.string.exported));

        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivSearch.setOnClickListener(v -> startActivity(AeSearchActivity.class));
        // The tab layout takes its tab names from getPageTitle once it is bound to the pager.
        mDataBinding.viewPager.setAdapter(new InfoPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        mDataBinding.viewPager.setCurrentItem(0);
    }

    private void loadInstalledApkData(AeAppListFragment fragment) {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> e) {
                List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
                e.onNext(packageNames);
            }

            @Override
            public void accept(List<String> packageNames) {
                dismissDialog();
                fragment.setPackageNames(packageNames);
            }
        });
    }

    private void loadCollectedApkData(AeAppListFragment fragment) {
        // Read on the main thread in one call, unlike the installed list.
        List<String> packageNames = AeCollectManager.getInstance().getCollectPackageNames();
        fragment.setPackageNames(packageNames);
    }

    @Override
    public void initData() {
        // Registered in initData and removed in onDestroy, so collect changes reach the page only
        // while this activity exists.
        AeCollectManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeCollectManager.getInstance().delListener(this);
    }

    // 收藏及其对应的列表管理
    @Override
    public void onAdd(@NonNull String packageName) {
        // An addition reloads the whole collected list from the manager rather than inserting one
        // row.
        loadCollectedApkData(mCollectedAppFragment);
    }

    @Override
    public void onDel(@NonNull String packageName) {
        // A removal drops just that package from the page.
        mCollectedAppFragment.delPackageName(packageName);
    }

    public class InfoPagerAdapter extends FragmentPagerAdapter {
        public InfoPagerAdapter(@NonNull FragmentManager fm) {
            // Only the visible page is moved to the resumed state; the others stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
