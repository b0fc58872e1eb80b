/*
 * Holds the views of a transfer screen as final fields set once by the constructor. It has two
 * recycler lists (receive and transfer), two LinearLayout sections, a storage bar with its texts,
 * and texts for counts, kinds and the empty state. Screen code reads these fields directly and
 * supplies adapters and text itself.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyProgressBar;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentTranBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  /**
   * Two separate sections; showing one does not hide the other, so toggling needs both.
   */
  @NonNull
  public final LinearLayout llComp;

  @NonNull
  public final LinearLayout llTran;

  /**
   * Two independent lists; each needs its own adapter and data.
   */
  @NonNull
  public final StkRecycleView rvReceive;

  @NonNull
  public final StkRecycleView rvTransfer;

  /**
   * The storage bar shares its data with tvStorage and tvUsedMemory below, so all three should be
   * written from the same numbers.
   */
  @NonNull
  public final MyProgressBar storageProgressBar;

  @NonNull
  public final TextView tvZipNum;

  @NonNull
  public final TextView tvTranKind1;

  @NonNull
  public final TextView tvTranKind2;

  @NonNull
  public final TextView tvStorage;

  /**
   * Empty-state text, separate from both lists.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvUsedMemory;

  /**
   * The argument order must match the caller's order; same-typed neighbours such as the two
   * recycler views would otherwise bind silently swapped.
   */
  public FragmentTranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, LinearLayout llComp, LinearLayout llTran,
      StkRecycleView rvReceive, StkRecycleView rvTransfer, MyProgressBar storageProgressBar,
      TextView tvZipNum, TextView tvTranKind1, TextView tvTranKind2, TextView tvStorage,
      TextView tvNoData, TextView tvRecordNum, TextView tvUsedMemory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.llComp = llComp;
    this.llTran = llTran;
    this.rvReceive = rvReceive;
    this.rvTransfer = rvTransfer;
    this.storageProgressBar = storageProgressBar;
    this.tvZipNum = tvZipNum;
    this.tvTranKind1 = tvTranKind1;
    this.tvTranKind2 = tvTranKind2;
    this.tvStorage = tvStorage;
    this.tvNoData = tvNoData;
    this.tvRecordNum = tvRecordNum;
    this.tvUsedMemory = tvUsedMemory;
  }
}
