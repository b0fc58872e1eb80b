/*
 * Connects a file-selection layout rooted in a LinearLayout to the fields of
 * ActivitySelFileBinding: mapBindings fills a 4-slot array with the root and three views found by
 * ID, and the private constructor casts them into the superclass. Binding state is just
 * mDirtyFlags, guarded by this object's lock; invalidateAll sets it and schedules a rebind, while
 * executeBindings clears it and updates no views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jpkj.mhqp.xgts.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelFileBindingImpl extends ActivitySelFileBinding
{

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The IDs map to slots 1 to 3, leaving slot 0 for the root, so adding a view here means
     * raising the array size passed to mapBindings.
     */
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelFileBack, 1);
        sViewsWithIds.put(R.id.rvSelFileList, 2);
        sViewsWithIds.put(R.id.tvSelFileNoData, 3);
    }

    public long mDirtyFlags;

    public ActivitySelFileBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 4, null, sViewsWithIds));
    }

    private ActivitySelFileBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        super(dataBindingcomponent, view, 0, (ImageView)aobj[1], (StkRecycleView)aobj[2], (TextView)aobj[3]);
        mDirtyFlags = -1L;
        ((LinearLayout)aobj[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from the
        // view; the line above first clears the plain tag that mapBindings read.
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
