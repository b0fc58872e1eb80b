/*
 * Runs after one item is decompressed. It marks that item finished and starts decompressing the
 * next one, so the activity's list is handled one item at a time through its shared itemPos
 * cursor.
 */
package flc.ast.activity;

public class FileZipDecompressTask implements Runnable {
    public final FileZipActivity owner;
    public final boolean success;

    public FileZipDecompressTask(FileZipActivity activity, boolean success) {
        owner = activity;
        this.success = success;
    }

    public void run() {
        if (success) owner.zipAdapter.getItem(owner.itemPos).progress = 100;
        owner.zipAdapter.notifyItemChanged(owner.itemPos);
        // With 3 items, positions 0 and 1 advance; at position 2 isCompCom becomes true and the
        // chain stops.
        if (owner.itemPos < owner.zipAdapter.getValidData().size() - 1) {
            owner.isCompCom = false;
            owner.itemPos++;
            owner.disCompress(owner.zipAdapter.getItem(owner.itemPos).path);
            return;
        }
        owner.isCompCom = true;
    }
}
