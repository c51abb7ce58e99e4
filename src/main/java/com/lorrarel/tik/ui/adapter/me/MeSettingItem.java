/*
 * Data row for a setting entry: label, count, hint, tag and enabled flag each have a setter and a
 * getter, while visible and checked have only getters here.
 */
package com.lorrarel.tik.ui.adapter.me;

public class MeSettingItem extends MeListItem {
    private String label;
    private int count;
    private String hint;
    private boolean enabled;
    private boolean visible;
    private boolean checked;
    private String tag;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHint() {
        return hint;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Type code 0 sets setting rows apart from section (1), link (3) and user (5) rows.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
