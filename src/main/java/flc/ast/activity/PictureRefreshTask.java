/*
 * Runnable that, when run, calls its PictureActivity's dismissDialog, then cancelEdit, then
 * getData, in that order.
 */
package flc.ast.activity;

public class PictureRefreshTask implements Runnable {
    public final PictureActivity owner;

    public PictureRefreshTask(PictureActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.cancelEdit();
        owner.getData();
    }
}
