/*
 * Keeps a single modal loading dialog, built in code as a spinner next to a message text. Each
 * show(String) puts new text into that same view, so one instance can be shown repeatedly with
 * different messages.
 */
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/** The modal loading dialog behind showDialog(String) / dismissDialog() of the base activity and fragment. */
class LoadingDialog extends Dialog {

    private final TextView mMsgView;

    LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView; a window feature cannot be requested once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only taps outside are blocked. Back still cancels because setCancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false);
        int pad = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        mMsgView = new TextView(context);
        mMsgView.setPadding(pad, 0, 0, 0);
        root.addView(mMsgView);
        setContentView(root);
    }

    /**
     * Package-private; the text is replaced on every call, and the dialog is never rebuilt.
     */
    void show(String msg) {
        mMsgView.setText(msg);
        show();
    }
}
