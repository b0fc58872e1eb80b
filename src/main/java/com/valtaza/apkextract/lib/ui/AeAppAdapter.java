/*
 * Shows installed apps in a single-type list whose items are bare package names. Its one item
 * provider fills each item_ae_app row by looking up the icon, label and version through AppUtils
 * at bind time, so the list itself holds nothing but the names.
 */
package com.valtaza.apkextract.lib.ui;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AeAppAdapter extends StkProviderMultiAdapter<String> {
    public AeAppAdapter() {
        super(1);
        addItemProvider(new AeAppItemProvider());
    }

    private class AeAppItemProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ae_app;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String packageName) {
            helper.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(packageName));
            helper.setText(R.id.tvName, AppUtils.getAppName(packageName));
            // The version name is wrapped in parentheses, so version 2.1 shows as (2.1).
            helper.setText(R.id.tvVersion, "(" + AppUtils.getAppVersionName(packageName) + ")");
            helper.setText(R.id.tvPackage, packageName);
        }
    }
}
