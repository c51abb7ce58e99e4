/*
 * Fragment whose onClick is called by its binding whenever the bound button is tapped.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.ui.base.BaseFragment;

public class SetPasswordSuccessFragment extends BaseFragment {

    @Override
    protected boolean usesEventBus() {
        throw new AbstractMethodError();
    }

    public void onClick() {
        throw null;
    }
}
