/*
 * Runnable that, when run, calls its FileManageActivity's dismissDialog and then getZipRecord, in
 * that order.
 */
package flc.ast.activity;

public class FileManageRecordAltTask implements Runnable {
    public final FileManageActivity owner;

    public FileManageRecordAltTask(FileManageActivity activity) {
        owner = activity;
    }

    public void run() {
        owner.dismissDialog();
        owner.getZipRecord();
    }
}
