/*
 * Binds the QR-scan layout, rooted in a RelativeLayout: mapBindings gathers the root and four
 * views found by ID into a 5-slot array, which is then passed to ActivityScanQrBinding. A single
 * dirty flag, read and written under this object's lock, records whether a rebind is pending.
 * executeBindings only clears that flag, since the layout has no expressions.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

import jpkj.mhqp.xgts.R;

public class ActivityScanQrBindingImpl extends ActivityScanQrBinding
{

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Slot numbers start at 1 because slot 0 is the root, which is why the array size below is 5.
     */
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTorch, 1);
        sViewsWithIds.put(R.id.surfaceView, 2);
        sViewsWithIds.put(R.id.viewfinderView, 3);
        sViewsWithIds.put(R.id.ivScanQrBack, 4);
    }

    public long mDirtyFlags;

    public ActivityScanQrBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 5, null, sViewsWithIds));
    }

    private ActivityScanQrBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        // The first ImageView passed is slot 4, the back button, and the second is slot 1, the
        // torch; swapping them would still compile.
        super(dataBindingcomponent, view, 0, (ImageView)aobj[4], (ImageView)aobj[1], (SurfaceView)aobj[2], (ViewfinderView)aobj[3]);
        mDirtyFlags = -1L;
        ((RelativeLayout)aobj[0]).setTag(null);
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

    /**
     * No variables exist, so any id is accepted, nothing is stored and the result is true.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        return true;
    }
}
