/*
 * Connects the search layout's views to the fields of its base class, with no bound expressions.
 * The public constructor collects thirteen slots from the root, and the private one casts each
 * slot to its widget type, hands them on, then starts a rebind. A single dirty flag records
 * whether a rebind is pending until executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import jpkj.mhqp.xgts.R;

public class ActivityFileSearchBindingImpl extends ActivityFileSearchBinding  {

    /**
     * Assigns each view id a slot, with slot 0 kept for the root. Each layout is followed by its
     * list in the next slot, e.g. llFileSearchView1 at 4 and rvSearchList1 at 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFileSearchBack, 1);
        sViewsWithIds.put(R.id.etFileSearch, 2);
        sViewsWithIds.put(R.id.ivFileSearchStart, 3);
        sViewsWithIds.put(R.id.llFileSearchView1, 4);
        sViewsWithIds.put(R.id.rvSearchList1, 5);
        sViewsWithIds.put(R.id.llFileSearchView2, 6);
        sViewsWithIds.put(R.id.rvSearchList2, 7);
        sViewsWithIds.put(R.id.llFileSearchView3, 8);
        sViewsWithIds.put(R.id.rvSearchList3, 9);
        sViewsWithIds.put(R.id.llFileSearchView4, 10);
        sViewsWithIds.put(R.id.rvSearchList4, 11);
        sViewsWithIds.put(R.id.tvFileSearchNoData, 12);
    }

    public ActivityFileSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityFileSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // After the root's own tag is cleared above, registering the binding as the root's tag
        // lets later lookups on that view return this binding.
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the all-ones starting
        // value of mDirtyFlags with 1.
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
