/*
 * Binds VideoCoverActivity's title bar, tips text, grid, refresh layout and upload row from a
 * layout root, attaching click listeners to the back button and the upload row. A missing id makes
 * the constructor fail through Utils.findRequiredView. unbind nulls every bound field, removes
 * both listeners and throws if called a second time.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.lorrarel.tik.R;

public class VideoCoverActivity_ViewBinding implements Unbinder {

    private VideoCoverActivity target;

    /**
     * These hold the bound views themselves, kept so unbind can detach their click listeners.
     */
    private View backButtonListener;
    private View uploadButtonListener;

    public VideoCoverActivity_ViewBinding(VideoCoverActivity target, View source) {
        this.target = target;
        target.notificationBar = Utils.findRequiredView(source, R.id.notificationBar, "field 'notificationBar'");
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        backButtonListener = view;
        view.setOnClickListener(new VideoCoverClickListener(this,target));
        // Field names and ids differ here: titleText is bound to tvTitle and tvTips to tvTips_2.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
        target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.rightTextButton, "field 'rightTextButton'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", ImageButton.class);
        target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips_2, "field 'tvTips'", TextView.class);
        target.approvedVideoGrid = Utils.findRequiredViewAsType(source, R.id.approvedVideoGrid, "field 'approvedVideoGrid'", GridLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
        View buttonView = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onViewClicked'");
        target.btnUpload = Utils.castView(buttonView, R.id.btnUpload, "field 'btnUpload'", LinearLayout.class);
        this.uploadButtonListener = buttonView;
        buttonView.setOnClickListener(new VideoCoverUploadClickListener(this,target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Clears the activity reference first so a repeated call reaches the IllegalStateException
        // instead of nulling twice.
        VideoCoverActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.notificationBar = null;
            target.btnBack = null;
            target.titleText = null;
            target.rightTextButton = null;
            target.btnRight = null;
            target.titleLine = null;
            target.tvTips = null;
            target.approvedVideoGrid = null;
            target.refreshLayout = null;
            target.tvUpload = null;
            target.btnUpload = null;
            this.backButtonListener.setOnClickListener(null);
            this.backButtonListener = null;
            this.uploadButtonListener.setOnClickListener(null);
            this.uploadButtonListener = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
