/*
 * Shows one followed user: the whole row is made clickable, and bindData loads the avatar image
 * from headerUrl and sets the nickname text, with the view fields filled by
 * FollowHolder_ViewBinding.
 */
package com.lorrarel.tik.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.adapter.base.BaseViewHolder;
import com.lorrarel.tik.ui.widget.rclayout.RCImageView;

public class FollowHolder extends BaseViewHolder<UserInfo> {

    RCImageView ivHeader;

    ImageView ivCall;

    TextView tvName;

    View vLine;


    public FollowHolder(View itemView) {
        super(itemView);
        setClickableView(itemView);
    }

    @Override
    public void bindData(UserInfo item, int position) {
        // A null item or null nickname yields an empty name and a null image URL, so a reused row
        // is still overwritten rather than keeping the previous user's values.
        String cover = null;
        String tag = "";
        if (item != null) {
            if (item.nickName != null) {
                tag = item.nickName;
            }
            cover = item.headerUrl;
        }
        GlideUtils.getInstance().displayImageWithOptions(ivHeader, cover);
        tvName.setText(tag);
    }

}
