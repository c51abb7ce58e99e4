/*
 * Binds VideoCommentActivity's view fields to the views under a layout root and attaches click
 * listeners to the comment container, the close button and the send button, keeping those three
 * views so unbind can detach the listeners. The constructor either fills every field or fails,
 * since Utils.findRequiredView throws when an id is absent, naming the field from its description
 * string. unbind nulls the activity's fields and the listener views and may run only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.KeyboardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCommentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private VideoCommentActivity target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View commentContainerView;
    private View closeButtonView;
    private View sendButtonView;

    public VideoCommentActivity_ViewBinding(VideoCommentActivity target, View source) {
        this.target = target;
        // Each clickable view is found once, cast to its field type, kept here and given a
        // listener that receives both this binding and the activity.
        View  commentView = Utils.findRequiredView(source, R.id.rlCommentsContainer, "field 'rlCommentsContainer' and method 'onViewClicked'");
        target.rlCommentsContainer = Utils.castView(commentView, R.id.rlCommentsContainer, "field 'rlCommentsContainer'", RelativeLayout.class);
        this.commentContainerView = commentView;
        commentView.setOnClickListener(new VideoCommentClickListener(this,target));
        View   closeView = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(closeView, R.id.btnClose, "field 'btnClose'", ImageView.class);
        this.closeButtonView = closeView;
        closeView.setOnClickListener(new VideoCommentViewClick(this,target));
        // Views without a listener are found and cast in one step with findRequiredViewAsType.
        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        View          sendView = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(sendView, R.id.btnSend, "field 'btnSend'", TextView.class);
        this.sendButtonView = sendView;
        sendView.setOnClickListener(new VideoCommentSendClick(this,target));
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboardLayout, "field 'keyboardLayout'", KeyboardLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VideoCommentActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rlCommentsContainer = null;
            target.btnClose = null;
            target.userHead = null;
            target.tvNickname = null;
            target.userInfoLayout = null;
            target.tvCount = null;
            target.input = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            target.btnSend = null;
            target.keyboardLayout = null;
            this.commentContainerView.setOnClickListener(null);
            this.commentContainerView = null;
            this.closeButtonView.setOnClickListener(null);
            this.closeButtonView = null;
            this.sendButtonView.setOnClickListener(null);
            this.sendButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
