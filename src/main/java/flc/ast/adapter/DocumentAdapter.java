/*
 * Binds MyDocumentBean entries to rows with a name, a modification date and a size, and uses
 * editMode to swap a more button for a selection marker. The name and size come from the bean. The
 * date is read from the file at the bean's path on each bind, so it follows the file's current
 * state rather than anything stored in the bean.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyDocumentBean;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DocumentAdapter extends StkProviderMultiAdapter<MyDocumentBean> {

    public boolean editMode = false;

    public DocumentAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new DocumentItemProvider());
    }

    public class DocumentItemProvider extends BaseItemProvider<MyDocumentBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_document;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MyDocumentBean item) {
            holder.setText(R.id.tvDocumentItemName, item.name);
            // The pattern gives a four-digit year and a two-digit month and day, separated by
            // slashes.
            holder.setText(R.id.tvDocumentItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy/MM/dd"));
            holder.setText(R.id.tvDocumentItemSize, ConvertUtils.byte2FitMemorySize(item.size, 1));
            // Both views get an explicit visibility in each branch, so a recycled holder never
            // keeps the marker or button from its last row. The marker image follows
            // item.selected.
            if (editMode) {
                holder.getView(R.id.ivDocumentItemSel).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivDocumentItemMore).setVisibility(View.GONE);
                if (item.selected) {
                    holder.setImageResource(R.id.ivDocumentItemSel, R.drawable.axuanz);
                } else {
                    holder.setImageResource(R.id.ivDocumentItemSel, R.drawable.aweixuanz);
                }
            } else {
                holder.getView(R.id.ivDocumentItemSel).setVisibility(View.GONE);
                holder.getView(R.id.ivDocumentItemMore).setVisibility(View.VISIBLE);
            }
        }
    }
}
