/*
 * Renders MyFileBean search results with an image, name, size and date, where the public
 * searchType field chooses how the image is filled. The field applies to the whole list, so it has
 * to be set before the rows bind; rows already shown keep their image until re-bound. The name and
 * size come from the bean, and the date from the file's last-modified time.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFileBean;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SearchAdapter extends StkProviderMultiAdapter<MyFileBean> {

    /**
     * convert handles values 0 to 3. Any other value sets no image, so a recycled holder keeps the
     * picture of its previous row.
     */
    public int searchType = 0;

    public SearchAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new SearchItemProvider());
    }

    public class SearchItemProvider extends BaseItemProvider<MyFileBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MyFileBean item) {
            // Types 0 and 1 load a thumbnail of the file itself, the others use a fixed icon
            switch (searchType) {
                case 0:
                case 1:
                    Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivSearchItemImg));
                    break;
                case 2:
                    holder.setImageResource(R.id.ivSearchItemImg, R.drawable.apdf);
                    break;
                case 3:
                    holder.setImageResource(R.id.ivSearchItemImg, R.drawable.ayinyue);
                    break;
            }
            holder.setText(R.id.tvSearchItemName, item.name);
            holder.setText(R.id.tvSearchItemSize, ConvertUtils.byte2FitMemorySize(item.size, 1));
            // Month and day use the same unpadded pattern as the file list.
            holder.setText(R.id.tvSearchItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-M-d"));
        }
    }
}
