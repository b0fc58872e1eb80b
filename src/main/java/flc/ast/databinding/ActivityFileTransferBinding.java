/*
 * Typed view holder for the file transfer layout. It groups five numbered kinds, each made of a
 * LinearLayout, an ImageView and a TextView, together with five StkRecycleView lists, an
 * empty-state text, a start text and back and scan buttons. All fields are annotated non-null, are
 * final and are assigned once in the constructor. A concrete subclass supplies the views in
 * parameter order, so the order of the constructor's parameters is the contract between the two
 * classes.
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

public abstract class ActivityFileTransferBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivFileTransferBack;

  /**
   * viewFileTransferKind1 to viewFileTransferKind5 are ImageViews despite the view prefix. The
   * same number links each one to its llFileTransferKind and tvFileTransferKind siblings.
   */
  @NonNull
  public final ImageView viewFileTransferKind1;

  @NonNull
  public final ImageView viewFileTransferKind2;

  @NonNull
  public final ImageView viewFileTransferKind3;

  @NonNull
  public final ImageView viewFileTransferKind4;

  @NonNull
  public final ImageView viewFileTransferKind5;

  @NonNull
  public final ImageView ivFileTransferScan;

  @NonNull
  public final LinearLayout llFileTransferKind1;

  @NonNull
  public final LinearLayout llFileTransferKind2;

  @NonNull
  public final LinearLayout llFileTransferKind3;

  @NonNull
  public final LinearLayout llFileTransferKind4;

  @NonNull
  public final LinearLayout llFileTransferKind5;

  /**
   * There is one StkRecycleView per content category, named for apps, contacts, music, pictures
   * and videos.
   */
  @NonNull
  public final StkRecycleView rvFileTransferApp;

  @NonNull
  public final StkRecycleView rvFileTransferContacts;

  @NonNull
  public final StkRecycleView rvFileTransferMusic;

  @NonNull
  public final StkRecycleView rvFileTransferPicture;

  @NonNull
  public final StkRecycleView rvFileTransferVideo;

  @NonNull
  public final TextView tvFileTransferKind1;

  @NonNull
  public final TextView tvFileTransferKind2;

  @NonNull
  public final TextView tvFileTransferKind3;

  @NonNull
  public final TextView tvFileTransferKind4;

  @NonNull
  public final TextView tvFileTransferKind5;

  @NonNull
  public final TextView tvFileTransferNoData;

  @NonNull
  public final TextView tvFileTransferStart;

  /**
   * Parameters are matched by position. The five ImageViews, five LinearLayouts, five lists and
   * seven TextViews each share a type, so a swapped argument compiles without error but binds the
   * wrong view.
   */
  public ActivityFileTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivFileTransferBack,
      ImageView viewFileTransferKind1, ImageView viewFileTransferKind2,
      ImageView viewFileTransferKind3, ImageView viewFileTransferKind4,
      ImageView viewFileTransferKind5, ImageView ivFileTransferScan,
      LinearLayout llFileTransferKind1, LinearLayout llFileTransferKind2,
      LinearLayout llFileTransferKind3, LinearLayout llFileTransferKind4,
      LinearLayout llFileTransferKind5, StkRecycleView rvFileTransferApp,
      StkRecycleView rvFileTransferContacts, StkRecycleView rvFileTransferMusic,
      StkRecycleView rvFileTransferPicture, StkRecycleView rvFileTransferVideo,
      TextView tvFileTransferKind1, TextView tvFileTransferKind2, TextView tvFileTransferKind3,
      TextView tvFileTransferKind4, TextView tvFileTransferKind5, TextView tvFileTransferNoData,
      TextView tvFileTransferStart) {
    // _localFieldCount is passed up to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivFileTransferBack = ivFileTransferBack;
    this.viewFileTransferKind1 = viewFileTransferKind1;
    this.viewFileTransferKind2 = viewFileTransferKind2;
    this.viewFileTransferKind3 = viewFileTransferKind3;
    this.viewFileTransferKind4 = viewFileTransferKind4;
    this.viewFileTransferKind5 = viewFileTransferKind5;
    this.ivFileTransferScan = ivFileTransferScan;
    this.llFileTransferKind1 = llFileTransferKind1;
    this.llFileTransferKind2 = llFileTransferKind2;
    this.llFileTransferKind3 = llFileTransferKind3;
    this.llFileTransferKind4 = llFileTransferKind4;
    this.llFileTransferKind5 = llFileTransferKind5;
    this.rvFileTransferApp = rvFileTransferApp;
    this.rvFileTransferContacts = rvFileTransferContacts;
    this.rvFileTransferMusic = rvFileTransferMusic;
    this.rvFileTransferPicture = rvFileTransferPicture;
    this.rvFileTransferVideo = rvFileTransferVideo;
    this.tvFileTransferKind1 = tvFileTransferKind1;
    this.tvFileTransferKind2 = tvFileTransferKind2;
    this.tvFileTransferKind3 = tvFileTransferKind3;
    this.tvFileTransferKind4 = tvFileTransferKind4;
    this.tvFileTransferKind5 = tvFileTransferKind5;
    this.tvFileTransferNoData = tvFileTransferNoData;
    this.tvFileTransferStart = tvFileTransferStart;
  }
}
