/*
 * Runnable that, when run, calls its DocumentActivity's dismissDialog, then cancelEdit, then
 * getData, in that order.
 */
package flc.ast.activity;

public class DocumentRefreshTask implements Runnable {
    public final DocumentActivity owner;

    public DocumentRefreshTask(DocumentActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.cancelEdit();
        owner.getData();
    }
}
