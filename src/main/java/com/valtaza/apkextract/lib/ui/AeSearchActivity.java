/*
 * Searches installed apps as the user types and shows the matches in an embedded
 * AeAppListFragment. Each text change hands the query to the AeAppSearcher singleton together with
 * a filter that matches by app name or package name. The result is pushed into the fragment, and
 * the searcher is released when the activity is destroyed.
 */
package com.valtaza.apkextract.lib.ui;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.apkextract.lib.databinding.ActivityAeSearchBinding;
import com.valtaza.apkextract.lib.model.AeAppSearcher;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StringUtil;

public class AeSearchActivity extends BaseNoModelActivity<ActivityAeSearchBinding> {

    public AeAppListFragment mAppListFragment;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ae_search;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this::handleBack);
        // Expanding is posted so it runs after the search view has been attached and laid out.
        mDataBinding.searchView.post(this::expandSearchView);
        mDataBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView; searching already happens
                // on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return false;
            }
        });

        mAppListFragment = new AeAppListFragment();
        FragmentUtils.add(getSupportFragmentManager(), mAppListFragment, R.id.flContainer);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeAppSearcher.getInstance().release();
    }

    private void handleBack(View view) {
        onBackPressed();
    }

    private void expandSearchView() {
        mDataBinding.searchView.setIconified(false);//设置searchView处于展开状态
    }

    private void search(String key) {
        AeAppSearcher.getInstance().search(key, new AeAppSearcher.SearchListener() {
            @Override
            public List<String> filter(List<String> packageNames) {
                // Null or empty input is passed back unchanged.
                if(packageNames==null || packageNames.isEmpty()){
                    return packageNames;
                }

                // Only the key is lowercased and package names are compared as they are, so a key
                // of Map becomes map and matches com.example.maps.
                String tempKey = key.toLowerCase();
                List<String> searchResult = new ArrayList<>();

                for (String packageName : packageNames) {
                    String appName = AppUtils.getAppName(packageName);
                    // 支持中文搜索
                    if (StringUtil.isContainsCnWord(appName)) {
                        // Names are compared only when isContainsCnWord holds for them; apps with
                        // other names can match only by package name.
                        appName = appName.toLowerCase();
                        if (appName.contains(tempKey)) {
                            searchResult.add(packageName);
                            // The continue keeps a package that matched by name from being added a
                            // second time by the package check.
                            continue;
                        }
                    }

                    // 支持英文包名搜索
                    String packageEnName = packageName;
                    if (packageEnName.contains(tempKey)) {
                        searchResult.add(packageName);
                    }
                }
                return searchResult;
            }

            @Override
            public void onSearchResult(List<String> packageNames) {
                // If the fragment's view is not built yet, the list is stored and applied when
                // initView runs.
                mAppListFragment.setPackageNames(packageNames);
            }
        });
    }
}
