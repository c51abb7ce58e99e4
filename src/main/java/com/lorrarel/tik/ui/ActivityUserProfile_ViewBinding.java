/*
 * Binds the user-profile activity's views from its inflated layout and wires six click targets,
 * then undoes both in unbind(). The constructor looks up each required view by resource id, casts
 * it to the declared widget type and stores it on the activity. Five of the click targets are also
 * activity fields, while the view_activity_user_profile view is held only here for its listener.
 * Each listener object is built from both this binding and the activity, and unbind() nulls the
 * activity fields before detaching every listener.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class ActivityUserProfile_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and nulled by the first unbind(); that null state
     * is what makes a later unbind() throw.
     */
    private ActivityUserProfile target;
    /**
     * Click targets are kept here as plain View references so unbind() can still remove their
     * listeners after the activity's typed fields are nulled; each is non-null from construction
     * until unbind().
     */
    private View viewBtnFollow;
    private View viewBtnBack;
    private View viewBtnRight;
    private View viewTvGiftNum;
    private View viewBtnChat;
    private View viewExtraClick;

    /**
     * Every lookup is required: ButterKnife's Utils throws if an id is missing from view or its
     * widget is not of the requested class, and the quoted description goes into that error
     * message. Lookups run top to bottom, so the first missing id stops binding with the earlier
     * fields already set.
     */
    public ActivityUserProfile_ViewBinding(ActivityUserProfile activityUserProfile, View view) {
        this.target = activityUserProfile;
        activityUserProfile.bigUserHead = Utils.findRequiredViewAsType(view, R.id.bigUserHead, "field 'bigUserHead'", ImageView.class);
        activityUserProfile.userHead = Utils.findRequiredViewAsType(view, R.id.userHead, "field 'userHead'", CircleImageView.class);
        // Click targets are found as plain Views first and then cast, so the same object can be
        // stored untyped here and typed on the activity.
        View followView = Utils.findRequiredView(view, R.id.btnFollow, "field 'btnFollow' and method 'onViewClicked'");
        activityUserProfile.btnFollow = Utils.castView(followView, R.id.btnFollow, "field 'btnFollow'", RelativeLayout.class);
        this.viewBtnFollow = followView;
        followView.setOnClickListener(new UserProfileViewClick(this, activityUserProfile));
        // Some ids carry a _2 suffix (tvFollow_2, tvDesc_2) that the field names drop, so a layout
        // id rename must be matched here rather than in the field name.
        activityUserProfile.tvFollow = Utils.findRequiredViewAsType(view, R.id.tvFollow_2, "field 'tvFollow'", TextView.class);
        activityUserProfile.tvNickname = Utils.findRequiredViewAsType(view, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        activityUserProfile.tvId = Utils.findRequiredViewAsType(view, R.id.tvId, "field 'tvId'", TextView.class);
        activityUserProfile.tvSoco = Utils.findRequiredViewAsType(view, R.id.tvSoco, "field 'tvSoco'", TextView.class);
        activityUserProfile.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc_2, "field 'tvDesc'", TextView.class);
        activityUserProfile.rbPrivateVideo = Utils.findRequiredViewAsType(view, R.id.rbPrivateVideo, "field 'rbPrivateVideo'", RadioButton.class);
        activityUserProfile.rbVideo = Utils.findRequiredViewAsType(view, R.id.rbVideo, "field 'rbVideo'", RadioButton.class);
        activityUserProfile.radioGroup = Utils.findRequiredViewAsType(view, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        activityUserProfile.gridPrivateVideo = Utils.findRequiredViewAsType(view, R.id.gridPrivateVideo, "field 'gridPrivateVideo'", GridLayout.class);
        activityUserProfile.gridVideo = Utils.findRequiredViewAsType(view, R.id.gridVideo, "field 'gridVideo'", GridLayout.class);
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        activityUserProfile.btnBack = Utils.castView(backView, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        this.viewBtnBack = backView;
        backView.setOnClickListener(new UserProfileBackButtonClick(this, activityUserProfile));
        View rightView = Utils.findRequiredView(view, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
        activityUserProfile.btnRight = Utils.castView(rightView, R.id.btnRight, "field 'btnRight'", ImageButton.class);
        this.viewBtnRight = rightView;
        rightView.setOnClickListener(new UserProfileRightButtonClick(this, activityUserProfile));
        activityUserProfile.ivCountry = Utils.findRequiredViewAsType(view, R.id.ivCountry, "field 'ivCountry'", ImageView.class);
        View giftNumView = Utils.findRequiredView(view, R.id.tvGiftNum, "field 'tvGiftNum' and method 'onViewClicked'");
        activityUserProfile.tvGiftNum = Utils.castView(giftNumView, R.id.tvGiftNum, "field 'tvGiftNum'", TextView.class);
        this.viewTvGiftNum = giftNumView;
        giftNumView.setOnClickListener(new UserProfileGiftNumClick(this, activityUserProfile));
        activityUserProfile.tvChat = Utils.findRequiredViewAsType(view, R.id.tvChat, "field 'tvChat'", TextView.class);
        View chatView = Utils.findRequiredView(view, R.id.btnChat, "field 'btnChat' and method 'onViewClicked'");
        activityUserProfile.btnChat = Utils.castView(chatView, R.id.btnChat, "field 'btnChat'", RelativeLayout.class);
        this.viewBtnChat = chatView;
        chatView.setOnClickListener(new UserProfileChatClick(this, activityUserProfile));
        activityUserProfile.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        // emptyView is stored as a plain View with no cast, so any widget type under rlEmpty fits.
        activityUserProfile.emptyView = Utils.findRequiredView(view, R.id.rlEmpty, "field 'emptyView'");
        // This view has no field on the activity; its click listener is its only binding, and only
        // viewExtraClick refers to it.
        View extraClickView = Utils.findRequiredView(view, R.id.view_activity_user_profile, "method 'onViewClicked'");
        this.viewExtraClick = extraClickView;
        extraClickView.setOnClickListener(new UserProfileExtraViewClick(this, activityUserProfile));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ActivityUserProfile activityUserProfile = this.target;
        if (activityUserProfile != null) {
            this.target = null;
            activityUserProfile.bigUserHead = null;
            activityUserProfile.userHead = null;
            activityUserProfile.btnFollow = null;
            activityUserProfile.tvFollow = null;
            activityUserProfile.tvNickname = null;
            activityUserProfile.tvId = null;
            activityUserProfile.tvSoco = null;
            activityUserProfile.tvDesc = null;
            activityUserProfile.rbPrivateVideo = null;
            activityUserProfile.rbVideo = null;
            activityUserProfile.radioGroup = null;
            activityUserProfile.gridPrivateVideo = null;
            activityUserProfile.gridVideo = null;
            activityUserProfile.btnBack = null;
            activityUserProfile.btnRight = null;
            activityUserProfile.ivCountry = null;
            activityUserProfile.tvGiftNum = null;
            activityUserProfile.tvChat = null;
            activityUserProfile.btnChat = null;
            activityUserProfile.tvEmpty = null;
            activityUserProfile.emptyView = null;
            // Removing each listener drops the view's reference to the listener object, which
            // holds both this binding and the activity.
            this.viewBtnFollow.setOnClickListener(null);
            this.viewBtnFollow = null;
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
            this.viewBtnRight.setOnClickListener(null);
            this.viewBtnRight = null;
            this.viewTvGiftNum.setOnClickListener(null);
            this.viewTvGiftNum = null;
            this.viewBtnChat.setOnClickListener(null);
            this.viewBtnChat = null;
            this.viewExtraClick.setOnClickListener(null);
            this.viewExtraClick = null;
            return;
        }
        // Reached only when target is already null, that is after an earlier unbind().
        throw new IllegalStateException("Bindings already cleared.");
    }
}
