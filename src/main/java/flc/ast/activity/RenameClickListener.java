/*
 * Starts renaming the popup's file by recording its path on the activity as the rename target and
 * opening the activity's rename dialog.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;

public class RenameClickListener implements View.OnClickListener{
    public final FileMorePopup popup;

    public RenameClickListener(FileMorePopup fileMorePopup) {
        this.popup = fileMorePopup;
    }
    @Override
    public void onClick(View view) {
        popup.dismiss();
        popup.activity.selPath = popup.bean.getPath();
        // Prefills the dialog with the current name minus its extension, so "a.txt" shows as "a".
        popup.activity.dialogRename.setText(FileUtils.getFileNameNoExtension(popup.bean.getPath()));
        popup.activity.myRenameDialog.show();
    }
}
