/*
 * Binds the exchange-code screen's views to a VideoExChangeCodeActivity's fields by id, wires
 * click handlers, and undoes both on unbind. The constructor finds each view in the source view
 * and stores it on the target. The four clickable views (back, OK, copy, share) are also kept in
 * private fields, each with a listener object that holds this binding and the target. unbind may
 * run only once: it nulls the target's view fields, detaches the four listeners and drops the kept
 * views.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class VideoExChangeCodeActivity_ViewBinding implements Unbinder{

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private VideoExChangeCodeActivity target;
    private View btnBackView;
    private View btnOkView;
    private View ivCopyView;
    private View ivShareView;

    /**
     * Each required lookup throws if the id is missing from the source layout, and the typed
     * lookups also throw if the view is not of the given class, so the layout must contain every
     * id used here.
     */
    public VideoExChangeCodeActivity_ViewBinding(VideoExChangeCodeActivity target, View source) {
        this.target = target;

        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageButton.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new ExchangeCodeViewClick(this,target));

        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new ExchangeCodeSubmitClick(this,target));
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
        target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        ivCopyView = view;
        view.setOnClickListener(new ExchangeCodeCopyClick(this,target));

        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new ExchangeCodeShareClick(this,target));

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoExChangeCodeActivity target = this.target;
        // A second unbind call lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRight = null;
        target.tvRight = null;
        target.btnBack = null;
        target.titleLine = null;
        target.tvMobileNumber = null;
        target.etCode = null;
        target.btnOk = null;
        target.tvCodeTitle = null;
        target.tvCode = null;
        target.ivCopy = null;
        target.ivShare = null;
        target.titleText = null;

        // Listeners are removed through the kept views rather than the target's fields, which were
        // just set to null.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        ivCopyView.setOnClickListener(null);
        ivCopyView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
