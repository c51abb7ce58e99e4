/*
 * Binds the permission dialog's views into PermissionDialog.Builder's package-private fields,
 * ButterKnife style, and attaches click listeners to the cancel, OK and close views. The
 * constructor keeps those three clickable views so unbind can detach their listeners. unbind nulls
 * every bound builder field and may run only once; a second call throws IllegalStateException.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class PermissionDialog$Builder_ViewBinding implements Unbinder {
    private PermissionDialog.Builder target;

    /**
     * Kept only so unbind can remove the listener set on each view.
     */
    private View cancelView;
    private View okView;
    private View closeView;

    public PermissionDialog$Builder_ViewBinding(PermissionDialog.Builder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so every id looked up here
        // must exist in it. The description string only names the field in that error.
        view = Utils.findRequiredView(source, R.id.nav_cancel, "field 'buttonCancel' and method 'onClickCancel'");
        target.buttonCancel = Utils.castView(view, R.id.nav_cancel, "field 'buttonCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new PermissionCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.nav_ok, "field 'buttonOK' and method 'onClickOk'");
        // castView throws, naming the field, if the view found under nav_ok is not a TextView.
        target.buttonOK = Utils.castView(view, R.id.nav_ok, "field 'buttonOK'", TextView.class);
        okView = view;
        view.setOnClickListener(new PermissionOkClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.nav_close, "field 'btnClose' and method 'onClickCancel'");
        target.btnClose = Utils.castView(view, R.id.nav_close, "field 'btnClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new PermissionBackClickListener(this, target));

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionDialog.Builder target = this.target;
        // Nulling target before clearing makes a repeated unbind fail at once instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonOK = null;
        target.btnClose = null;
        target.tvContent = null;
        target.ivImg = null;
        target.tvTitle = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
