package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityDocumentBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivDocumentBack;

  @NonNull
  public final ImageView ivDocumentEdit;

  @NonNull
  public final StkRecycleView rvDocumentList;

  @NonNull
  public final TextView tvDocumentCancel;

  @NonNull
  public final TextView tvDocumentDelete;

  @NonNull
  public final TextView tvDocumentNoData;

  public ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivDocumentBack, ImageView ivDocumentEdit,
      StkRecycleView rvDocumentList, TextView tvDocumentCancel, TextView tvDocumentDelete,
      TextView tvDocumentNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivDocumentBack = ivDocumentBack;
    this.ivDocumentEdit = ivDocumentEdit;
    this.rvDocumentList = rvDocumentList;
    this.tvDocumentCancel = tvDocumentCancel;
    this.tvDocumentDelete = tvDocumentDelete;
    this.tvDocumentNoData = tvDocumentNoData;
  }
}
