/*
 * Binds a layout with a RelativeLayout root that holds an included no-data layout and a
 * RecyclerView, and keeps the included binding in step with this one. The constructor registers
 * the included binding as contained. invalidateAll, setLifecycleOwner and executeBindings each
 * handle this binding and then forward to the included one. mDirtyFlags uses two bits under a
 * lock: 2 marks this binding's own invalidation, and 1 marks a change the included binding reports
 * through onFieldChange.
 */
package com.valtaza.apkextract.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;

import jpkj.mhqp.xgts.R;

public class FragmentAeExportedBindingImpl extends FragmentAeExportedBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, hosts the included layout, whose binding is stored at bindings[1]. The
        // size 3 matches the count passed to mapBindings, with rvApp in slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_common_no_data"}, new int[] {1},
            new int[] {R.layout.layout_common_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvApp, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentAeExportedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAeExportedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included binding, which
        // onFieldChange routes to onChangeLayoutCommonNoData.
        super(bindingComponent, root, 1, (LayoutCommonNoDataBinding) bindings[1], (RecyclerView) bindings[2]);
        setContainedBinding(this.layoutCommonNoData);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The included binding is invalidated before requestRebind, so the scheduled pass also
        // finds its work pending when executeBindingsOn runs it.
        layoutCommonNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonNoData((LayoutCommonNoDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonNoData(LayoutCommonNoDataBinding ViewModel, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only the low bit, so a flag of 2 left by invalidateAll becomes 3, and
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutCommonNoData.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonNoData);
    }
}
