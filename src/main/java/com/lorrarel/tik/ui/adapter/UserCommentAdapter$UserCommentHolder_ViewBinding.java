/*
 * Fills the five view fields of a comment row holder from a row view by resource ID, and unbind
 * empties them again. Four lookups also cast to the field's type; the separator is kept as a plain
 * View, so findRequiredView is used without a cast.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class UserCommentAdapter$UserCommentHolder_ViewBinding implements Unbinder {
    private UserCommentAdapter$UserCommentHolder target;

    public UserCommentAdapter$UserCommentHolder_ViewBinding(UserCommentAdapter$UserCommentHolder target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.vSplider = Utils.findRequiredView(source, R.id.v_splider, "field 'vSplider'");
    }

    @Override
    public void unbind() {
        UserCommentAdapter$UserCommentHolder target = this.target;
        // unbind can run only once per binding; the second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvComment = null;
        target.vSplider = null;
    }
}
