/*
 * Exposes a screen's root FrameLayout as contentFrame, a final reference set once from the
 * constructor argument, while the int argument passes to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendFileBinding extends ViewDataBinding
{

    @NonNull
    public final FrameLayout contentFrame;

    public ActivitySendFileBinding(Object dataBindingcomponent, View view, int i, FrameLayout framelayout)
    {
        super(dataBindingcomponent, view, i);
        contentFrame = framelayout;
    }
}
