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
  public final ImageView logoImage;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  public ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView backImage, ImageView logoImage,
      StkRecycleView list, TextView titleText, TextView subtitleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backImage = backImage;
    this.logoImage = logoImage;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
