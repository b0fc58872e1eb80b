/*
 * Binds the APK detail screen, whose root is a NestedScrollView. Fourteen view ids are matched to
 * array slots, and the cast views are passed to ActivityApkMoreBinding. No variables or observable
 * fields are declared, so executing bindings only clears the dirty flag that invalidateAll sets.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import jpkj.mhqp.xgts.R;

import stark.common.basic.view.container.StkEvent5Container;

public class ActivityApkMoreBindingImpl extends ActivityApkMoreBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids occupy slots 1 to 14 and slot 0 holds the root, giving the 15 slots requested
        // from mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivApkMoreBack, 1);
        sViewsWithIds.put(R.id.ivApkMoreLog, 2);
        sViewsWithIds.put(R.id.tvApkMoreName, 3);
        sViewsWithIds.put(R.id.tvApkMoreVersion, 4);
        sViewsWithIds.put(R.id.tvApkMorePackageName, 5);
        sViewsWithIds.put(R.id.tvApkMoreSize, 6);
        sViewsWithIds.put(R.id.tvApkMoreDate1, 7);
        sViewsWithIds.put(R.id.tvApkMoreDate2, 8);
        sViewsWithIds.put(R.id.llApkMorePathCopy, 9);
        sViewsWithIds.put(R.id.tvApkDetailsPath, 10);
        sViewsWithIds.put(R.id.rlApkMoreShare, 11);
        sViewsWithIds.put(R.id.container5, 12);
        sViewsWithIds.put(R.id.tvApkMoreInstall, 13);
        sViewsWithIds.put(R.id.tvApkMoreDelete, 14);
    }

    public ActivityApkMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityApkMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The container in slot
        // 12 comes first, the path text comes from slot 10, and the two date texts come from slots
        // 7 and 8.
        super(bindingComponent, root, 0
            , (StkEvent5Container) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root's tag was cleared just above; setRootTag then links the root view back to this
        // binding.
        setRootTag(root);
        // Sets mDirtyFlags to 1, so hasPendingBindings reports true until executeBindings runs.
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
        // Any variable id yields true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the only work, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at creation; only its zero or non-zero state is ever checked.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
