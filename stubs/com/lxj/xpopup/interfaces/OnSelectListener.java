// Stand-in for XPopup's OnSelectListener (com.lxj.xpopup, which no registry serves).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
