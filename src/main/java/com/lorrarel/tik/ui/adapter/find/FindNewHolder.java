/*
 * Binds an anchor profile into the newer Find cell used for both grid and list layouts, following
 * FindHotHolder's steps for signature, header, flag or age and name width, and adding an optional
 * score block with a comment count and a rating bar. The score block depends on the showScore flag
 * FindAdapter set at creation, which also decides the number the click listener passes on. The
 * flag and age offsets here are 40 and 80 dp rather than 50 and 90.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.glide.GlideUtils;

public class FindNewHolder extends BaseFindHolder {
    ImageView ivFlag;
    ImageView ivHeader;
    LinearLayout layoutScoreSomment;
    RatingBar ratingbar;
    TextView tvAge;
    TextView tvCommentCount;
    TextView tvUserName;
    TextView tvUserSignure;

    public FindNewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(AnchorProfile anchorProfile, int i) {
        // Defaults for a null profile; with scores shown, a null score below leads to a zero
        // rating.
        String name = "";
        String logo = null;
        String sign = "";
        String userId = null;
        String zodiac = null;
        String commentCount = null;
        String score = null;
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
            commentCount = anchorProfile.getAppraiseCnt();
            score = anchorProfile.getScore();
        }
        if (StringUtils.isEmpty(sign)) {
            this.tvUserSignure.setVisibility(View.GONE);
        } else {
            this.tvUserSignure.setText(sign);
            this.tvUserSignure.setVisibility(View.VISIBLE);
        }
        this.ivHeader.getLayoutParams().height = this.itemHeight;
        // Passes 240 and 320 to the resize, half of what FindHotHolder passes.
        GlideUtils.getInstance().displayImageResized(this.ivHeader, logo, 240, 320);
        // The listener reads showScore from this holder at click time to choose the number it
        // sends.
        this.ivHeader.setOnClickListener(new NewHolderClickListener(this, userId, dialogType));
        int width = this.itemWidth;
        if (AppPrefs.isGoogleChannel()) {
            this.tvAge.setVisibility(View.GONE);
            // A zero or negative resource id hides the flag and leaves the full cell width for the
            // name.
            if (flagResId <= 0) {
                this.ivFlag.setVisibility(View.GONE);
            } else {
                this.ivFlag.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().displayViewWithPlaceholder(this.ivFlag, (String) null, flagResId);
                // Example: with a 522 px cell and dpToPx(40) at 120, the name is capped at 402 px.
                width -= DisplayUtils.dpToPx(40.0f);
            }
        } else {
            this.ivFlag.setVisibility(View.GONE);
            if (StringUtils.isEmpty(zodiac)) {
                this.tvAge.setVisibility(View.GONE);
            } else {
                this.tvAge.setText(zodiac);
                this.tvAge.setVisibility(View.VISIBLE);
                // Example: with dpToPx(80) at 240, a 522 px cell leaves 282 px for the name.
                width -= DisplayUtils.dpToPx(80.0f);
            }
        }
        this.tvUserName.setMaxWidth(width);
        this.tvUserName.setText(name);
        if (getShowScore()) {
            this.layoutScoreSomment.setVisibility(View.VISIBLE);
            this.tvCommentCount.setText(commentCount);
            // A blank score clears the rating left by the previously bound row.
            if (!StringUtils.isBlank(score)) {
                // The score is halved for the bar: "8" gives 4.0; a non-numeric score makes
                // Float.parseFloat throw NumberFormatException.
                this.ratingbar.setRating(Float.parseFloat(score) / 2.0f);
            } else {
                this.ratingbar.setRating(0.0f);
            }
        } else {
            // Hiding the block leaves the old count and rating in place, but out of sight.
            this.layoutScoreSomment.setVisibility(View.GONE);
        }
    }
}
