/*
 * Drives a call card that shows an anchor's avatar, name, level and notice texts, with a ripple
 * effect and an optional frame animation. showGame fills the card from an AnchorProfile and a
 * CallNotice, makes it visible and then starts the animations. hide reverses this: it sets the
 * card to GONE and stops both animations. startAnimation reads the current and host users from
 * LogicVideoGameMgr and a flag from LogicVGUserInfoMgr to decide whether the frame animation
 * plays. The close icon is wired to CalledViewClickListener, and the hidden flag follows showGame
 * and hide.
 */
package com.lorrarel.tik.ui.video;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

public class McCalledView extends RelativeLayout {
    private ImageView frameImage;
    private ImageView badgeImage;
    private RippleBackground rippleView;
    private CCCircleImageView avatarView;
    private ImageView animImage;
    private TextView levelText;
    private TextView nameText;
    private TextView hintText;
    private TextView statusText;
    private LinearLayout infoLayout;
    private ImageView closeImage;
    private TextView titleText;
    private TextView detailText;
    private TextView messageText;
    private TextView tagText;
    private AnimationDrawable animation;
    HideListener listener;
    private boolean hidden = false;

    public interface HideListener {
        void onHide();
    }

    public McCalledView(Context context) {
        super(context);
        initViews(context);
    }

    public McCalledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public McCalledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public McCalledView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Both texts are hidden first, so they stay GONE while TIKChatApp reports an active call or
     * when isToBackground is true. They come back only when neither holds, and while a call is
     * active the parameter has no effect.
     */
    public void setInfoVisible(boolean isToBackground) {
        statusText.setVisibility(GONE);
        detailText.setVisibility(GONE);
        if (TIKChatApp.getInstance().isCallActive()) {
            return;
        }
        if (!isToBackground) {
            statusText.setVisibility(VISIBLE);
            detailText.setVisibility(VISIBLE);
        }
    }

    public void showGame(AnchorProfile anchor, LogicVideoGameMgr.CallNotice notice) {
        showGame(anchor, notice, false);
    }

    /**
     * A null anchor returns before anything changes. The card is made visible before
     * startAnimation runs, because startAnimation returns early unless isShowing is true. A null
     * notice leaves the status and detail texts as an earlier call set them.
     */
    public void showGame(AnchorProfile anchor, LogicVideoGameMgr.CallNotice notice, boolean isToBackground) {
        if (anchor == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        hidden = false;

        // When StringUtils reports the head image string as empty, the bundled default face is
        // used instead of loading through Glide.
        if (!StringUtils.isEmpty(anchor.getHeadImg())) {
            GlideUtils.getInstance().displayImage(avatarView, anchor.getHeadImg());
        } else {
            avatarView.setImageResource(R.mipmap.default_face);
        }
        rippleView.startRippleAnimation();
        nameText.setText(anchor.getNickName());
        // The label is the literal "lv" followed by the number; for example, lvNum 12 gives
        // "lv12".
        levelText.setText("lv" + anchor.getLvNum());
        hintText.setText(ResourceUtils.getStringWithArgs(R.string.vg_hint_talk, new Object[]{anchor.getNickName()}));
        if (notice != null) {
            statusText.setText(notice.getReceptNotice());
            detailText.setText(notice.getNotice());
        }
        tagText.setVisibility(GONE);
        this.startAnimation();
    }

    public boolean isShowing() {
        return this.getVisibility() == View.VISIBLE;
    }

    public void startAnimation() {
        if (!isShowing()) {
            return;
        }
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        AnchorProfile anchor = LogicVideoGameMgr.getInstance().getHostUser();
        // Each break notshow jumps to the last line, which hides animImage. The animation
        // therefore plays only when both users exist, the current user's gender value is 0 and the
        // host's rich-man flag equals 1.
        notshow:
        {
            if (anchor == null || user == null) {
                break notshow;
            }
            if (user.getGender() != 0) {
                break notshow;
            }
            int richManFlag = LogicVGUserInfoMgr.getInstance().getRichManFlag(anchor.getUId());
            if (richManFlag != 1) {
                break notshow;
            }
            animImage.setVisibility(VISIBLE);
            animImage.setImageResource(R.drawable.anim_has_rich_man_by_male_2);
            // The cast expects the drawable resource to be an animation-list. The reference is
            // kept so that hide can stop it.
            animation = (AnimationDrawable) animImage.getDrawable();
            animation.start();
            return;
        }
        animImage.setVisibility(GONE);
    }

    public void setMessage(String tip) {
        if (tip != null) {
            messageText.setText(tip);
        }
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this view. The
     * closing call setInfoVisible(false) shows the status and detail texts unless a call is
     * already active.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mc_call_player, this);
        frameImage = view.findViewById(R.id.img_frame);
        badgeImage = view.findViewById(R.id.badge_iv);
        avatarView = view.findViewById(R.id.avatar);
        rippleView = view.findViewById(R.id.ripple);
        animImage = view.findViewById(R.id.anim_iv);
        titleText = view.findViewById(R.id.call_title);
        nameText = view.findViewById(R.id.name);
        detailText = view.findViewById(R.id.detail);
        messageText = view.findViewById(R.id.message);
        statusText = view.findViewById(R.id.status);
        hintText = view.findViewById(R.id.hint);
        tagText = view.findViewById(R.id.tag);
        levelText = view.findViewById(R.id.level);
        infoLayout = view.findViewById(R.id.info_layout);
        closeImage = view.findViewById(R.id.close_call);
        closeImage.setOnClickListener(new CalledViewClickListener(this));
        // The starting hidden state follows whatever visibility the view has after construction,
        // for example one set by an XML attribute.
        hidden = getVisibility() != View.VISIBLE;
        setInfoVisible(false);
    }

    /**
     * animation stays null until startAnimation has played it at least once, hence the null check.
     * The ripple is stopped every time.
     */
    public void hide() {
        setVisibility(View.GONE);
        rippleView.stopRippleAnimation();
        if (animation != null) {
            animation.stop();
        }
        hidden = true;
    }

    public void setListener(HideListener l) {
        listener = l;
    }
}
