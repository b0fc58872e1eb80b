/*
 * Runnable that, when run, calls its VideoActivity's dismissDialog, then cancelEdit, then getData,
 * in order.
 */
package flc.ast.activity;

public class VideoRefreshTask implements Runnable {
    public final VideoActivity owner;

    public VideoRefreshTask(VideoActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.cancelEdit();
        owner.getData();
    }
}
