// Stand-in for XPopup (com.lxj.xpopup, which no registry serves): only the Builder members the app calls.
// It never dims the background (every caller turns the shadow off), always places the popup below the anchor's
// left edge (every caller turns horizontal centring off) and frees the popup on dismiss.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean touchThrough;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder isTouchThrough(boolean touchThrough) {
            this.touchThrough = touchThrough;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder isCenterHorizontal(boolean centerHorizontal) {
            return this;
        }

        public AttachListPopupView asAttachList(String[] titles, int[] icons, OnSelectListener listener) {
            return (AttachListPopupView) asCustom(new AttachListPopupView(context, titles, icons, listener));
        }

        public AttachPopupView asCustom(AttachPopupView popup) {
            popup.attachView = atView;
            popup.touchThrough = touchThrough;
            return popup;
        }
    }
}
