/*
 * Shows a toggle-style option row: bindData sets the title and icon from the item, picks one of
 * two option drawables by isSelected, and hides the divider on the last row.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;

public class MeOptionHolder extends MeBaseHolder<OptionItem> {

    TextView tvTitle;

    ImageView ivIcon;

    ImageView ivOption;

    View vLine;

    public MeOptionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(OptionItem item, int position) {
        String title = "";
        int icon = 0;
        boolean enable = false;
        boolean last = false;
        if (item != null) {
            if (item.getTitle() != null)
                title = item.getTitle();
            icon = item.getIconId();
            enable = item.isSelected();
            last = item.isLast();
        }
        tvTitle.setText(title);
        GlideUtils.getInstance().displayView(ivIcon, null, icon);
        // A null item is treated as unselected and not last, so it shows ic_me_option_display_view
        // with the divider visible.
        if (enable)
            GlideUtils.getInstance().displayView(ivOption, null, R.drawable.ic_me_option_display_view_2);
        else
            GlideUtils.getInstance().displayView(ivOption, null, R.drawable.ic_me_option_display_view);
        // Both states are set explicitly so a reused holder never keeps a hidden divider from an
        // earlier last row.
        if (last)
            vLine.setVisibility(View.GONE);
        else
            vLine.setVisibility(View.VISIBLE);
    }
}
