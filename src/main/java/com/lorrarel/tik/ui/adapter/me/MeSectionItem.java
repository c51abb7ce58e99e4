/*
 * Plain data row with a title, subtitle, description and four integers: count, amount, level and
 * rank. Each field has a setter and a getter, and no value is checked. Integers start at zero and
 * strings at null until they are set.
 */
package com.lorrarel.tik.ui.adapter.me;

public class MeSectionItem extends MeListItem {
    private String title;
    private String subtitle;

    private int count;
    private int amount;

    private String desc;

    private int level;
    private int rank;
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public int getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDesc() {
        return desc;
    }
    public void setLevel(int level) {
        this.level = level;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getLevel() {
        return level;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Type code 1 differs from the 0, 3 and 5 returned by the other row classes.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
