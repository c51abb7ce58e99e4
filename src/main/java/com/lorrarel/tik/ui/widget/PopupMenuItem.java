package com.lorrarel.tik.ui.widget;

import android.graphics.drawable.Drawable;

/**
 * One entry of a PopupMenu: the id handed to the listener, a title and an optional icon.
 */
public class PopupMenuItem {

    private int id;
    private String title;
    private Drawable icon;

    public PopupMenuItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
