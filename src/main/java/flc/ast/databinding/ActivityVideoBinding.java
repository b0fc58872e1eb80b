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
    public final ImageView editImage;
    @NonNull
    public final StkRecycleView videoList;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView noDataText;

    public ActivityVideoBinding(Object dataBindingcomponent, View view, int i, StkEvent1Container stkevent1container, ImageView imageview, ImageView imageview1, StkRecycleView stkrecycleview, TextView textview, TextView textview1, TextView textview2)
    {
        super(dataBindingcomponent, view, i);
        container = stkevent1container;
        backImage = imageview;
        editImage = imageview1;
        videoList = stkrecycleview;
        cancelText = textview;
        deleteText = textview1;
        noDataText = textview2;
    }
}
