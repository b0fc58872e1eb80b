/*
 * Abstract binding that exposes six views as final fields: the container, a search EditText, back
 * and start ImageViews, a StkRecycleView list and a no-data TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityApkSearchBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent5Container container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final TextView noDataText;

  /**
   * The first three arguments go to ViewDataBinding before the views are stored. backImage and
   * startImage are both ImageViews, so swapping them compiles silently; callers must keep this
   * order.
   */
  public ActivityApkSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container container, EditText searchInput, ImageView backImage,
      ImageView startImage, StkRecycleView list, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.searchInput = searchInput;
    this.backImage = backImage;
    this.startImage = startImage;
    this.list = list;
    this.noDataText = noDataText;
  }
}
