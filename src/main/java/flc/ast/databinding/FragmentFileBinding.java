/*
 * Holds the views of a storage-summary screen as final fields, set once in the constructor and
 * read directly by the screen code. The layout has a used/free/total memory readout, a ring view,
 * a search box and five categories: app, document, music, picture and video. Each category has a
 * LinearLayout row, a MyProgressBar and two texts, tv*Num and tv*Size. All five groups follow the
 * same naming, so code that updates one category can be repeated for the others by swapping the
 * prefix. None of these views hold data themselves; whatever fills them must write each text and
 * bar.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyProgressBar;
import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class FragmentFileBinding extends ViewDataBinding {
  /**
   * Given to the stats/ad hook; in the layout it is a plain FrameLayout.
   */
  @NonNull
  public final StkEvent1Container container;

  /**
   * The search text field and its image are separate views, so reading the query and handling a
   * tap on the image are wired separately.
   */
  @NonNull
  public final EditText etFileSearch;

  @NonNull
  public final ImageView ivFileSearch;

  /**
   * One row per category; each row pairs with the sb* bar and the tv*Num / tv*Size texts that
   * share its category word.
   */
  @NonNull
  public final LinearLayout llFileApp;

  @NonNull
  public final LinearLayout llFileDocument;

  @NonNull
  public final LinearLayout llFileMusic;

  @NonNull
  public final LinearLayout llFilePicture;

  @NonNull
  public final LinearLayout llFileVideo;

  /**
   * Ring whose setProgress expects 0..100. Until setProgColor is called, the arc is drawn in the
   * Paint's default colour.
   */
  @NonNull
  public final CircularProgressView myCpv;

  /**
   * One bar per category, in the same category order as the rows above.
   */
  @NonNull
  public final MyProgressBar sbApp;

  @NonNull
  public final MyProgressBar sbDocument;

  @NonNull
  public final MyProgressBar sbMusic;

  @NonNull
  public final MyProgressBar sbPicture;

  @NonNull
  public final MyProgressBar sbVideo;

  /**
   * Count and size texts come in pairs per category, and each must be written separately.
   */
  @NonNull
  public final TextView tvAppNum;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvDocumentNum;

  @NonNull
  public final TextView tvDocumentSize;

  /**
   * Two separate free-memory texts; updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvFileFreeMemory1;

  @NonNull
  public final TextView tvFileFreeMemory2;

  /**
   * Total and used memory texts, kept next to the free ones so all three can be filled from one
   * storage read.
   */
  @NonNull
  public final TextView tvFileTotalMemory;

  @NonNull
  public final TextView tvFileUsedMemory;

  @NonNull
  public final TextView tvMusicNum;

  @NonNull
  public final TextView tvMusicSize;

  @NonNull
  public final TextView tvPictureNum;

  @NonNull
  public final TextView tvPictureSize;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * The argument order must match the order in which the implementing subclass passes the views.
   * Swapping two views of the same type would still compile but bind the wrong widgets.
   */
  public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, EditText etFileSearch, ImageView ivFileSearch,
      LinearLayout llFileApp, LinearLayout llFileDocument, LinearLayout llFileMusic,
      LinearLayout llFilePicture, LinearLayout llFileVideo, CircularProgressView myCpv,
      MyProgressBar sbApp, MyProgressBar sbDocument, MyProgressBar sbMusic,
      MyProgressBar sbPicture, MyProgressBar sbVideo, TextView tvAppNum, TextView tvAppSize,
      TextView tvDocumentNum, TextView tvDocumentSize, TextView tvFileFreeMemory1,
      TextView tvFileFreeMemory2, TextView tvFileTotalMemory, TextView tvFileUsedMemory,
      TextView tvMusicNum, TextView tvMusicSize, TextView tvPictureNum, TextView tvPictureSize,
      TextView tvVideoNum, TextView tvVideoSize) {
    // Java requires super first; it registers the root view and local field count before the final
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etFileSearch = etFileSearch;
    this.ivFileSearch = ivFileSearch;
    this.llFileApp = llFileApp;
    this.llFileDocument = llFileDocument;
    this.llFileMusic = llFileMusic;
    this.llFilePicture = llFilePicture;
    this.llFileVideo = llFileVideo;
    this.myCpv = myCpv;
    this.sbApp = sbApp;
    this.sbDocument = sbDocument;
    this.sbMusic = sbMusic;
    this.sbPicture = sbPicture;
    this.sbVideo = sbVideo;
    this.tvAppNum = tvAppNum;
    this.tvAppSize = tvAppSize;
    this.tvDocumentNum = tvDocumentNum;
    this.tvDocumentSize = tvDocumentSize;
    this.tvFileFreeMemory1 = tvFileFreeMemory1;
    this.tvFileFreeMemory2 = tvFileFreeMemory2;
    this.tvFileTotalMemory = tvFileTotalMemory;
    this.tvFileUsedMemory = tvFileUsedMemory;
    this.tvMusicNum = tvMusicNum;
    this.tvMusicSize = tvMusicSize;
    this.tvPictureNum = tvPictureNum;
    this.tvPictureSize = tvPictureSize;
    this.tvVideoNum = tvVideoNum;
    this.tvVideoSize = tvVideoSize;
  }
}
