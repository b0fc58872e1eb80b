/*
 * Concrete binding for the home layout. It collects the layout's views into slots through
 * mapBindings, passes them to ActivityHomeBinding in constructor order and tracks a single dirty
 * flag. The layout has no variables, so binding work only raises and clears that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jpkj.mhqp.xgts.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHomeContainer, 1);
        sViewsWithIds.put(R.id.llHomeApk, 2);
        sViewsWithIds.put(R.id.tvHomeApkInfo, 3);
        sViewsWithIds.put(R.id.tvHomeApkSearch, 4);
        sViewsWithIds.put(R.id.tvHomeApkImport, 5);
        sViewsWithIds.put(R.id.tvHomeApkColl, 6);
        sViewsWithIds.put(R.id.tvHomeFile, 7);
        sViewsWithIds.put(R.id.tvHomeTran, 8);
        sViewsWithIds.put(R.id.tvHomeApk, 9);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the ActivityHomeBinding constructor. For example, slot 9
        // (tvHomeApk) becomes the third view argument and slot 7 (tvHomeFile) the eighth.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There are no variables to apply, so executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones when super() returns, but the constructor's invalidateAll lowers it to 1
     * before the binding is used.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
