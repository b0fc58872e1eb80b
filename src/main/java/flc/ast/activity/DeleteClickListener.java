/*
 * Closes the popup, then has its owning activity delete the file at the bean's path when the
 * delete entry is tapped.
 */
package flc.ast.activity;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener{
    public final FileMorePopup popup;

    public DeleteClickListener(FileMorePopup fileMorePopup) {
        this.popup = fileMorePopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        popup.activity.deleteFileData(popup.bean.getPath());
    }
}
