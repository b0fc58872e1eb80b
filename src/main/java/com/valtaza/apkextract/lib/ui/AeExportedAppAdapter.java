/*
 * Binds export records into single-type rows of item_ae_exported. The icon is looked up by package
 * name through AppUtils, while name, version, size and time all come from the stored AeExportInfo
 * record.
 */
package com.valtaza.apkextract.lib.ui;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

public class AeExportedAppAdapter extends StkProviderMultiAdapter<AeExportInfo> {
    public AeExportedAppAdapter() {
        super(1);
        addItemProvider(new AeExportedItemProvider());
    }

    private class AeExportedItemProvider extends BaseItemProvider<AeExportInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ae_exported;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AeExportInfo exportInfo) {
            helper.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(exportInfo.packageName));
            helper.setText(R.id.tvName, exportInfo.appName);
            helper.setText(R.id.tvVersion, "(" + exportInfo.versionName + ")");
            // Size is scaled to the fitting unit with two decimals, for example 1536 bytes as
            // 1.50KB.
            helper.setText(R.id.tvSize, ConvertUtils.byte2FitMemorySize(exportInfo.fileSize, 2));
            // Export time is shown to the minute, in year-month-day order.
            helper.setText(R.id.tvTime, TimeUtil.timeByPattern(exportInfo.exportTime, "yyyy-MM-dd HH:mm"));
        }
    }
}
