/*
 * Closes the popup, then shares its file through the activity, parsing the bean's stored uri
 * string into a Uri.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

public class ShareClickListener implements View.OnClickListener{
    public final FileMorePopup popup;

    public ShareClickListener(FileMorePopup fileMorePopup) {
        this.popup = fileMorePopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        popup.activity.shareFile(Uri.parse(popup.bean.uri));
    }
}
