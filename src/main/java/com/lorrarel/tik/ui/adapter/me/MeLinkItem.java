/*
 * List row holding an icon URL, name and count, which are read through getters and tagged with
 * item type 3.
 */
package com.lorrarel.tik.ui.adapter.me;

public class MeLinkItem extends MeListItem {
    private String iconUrl;
    private String name;
    private int count;

    public String getIconUrl() {
        return iconUrl;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    /**
     * Type code 3 sets link rows apart from setting (0), section (1) and user (5) rows.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
