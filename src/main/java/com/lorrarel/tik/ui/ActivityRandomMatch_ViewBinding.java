/*
 * Connects ActivityRandomMatch to its layout. The constructor looks up each required view in
 * source, casts it into the matching activity field, and attaches click listeners to the card
 * view, the card container and the back layout. Those three clicked views are also kept here so
 * unbind can detach their listeners. unbind clears every view field on the activity and then the
 * listeners. A second call throws IllegalStateException.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ActivityRandomMatch 的视图绑定
 */
public class ActivityRandomMatch_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind uses this to reject a repeated call.
     */
    private ActivityRandomMatch target;

    /**
     * Views that got click listeners, kept only so unbind can remove them. btnBackTarget holds the
     * layoutBack view, not btnBack.
     */
    private View layoutCardViewTarget;
    private View cardContentTarget;
    private View btnBackTarget;

    public ActivityRandomMatch_ViewBinding(ActivityRandomMatch target, View source) {
        this.target = target;

        target.ivMatchAnim = Utils.findRequiredViewAsType(source, R.id.ivMatchAnim, "field 'ivMatchAnim'", ImageView.class);
        target.tvCardNumChat = Utils.findRequiredViewAsType(source, R.id.tvCardNumChat, "field 'tvCardNumChat'", TextView.class);
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        View layoutCardView = Utils.findRequiredView(source, R.id.layoutCardView, "field 'layoutCardView' and method 'onCardViewClicked'");
        target.layoutCardView = Utils.castView(layoutCardView, R.id.layoutCardView, "field 'layoutCardView'", RelativeLayout.class);
        layoutCardViewTarget = layoutCardView;
        // The listener receives both this binding and the activity.
        layoutCardView.setOnClickListener(new RandomMatchCardClick(this, target));
        target.tvDiamondNumChat = Utils.findRequiredViewAsType(source, R.id.tvDiamondNumChat, "field 'tvDiamondNumChat'", TextView.class);
        target.layoutDiamondView = Utils.findRequiredViewAsType(source, R.id.layoutDiamondView, "field 'layoutDiamondView'", RelativeLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'ivCountry'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
        target.layoutMatchUser = Utils.findRequiredViewAsType(source, R.id.layoutMatchUser, "field 'layoutMatchUser'", LinearLayout.class);
        View cardContent = Utils.findRequiredView(source, R.id.cardContent, "field 'cardContent' and method 'onCardContentClicked'");
        target.cardContent = Utils.castView(cardContent, R.id.cardContent, "field 'cardContent'", FrameLayout.class);
        cardContentTarget = cardContent;
        cardContent.setOnClickListener(new RandomMatchContentClick(this, target));
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.ivBgCall = Utils.findRequiredViewAsType(source, R.id.ivBgCall, "field 'ivBgCall'", ImageView.class);

        // Back clicks are taken on the whole layoutBack container. btnBack itself is bound only so
        // updateBackButton can change its image.
        View layoutBack = Utils.findRequiredView(source, R.id.layoutBack, "method 'onBackClicked'");
        btnBackTarget = layoutBack;
        layoutBack.setOnClickListener(new RandomMatchBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The activity is held in a local so the field can be cleared first and the view fields
        // can still be nulled afterwards.
        ActivityRandomMatch target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivMatchAnim = null;
        target.tvCardNumChat = null;
        target.layoutCardView = null;
        target.tvDiamondNumChat = null;
        target.layoutDiamondView = null;
        target.ivHeader = null;
        target.tvNickname = null;
        target.ivCountry = null;
        target.tvAge = null;
        target.btnBack = null;
        target.tvBack = null;
        target.layoutMatchUser = null;
        target.cardContent = null;
        target.tvTips = null;
        target.ivBgCall = null;

        // Listeners are detached and the view references dropped, so the binding holds no views
        // after unbind.
        layoutCardViewTarget.setOnClickListener(null);
        layoutCardViewTarget = null;
        cardContentTarget.setOnClickListener(null);
        cardContentTarget = null;
        btnBackTarget.setOnClickListener(null);
        btnBackTarget = null;
    }
}
