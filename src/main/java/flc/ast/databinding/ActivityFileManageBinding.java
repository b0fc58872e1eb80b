/*
 * Holds typed, non-null references to a screen's views: a back button, two layouts, a list, an
 * empty-state text and a container. A concrete subclass supplies them once through the
 * constructor, and the final fields never change.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityFileManageBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivFileManageBack;

  @NonNull
  public final LinearLayout llFileManageKind1;

  @NonNull
  public final LinearLayout llFileManageKind2;

  @NonNull
  public final StkRecycleView fileList;

  @NonNull
  public final TextView noDataText;

  /**
   * Callers must pass views in this exact order; rvFileList is stored as fileList and
   * tvFileManageNoData as noDataText, while the other views keep their names.
   */
  public ActivityFileManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivFileManageBack, LinearLayout llFileManageKind1,
      LinearLayout llFileManageKind2, StkRecycleView rvFileList, TextView tvFileManageNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivFileManageBack = ivFileManageBack;
    this.llFileManageKind1 = llFileManageKind1;
    this.llFileManageKind2 = llFileManageKind2;
    this.fileList = rvFileList;
    this.noDataText = tvFileManageNoData;
  }
}
