/*
 * Binds the add-time dialog's close button, label and OK button into a
 * VideoGameAddTimeDialog$Builder, failing if the layout lacks any of the three ids. Only the close
 * button gets a click listener, and its view is kept so unbind can remove that listener. unbind
 * clears the builder's three fields and throws IllegalStateException if called a second time.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoGameAddTimeDialog$Builder_ViewBinding implements Unbinder {
    private VideoGameAddTimeDialog$Builder target;

    private View closeView;

    public VideoGameAddTimeDialog$Builder_ViewBinding(VideoGameAddTimeDialog$Builder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'ibCloseOnClick'");
        // castView throws, naming the field, if the ib_close view is not an ImageButton.
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        closeView = view;
        view.setOnClickListener(new AddTimeCloseClickListener(this, target));

        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
        target.buttonOK = Utils.findRequiredViewAsType(source, R.id.nav_ok, "field 'buttonOK'", Button.class);
    }

    @Override
    public void unbind() {
        VideoGameAddTimeDialog$Builder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.txtLabel = null;
        target.buttonOK = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
