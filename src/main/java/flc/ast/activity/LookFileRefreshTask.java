/*
 * Runnable that, when run, calls its LookFileActivity's dismissDialog and then getData, in that
 * order.
 */
package flc.ast.activity;

public class LookFileRefreshTask implements Runnable {
    public final LookFileActivity owner;

    public LookFileRefreshTask(LookFileActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.getData();
    }
}
