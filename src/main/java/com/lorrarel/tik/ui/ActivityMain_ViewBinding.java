/*
 * Binds ActivityMain's view fields by id from a source view and clears them on unbind. The
 * constructor fills the container, clip container, radio group, message button and bottom bar, and
 * fails through Butterknife if a required id is missing or has another type. unbind nulls each
 * field and the target, and a second call throws IllegalStateException.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.RedDotRadioButton;

public class ActivityMain_ViewBinding implements Unbinder {
    private ActivityMain target;

    public ActivityMain_ViewBinding(ActivityMain target, View source) {
        this.target = target;

        target.container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.clipCcontainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.clip_container, "field 'clipCcontainer'", FrameLayout.class);
        target.radioGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.rbMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RedDotRadioButton.class);
        target.rlBottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityMain activityMain = this.target;
        if (activityMain == null) {
            // A null target means unbind already ran, so reuse of a cleared binding fails loudly
            // instead of silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activityMain.container = null;
        activityMain.clipCcontainer = null;
        activityMain.radioGroup = null;
        activityMain.rbMessage = null;
        activityMain.rlBottom = null;
    }
}
