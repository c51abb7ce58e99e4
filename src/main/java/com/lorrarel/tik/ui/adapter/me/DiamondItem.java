/*
 * Plain data holder for the Me list's diamond row, which MeFragment fills with a title, a point
 * count, a value and a currency name; getItemType returns the constant 2 to tell this row apart
 * from the other MeListItem kinds, such as OptionItem with 4.
 */
package com.lorrarel.tik.ui.adapter.me;

/**
 * This is the diamond row with item type 2: the points held and what they are worth.
 */
public class DiamondItem extends MeListItem {
    private int points;
    private String currency;
    /**
     * Kept as text exactly as set; nothing here computes it from points.
     */
    private String value;
    private String title;
    private int iconId;

    public int getPoints() {
        return points;
    }

    public String getCurrency() {
        return currency;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
