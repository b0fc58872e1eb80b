/*
 * Binds AudioBean entries to rows with the track name and a formatted size. Through the public
 * editMode flag, a row swaps its more button for a selection marker whose image follows the bean's
 * selected state. Both the flag and the selection are read at bind time, so callers have the rows
 * re-bound after changing them.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {

    public boolean editMode = false;

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new MusicItemProvider());
    }


    public class MusicItemProvider extends BaseItemProvider<AudioBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, AudioBean item) {
            holder.setText(R.id.tvMusicItemName, item.getName());
            // The size is shown with one decimal place in a unit chosen by its magnitude.
            holder.setText(R.id.tvMusicItemSize, ConvertUtils.byte2FitMemorySize(item.getSize(), 1));
            // Each branch sets both views so that recycled holders drop the state of their
            // previous row.
            if (editMode) {
                holder.getView(R.id.ivMusicItemSel).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivMusicItemMore).setVisibility(View.GONE);
                if (item.isSelected()) {
                    holder.setImageResource(R.id.ivMusicItemSel, R.drawable.axuanz);
                } else {
                    holder.setImageResource(R.id.ivMusicItemSel, R.drawable.aweixuanz);
                }
            } else {
                holder.getView(R.id.ivMusicItemSel).setVisibility(View.GONE);
                holder.getView(R.id.ivMusicItemMore).setVisibility(View.VISIBLE);
            }
        }
    }
}
