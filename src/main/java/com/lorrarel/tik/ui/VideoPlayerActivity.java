/*
 * Plays a list of videos for one user and routes locked videos to purchase. Intent extras choose
 * the source: a message JSON gives a one-item list, a vid gives a single video looked up in
 * LogicVGPhotoListMgr, and otherwise the list held there for uid, type and groupType is used. The
 * activity is handed to a VideoListPresenter as its page, data source and load listener. It
 * implements the callbacks that presenter works with: getData builds the list, containsItem says
 * whether an item may play, addItem requests a purchase and removeItem opens the VIP panel.
 * EventBus events for payment, user info and list commands refresh the adapter, show the card
 * dialog or finish the activity. The card dialog and the VIP panel share the card_content
 * container, and its visibility tracks whether either one is open.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.logic.videogame.model.Sender;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.card.ActionSheetDialog;
import com.lorrarel.tik.ui.event.GooglePayResultEvent;
import com.lorrarel.tik.ui.video.fragment.ItemCallback;
import com.lorrarel.tik.ui.video.fragment.VideoListPage;
import com.lorrarel.tik.ui.video.fragment.VideoListPresenter;
import com.lorrarel.tik.ui.video.purchase.PurchaseHost;
import com.lorrarel.tik.ui.video.purchase.VipPurchaseFragment;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity implements VideoListPage<VideoItem>, ItemCallback<VideoItem>, PurchaseHost {
    /**
     * Owner of the videos; used for every list lookup, purchase request and stats call, and
     * compared with the current user to skip the lock check.
     */
    private String uid;
    /**
     * Position of the shown video in the data list; starts from the "index" extra and is moved by
     * containsItem when it finds a matching video id.
     */
    private
    int index;
    /**
     * List type passed to the photo-list manager; containsItem only checks locks when it is "1",
     * and getData copies it onto items that have no type.
     */
    private String type;
    private String groupType;
    VideoListPresenter presenter;
    /**
     * Chat message parsed from the "msg" extra; when set it overrides both vid and the uid list as
     * the data source.
     */
    private UMessage message;

    /**
     * Created lazily on first show and reused afterwards; each one is placed into the card_content
     * container.
     */
    ActionSheetDialog cardDialog;
    VipPurchaseFragment vipFragment;

    /**
     * Id of a single video to show; a non-empty value makes getData return a one-item list.
     */
    private String vid;

    RecyclerView recyclerView;

    /**
     * Shared by both panels, and its visibility is the only record of whether one is open; the
     * view binding routes clicks on it to onClickCardOutSide.
     */
    FrameLayout cardContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter receives whatever recyclerView holds at that
        // point.
        initPresenter();
    }

    @Override
    protected boolean registerEventBus() {
        return super.registerEventBus();
    }

    @Override
    protected void getExtra() {
        super.getExtra();
        Bundle b = getIntent().getExtras();
        // Reset first so a missing or non-numeric "index" extra leaves 0; parseInt throws on null
        // or text and the empty catch keeps the 0.
        index = 0;
        if (b != null) {
            if (b.containsKey("uid")) {
                uid = b.getString("uid");
            }
            if (b.containsKey("index")) {
                String indexString = b.getString("index");
                try {
                    index = Integer.parseInt(indexString);
                } catch (Exception e) {

                }
            }

            if (b.containsKey("type")) {
                type = b.getString("type");
            }

            if (b.containsKey("group_type")) {
                groupType = b.getString("group_type");
            }

            if (b.containsKey("msg")) {
                String msg = b.getString("msg");
                Gson gson = new Gson();
                message = gson.fromJson(msg, UMessage.class);
            }

            if (b.containsKey("vid")) {
                vid = b.getString("vid");
                // uid is read earlier in this method, so both ids are known here; the request
                // starts only when both are non-empty, and getSingleVideoList later looks the
                // video up by the same pair.
                if(!StringUtils.isEmpty(uid)&& !StringUtils.isEmpty(vid)) {
                    LogicVGPhotoListMgr.getInstance().requestUserVideo(uid, vid);
                }
            }
        }

    }

    /**
     * True when a self profile exists and either its VIP status is anything but "0" (a null status
     * also passes) or the item at index in the current source is marked unlocked. Example: status
     * "0", no message, index 2 and three listed videos checks the third video's flag; index 3
     * returns false. No self profile always returns false.
     */
    private boolean isVideoUnlocked() {
        AnchorProfile user = LogicVGUserInfoMgr.getInstance().getSelfInfo();
        if (user != null) {
            if (!"0".equals(user.getVipStatus())) {
                return true;
            }

            if (this.message == null) {
                {
                    ArrayList<VideoItem> videoList = LogicVGPhotoListMgr.getInstance().getVideoList(uid, type, groupType);
                    if (videoList != null && index < videoList.size()) {
                        VideoItem item = videoList.get(index);
                        if (item.isUnlocked()) {
                            return true;
                        }
                    }
                }
            } else {
                // A message source always yields exactly one item, so only index 0 can pass this
                // branch.
                List<VideoItem> videoList = this.getMessageVideos();
                if (videoList != null && index < videoList.size()) {
                    VideoItem item = videoList.get(index);
                    if (item.isUnlocked()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The same activity instance fills three presenter roles at once.
     */
    private void initPresenter() {
        presenter = new VideoListPresenter();
        presenter.attach(this);
        presenter.setDataSource(this);
        presenter.setLoadListener(this);
        presenter.setRecyclerView(recyclerView);
    }

    /**
     * Builds a fresh one-item list from the message on every call; null when there is no message.
     */
    public List<VideoItem> getMessageVideos() {
        if (this.message == null) {
            return null;
        }

        VideoItem item = VideoItem.fromMessage(message);
        List<VideoItem> ret = new ArrayList<>();
        ret.add(item);
        return ret;
    }

    /**
     * Null when the manager has no video for uid and vid, which isLoaded then reports as not
     * loaded.
     */
    public List<VideoItem> getSingleVideoList() {
        VideoItem item = LogicVGPhotoListMgr.getInstance().findTypedVideo(uid, vid);
        if(item != null) {
            List<VideoItem> ret = new ArrayList<>();
            ret.add(item);
            return ret;
        }
        return null;
    }

    /**
     * Picks the source in a fixed order: message, then vid, then the uid list. For the list, one
     * Sender built from the owner's profile is shared by every item that lacks a sender, and items
     * without a type take this activity's type. A missing or empty list returns null rather than
     * an empty list.
     */
    @Override
    public List<VideoItem> getData() {
        if(message != null) {
            return getMessageVideos();
        }

        if(!StringUtils.isEmpty(vid)) {
            return getSingleVideoList();
        }

        ArrayList<VideoItem> list = LogicVGPhotoListMgr.getInstance().getVideoList(uid, type, groupType);
        ArrayList<VideoItem> ret = null;
        if (list != null && list.size() > 0) {
            Sender defaultSender = null;
            AnchorProfile anchorProfile = getAnchorInfo();
            if (anchorProfile != null) {
                defaultSender = new Sender();
                defaultSender.setUid(anchorProfile.getUid());
                defaultSender.setNickName(anchorProfile.getNickName());
                defaultSender.setAvatar(anchorProfile.getAvatar());
                defaultSender.setPrice(anchorProfile.getPrice());
                defaultSender.setPriceUnit(anchorProfile.getPriceUnit());
            }

            ret = new ArrayList<>();
            for (VideoItem item : list) {
                if (item.getSender() == null && defaultSender != null) {
                    item.sender = defaultSender;
                }
                if (item.type == null) {
                    item.type = type;
                }
                ret.add(item);
            }
        }
        return ret;
    }

    /**
     * Only type "1" is checked; a null item and every other type return true. The loop moves index
     * to the matching video id: with ids a, b, c and item b, index becomes 1; with no match index
     * stays unchanged. The item is then refused when isVideoUnlocked is false and uid is not the
     * current user.
     */
    @Override
    public boolean containsItem(VideoItem videoItem) {
        if (videoItem != null) {
            if(type != null && type.equals("1")) {
                ArrayList<VideoItem> list = LogicVGPhotoListMgr.getInstance().getVideoList(uid, type, groupType);
                if (list != null) {
                    int i = 0;
                    for (VideoItem item : list) {
                        if (videoItem.getVideoId() != null && videoItem.getVideoId().equals(item.getVideoId())) {
                            index = i;
                            break;
                        }
                        i++;
                    }
                }
                if (!isVideoUnlocked() && !TIKChatApp.getInstance().isCurrentUser(uid)) {
                    return false;
                }
            }
        }


        return true;
    }

    /**
     * Requests a purchase of either the given list video (kind "1", with its id) or the message's
     * video (kind "3", vid left null, argument ignored). It then shows a progress dialog that a
     * later list event or onDestroy dismisses.
     */
    @Override
    public void addItem(VideoItem videoItem) {
        String vid = null;
        // These locals shadow the type and uid fields; the field type is not what gets sent.
        String type;
        String url;
        String previewUrl;
        if (this.message == null) {
            if(videoItem == null) {
                return;
            }
            type = "1";
            vid = videoItem.id;
            url = videoItem.getUrl();
            previewUrl = videoItem.getPreviewUrl();
        } else {
            type = "3";
            VideoItem item = VideoItem.fromMessage(message);
            url = item.getUrl();
            previewUrl = item.getPreviewUrl();
        }
        String uid = this.uid;
        LogicVGPhotoListMgr.getInstance().requestBuyVideo(type, vid, uid, url, previewUrl, message);
        showProcessDialogNoMsg();
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    /**
     * Opens the VIP purchase panel rather than removing anything.
     */
    @Override
    public void removeItem(VideoItem videoItem) {
        showVipPurchase();
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Goes through getData, so each check rebuilds the list and fills in missing senders and types
     * again.
     */
    @Override
    public boolean isLoaded() {
        return getData() != null;
    }

    /**
     * Reloads the held list for uid, type and groupType; a single video or a message has nothing
     * to reload.
     */
    @Override
    public void refresh() {
        if (message == null && StringUtils.isEmpty(vid) && !StringUtils.isEmpty(uid)) {
            LogicVGPhotoListMgr.getInstance().refreshList(uid, type, groupType);
        }
    }

    /**
     * No paging (see canLoadMore).
     */
    @Override
    public void loadMore() {
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    /**
     * Button text with the current user's VIP price filled in; null when there is no profile or no
     * price.
     */
    @Override
    public String getKey() {
        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (anchorProfile != null && anchorProfile.getVipPrice() != null) {
            return StringUtils.format(getString(R.string.vip_button_text), anchorProfile.getVipPrice());
        }
        return null;
    }

    @Subscribe
    public void onRecvGooglePayResult(GooglePayResultEvent event) {
        // Only the private-video order id is handled; other payment results are ignored here and
        // keep any progress dialog open.
        if (!"VPRIVATE_VIDEO".equals(event.orderId)) {
            return;
        }

        dismissProcessDialog();

        // The package selected in the payment manager decides between VIP and coupon; with none
        // selected, the result counts as a coupon and stats get a null id and price.
        Product product = LogicPaymentManager.getInstance().getSelectedPackage();
        boolean isVip = false;
        if (product != null) {
            isVip = product.isVip();
        }
        if (event.success) {
            if (isVip) {
                // A successful VIP purchase closes the VIP panel, then refreshes the adapter.
                onCloseRequested();

                if (presenter != null) {
                    presenter.refreshAdapterData();
                }

                VideoGameStatsTracker.getInstance().trackBuyVipSuccess(uid, VideoGameStatsTracker.translateScene("2"),
                        product != null ? product.getProductId() : null,
                        product != null ? product.getPrice() : null);

            } else {
                // A successful coupon purchase closes the card dialog without refreshing; failures
                // only record stats and leave any open panel in place.
                hideCardDialog();
                VideoGameStatsTracker.getInstance().trackCouponSuccess(uid, VideoGameStatsTracker.translateScene("2"),
                        product != null ? product.getProductId() : null,
                        product != null ? product.getPrice() : null);
            }
        } else {
            if (isVip) {
                VideoGameStatsTracker.getInstance().trackBuyVipFailed(uid, VideoGameStatsTracker.translateScene("2"),
                        product != null ? product.getProductId() : null,
                        product != null ? product.getPrice() : null);
            } else {
                VideoGameStatsTracker.getInstance().trackCouponFailed(uid, VideoGameStatsTracker.translateScene("2"),
                        product != null ? product.getProductId() : null,
                        product != null ? product.getPrice() : null);

            }
        }
    }

    @Subscribe
    public void onRecvUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // Only command 81 is acted on, by refreshing the adapter; other commands are ignored.
        int commandId = event.getCommandId();
        switch (commandId) {
            case 81:
                if (presenter != null) {
                    presenter.refreshAdapterData();
                }
                break;
        }
    }

    @Subscribe
    public void onRecvList(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        if(event != null) {
            int commandId = event.getCommandId();
            switch (commandId) {
                // Closes the progress dialog; success refreshes, error code 200136 opens the card
                // dialog, and any other error only closes the dialog.
                case 174:
                    dismissProcessDialog();
                    if(event.getResult() == 0) {
                        if (presenter != null) {
                            presenter.refreshAdapterData();
                        }
                    } else if("200136".equals(event.errcode)) {
                        showCardDialog();
                    }
                    break;
                // A failed result here closes the whole player.
                case 169:
                    if((event.getResult() == 0)) {
                        if (presenter != null) {
                            presenter.refreshAdapterData();
                        }
                    } else {
                        finish();
                    }
                    break;
                // While viewing one's own videos, a successful result that leaves the list empty
                // or missing closes the player.
                case 153:
                    if((event.getResult() == 0) && TIKChatApp.getInstance().isCurrentUser(uid)) {
                        ArrayList<VideoItem> list = LogicVGPhotoListMgr.getInstance().getVideoList(uid, type, groupType);
                        if(list == null || list.size() <= 0) {
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * For the payment request code, super sees the result only when the pay helper exists and
     * reports that it handled it; otherwise the result stops here. Other codes go straight to
     * super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Payment results go to the pay helper first
        if (requestCode == LogicPaymentManager.requestCode) {
            if(LogicPaymentManager.getInstance().getGooglePayHelper() != null &&
                    LogicPaymentManager.getInstance().getGooglePayHelper().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Removes the card dialog and hides the shared container; it returns early when the container
     * is already hidden, and it is also what a click outside the panel triggers.
     */
    private void hideCardDialog() {
        if (cardContent.getVisibility() != View.VISIBLE) {
            return;
        }
        FragmentUtils.removeFragment(getSupportFragmentManager(), cardDialog);
        cardContent.setVisibility(View.GONE);
    }

    /**
     * Created once with uid and the literal "2" and then reused; replacing the container's content
     * displaces the VIP panel if that is showing.
     */
    private void showCardDialog() {
        if (cardDialog == null) {
            cardDialog = ActionSheetDialog.newInstance(uid, "2");
        }
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.card_content, cardDialog);
        cardContent.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the VIP panel and hides the container; a hidden container makes this a no-op, so
     * repeated calls do nothing.
     */
    @Override
    public void onCloseRequested() {
        if (cardContent.getVisibility() != View.VISIBLE) {
            return;
        }
        FragmentUtils.removeFragment(getSupportFragmentManager(), vipFragment);
        cardContent.setVisibility(View.GONE);
    }

    /**
     * Profile of the video owner, not of the current user; may be null, in which case getData sets
     * no default sender.
     */
    private AnchorProfile getAnchorInfo() {
        return LogicVGUserInfoMgr.getInstance().getUserInfo(uid);
    }

    public void onClickCardOutSide() {
        hideCardDialog();
    }

    /**
     * Registers this activity as the panel's listener only once, when the panel is first created.
     */
    public void showVipPurchase() {
        if (vipFragment == null) {
            vipFragment = VipPurchaseFragment.newInstance(uid, "2");
            vipFragment.setListener2(this);
        }
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.card_content, vipFragment);
        cardContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        // Pause and resume are forwarded so the presenter can follow the activity's lifecycle.
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the presenter and closes any progress dialog still open from addItem.
        super.onDestroy();
        if (presenter != null) {
            presenter.unregister();
        }
        dismissProcessDialog();
    }
}
