/*
 * Holds typed, non-null references to a search screen's views: a text input, back and start
 * buttons, and four layouts, each paired by number with a list, plus an empty-state text. A
 * concrete subclass passes the views into the constructor once. The fields are final, so the set
 * of views is fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityFileSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView ivFileSearchBack;

  @NonNull
  public final ImageView ivFileSearchStart;

  @NonNull
  public final LinearLayout view1Layout;

  @NonNull
  public final LinearLayout view2Layout;

  @NonNull
  public final LinearLayout view3Layout;

  @NonNull
  public final LinearLayout view4Layout;

  @NonNull
  public final StkRecycleView searchList1;

  @NonNull
  public final StkRecycleView searchList2;

  @NonNull
  public final StkRecycleView searchList3;

  @NonNull
  public final StkRecycleView searchList4;

  @NonNull
  public final TextView noDataText;

  /**
   * Twelve views follow the three base-class arguments. ivFileSearchBack and ivFileSearchStart
   * keep their names, while the rest are shortened, e.g. llFileSearchView1 becomes view1Layout and
   * rvSearchList1 becomes searchList1.
   */
  public ActivityFileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFileSearch, ImageView ivFileSearchBack, ImageView ivFileSearchStart,
      LinearLayout llFileSearchView1, LinearLayout llFileSearchView2,
      LinearLayout llFileSearchView3, LinearLayout llFileSearchView4,
      StkRecycleView rvSearchList1, StkRecycleView rvSearchList2, StkRecycleView rvSearchList3,
      StkRecycleView rvSearchList4, TextView tvFileSearchNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = etFileSearch;
    this.ivFileSearchBack = ivFileSearchBack;
    this.ivFileSearchStart = ivFileSearchStart;
    this.view1Layout = llFileSearchView1;
    this.view2Layout = llFileSearchView2;
    this.view3Layout = llFileSearchView3;
    this.view4Layout = llFileSearchView4;
    this.searchList1 = rvSearchList1;
    this.searchList2 = rvSearchList2;
    this.searchList3 = rvSearchList3;
    this.searchList4 = rvSearchList4;
    this.noDataText = tvFileSearchNoData;
  }
}
