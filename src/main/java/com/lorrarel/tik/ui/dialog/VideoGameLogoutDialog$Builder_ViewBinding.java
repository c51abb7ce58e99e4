/*
 * Binds the logout dialog's close button and OK button into its builder, and attaches a debounced
 * LogoutCloseListener to the close button only. The close view is retained so unbind can detach
 * that listener. unbind also nulls both builder fields and throws IllegalStateException if run
 * twice.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoGameLogoutDialog$Builder_ViewBinding implements Unbinder {
    private VideoGameLogoutDialog$Builder target;

    private View closeView;

    public VideoGameLogoutDialog$Builder_ViewBinding(VideoGameLogoutDialog$Builder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'ibCloseOnClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        closeView = view;
        // The listener is given both this binding and the target, and its click calls the target's
        // ibCloseOnClick.
        view.setOnClickListener(new LogoutCloseListener(this, target));

        target.buttonOK = Utils.findRequiredViewAsType(source, R.id.nav_ok, "field 'buttonOK'", Button.class);

    }

    @Override
    public void unbind() {
        VideoGameLogoutDialog$Builder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.buttonOK = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
