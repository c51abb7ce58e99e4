/*
 * Binds the price dialog's OK button, three text views and yes/no radio group into
 * VideoGamePriceDialog.Builder's package-private fields. It attaches no listeners; the builder's
 * setProduct and setCallback add them later. unbind nulls all seven fields and throws
 * IllegalStateException on a second call.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoGamePriceDialog$Builder_ViewBinding implements Unbinder {
    private VideoGamePriceDialog.Builder target;

    public VideoGamePriceDialog$Builder_ViewBinding(VideoGamePriceDialog.Builder target, View source) {
        this.target = target;

        // In this layout nav_ok must be an ImageButton; the cast throws otherwise.
        target.buttonOK = Utils.findRequiredViewAsType(source, R.id.nav_ok, "field 'buttonOK'", ImageButton.class);
        target.tv_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
        target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
        target.tvTargetPrice = Utils.findRequiredViewAsType(source, R.id.tv_target_price, "field 'tvTargetPrice'", TextView.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.radio_yes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radio_yes'", RadioButton.class);
        target.radio_no = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radio_no'", RadioButton.class);
    }

    @Override
    public void unbind() {
        VideoGamePriceDialog.Builder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonOK = null;
        target.tv_desc_1 = null;
        target.tvMyPrice = null;
        target.tvTargetPrice = null;
        target.radio_group = null;
        target.radio_yes = null;
        target.radio_no = null;
    }
}
