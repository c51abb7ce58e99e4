package com.lorrarel.tik.ui.adapter.me;

/**
 * This is an option row with item type 4: a title, an icon and a check mark, the selected flag
 * coming from MeListItem. The last row of a group hides its divider.
 */
public class OptionItem extends MeListItem {
    private String title;
    private int iconId;
    private boolean last;

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    public boolean isLast() {
        return last;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
