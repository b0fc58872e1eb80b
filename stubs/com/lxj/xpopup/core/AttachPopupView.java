// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, which no registry serves): a view that inflates
// getImplLayoutId() into itself, calls onCreate() and shows in a PopupWindow below its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends FrameLayout {
    public View attachView;
    public boolean touchThrough;
    private PopupWindow popupWindow;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public AttachPopupView show() {
        if (popupWindow == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            }
            onCreate();
            // not focusable = taps outside also reach the screen below (XPopup's touch-through)
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, !touchThrough);
            popupWindow.setOutsideTouchable(true);
        }
        // Always drops below the anchor; XPopup flips above when space below runs short.
        popupWindow.showAsDropDown(attachView);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
