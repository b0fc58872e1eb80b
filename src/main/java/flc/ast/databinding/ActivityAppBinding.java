/*
 * Abstract binding that exposes seven views as final fields. Unlike the other bindings here, its
 * container is a StkEvent1Container, and it adds edit, cancel and delete controls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAppBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView noDataText;

  /**
   * Same-typed parameters, backImage with editImage and the three TextViews, can be swapped
   * without a compile error, so callers must keep this order. The values are stored without null
   * checks.
   */
  public ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView backImage, ImageView editImage,
      StkRecycleView list, TextView cancelText, TextView deleteText, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backImage = backImage;
    this.editImage = editImage;
    this.list = list;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.noDataText = noDataText;
  }
}
