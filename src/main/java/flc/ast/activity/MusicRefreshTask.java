/*
 * Runnable that, when run, calls its MusicActivity's dismissDialog, then cancelEdit, then getData,
 * in order.
 */
package flc.ast.activity;

public class MusicRefreshTask implements Runnable {
    public final MusicActivity owner;

    public MusicRefreshTask(MusicActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.cancelEdit();
        owner.getData();
    }
}
