/*
 * Runnable that, when run, calls its LookFileActivity's dismissDialog and then getData, in that
 * order.
 */
package flc.ast.activity;

public class LookFileRefreshAltTask implements Runnable {
    public final LookFileActivity owner;

    public LookFileRefreshAltTask(LookFileActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.getData();
    }
}
