/*
 * Shows media file paths as thumbnail tiles, adding a length label for anything that is not an
 * image. Glide loads the thumbnail straight from the path, and the image check then decides
 * whether the label is shown. One provider for view type 1 is registered next to a single-span
 * provider.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class RecordAlbumAdapter extends StkProviderMultiAdapter<String> {

    public RecordAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(90));
        addItemProvider(new RecordAlbumItemProvider());
    }


    public class RecordAlbumItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.ivRecordAlbumItemImg));
            // The image check runs on the path every time the row binds, and only non-image paths
            // keep the length label visible.
            if (ImageUtils.isImage(item)) {
                holder.getView(R.id.tvRecordAlbumItemLength).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tvRecordAlbumItemLength).setVisibility(View.VISIBLE);
                // The duration is read from the file on each bind and formatted by
                // TimeUtil.getMmss.
                holder.setText(R.id.tvRecordAlbumItemLength, TimeUtil.getMmss(MediaUtil.getDuration(item)));
            }
        }
    }
}
