/*
 * Abstract data binding class that holds one public final reference to each view of a layout: an
 * event container, two image views, a linear layout, a relative layout and nine text views. Every
 * reference comes from the constructor and is marked non-null, and nothing here reads or changes
 * the views.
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

public abstract class ActivityApkMoreBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final ImageView ivApkMoreBack;

  @NonNull
  public final ImageView ivApkMoreLog;

  @NonNull
  public final LinearLayout llApkMorePathCopy;

  @NonNull
  public final RelativeLayout rlApkMoreShare;

  @NonNull
  public final TextView tvApkDetailsPath;

  @NonNull
  public final TextView tvApkMoreDate1;

  @NonNull
  public final TextView tvApkMoreDate2;

  @NonNull
  public final TextView tvApkMoreDelete;

  @NonNull
  public final TextView tvApkMoreInstall;

  @NonNull
  public final TextView tvApkMoreName;

  @NonNull
  public final TextView tvApkMorePackageName;

  @NonNull
  public final TextView tvApkMoreSize;

  @NonNull
  public final TextView tvApkMoreVersion;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and the rest are stored one to one
   * in the fields of the same name, so a subclass must pass the views in this order.
   */
  public ActivityApkMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container container5, ImageView ivApkMoreBack, ImageView ivApkMoreLog,
      LinearLayout llApkMorePathCopy, RelativeLayout rlApkMoreShare, TextView tvApkDetailsPath,
      TextView tvApkMoreDate1, TextView tvApkMoreDate2, TextView tvApkMoreDelete,
      TextView tvApkMoreInstall, TextView tvApkMoreName, TextView tvApkMorePackageName,
      TextView tvApkMoreSize, TextView tvApkMoreVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivApkMoreBack = ivApkMoreBack;
    this.ivApkMoreLog = ivApkMoreLog;
    this.llApkMorePathCopy = llApkMorePathCopy;
    this.rlApkMoreShare = rlApkMoreShare;
    this.tvApkDetailsPath = tvApkDetailsPath;
    this.tvApkMoreDate1 = tvApkMoreDate1;
    this.tvApkMoreDate2 = tvApkMoreDate2;
    this.tvApkMoreDelete = tvApkMoreDelete;
    this.tvApkMoreInstall = tvApkMoreInstall;
    this.tvApkMoreName = tvApkMoreName;
    this.tvApkMorePackageName = tvApkMorePackageName;
    this.tvApkMoreSize = tvApkMoreSize;
    this.tvApkMoreVersion = tvApkMoreVersion;
  }
}
