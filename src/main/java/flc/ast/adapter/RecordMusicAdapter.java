/*
 * Shows audio file paths as rows with the file name and size. FileUtils derives both values from
 * the path on every bind. One provider for view type 1 sits next to a single-span provider.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RecordMusicAdapter extends StkProviderMultiAdapter<String> {

    public RecordMusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new RecordMusicItemProvider());
    }

    public class RecordMusicItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.tvRecordMusicItemName, FileUtils.getFileName(item));
            // FileUtils.getSize returns size text that is already formatted, so no byte conversion
            // happens here.
            holder.setText(R.id.tvRecordMusicItemSize, FileUtils.getSize(item));
        }
    }
}
