/*
 * Lists AeExportInfo records, of which only the packageName field is used. Each row shows that
 * package's icon, label and prefixed name. A single-span provider and one item provider for view
 * type 1 are registered, and convert binds the three views the same way for every item.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ApkImportAdapter extends StkProviderMultiAdapter<AeExportInfo> {

    public ApkImportAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(175));
        addItemProvider(new ApkImportItemProvider());
    }

    public class ApkImportItemProvider extends BaseItemProvider<AeExportInfo> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_apk_import;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, AeExportInfo item) {
            // Icon and label come from the app installed under that package name, not from the
            // exported record itself.
            holder.setImageDrawable(R.id.ivApkImportItemLog, AppUtils.getAppIcon(item.packageName));
            holder.setText(R.id.tvApkImportItemName, AppUtils.getAppName(item.packageName));
            holder.setText(R.id.tvApkImportItemPackName, getContext().getString(R.string.packagename_text) + item.packageName);
        }
    }
}
