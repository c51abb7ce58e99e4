/*
 * Binds the record-list base activity's list, refresh layout, empty view and header controls, and
 * clears them in unbind(). Each lookup throws if its id is missing or has the wrong widget type.
 * The right and back buttons are held here as plain Views with click listeners built from this
 * binding and the activity; their description strings name btnRightOnClick and onBack.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.lorrarel.tik.R;

public class ActivityVGRecordListBase_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); that null check is the only guard
     * against unbinding twice.
     */
    private ActivityVGRecordListBase target;
    private View viewBtnRight;
    private View viewBtnBack;

    public ActivityVGRecordListBase_ViewBinding(ActivityVGRecordListBase activityVGRecordListBase, View view) {
        this.target = activityVGRecordListBase;
        activityVGRecordListBase.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activityVGRecordListBase.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        activityVGRecordListBase.rlEmpty = Utils.findRequiredViewAsType(view, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        activityVGRecordListBase.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvRight is read from the rightTextButton id, not an id matching its own name.
        activityVGRecordListBase.tvRight = Utils.findRequiredViewAsType(view, R.id.rightTextButton, "field 'tvRight'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.btnRight, "field 'btnRight' and method 'btnRightOnClick'");
        activityVGRecordListBase.btnRight = Utils.castView(rightView, R.id.btnRight, "field 'btnRight'", ImageButton.class);
        this.viewBtnRight = rightView;
        rightView.setOnClickListener(new VGRecordListBackListener(this, activityVGRecordListBase));
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        activityVGRecordListBase.btnBack = Utils.castView(backView, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        this.viewBtnBack = backView;
        backView.setOnClickListener(new VGRecordListBackClickListener(this, activityVGRecordListBase));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ActivityVGRecordListBase activityVGRecordListBase = this.target;
        if (activityVGRecordListBase != null) {
            this.target = null;
            activityVGRecordListBase.recyclerView = null;
            activityVGRecordListBase.refreshLayout = null;
            activityVGRecordListBase.rlEmpty = null;
            activityVGRecordListBase.tvTitle = null;
            activityVGRecordListBase.tvRight = null;
            activityVGRecordListBase.btnRight = null;
            activityVGRecordListBase.btnBack = null;
            // The listeners can be detached after the activity fields are nulled because the views
            // are still referenced from this binding; detaching lets the views drop the listeners
            // that point back at the activity.
            this.viewBtnRight.setOnClickListener(null);
            this.viewBtnRight = null;
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
