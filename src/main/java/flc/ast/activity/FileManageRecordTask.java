/*
 * Runnable that, when run, calls its FileManageActivity's dismissDialog and then getZipRecord, in
 * that order.
 */
package flc.ast.activity;

public class FileManageRecordTask implements Runnable {
    public final FileManageActivity owner;

    public FileManageRecordTask(FileManageActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.getZipRecord();
    }
}
