/*
 * Builds an AlertDialog with a title, message and two buttons through a fluent Builder. The left
 * button defaults to the platform's cancel text and the right button to its OK text. Each setter
 * stores a value and returns the same Builder; build() then creates a new dialog from the stored
 * values, so one Builder can produce several dialogs. The right button's optional text colour is
 * applied only once the dialog is shown.
 */
package stark.common.basic.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class GeneralEvtDialog extends AlertDialog {

    /**
     * Private, so dialogs come only from Builder.build().
     */
    private GeneralEvtDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private View.OnClickListener leftBtnListener;
        private View.OnClickListener rightBtnListener;
        /**
         * Boxed so null can mean keep the theme's button colour.
         */
        private Integer rightBtnTextColor;

        /**
         * Needs a Context at once, to read the default button labels.
         */
        public Builder(Context context) {
            this.context = context;
            leftBtnText = context.getString(android.R.string.cancel);
            rightBtnText = context.getString(android.R.string.ok);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            rightBtnText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            rightBtnListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            rightBtnTextColor = color;
            return this;
        }

        /** The buttons dismiss the dialog, then call their listener. */
        public GeneralEvtDialog build() {
            GeneralEvtDialog dialog = new GeneralEvtDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            // The listener receives the Button view looked up by which, not the DialogInterface. A
            // null listener just lets the button close the dialog.
            dialog.setButton(BUTTON_NEGATIVE, leftBtnText, (d, which) -> {
                if (leftBtnListener != null) leftBtnListener.onClick(dialog.getButton(which));
            });
            dialog.setButton(BUTTON_POSITIVE, rightBtnText, (d, which) -> {
                if (rightBtnListener != null) rightBtnListener.onClick(dialog.getButton(which));
            });
            if (rightBtnTextColor != null) {
                // Colouring waits for show because AlertDialog creates its buttons only when
                // shown; getButton would return null here at build time.
                dialog.setOnShowListener(d -> dialog.getButton(BUTTON_POSITIVE).setTextColor(rightBtnTextColor));
            }
            return dialog;
        }
    }
}
