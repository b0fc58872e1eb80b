/*
 * Ends the picture preview after a delete. It hides the dialog, shows a success toast and finishes
 * with RESULT_OK so the caller can react.
 */
package flc.ast.activity;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import jpkj.mhqp.xgts.R;

public class PreviewPictureFinishTask implements Runnable {
    public final PreviewPictureActivity owner;

    public PreviewPictureFinishTask(PreviewPictureActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        ToastUtils.showShort(R.string.delete_suc);
        owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }
}
