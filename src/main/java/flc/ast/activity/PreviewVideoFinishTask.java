/*
 * Ends the video preview after a delete. It hides the dialog, shows a success toast and returns
 * RESULT_OK, which makes VideoActivity reload.
 */
package flc.ast.activity;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import jpkj.mhqp.xgts.R;

public class PreviewVideoFinishTask implements Runnable {
    public final PreviewVideoActivity owner;

    public PreviewVideoFinishTask(PreviewVideoActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        ToastUtils.showShort(R.string.delete_suc);
        owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }
}
