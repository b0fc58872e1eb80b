/*
 * Abstract base for the look-file screen's binding that holds three final view references, set
 * once by the constructor from the views a subclass passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityLookFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLookFileBack;

  @NonNull
  public final StkRecycleView rvLookFile;

  @NonNull
  public final TextView tvLookFileNoData;

  public ActivityLookFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLookFileBack, StkRecycleView rvFileList, TextView tvLookFileNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLookFileBack = ivLookFileBack;
    // The parameter named rvFileList is stored as rvLookFile, so callers must pass the list in the
    // second view position.
    this.rvLookFile = rvFileList;
    this.tvLookFileNoData = tvLookFileNoData;
  }
}
