/*
 * Binds a layout whose only view is a FrameLayout root, so mapBindings gets no ID table and an
 * array of size 1, whose slot 0 becomes contentFrame. The dirty flag follows the usual cycle:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySendFileBindingImpl extends ActivitySendFileBinding
{

    public long mDirtyFlags;

    public ActivitySendFileBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 1, null, null));
    }

    private ActivitySendFileBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        super(dataBindingcomponent, view, 0, (FrameLayout)aobj[0]);
        mDirtyFlags = -1L;
        // contentFrame is the root view itself, so this clears the root's tag before setRootTag
        // stores this binding on it.
        contentFrame.setTag(null);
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
            boolean flag;
            if (mDirtyFlags != 0L)
            {
                flag = true;
            } else
            {
                flag = false;
            }

            return flag;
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
        return true;
    }

}
