/*
 * Holds typed references to the back button, QR image and title of the QR-display layout, received
 * from the generated subclass in constructor order. The fields are final and marked non-null, so
 * the fragment reads them directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGetQrBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;
    @NonNull
    public final ImageView qrImageView;
    @NonNull
    public final TextView titleView;
    public FragmentGetQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView
        , ImageView qrImageView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.qrImageView = qrImageView;
        this.titleView = titleView;
    }
}
