/*
 * Binds the record-detail base activity's text views, record image and its two header buttons, and
 * clears them in unbind(). Each required lookup throws if its id is missing or has the wrong
 * widget type, naming the field in the error. The right and back buttons are also kept here as
 * plain Views so unbind() can detach their listeners; their description strings name
 * btnRightOnClick and onBack as the handlers.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class ActivityVGRecordDetailBase_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); once null, a further unbind() throws.
     */
    private ActivityVGRecordDetailBase target;
    private View viewBtnRight;
    private View viewBtnBack;

    public ActivityVGRecordDetailBase_ViewBinding(ActivityVGRecordDetailBase activityVGRecordDetailBase, View view) {
        this.target = activityVGRecordDetailBase;
        // Some field names differ from their ids: tvDiamond reads tvDiamond_2, tvRight reads
        // rightTextButton and ivRecord reads recordButton, so layout renames must be matched here.
        activityVGRecordDetailBase.tvDiamond = Utils.findRequiredViewAsType(view, R.id.tvDiamond_2, "field 'tvDiamond'", TextView.class);
        activityVGRecordDetailBase.tvType = Utils.findRequiredViewAsType(view, R.id.tvType, "field 'tvType'", TextView.class);
        activityVGRecordDetailBase.tvRemark = Utils.findRequiredViewAsType(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        activityVGRecordDetailBase.tvNum = Utils.findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
        activityVGRecordDetailBase.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        activityVGRecordDetailBase.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activityVGRecordDetailBase.tvRight = Utils.findRequiredViewAsType(view, R.id.rightTextButton, "field 'tvRight'", TextView.class);
        activityVGRecordDetailBase.ivRecord = Utils.findRequiredViewAsType(view, R.id.recordButton, "field 'ivRecord'", ImageView.class);
        activityVGRecordDetailBase.tvRecordDesc = Utils.findRequiredViewAsType(view, R.id.tvRecordDesc, "field 'tvRecordDesc'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.btnRight, "field 'btnRight' and method 'btnRightOnClick'");
        activityVGRecordDetailBase.btnRight = Utils.castView(rightView, R.id.btnRight, "field 'btnRight'", ImageButton.class);
        this.viewBtnRight = rightView;
        // The listener is built from both this binding and the activity; the view keeps that
        // reference until unbind() sets its listener to null.
        rightView.setOnClickListener(new VGRecordDetailRightClickListener(this, activityVGRecordDetailBase));
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        activityVGRecordDetailBase.btnBack = Utils.castView(backView, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        this.viewBtnBack = backView;
        backView.setOnClickListener(new VGRecordDetailBackClickListener(this, activityVGRecordDetailBase));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ActivityVGRecordDetailBase activityVGRecordDetailBase = this.target;
        if (activityVGRecordDetailBase != null) {
            this.target = null;
            // Activity fields are cleared first; the button views survive in this binding's own
            // fields for the listener removal that follows.
            activityVGRecordDetailBase.tvDiamond = null;
            activityVGRecordDetailBase.tvType = null;
            activityVGRecordDetailBase.tvRemark = null;
            activityVGRecordDetailBase.tvNum = null;
            activityVGRecordDetailBase.tvDate = null;
            activityVGRecordDetailBase.tvTitle = null;
            activityVGRecordDetailBase.tvRight = null;
            activityVGRecordDetailBase.ivRecord = null;
            activityVGRecordDetailBase.tvRecordDesc = null;
            activityVGRecordDetailBase.btnRight = null;
            activityVGRecordDetailBase.btnBack = null;
            this.viewBtnRight.setOnClickListener(null);
            this.viewBtnRight = null;
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
