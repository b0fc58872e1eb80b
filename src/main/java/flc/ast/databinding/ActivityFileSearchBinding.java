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
  public final EditText etFileSearch;

  @NonNull
  public final ImageView ivFileSearchBack;

  @NonNull
  public final ImageView ivFileSearchStart;

  @NonNull
  public final LinearLayout llFileSearchView1;

  @NonNull
  public final LinearLayout llFileSearchView2;

  @NonNull
  public final LinearLayout llFileSearchView3;

  @NonNull
  public final LinearLayout llFileSearchView4;

  @NonNull
  public final StkRecycleView rvSearchList1;

  @NonNull
  public final StkRecycleView rvSearchList2;

  @NonNull
  public final StkRecycleView rvSearchList3;

  @NonNull
  public final StkRecycleView rvSearchList4;

  @NonNull
  public final TextView tvFileSearchNoData;

  public ActivityFileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFileSearch, ImageView ivFileSearchBack, ImageView ivFileSearchStart,
      LinearLayout llFileSearchView1, LinearLayout llFileSearchView2,
      LinearLayout llFileSearchView3, LinearLayout llFileSearchView4,
      StkRecycleView rvSearchList1, StkRecycleView rvSearchList2, StkRecycleView rvSearchList3,
      StkRecycleView rvSearchList4, TextView tvFileSearchNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFileSearch = etFileSearch;
    this.ivFileSearchBack = ivFileSearchBack;
    this.ivFileSearchStart = ivFileSearchStart;
    this.llFileSearchView1 = llFileSearchView1;
    this.llFileSearchView2 = llFileSearchView2;
    this.llFileSearchView3 = llFileSearchView3;
    this.llFileSearchView4 = llFileSearchView4;
    this.rvSearchList1 = rvSearchList1;
    this.rvSearchList2 = rvSearchList2;
    this.rvSearchList3 = rvSearchList3;
    this.rvSearchList4 = rvSearchList4;
    this.tvFileSearchNoData = tvFileSearchNoData;
  }
}
