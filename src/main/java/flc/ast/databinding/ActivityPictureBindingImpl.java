/*
 * Wires a LinearLayout-rooted screen that has no layout variables to its views.
 * ViewDataBinding.mapBindings walks the view tree into an array, using the static ID table to
 * decide which slot each view takes, and the private constructor casts those slots into the
 * superclass fields. The only remaining state is one dirty flag: invalidateAll raises it and
 * requests a rebind, executeBindings clears it without touching a view, and hasPendingBindings
 * reports whether it is set.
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

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPictureBindingImpl extends ActivityPictureBinding
{

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Slot 0 belongs to the root, so the IDs take slots 1 to 7 and the array size passed to
     * mapBindings is 8; slot 5 uses the container ID from another package's R class.
     */
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPictureBack, 1);
        sViewsWithIds.put(R.id.tvPictureCancel, 2);
        sViewsWithIds.put(R.id.tvPictureDelete, 3);
        sViewsWithIds.put(R.id.ivPictureEdit, 4);
        sViewsWithIds.put(com.sigmob.sdk.R.id.container, 5);
        sViewsWithIds.put(R.id.rvPictureList, 6);
        sViewsWithIds.put(R.id.tvPictureNoData, 7);
    }

    public long mDirtyFlags;

    public ActivityPictureBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 8, null, sViewsWithIds));
    }

    private ActivityPictureBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        // Slots are passed in the superclass parameter order, so slot 5 comes first; the 0 is the
        // count of observed fields, so onFieldChange has nothing to handle.
        super(dataBindingcomponent, view, 0, (StkEvent1Container)aobj[5], (ImageView)aobj[1], (ImageView)aobj[4], (StkRecycleView)aobj[6], (TextView)aobj[2], (TextView)aobj[3], (TextView)aobj[7]);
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
