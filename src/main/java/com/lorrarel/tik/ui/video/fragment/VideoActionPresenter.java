/*
 * Handles user actions from the video screen, such as follow, chat, share menu, like, navigation
 * and purchase links, by calling the singleton logic managers and PageRouter. attach stores the
 * Context that the dialog, popup menu, back press and share calls use, and registers the presenter
 * on the default EventBus. From then on relation, share, user-info and comment events are filtered
 * by command id and passed to the onRelationUpdated and onCommentUpdated hooks, which are empty in
 * this class. unregister removes the EventBus registration.
 */
package com.lorrarel.tik.ui.video.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.video.view.VGVideoListener;
import com.lorrarel.tik.ui.widget.PopupMenu;
import com.lorrarel.tik.ui.widget.PopupMenuItem;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActionPresenter implements VideoFragmentContract, VGVideoListener {

    /**
     * Set only by attach and null until then; showConfirmDialog and onShareClick use it without a
     * null check.
     */
    Context context;

    public VideoActionPresenter() {
    }

    /**
     * Shows a two-button block confirmation built from string resources; the listener is given
     * this presenter and the uid.
     */
    final void showConfirmDialog(String uid) {
        DialogHelper.showTwoButtonDialog(context, new BlackListDialogListener(this, uid), context.getString(R.string.dialog_block_title), context.getString(R.string.menu_block), context.getString(R.string.block_confirm), 0);
    }

    @Override
    public void onFollowClick(String uid) {
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        // Works as a toggle: an existing relation is removed, otherwise a UserInfo is added,
        // filled from the cached anchor profile when there is one and from the bare uid (no
        // nickname or avatar) when there is not.
        if (LogicRelationMgr.getInstance().isLiked(uid)) {
            LogicRelationMgr.getInstance().removeRelation(uid);
        } else {
            AnchorProfile anchorProfile = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(uid);
            UserInfo userInfo = new UserInfo();
            if (anchorProfile != null) {
                userInfo.uid = anchorProfile.getUId();
                userInfo.nickName = anchorProfile.getNickName();
                userInfo.headerUrl = anchorProfile.getHeadImg();
            } else {
                userInfo.uid = uid;
            }
            LogicRelationMgr.getInstance().addRelation(userInfo);
        }
    }

    @Override
    public void onChatLayoutClick(String uid) {
        if (StringUtils.isEmpty(uid)){
            return;
        }
        // A chat opens only when LogicVGUserInfoMgr returns a profile, so a click on an unknown
        // uid does nothing.
        AnchorProfile anchorProfile = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(uid);
        if (anchorProfile != null)
            PageRouter.openChatWithGameUser(ChatSession.fromAnchorProfile(anchorProfile));

    }

    @Override
    public void onCommentClick() {
        // Opens the profile of the current app user, not one tied to the video; a blank id does
        // nothing.
        String uid = TIKChatApp.getInstance().getCurrentUserId();
        if (StringUtils.isBlank(uid)) return;
        PageRouter.openProfile(uid);
    }

    @Override
    public void onBackClick() {
        // Only an Activity context can be sent back; any other context is ignored.
        if (getContext() != null && getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Hook called by the event handlers below when a relation changes; it is empty here, so
     * overriding it is the way to react.
     */
    public void onRelationUpdated(String uid) {

    }

    /**
     * Hook for comment changes; videoId is null when a share event triggers it.
     */
    public void onCommentUpdated(String videoId) {

    }

    public void onDestroyView() {

    }

    /**
     * The isRegistered check lets this be called more than once, or before attach.
     */
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onRefresh() {

    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread, unlike the
     * main-thread handlers below; onRelationUpdated may therefore run off the main thread. Events
     * without a uid are dropped, and only command ids 135 and 136 are passed on.
     */
    @Subscribe
    public void onRecvRelation(LogicRelationMgr.RelationMgrEvent event) {
        if (event.uid == null) {
            return;
        }

        if (event.getCommandId() == 136
                || event.getCommandId() == 135) {
            onRelationUpdated(event.uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(LogicShareMgr.ShareEvent event) {
        if (event == null) {
            return;
        }
        // Only command 165 is passed on, with null as the videoId.
        if (event.getCommandId() == 165) {
            onCommentUpdated(null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        if (event == null) {
            return;
        }
        // Only command 81 is passed on, with the event's uid.
        if (event.getCommandId() >= 0 && event.getCommandId() == 81) {
            onRelationUpdated(event.uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentEvent(LogicVideoCommentMgr.VideoCommentEvent event) {
        if (event == null) {
            return;
        }
        int commandId = event.getCommandId();
        // Commands 159, 160 and 162 pass on the event's videoId.
        if (commandId == 159 || commandId == 160 || commandId == 162) {
            onCommentUpdated(event.videoId);
        }
    }

    /**
     * Stores the context and registers once; a later call replaces the context without registering
     * twice.
     */
    public void attach(Context context) {
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onUserInfoClick(String uid) {
        // Opens the VIP purchase page for the uid with the fixed source tag "Private_Video".
        PageRouter.openVipBuy(uid, "Private_Video");
    }

    @Override
    public void onUnpurchasedClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onSignatureClick() {

    }

    @Override
    public void onShareButtonClick(String streamerId) {
        if (StringUtils.isEmpty(streamerId))
            return;
        // Opens the call chat for the streamer with the fixed arguments "scan" and 3.
        PageRouter.openCallChatForUser("scan", streamerId, 3);

    }

    @Override
    public void onShareClick(View v, boolean isMyStreamer, String uid, String videoId, String videoPreview) {
        // Own videos get action items 0 and 1, other videos get 2 and 4; the int passed to
        // createMenuItem is the item's action, and the click listener also gets the video id,
        // preview and uid.
        PopupMenu popupMenu = new PopupMenu(getContext(), 1);
        if (isMyStreamer) {
            popupMenu.addItem(createMenuItem(0, R.string.menu_set_cover, R.drawable.ic_menu_delete), R.layout.item_popup_menu);
            popupMenu.addItem(createMenuItem(1, R.string.menu_delete, R.drawable.ic_menu_report), R.layout.item_popup_menu);
        } else {
            popupMenu.addItem(createMenuItem(2, R.string.menu_report, R.drawable.ic_menu_share), R.layout.item_popup_menu);
            popupMenu.addItem(createMenuItem(4, R.string.menu_block, R.drawable.ic_menu_block), R.layout.item_popup_menu);
        }
        // The menu takes no focus, is not closed by outside touches, and has a fixed width of
        // 140dp converted to pixels.
        popupMenu.setOutsideTouchable(false);
        popupMenu.setFocusable(false);
        popupMenu.setWidth(DisplayUtils.dpToPx(140.0F));
        popupMenu.setBackgroundResource(R.drawable.bg_filter_popup);
        popupMenu.setOnItemClickListener(new ShareOptionListener(this, videoId, videoPreview, uid));
        popupMenu.show(v);
    }

    /**
     * Builds a menu item from string and drawable resource ids; an icon id of 0 or less leaves the
     * item without an icon.
     */
    private PopupMenuItem createMenuItem(int action, int nameRes, int iconRes) {
        PopupMenuItem menuItem = new PopupMenuItem(action, ResourceUtils.getStringById(nameRes), null);
        if (iconRes > 0) {
            menuItem.setIcon(ResourceUtils.getDrawableById(iconRes));
        }
        return menuItem;
    }

    @Override
    public void onAvatarClick(String uid) {
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        PageRouter.openNewProfile(uid);
    }

    @Override
    public void onChatClick(String uid, String videoId, String nickName, int age, String countryName, String photo, String coverImg) {
        // Both uid and videoId are required.
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(videoId)) {
            return;
        }
        AnchorProfile anchorProfile = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(uid);
        // With no cached profile, a minimal one is built from the arguments; photo is not used for
        // it.
        if (anchorProfile == null){
            anchorProfile =  new AnchorProfile();
            anchorProfile.setUId(uid);
            anchorProfile.setNickName(nickName);
            anchorProfile.setAge(age);
            anchorProfile.setCountryName(countryName);
        }
        // Only id, originUrl (from photo) and thumbUrl (from coverImg) are filled before the item
        // goes to shareVideo.
        VideoItem item = new VideoItem();
        item.id = videoId;
        item.originUrl = photo;
        item.thumbUrl = coverImg;
        LogicShareMgr.getInstance().shareVideo(getContext(),anchorProfile,item);
    }

    @Override
    public void onBuyClick(String uid, String videoId) {
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(videoId))
            return;
        // Opens the comments page for this uid and video.
        PageRouter.openVideoComments(uid,videoId);

    }

    @Override
    public void onLikeToggle(String videoId, boolean isNewStatusLie) {
        if (videoId == null) {
            return;
        }
        // When the video is not liked it is always liked, whatever isNewStatusLie says; when it is
        // liked it is unliked only if isNewStatusLie is true, so liked plus false does nothing.
        if (!LogicVideoCommentMgr.getInstance().isVideoLiked(videoId)) {
            LogicVideoCommentMgr.getInstance().likeVideo(videoId);
        } else if (isNewStatusLie) {
            LogicVideoCommentMgr.getInstance().unlikeVideo(videoId);
        }
    }
}
