/*
 * Binds only the info dialog's OK button into its builder and attaches no listener. unbind
 * therefore just clears that field and the target, and it throws IllegalStateException on a
 * repeated call.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoGameInfoDialog$Builder_ViewBinding implements Unbinder {
    private VideoGameInfoDialog$Builder target;

    public VideoGameInfoDialog$Builder_ViewBinding(VideoGameInfoDialog$Builder target, View source) {
        this.target = target;

        // Throws if nav_ok is missing or is not a Button.
        target.buttonOK = Utils.findRequiredViewAsType(source, R.id.nav_ok, "field 'buttonOK'", Button.class);
    }

    @Override
    public void unbind() {
        VideoGameInfoDialog$Builder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonOK = null;

    }
}
