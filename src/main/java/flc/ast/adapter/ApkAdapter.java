/*
 * Binds a list of package-name strings to rows that show each installed app's icon and label. The
 * constructor registers a single-span provider and ApkItemProvider, which handles view type 1.
 * Each row holds two alternative layouts, and the public editMode flag decides which one convert
 * shows. A caller that flips the flag must have the rows re-bound before the change appears.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ApkAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Read only when a row is bound, so rows already on screen keep their old layout until they
     * are re-bound.
     */
    public boolean editMode = false;

    public ApkAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(175));
        addItemProvider(new ApkItemProvider());
    }

    public class ApkItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_apk;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            // Both branches set the visibility of both containers because recycled holders keep
            // whatever state the previous row left them in.
            if (editMode) {
                holder.getView(R.id.llApkItemView1).setVisibility(View.GONE);
                holder.getView(R.id.llApkItemView2).setVisibility(View.VISIBLE);
                holder.setImageDrawable(R.id.ivApkItemLog2, AppUtils.getAppIcon(item));
                holder.setText(R.id.tvApkItemName2, AppUtils.getAppName(item));
                // Only the edit layout shows the package name, and it is prefixed by a localized
                // label.
                holder.setText(R.id.tvApkItemPackName2, getContext().getString(R.string.packagename_text) + item);
            } else {
                holder.getView(R.id.llApkItemView1).setVisibility(View.VISIBLE);
                holder.getView(R.id.llApkItemView2).setVisibility(View.GONE);
                holder.setImageDrawable(R.id.ivApkItemLog1, AppUtils.getAppIcon(item));
                holder.setText(R.id.tvApkItemName1, AppUtils.getAppName(item));
            }
        }
    }
}
