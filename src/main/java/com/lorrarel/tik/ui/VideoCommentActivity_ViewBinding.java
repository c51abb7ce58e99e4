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

import com.lorrarel.tik.ui.widget.KeyboardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the activity's view fields from the layout. Clicks on the container, close and send views
 * are routed to onViewClicked. Each lookup throws, naming the quoted field, if the id is missing
 * or the view has the wrong type.
 */
public class VideoCommentActivity_ViewBinding implements Unbinder {
    private VideoCommentActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View commentContainerView;
    private View closeButtonView;
    private View sendButtonView;

    public VideoCommentActivity_ViewBinding(VideoCommentActivity target, View source) {
        this.target = target;
        View  commentView = Utils.findRequiredView(source, 2131297211, "field 'rlCommentsContainer' and method 'onViewClicked'");
        target.rlCommentsContainer = Utils.castView(commentView, 2131297211, "field 'rlCommentsContainer'", RelativeLayout.class);
        this.commentContainerView = commentView;
        commentView.setOnClickListener(new VideoCommentClickListener(this,target));
        View   closeView = Utils.findRequiredView(source, 2131296377, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(closeView, 2131296377, "field 'btnClose'", ImageView.class);
        this.closeButtonView = closeView;
        closeView.setOnClickListener(new VideoCommentViewClick(this,target));
        target.userHead = Utils.findRequiredViewAsType(source, 2131297822, "field 'userHead'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, 2131297741, "field 'tvNickname'", TextView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, 2131297823, "field 'userInfoLayout'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, 2131297707, "field 'tvCount'", TextView.class);
        target.input = Utils.findRequiredViewAsType(source, 2131296703, "field 'input'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297182, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297187, "field 'refreshLayout'", BGARefreshLayout.class);
        View          sendView = Utils.findRequiredView(source, 2131296395, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(sendView, 2131296395, "field 'btnSend'", TextView.class);
        this.sendButtonView = sendView;
        sendView.setOnClickListener(new VideoCommentSendClick(this,target));
        target.keyboardLayout = Utils.findRequiredViewAsType(source, 2131296871, "field 'keyboardLayout'", KeyboardLayout.class);
    }

    /**
     * Clears every bound field and click listener. target is nulled first, so a second call throws
     * IllegalStateException instead of clearing twice.
     */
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
