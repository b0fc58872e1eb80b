/*
 * Binds MyAppBean entries to rows with the app's icon, label and size, and switches each row
 * between browsing and selecting through the public editMode flag. convert reads the package name
 * from the bean, asks FileUtil2 for the size and formats it. It then chooses which trailing views
 * are visible from editMode and the bean's checked field. A change to either value only shows once
 * the row is re-bound.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAppBean;
import flc.ast.utils.FileUtil2;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AppAdapter extends StkProviderMultiAdapter<MyAppBean> {

    public boolean editMode = false;

    public AppAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(55));
        addItemProvider(new AppItemProvider());
    }

    public class AppItemProvider extends BaseItemProvider<MyAppBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_app;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MyAppBean item) {
            holder.setImageDrawable(R.id.ivAppItemLog, AppUtils.getAppIcon(item.getPackageName()));
            holder.setText(R.id.tvAppItemName, AppUtils.getAppName(item.getPackageName()));
            // The size is fetched and formatted with one decimal place on every bind, even in edit
            // mode where its view is hidden; for example, 1536 bytes reads 1.5KB.
            holder.setText(R.id.tvAppItemSize, ConvertUtils.byte2FitMemorySize(FileUtil2.getApkSize(getContext(), item.getPackageName()), 1));
            // In edit mode the arrow and the size give way to a selection marker whose image
            // follows item.checked. Outside edit mode the marker is hidden again, which recycled
            // holders need.
            if (editMode) {
                holder.getView(R.id.ivAppItemInto).setVisibility(View.GONE);
                holder.getView(R.id.tvAppItemSize).setVisibility(View.GONE);
                holder.getView(R.id.ivAppItemSel).setVisibility(View.VISIBLE);
                if (item.checked) {
                    holder.setImageResource(R.id.ivAppItemSel, R.drawable.axuanz);
                } else {
                    holder.setImageResource(R.id.ivAppItemSel, R.drawable.aweixuanz);
                }
            } else {
                holder.getView(R.id.ivAppItemInto).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvAppItemSize).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivAppItemSel).setVisibility(View.GONE);
            }
        }
    }
}
