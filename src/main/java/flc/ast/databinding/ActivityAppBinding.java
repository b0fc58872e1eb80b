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
  public final StkEvent1Container a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final StkRecycleView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  public ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView backImage, ImageView logoImage,
      StkRecycleView list, TextView titleText, TextView subtitleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = container;
    this.b = backImage;
    this.c = logoImage;
    this.d = list;
    this.e = titleText;
    this.f = subtitleText;
    this.g = countText;
  }
}
