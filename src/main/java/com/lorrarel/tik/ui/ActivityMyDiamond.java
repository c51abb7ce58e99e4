/*
 * Activity that only supplies the activity_my_diamond layout and opts out of event-bus
 * registration by returning false from registerEventBus.
 */
package com.lorrarel.tik.ui;

import android.app.Dialog;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.base.BaseActivity;

public class ActivityMyDiamond extends BaseActivity {

    private Dialog dialog = null;
    private String title = "";
    private boolean enabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_diamond;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }
}
