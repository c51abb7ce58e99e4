/*
 * Binds an anchor profile into a hot-grid cell: the signature line, a header image at the
 * adapter's cell height that opens a chat or call page on click, and either a country flag or an
 * age label beside the name, whose maximum width shrinks to leave room for it. A null profile
 * yields an empty name with the signature, flag and age all hidden. Every view's visibility is set
 * on each bind, so a recycled cell carries nothing over from the previous profile.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.glide.GlideUtils;

public class FindHotHolder extends BaseFindHolder {
    ImageView ivFlag;
    ImageView ivHeader;
    TextView tvAge;
    TextView tvUserName;
    TextView tvUserSignure;

    public FindHotHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(AnchorProfile anchorProfile, int i) {
        // Defaults for a null profile; each branch below also copes with them.
        String name = "";
        String logo = null;
        String sign = "";
        String userId = null;
        String zodiac = null;
        int flagResId = 0;
        int dialogType = 0;
        if (anchorProfile != null) {
            name = anchorProfile.getNickName();
            logo = anchorProfile.getHeadImg();
            sign = anchorProfile.getSignature();
            userId = anchorProfile.getUId();
            zodiac = anchorProfile.getAgeAndZodiac();
            flagResId = anchorProfile.getCountryFlagResId();
            dialogType = anchorProfile.getGender();
        }
        if (StringUtils.isEmpty(sign)) {
            this.tvUserSignure.setVisibility(View.GONE);
        } else {
            this.tvUserSignure.setText(sign);
            this.tvUserSignure.setVisibility(View.VISIBLE);
        }
        // Height goes straight onto the layout params, for example 704 px when the cell is 522 px
        // wide.
        this.ivHeader.getLayoutParams().height = this.itemHeight;
        // Passes 480 and 640 to the resize, where FindNewHolder passes 240 and 320.
        GlideUtils.getInstance().displayImageResized(this.ivHeader, logo, 480, 640);
        // The user id and gender are captured now; the listener opens a chat when the gender value
        // is 1 and a call page otherwise.
        this.ivHeader.setOnClickListener(new HotHolderClickListener(this, userId, dialogType));
        int width = this.itemWidth;
        // The Google Play build shows the flag and never the age; other builds show the age and
        // never the flag.
        if (AppPrefs.isGoogleChannel()) {
            this.tvAge.setVisibility(View.GONE);
            // A zero or negative resource id means no flag, and the name keeps the full cell
            // width.
            if (flagResId <= 0) {
                this.ivFlag.setVisibility(View.GONE);
            } else {
                this.ivFlag.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().displayView(this.ivFlag, (String) null, flagResId);
                width -= DisplayUtils.dpToPx(50.0f);
            }
        } else {
            this.ivFlag.setVisibility(View.GONE);
            if (StringUtils.isEmpty(zodiac)) {
                this.tvAge.setVisibility(View.GONE);
            } else {
                this.tvAge.setText(zodiac);
                this.tvAge.setVisibility(View.VISIBLE);
                width -= DisplayUtils.dpToPx(90.0f);
            }
        }
        // Example: with a 522 px cell and dpToPx(50) at 150, a shown flag caps the name at 372 px.
        this.tvUserName.setMaxWidth(width);
        this.tvUserName.setText(name);
    }
}
