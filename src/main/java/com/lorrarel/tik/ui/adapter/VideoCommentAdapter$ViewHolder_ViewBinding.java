/*
 * Fills the seven view fields of a VideoCommentAdapter.ViewHolder from a comment row by resource
 * id, and clears them again on unbind. Each Utils.findRequiredViewAsType call throws when the id
 * is absent from the row or the view has another class, and the quoted field name goes into that
 * error text.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoCommentAdapter.ViewHolder target;

    public VideoCommentAdapter$ViewHolder_ViewBinding(VideoCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // All seven ids must exist in the row passed as source, which VideoCommentAdapter inflates
        // from item_video_comment, or building the holder throws.
        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvSourceNickName = Utils.findRequiredViewAsType(source, R.id.tvSourceNickName, "field 'tvSourceNickName'", TextView.class);
        target.tvSourceContent = Utils.findRequiredViewAsType(source, R.id.tvSourceContent, "field 'tvSourceContent'", TextView.class);
        target.sourceLayout = Utils.findRequiredViewAsType(source, R.id.sourceLayout, "field 'sourceLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a second unbind throws instead of nulling the
        // fields twice.
        VideoCommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userHead = null;
        target.tvNickname = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvSourceNickName = null;
        target.tvSourceContent = null;
        target.sourceLayout = null;
    }
}
