/*
 * Copies the views of an inflated layout into the fields of a ShotVideoFragment and attaches click
 * listeners, then clears them all in unbind. The constructor looks up each required view by id and
 * fails at once if one is missing. Views that take a click listener are also stored in this
 * binding's own fields, so unbind can detach their listeners later. unbind may run only once per
 * binding.
 */
package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class ShotVideoFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, and unbind uses its null state to detect a
     * second call.
     */
    private ShotVideoFragment target;
    /**
     * This field and the six below are kept only so unbind can remove the click listeners; the
     * fragment never reads them.
     */
    private View followView;
    private View chatView;
    private View commentsView;
    private View praiseView;
    private View bottomRightView;
    private View userAvatarView;
    private View shareView;

    public ShotVideoFragment_ViewBinding(ShotVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted description names the field in that error.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.ivBgHeader = Utils.findRequiredViewAsType(source, R.id.ivBgHeader, "field 'ivBgHeader'", ImageView.class);
        // The view is found untyped first so that one reference can both be cast into the field
        // and receive the listener; the same pattern repeats for each clickable view below.
        View view = Utils.findRequiredView(source, R.id.ivFollow, "field 'ivFollow' and method 'onClickIvFollow'");
        target.ivFollow = Utils.castView(view, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
        this.followView = view;
        // Each listener is built with both this binding and the target fragment.
        view.setOnClickListener(new FollowClickListener(this, target));
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.llChat, "field 'llChat' and method 'onClickChat'");
        target.llChat = Utils.castView(view2, R.id.llChat, "field 'llChat'", LinearLayout.class);
        this.chatView = view2;
        view2.setOnClickListener(new ChatClickListener(this, target));
        View view3 = Utils.findRequiredView(source, R.id.llComments, "field 'llComments' and method 'onClickTvJudgePeopleNum'");
        target.llComments = Utils.castView(view3, R.id.llComments, "field 'llComments'", LinearLayout.class);
        this.commentsView = view3;
        view3.setOnClickListener(new JudgeClickListener(this, target));
        target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tvCallTime, "field 'tvCallTime'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.llPraise, "field 'llPraise' and method 'onClickLlPraise'");
        target.llPraise = Utils.castView(view4, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
        this.praiseView = view4;
        view4.setOnClickListener(new PraiseClickListener(this, target));
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tvCardPrice, "field 'tvCardPrice'", TextView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", ImageView.class);
        target.llInfoRight = Utils.findRequiredViewAsType(source, R.id.llInfoRight, "field 'llInfoRight'", LinearLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.ivBottomRight, "field 'ivBottomRight' and method 'onIvBottomRight'");
        target.ivBottomRight = Utils.castView(view5, R.id.ivBottomRight, "field 'ivBottomRight'", ImageView.class);
        this.bottomRightView = view5;
        view5.setOnClickListener(new BottomRightClickListener(this, target));
        View view6 = Utils.findRequiredView(source, R.id.ivUserAvtar, "field 'ivUserAvtar' and method 'onIvUserAvtar'");
        target.ivUserAvtar = Utils.castView(view6, R.id.ivUserAvtar, "field 'ivUserAvtar'", ImageView.class);
        this.userAvatarView = view6;
        view6.setOnClickListener(new UserAvatarClickListener(this, target));
        // vFliter is stored as a plain View, so no cast or type check happens here.
        target.vFliter = Utils.findRequiredView(source, R.id.vFliter, "field 'vFliter'");
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tvShareNum, "field 'tvShareNum'", TextView.class);
        // clickShare only takes a listener and has no matching field on the fragment.
        this.shareView = Utils.findRequiredView(source, R.id.clickShare, "method 'onClickShare'");
        this.shareView.setOnClickListener(new ShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Kept in a local variable because this.target is cleared before the fragment's fields are
        // nulled.
        ShotVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first means a repeated unbind fails at the check above instead of
        // running again.
        this.target = null;
        target.surfaceView = null;
        target.ivBgHeader = null;
        target.ivFollow = null;
        target.llInfo = null;
        target.llChat = null;
        target.llComments = null;
        target.tvCallTime = null;
        target.llPraise = null;
        target.tvPraiseNum = null;
        target.tvName = null;
        target.ratingbar = null;
        target.tvIntro = null;
        target.tvLocation = null;
        target.tvCardPrice = null;
        target.ivPraise = null;
        target.llInfoRight = null;
        target.ivBottomRight = null;
        target.ivUserAvtar = null;
        target.vFliter = null;
        target.tvShareNum = null;

        // None of these references can be null here, because the constructor either assigned every
        // one of them or threw. Removing the listeners stops the views from keeping the binding
        // and fragment reachable.
        this.followView.setOnClickListener(null);
        this.followView = null;
        this.chatView.setOnClickListener(null);
        this.chatView = null;
        this.commentsView.setOnClickListener(null);
        this.commentsView = null;
        this.praiseView.setOnClickListener(null);
        this.praiseView = null;
        this.bottomRightView.setOnClickListener(null);
        this.bottomRightView = null;
        this.userAvatarView.setOnClickListener(null);
        this.userAvatarView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
    }
}
