/*
 * Holds the views of a layout with a back image, a recycler list and a no-data text as final
 * fields. The fields are set once by the constructor, so callers use them directly instead of
 * looking views up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final StkRecycleView fileList;

  @NonNull
  public final TextView noDataText;

  public ActivitySelFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, StkRecycleView fileList, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.fileList = fileList;
    this.noDataText = noDataText;
  }
}
