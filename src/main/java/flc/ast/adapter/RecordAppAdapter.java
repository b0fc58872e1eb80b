/*
 * Binds package-name strings to rows with the app's icon, label and size. The size comes from
 * FileUtil2.getApkSize and is formatted with one decimal place. All three values are looked up
 * again on every bind, and the adapter has no mode flag or selection state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.utils.FileUtil2;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RecordAppAdapter extends StkProviderMultiAdapter<String> {

    public RecordAppAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(50));
        addItemProvider(new RecordAppItemProvider());
    }

    public class RecordAppItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_app;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            // The string is used directly as the package name for all three lookups.
            holder.setImageDrawable(R.id.ivRecordAppItemLog, AppUtils.getAppIcon(item));
            holder.setText(R.id.tvRecordAppItemName, AppUtils.getAppName(item));
            holder.setText(R.id.tvRecordAppItemSize, ConvertUtils.byte2FitMemorySize(FileUtil2.getApkSize(getContext(), item), 1));
        }
    }
}
