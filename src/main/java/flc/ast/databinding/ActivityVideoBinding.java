/*
 * Gives a video-list screen typed, final access to its event container, back and edit buttons,
 * recycler list, cancel and delete labels and empty-list text, each assigned once in the
 * constructor before any caller can read it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoBinding extends ViewDataBinding
{

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView ivVideoEdit;
    @NonNull
    public final StkRecycleView videoList;
    @NonNull
    public final TextView tvVideoCancel;
    @NonNull
    public final TextView tvVideoDelete;
    @NonNull
    public final TextView noDataText;

    /**
     * Views arrive by position: container, back, edit, list, then cancel, delete and no-data text;
     * the three TextViews share a type, so mixing their order compiles but swaps which label each
     * field names.
     */
    public ActivityVideoBinding(Object dataBindingcomponent, View view, int i, StkEvent1Container stkevent1container, ImageView imageview, ImageView imageview1, StkRecycleView stkrecycleview, TextView textview, TextView textview1, TextView textview2)
    {
        super(dataBindingcomponent, view, i);
        container = stkevent1container;
        backImage = imageview;
        ivVideoEdit = imageview1;
        videoList = stkrecycleview;
        tvVideoCancel = textview;
        tvVideoDelete = textview1;
        noDataText = textview2;
    }
}
