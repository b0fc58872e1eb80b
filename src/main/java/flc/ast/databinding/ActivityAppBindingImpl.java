/*
 * Attaches seven views and the root of a list screen to the fields of its base class, with no
 * bound expressions. The public constructor fills an array of slots from the root, and the private
 * one casts each slot and passes it on. A dirty flag marks a pending rebind until executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jpkj.mhqp.xgts.R;

public class ActivityAppBindingImpl extends ActivityAppBinding  {

    /**
     * Maps each view id to its slot; slot 0 is the root, so ids start at 1, e.g. ivAppBack lands
     * in bindings[1].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivAppBack, 1);
        sViewsWithIds.put(R.id.tvAppCancel, 2);
        sViewsWithIds.put(R.id.tvAppDelete, 3);
        sViewsWithIds.put(R.id.ivAppEdit, 4);
        sViewsWithIds.put(com.sigmob.sdk.R.id.container, 5);
        sViewsWithIds.put(R.id.rvAppList, 6);
        sViewsWithIds.put(R.id.tvAppNoData, 7);
    }

    public ActivityAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven table entries; the table and this count must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not slot order, so the
        // container in slot 5 comes first.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notification ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
