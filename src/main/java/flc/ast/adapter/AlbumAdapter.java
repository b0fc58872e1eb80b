/*
 * Adapter for album items with an edit mode. Each MyAlbumBean row shows a thumbnail loaded by path
 * and, when the item has one, its duration. In edit mode it also shows a selection mark and, for
 * selected items, an order number.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    /**
     * Read only when rows are bound, so the owner must refresh the list after changing it.
     */
    public boolean editMode = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new AlbumItemProvider());
    }

    public class AlbumItemProvider extends BaseItemProvider<MyAlbumBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MyAlbumBean item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivAlbumItemImg));
            // The duration label is hidden when the duration is zero or negative.
            holder.setGone(R.id.tvAlbumItemDuration, item.duration <= 0);
            holder.setText(R.id.tvAlbumItemDuration, TimeUtil.getMmss(item.duration));
            holder.setGone(R.id.ivAlbumItemSel, !editMode);
            holder.setImageResource(R.id.ivAlbumItemSel, item.selected ? R.drawable.axuanz : R.drawable.aweixuanz);
            holder.setGone(R.id.tvAlbumItemNum, !editMode || !item.selected);
            // position is zero-based, so position 0 shows "1". The number is shown only for
            // selected items in edit mode.
            holder.setText(R.id.tvAlbumItemNum, String.valueOf(item.position + 1));
        }
    }
}
