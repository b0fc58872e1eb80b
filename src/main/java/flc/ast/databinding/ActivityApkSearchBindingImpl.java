/*
 * Binds the APK search screen, including its search EditText and start button. Six view ids are
 * mapped to slots in the array from mapBindings and cast into the fields of
 * ActivityApkSearchBinding. With no layout variables, the dirty flag only records whether a rebind
 * is still pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jpkj.mhqp.xgts.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityApkSearchBindingImpl extends ActivityApkSearchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and the ids fill slots 1 to 6, so 7 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivApkSearchBack, 1);
        sViewsWithIds.put(R.id.etApkSearch, 2);
        sViewsWithIds.put(R.id.ivApkSearchStart, 3);
        sViewsWithIds.put(R.id.rvSearchList, 4);
        sViewsWithIds.put(R.id.tvApkSearchNoData, 5);
        sViewsWithIds.put(R.id.container5, 6);
    }

    public ActivityApkSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityApkSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container in slot 6 is passed first to match the superclass parameters, ahead of the
        // edit text in slot 2.
        super(bindingComponent, root, 0
            , (StkEvent5Container) bindings[6]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings stays true until executeBindings clears it.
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
        // Returns true for any id, though nothing is stored.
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
            // There is nothing to evaluate, so resetting the flag alone ends the pending state.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
