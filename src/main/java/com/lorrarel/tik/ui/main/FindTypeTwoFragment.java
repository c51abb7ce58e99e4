/*
 * Configures BaseFindFragment with list type 2 and a span count of 3.
 */
package com.lorrarel.tik.ui.main;

public class FindTypeTwoFragment extends BaseFindFragment {
    @Override
    protected int getListType() {
        return 2;
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }
}
