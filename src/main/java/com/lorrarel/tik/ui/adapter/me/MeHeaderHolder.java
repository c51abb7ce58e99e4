/*
 * Fills the profile header of the "me" list and turns taps on its three counter texts into
 * MeTaskListener calls. bindData reads the avatar URL from the item's title, a gender flag from
 * its count, the nickname from its subtitle and the id text from its desc, then formats amount,
 * level and rank through string resources. Unlike the diamond and task rows, the whole row also
 * stays clickable, since the constructor keeps the base setting.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

public class MeHeaderHolder extends MeBaseHolder<MeSectionItem> {

    CCCircleImageView ivHeader;

    ImageView ivGender;

    TextView tvNickName;

    TextView tvID;

    TextView tvGift;

    TextView tvFollow;

    TextView tvFollowed;

    private MeTaskListener listener;

    public MeHeaderHolder(View itemView) {
        super(itemView);
    }

    public MeTaskListener getListener() {
        return listener;
    }

    /**
     * tvFollow maps to onTaskRefresh, tvFollowed to onTaskClick and tvGift to onTaskComplete;
     * nothing happens without a listener or for other ids.
     */
    public void onClickVideo(View v) {
        if (getListener() != null) {
            switch (v.getId()) {
                case R.id.tvFollow:
                    getListener().onTaskRefresh();
                    break;
                case R.id.tvFollowed:
                    getListener().onTaskClick();
                    break;
                case R.id.tvGift:
                    getListener().onTaskComplete();
                    break;
                default:
                    break;
            }
        }
    }

    public void setListener(MeTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(MeSectionItem item, int position) {
        String cover = null;
        String tag = "";
        String id = "";
        int level = 0;
        int rank = 0;
        int amount = 0;
        int gender = 0;
        if (item != null) {
            cover = item.getTitle();
            gender = item.getCount();
            // An empty or null subtitle or desc keeps the empty default, so a reused header never
            // shows the previous user's values.
            if (!StringUtils.isEmpty(item.getSubtitle()))
                tag = item.getSubtitle();
            if (!StringUtils.isEmpty(item.getDesc()))
                id = item.getDesc();
            amount = item.getAmount();
            level = item.getLevel();
            rank = item.getRank();
        }
        // A null cover, as for a null item, is handed over with ic_avatar as the placeholder.
        GlideUtils.getInstance().displayImageWithPlaceholderDelegate(ivHeader, cover, R.drawable.ic_avatar);
        // Only a count of exactly 1 selects the first gender drawable; 0, 2 or any other value
        // selects the second.
        if (gender == 1)
            GlideUtils.getInstance().displayView(ivGender, null, R.drawable.ic_me_header_display_view);
        else
            GlideUtils.getInstance().displayView(ivGender, null, R.drawable.ic_me_header_display_view_2);
        tvNickName.setText(tag);
        tvID.setText(id);
        // Each counter is an int passed as a format argument; for example amount 5 is inserted
        // into me_gift_format.
        tvGift.setText(ResourceUtils.getStringWithArgs(R.string.me_gift_format, amount));
        tvFollow.setText(ResourceUtils.getStringWithArgs(R.string.me_level_format, level));
        tvFollowed.setText(ResourceUtils.getStringWithArgs(R.string.me_rank_format, rank));
    }
}
