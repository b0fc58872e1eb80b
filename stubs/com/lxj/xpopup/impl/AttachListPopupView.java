// Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup, which no registry serves): a list of rows
// (icon + title) built in code; a tap on a row calls onSelect(index, title) and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] titles;
    private final int[] icons;
    private final OnSelectListener selectListener;
    private int contentGravity = Gravity.CENTER;

    public AttachListPopupView(Context context, String[] titles, int[] icons, OnSelectListener selectListener) {
        super(context);
        this.titles = titles;
        this.icons = icons;
        this.selectListener = selectListener;
    }

    public AttachListPopupView setContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // This stub returns no layout id and builds its rows in code in onCreate, unlike XPopup,
        // whose class supplies a list layout here.
        return 0;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(titles[i]);
            row.setTextColor(Color.BLACK);
            row.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
            // Unlike XPopup, which hides the icon when the icon array is null or too short, this
            // stub reads icons[i] with no check.
            row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
            row.setCompoundDrawablePadding(pad);
            row.setPadding(pad, pad, pad * 2, pad);
            row.setOnClickListener(v -> {
                selectListener.onSelect(index, titles[index]);
                dismiss();
            });
            list.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        addView(list);
    }
}
