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
  public final StkEvent5Container a;

  @NonNull
  public final EditText b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final StkRecycleView e;

  @NonNull
  public final TextView f;

  public ActivityApkSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container container, EditText searchInput, ImageView backImage,
      ImageView startImage, StkRecycleView list, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = container;
    this.b = searchInput;
    this.c = backImage;
    this.d = startImage;
    this.e = list;
    this.f = noDataText;
  }
}
