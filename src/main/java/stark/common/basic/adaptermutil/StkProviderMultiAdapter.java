package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/** A provider adapter whose data items all use the provider of one item type (1 unless given). */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private final int mItemType;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int itemType) {
        mItemType = itemType;
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }

    /** The data items (no slot items are ever mixed in). */
    public List<T> getValidData() {
        return getData();
    }
}
