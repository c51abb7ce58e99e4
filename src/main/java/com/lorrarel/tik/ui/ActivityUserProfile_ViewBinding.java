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

/**
 * Binds the profile screen's views into the activity's fields and wires their click listeners;
 * unbind undoes both. Each clickable view is also kept in its own field here, because unbind can
 * only detach a listener from a view it still holds.
 */
public class ActivityUserProfile_ViewBinding implements Unbinder {
    private ActivityUserProfile target;
    private View viewBtnFollow;
    private View viewBtnBack;
    private View viewBtnRight;
    private View viewTvGiftNum;
    private View viewBtnChat;
    private View viewExtraClick;

    public ActivityUserProfile_ViewBinding(ActivityUserProfile activityUserProfile, View view) {
        this.target = activityUserProfile;
        activityUserProfile.bigUserHead = Utils.findRequiredViewAsType(view, 2131296321, "field 'bigUserHead'", ImageView.class);
        activityUserProfile.userHead = Utils.findRequiredViewAsType(view, 2131297822, "field 'userHead'", CircleImageView.class);
        // The view is looked up once, then cast, so the activity field, the unbind reference and
        // the listener all use the same instance. findRequiredView and castView throw if the id is
        // missing or the type does not match; the quoted text only labels that error.
        View followView = Utils.findRequiredView(view, 2131296382, "field 'btnFollow' and method 'onViewClicked'");
        activityUserProfile.btnFollow = Utils.castView(followView, 2131296382, "field 'btnFollow'", RelativeLayout.class);
        this.viewBtnFollow = followView;
        // Each listener is built with this binder and the activity, so the view holds the activity
        // until unbind clears the listener.
        followView.setOnClickListener(new UserProfileViewClick(this, activityUserProfile));
        activityUserProfile.tvFollow = Utils.findRequiredViewAsType(view, 2131297719, "field 'tvFollow'", TextView.class);
        activityUserProfile.tvNickname = Utils.findRequiredViewAsType(view, 2131297741, "field 'tvNickname'", TextView.class);
        activityUserProfile.tvId = Utils.findRequiredViewAsType(view, 2131297729, "field 'tvId'", TextView.class);
        activityUserProfile.tvSoco = Utils.findRequiredViewAsType(view, 2131297754, "field 'tvSoco'", TextView.class);
        activityUserProfile.tvDesc = Utils.findRequiredViewAsType(view, 2131297710, "field 'tvDesc'", TextView.class);
        activityUserProfile.rbPrivateVideo = Utils.findRequiredViewAsType(view, 2131297172, "field 'rbPrivateVideo'", RadioButton.class);
        activityUserProfile.rbVideo = Utils.findRequiredViewAsType(view, 2131297173, "field 'rbVideo'", RadioButton.class);
        activityUserProfile.radioGroup = Utils.findRequiredViewAsType(view, 2131297154, "field 'radioGroup'", RadioGroup.class);
        activityUserProfile.gridPrivateVideo = Utils.findRequiredViewAsType(view, 2131296633, "field 'gridPrivateVideo'", GridLayout.class);
        activityUserProfile.gridVideo = Utils.findRequiredViewAsType(view, 2131296634, "field 'gridVideo'", GridLayout.class);
        View backView = Utils.findRequiredView(view, 2131296370, "field 'btnBack' and method 'onViewClicked'");
        activityUserProfile.btnBack = Utils.castView(backView, 2131296370, "field 'btnBack'", ImageButton.class);
        this.viewBtnBack = backView;
        backView.setOnClickListener(new UserProfileBackButtonClick(this, activityUserProfile));
        View rightView = Utils.findRequiredView(view, 2131296361, "field 'btnRight' and method 'onViewClicked'");
        activityUserProfile.btnRight = Utils.castView(rightView, 2131296361, "field 'btnRight'", ImageButton.class);
        this.viewBtnRight = rightView;
        rightView.setOnClickListener(new UserProfileRightButtonClick(this, activityUserProfile));
        activityUserProfile.ivCountry = Utils.findRequiredViewAsType(view, 2131296851, "field 'ivCountry'", ImageView.class);
        View giftNumView = Utils.findRequiredView(view, 2131297726, "field 'tvGiftNum' and method 'onViewClicked'");
        activityUserProfile.tvGiftNum = Utils.castView(giftNumView, 2131297726, "field 'tvGiftNum'", TextView.class);
        this.viewTvGiftNum = giftNumView;
        giftNumView.setOnClickListener(new UserProfileGiftNumClick(this, activityUserProfile));
        activityUserProfile.tvChat = Utils.findRequiredViewAsType(view, 2131297696, "field 'tvChat'", TextView.class);
        View chatView = Utils.findRequiredView(view, 2131296375, "field 'btnChat' and method 'onViewClicked'");
        activityUserProfile.btnChat = Utils.castView(chatView, 2131296375, "field 'btnChat'", RelativeLayout.class);
        this.viewBtnChat = chatView;
        chatView.setOnClickListener(new UserProfileChatClick(this, activityUserProfile));
        activityUserProfile.tvEmpty = Utils.findRequiredViewAsType(view, 2131297528, "field 'tvEmpty'", TextView.class);
        activityUserProfile.emptyView = Utils.findRequiredView(view, 2131296528, "field 'emptyView'");
        // This view gets a listener but no activity field, so the reference kept here is the only
        // way unbind can reach it.
        View extraClickView = Utils.findRequiredView(view, 2131296849, "method 'onViewClicked'");
        this.viewExtraClick = extraClickView;
        extraClickView.setOnClickListener(new UserProfileExtraViewClick(this, activityUserProfile));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran, so a second call throws
        // instead of passing silently.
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
            // Listeners are removed only after the fields are cleared; without this each view
            // would keep the activity reachable through its listener.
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
        throw new IllegalStateException("Bindings already cleared.");
    }
}
