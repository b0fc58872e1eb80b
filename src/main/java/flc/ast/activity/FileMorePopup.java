/*
 * Attached popup menu for one file entry, built from the dialog_xpopup layout. Its share, delete
 * and rename entries each get a listener that holds this popup. Through the popup's public
 * activity and bean fields, each listener reaches the activity and the file.
 */
package flc.ast.activity;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.bean.MyFileBean;

import jpkj.mhqp.xgts.R;

class FileMorePopup extends AttachPopupView {
    public final FileManageActivity activity;
    public final MyFileBean bean;
    public FileMorePopup(FileManageActivity fileManageActivity,Context context, MyFileBean item) {
        super(context);
        activity = fileManageActivity;
        bean = item;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so that the layout's entry views exist when findViewById looks
        // them up.
        findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.tvDialogXpopupRename).setOnClickListener(new RenameClickListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_xpopup;
    }
}
