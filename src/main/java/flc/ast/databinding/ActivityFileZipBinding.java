/*
 * Typed view holder for the file zip layout: a root container, a back button, a start row, a list,
 * a compress button, format and title texts, and an empty-state text. All fields are final and are
 * assigned once in the constructor from views that a subclass supplies.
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

public abstract class ActivityFileZipBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final StkRecycleView zipList;

  @NonNull
  public final TextView compButton;

  @NonNull
  public final TextView formatText;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The four TextViews arrive by position, so their order must match the subclass's call exactly,
   * or texts end up on the wrong views.
   */
  public ActivityFileZipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container rootLayout, ImageView backButton, LinearLayout startLayout,
      StkRecycleView zipList, TextView compButton, TextView formatText, TextView emptyLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.startLayout = startLayout;
    this.zipList = zipList;
    this.compButton = compButton;
    this.formatText = formatText;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
  }
}
