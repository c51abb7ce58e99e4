/*
 * Fragment whose price label and frame layout fields are package-private so
 * MatchFragment_ViewBinding, in the same package, can assign and clear them directly.
 */
package com.lorrarel.tik.ui.main;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrarel.tik.ui.base.BaseFragment;

public class MatchFragment extends BaseFragment {


    TextView tvPriceChat;
    FrameLayout fLayout;


    @Override
    protected boolean usesEventBus() {
        throw new AbstractMethodError();
    }

    public void onMatchLogClicked() {
        throw null;
    }
}
