/*
 * Holder for full-width section title rows that shows the title tag of the item in its single text
 * view.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

public class SectionTitleHolder extends BaseFindHolder {
    TextView tvSectionTitle;

    public SectionTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(AnchorProfile anchorProfile, int i) {
        // FindAdapter uses this holder only for tagged items, so the test normally passes; the
        // item itself must be non-null.
        if (!TextUtils.isEmpty(anchorProfile.getJustATagForSectionTitle())) {
            this.tvSectionTitle.setText(anchorProfile.getJustATagForSectionTitle());
        }
    }
}
