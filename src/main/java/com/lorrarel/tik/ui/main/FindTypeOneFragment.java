/*
 * Configures BaseFindFragment with list type 1 and a span count of 2.
 */
package com.lorrarel.tik.ui.main;

public class FindTypeOneFragment extends BaseFindFragment {
    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }
}
