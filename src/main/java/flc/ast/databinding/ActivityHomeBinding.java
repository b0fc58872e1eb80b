/*
 * Typed view holder for the home layout. HomeActivity uses these fields to switch between the
 * fragment container and the apk shortcut row and to attach click listeners to every tab and
 * shortcut text. The fields are final and are set only in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHomeContainer;

  @NonNull
  public final LinearLayout llHomeApk;

  @NonNull
  public final TextView tvHomeApk;

  @NonNull
  public final TextView tvHomeApkColl;

  @NonNull
  public final TextView tvHomeApkImport;

  @NonNull
  public final TextView tvHomeApkInfo;

  @NonNull
  public final TextView tvHomeApkSearch;

  @NonNull
  public final TextView tvHomeFile;

  @NonNull
  public final TextView tvHomeTran;

  /**
   * Seven TextViews arrive by position, so ActivityHomeBindingImpl must pass them in this order,
   * or clicks and colours land on the wrong tab.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHomeContainer, LinearLayout llHomeApk, TextView tvHomeApk, TextView tvHomeApkColl,
      TextView tvHomeApkImport, TextView tvHomeApkInfo, TextView tvHomeApkSearch, TextView tvHomeFile,
      TextView tvHomeTran) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeContainer = flHomeContainer;
    this.llHomeApk = llHomeApk;
    this.tvHomeApk = tvHomeApk;
    this.tvHomeApkColl = tvHomeApkColl;
    this.tvHomeApkImport = tvHomeApkImport;
    this.tvHomeApkInfo = tvHomeApkInfo;
    this.tvHomeApkSearch = tvHomeApkSearch;
    this.tvHomeFile = tvHomeFile;
    this.tvHomeTran = tvHomeTran;
  }
}
