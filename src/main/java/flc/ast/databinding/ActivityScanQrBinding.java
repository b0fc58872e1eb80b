/*
 * Forms the base binding for a QR-scan screen, handing the component, root view and observed-field
 * count to ViewDataBinding; its subclass supplies the scan views in back, torch, surface,
 * viewfinder order.
 */
package flc.ast.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

public abstract class ActivityScanQrBinding extends ViewDataBinding
{

    public ActivityScanQrBinding(Object dataBindingcomponent, View view, int i, ImageView imageview, ImageView imageview1, SurfaceView surfaceview, ViewfinderView viewfinderview)
    {
        super(dataBindingcomponent, view, i);
    }
}
