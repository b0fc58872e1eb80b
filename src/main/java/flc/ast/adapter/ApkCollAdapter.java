/*
 * Shows package-name strings as rows with the app's icon, label and prefixed package name. It uses
 * one item provider for view type 1 next to a single-span provider. With no mode flag, every row
 * is bound the same way.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ApkCollAdapter extends StkProviderMultiAdapter<String> {

    public ApkCollAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(98));
        addItemProvider(new ApkCollItemProvider());
    }

    public class ApkCollItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_apk_coll;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            // Icon and label are looked up from the package name through AppUtils on every bind,
            // not cached in the adapter.
            holder.setImageDrawable(R.id.ivApkCollItemLog, AppUtils.getAppIcon(item));
            holder.setText(R.id.tvApkCollItemName, AppUtils.getAppName(item));
            holder.setText(R.id.tvApkCollItemPackName, getContext().getString(R.string.packagename_text) + item);
        }
    }
}
