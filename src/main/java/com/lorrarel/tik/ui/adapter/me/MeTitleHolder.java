/*
 * Binds a title row: the name goes to tvTitle, the icon URL string is shown as plain text in
 * tvContent, and the item's count is used as the icon's drawable resource id.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.util.StringUtils;

class MeTitleHolder extends MeBaseHolder<MeLinkItem> {

    TextView tvTitle;

    TextView tvContent;

    ImageView ivIcon;

    public MeTitleHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null item or empty strings leave empty text and icon 0, so a reused row is fully
     * overwritten.
     */
    @Override
    public void bindData(MeLinkItem item, int position) {
        String name = "";
        String iconUrl = "";
        int icon = 0;
        if (item != null) {
            if (!StringUtils.isEmpty(item.getName())) {
                name = item.getName();
            }
            if (!StringUtils.isEmpty(item.getIconUrl())) {
                iconUrl = item.getIconUrl();
            }
            icon = item.getCount();
        }

        tvTitle.setText(name);
        tvContent.setText(iconUrl);
        GlideUtils.getInstance().displayView(ivIcon, null, icon);
    }
}
