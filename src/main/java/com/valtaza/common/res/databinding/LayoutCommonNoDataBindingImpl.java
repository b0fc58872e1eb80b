/*
 * Concrete binding for the shared empty-state layout. It binds no variables, so its only state is
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.valtaza.common.res.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCommonNoDataBindingImpl extends LayoutCommonNoDataBinding
{

    /**
     * A nonzero value means a rebind is pending. The constructor first sets it to all ones, then
     * invalidateAll lowers it to 1.
     */
    public long mDirtyFlags;

    public LayoutCommonNoDataBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        // mapBindings with one slot and no id table collects only the root view, into slot 0.
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 1, null, null));
    }

    private LayoutCommonNoDataBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        super(dataBindingcomponent, view, 0);
        mDirtyFlags = -1L;
        ((LinearLayout)aobj[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // Accepts any variable id and stores nothing, yet still reports that the variable was set.
        return true;
    }

}
