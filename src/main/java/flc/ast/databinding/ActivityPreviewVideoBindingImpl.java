/*
 * Binds the video-preview layout to the fields of ActivityPreviewVideoBinding: mapBindings
 * collects the LinearLayout root and seven views looked up by ID into an 8-slot array, and the
 * private constructor hands them to the superclass. With no variables or observed fields, the only
 * state is mDirtyFlags, read and written under this object's lock; invalidateAll sets it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jpkj.mhqp.xgts.R;

public class ActivityPreviewVideoBindingImpl extends ActivityPreviewVideoBinding
{

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Each ID's number is its slot in the mapBindings array, because the root takes slot 0.
     */
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPreviewVideoBack, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.ivVideoPlay, 3);
        sViewsWithIds.put(R.id.ivPreviewVideoShare, 4);
        sViewsWithIds.put(R.id.ivPreviewVideoDelete, 5);
        sViewsWithIds.put(R.id.sbVideo, 6);
        sViewsWithIds.put(R.id.tvVideoTime, 7);
    }

    public long mDirtyFlags;

    public ActivityPreviewVideoBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 8, null, sViewsWithIds));
    }

    private ActivityPreviewVideoBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        // Arguments follow the superclass order, not slot order: back is slot 1, delete slot 5,
        // share 4, play 3, the seek bar 6, the time text 7 and the VideoView slot 2.
        super(dataBindingcomponent, view, 0, (ImageView)aobj[1], (ImageView)aobj[5], (ImageView)aobj[4], (ImageView)aobj[3], (SeekBar)aobj[6], (TextView)aobj[7], (VideoView)aobj[2]);
        mDirtyFlags = -1L;
        ((LinearLayout)aobj[0]).setTag(null);
        setRootTag(view);
        // The flag starts at -1 and is set to 1 here, so it is nonzero either way, and
        // hasPendingBindings stays true until the first executeBindings.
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
