/*
 * Binds the default "me" setting row, used for type code 0 and for unknown codes. bindData reads
 * the hint as the title, the label as the value text, the count as the icon's drawable id, and
 * three flags that set row height, value colour and arrow visibility.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

public class MeItemHolder extends MeBaseHolder<MeSettingItem> {

    TextView tvTitle;

    ImageView ivIcon;

    TextView tvValue;

    ImageView ivArrow;

    View vLine;


    public MeItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(MeSettingItem item, int position) {
        String subtitle = "";
        String element = "";
        int level = 0;
        boolean selected = false;
        boolean visible = false;
        boolean enable = false;
        if (item != null) {
            if (!StringUtils.isEmpty(item.getHint()))
                subtitle = item.getHint();
            if (!StringUtils.isEmpty(item.getLabel()))
                element = item.getLabel();
            level = item.getCount();
            item.getTag();
            selected = item.isEnabled();
            enable = item.isChecked();
            visible = item.isVisible();
        }
        tvTitle.setText(subtitle);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.me_item_title));

        // isVisible picks the taller style: true gives a 60dp row with 18dp title text, false a
        // 50dp row with 17dp text. The -1 width is MATCH_PARENT, and new layout params are set in
        // both branches so a reused row takes the current height.
        if (visible) {
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(-1, DisplayUtils.dpToPx(60.0F)));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(-1, DisplayUtils.dpToPx(50.0F)));
        }

        tvValue.setText(element);
        GlideUtils.getInstance().displayView(ivIcon, null, level);

        // The divider is hidden for every row of this type, whatever the item holds.
        vLine.setVisibility(View.GONE);
        // The value colour follows isEnabled, while the arrow below is hidden when isChecked is
        // true; a null item leaves both flags false, giving the normal colour and a visible arrow.
        if (selected) {
            tvValue.setTextColor(ResourceUtils.getColorById(R.color.text_selected));
        } else {
            tvValue.setTextColor(ResourceUtils.getColorById(R.color.text_normal));
        }

        if (enable) {
            ivArrow.setVisibility(View.GONE);
        } else {
            ivArrow.setVisibility(View.VISIBLE);
        }
    }
}
