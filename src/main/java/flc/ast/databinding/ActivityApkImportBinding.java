/*
 * Abstract binding that holds four views as final fields: a StkEvent5Container, a back ImageView,
 * a StkRecycleView list and a no-data TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityApkImportBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent5Container container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final TextView noDataText;

  public ActivityApkImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container container, ImageView backImage, StkRecycleView list, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backImage = backImage;
    this.list = list;
    this.noDataText = noDataText;
  }
}
