/*
 * Abstract base for the music screen's binding that keeps seven final view references, each
 * assigned once from the constructor's arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivMusicBack;

  @NonNull
  public final ImageView ivMusicEdit;

  @NonNull
  public final StkRecycleView rvMusic;

  @NonNull
  public final TextView tvMusicCancel;

  @NonNull
  public final TextView tvMusicDelete;

  @NonNull
  public final TextView tvMusicNoData;

  /**
   * Arguments are positional and several share a type (two ImageViews and three TextViews), so a
   * caller that swaps back and edit, or cancel and delete, still compiles but wires the wrong
   * views.
   */
  public ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivBack, ImageView ivEdit,
      StkRecycleView rvMusicList, TextView tvCancel, TextView tvDelete, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivMusicBack = ivBack;
    this.ivMusicEdit = ivEdit;
    // rvMusicList is stored under the field name rvMusic.
    this.rvMusic = rvMusicList;
    this.tvMusicCancel = tvCancel;
    this.tvMusicDelete = tvDelete;
    this.tvMusicNoData = tvNoData;
  }
}
