/*
 * Holds typed, non-null references to a screen's views: a list, back and edit buttons, cancel and
 * delete texts, an empty-state text and a container. All are set once by the constructor; a
 * concrete subclass finds the views and passes them in.
 */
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
  public final ImageView backButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final StkRecycleView documentList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView noDataText;

  /**
   * Parameters keep the view-id style names while the fields use shorter ones, e.g. ivDocumentBack
   * is stored as backButton; _localFieldCount goes straight to the base class.
   */
  public ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivDocumentBack, ImageView ivDocumentEdit,
      StkRecycleView rvDocumentList, TextView tvDocumentCancel, TextView tvDocumentDelete,
      TextView tvDocumentNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = ivDocumentBack;
    this.editButton = ivDocumentEdit;
    this.documentList = rvDocumentList;
    this.cancelText = tvDocumentCancel;
    this.deleteText = tvDocumentDelete;
    this.noDataText = tvDocumentNoData;
  }
}
