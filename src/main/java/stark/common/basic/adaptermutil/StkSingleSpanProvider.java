/*
 * Adds a blank, full-width spacer row of fixed height to a provider adapter. onCreateViewHolder
 * builds a bare View sized from dp, and convert binds nothing, so every row of this type looks
 * identical whatever its item.
 */
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** An empty slot row of the given height in dp, of its own item type (data items never take it). */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private final int mHeightDp;

    public StkSingleSpanProvider(int heightDp) {
        mHeightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the type any data item reports, such as StkProviderMultiAdapter's
        // default 1. If they matched, data rows would be routed here and show as blank space.
        return -100;
    }

    @Override
    public int getLayoutId() {
        // No layout resource; the overridden onCreateViewHolder below does not read this id.
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // The height is converted once, at holder creation. For example, 16 dp at density 3 gives
        // 48 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(mHeightDp)));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
