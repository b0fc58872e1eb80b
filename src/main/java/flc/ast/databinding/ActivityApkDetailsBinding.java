/*
 * Typed view holder for the apk details layout. Each final field references one view of that
 * layout, is annotated non-null and is set once in the constructor, so screens reach views as
 * fields instead of through findViewById. A concrete subclass finds the views and passes them up
 * in the constructor's parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityApkDetailsBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final ImageView ivApkDetailsBack;

  @NonNull
  public final ImageView ivApkDetailsColl;

  @NonNull
  public final ImageView ivApkDetailsLog;

  @NonNull
  public final LinearLayout llApkDetailsPathCopy;

  @NonNull
  public final RelativeLayout rlApkDetailsImport;

  @NonNull
  public final RelativeLayout rlApkDetailsShare;

  @NonNull
  public final TextView tvApkDetailsDate;

  @NonNull
  public final TextView tvApkDetailsLook;

  @NonNull
  public final TextView tvApkDetailsName;

  @NonNull
  public final TextView tvApkDetailsPackageName;

  @NonNull
  public final TextView tvApkDetailsPath;

  @NonNull
  public final TextView tvApkDetailsSize;

  @NonNull
  public final TextView tvApkDetailsUnload;

  @NonNull
  public final TextView tvApkDetailsVersion;

  /**
   * Arguments are matched by position only. Swapping two arguments of the same type, such as the
   * two RelativeLayouts or any two of the TextViews, still compiles but binds the wrong views.
   */
  public ActivityApkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container container5, ImageView ivApkDetailsBack, ImageView ivApkDetailsColl,
      ImageView ivApkDetailsLog, LinearLayout llApkDetailsPathCopy,
      RelativeLayout rlApkDetailsImport, RelativeLayout rlApkDetailsShare,
      TextView tvApkDetailsDate, TextView tvApkDetailsLook, TextView tvApkDetailsName,
      TextView tvApkDetailsPackageName, TextView tvApkDetailsPath, TextView tvApkDetailsSize,
      TextView tvApkDetailsUnload, TextView tvApkDetailsVersion) {
    // _localFieldCount sizes the table of observed fields kept by ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivApkDetailsBack = ivApkDetailsBack;
    this.ivApkDetailsColl = ivApkDetailsColl;
    this.ivApkDetailsLog = ivApkDetailsLog;
    this.llApkDetailsPathCopy = llApkDetailsPathCopy;
    this.rlApkDetailsImport = rlApkDetailsImport;
    this.rlApkDetailsShare = rlApkDetailsShare;
    this.tvApkDetailsDate = tvApkDetailsDate;
    this.tvApkDetailsLook = tvApkDetailsLook;
    this.tvApkDetailsName = tvApkDetailsName;
    this.tvApkDetailsPackageName = tvApkDetailsPackageName;
    this.tvApkDetailsPath = tvApkDetailsPath;
    this.tvApkDetailsSize = tvApkDetailsSize;
    this.tvApkDetailsUnload = tvApkDetailsUnload;
    this.tvApkDetailsVersion = tvApkDetailsVersion;
  }
}
