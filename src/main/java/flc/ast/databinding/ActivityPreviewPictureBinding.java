/*
 * Holds typed references to a picture-preview screen's back, delete and share buttons and its
 * zoomable ImageViewTouch, all fixed at construction; the int argument goes straight to
 * ViewDataBinding as its observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPreviewPictureBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageViewTouch pictureImage;
    @NonNull
    public final ImageView shareImage;

    /**
     * Subclasses supply the views in this order: back, delete, zoom image, share.
     */
    public ActivityPreviewPictureBinding(Object dataBindingcomponent, View view, int i, ImageView imageview, ImageView imageview1, ImageViewTouch imageviewtouch, ImageView imageview2)
    {
        super(dataBindingcomponent, view, i);
        backImage = imageview;
        deleteImage = imageview1;
        pictureImage = imageviewtouch;
        shareImage = imageview2;
    }
}
