/*
 * Base class for the list rows: it keeps an adapter position, a selected flag that the divider
 * decoration reads, and an abstract type code for each subclass.
 */
package com.lorrarel.tik.ui.adapter.me;

// 列表项基类
public abstract class MeListItem {
    private int position;
    private boolean selected = false;

    protected abstract int getItemType();

    public int getPosition() {
        return position;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
