/*
 * Adapter for a paged video list that also receives the pager's page events. Display flags are
 * copied into each new holder's player view at creation, so they must be set before holders exist.
 * On page selection or change, child 0 of the RecyclerView becomes the current holder. Its profile
 * and counters are refreshed, then it is either put in preview mode with a purchase hint or
 * started. While scrolling, the adapter releases the video of child 0 when moving forward and of
 * child 1 when moving back.
 */
package com.lorrarel.tik.ui.video.apdater;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.video.fragment.ItemCallback;
import com.lorrarel.tik.ui.video.view.VGVideoListener;
import com.lorrarel.tik.ui.widget.viewpager.ViewPagerListener;

public class VideoListAdapter extends BaseVideoAdapter<VideoItem, VGVideoHolder> implements ViewPagerListener {

    private boolean isShowChat;

    private boolean canChangeMyInfo = false;

    private boolean hideTop = true;

    private boolean hideBack = false;

    private boolean hideMore = false;

    /**
     * Holder last chosen by playVisibleHolder, used by resume, reset, clearData and the refresh
     * methods. It is null before the first page event and is not cleared by clearData.
     */
    private VGVideoHolder currentHolder;

    private ItemCallback<VideoItem> dataProvider;

    private boolean hideAddVideo = true;

    private VGVideoListener listener;

    /**
     * Used to find on-screen children by index; getChildAt counts attached child views, not
     * adapter positions.
     */
    private RecyclerView recyclerView;

    public VideoListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

    }

    public void setCurrentHolder(VGVideoHolder currentHolder) {
        this.currentHolder = currentHolder;
    }

    public void setHideBack2(boolean hideBack) {
        this.hideBack = hideBack;
    }


    public void setHideMore2(boolean hideMore) {
        this.hideMore = hideMore;
    }

    public void setHideTop2(boolean hideTop) {
        this.hideTop = hideTop;
    }

    public void setCanChangeMyInfo(boolean canChangeMyInfo) {
        this.canChangeMyInfo = canChangeMyInfo;
    }

    /**
     * Widens the base method to public. After dropping the list it releases the current holder's
     * video, which keeps the holder reference.
     */
    @Override
    public void clearData() {
        super.clearData();
        if (getCurrentHolder() != null) {
            getCurrentHolder().releaseVideo();
        }
    }


    public VGVideoHolder getCurrentHolder() {
        return currentHolder;
    }

    public VGVideoListener getListener() {
        return listener;
    }

    public ItemCallback<VideoItem> getDataProvider() {
        return dataProvider;
    }

    public boolean isCanChangeMyInfo() {
        return canChangeMyInfo;
    }

    public boolean isShowChat() {
        return isShowChat;
    }

    public boolean isHideAddVideo() {
        return hideAddVideo;
    }

    public boolean isHideBack() {
        return hideBack;
    }

    public boolean isHideMore() {
        return hideMore;
    }

    public boolean isHideTop() {
        return hideTop;
    }

    public void resumeCurrent() {
        if (getCurrentHolder() == null) {
            return;
        }
        getCurrentHolder().resumeVideo();
    }

    public void resetCurrent(){
        if (getCurrentHolder() == null) {
            return;
        }
        getCurrentHolder().reset();
    }

    private boolean hasMultipleVideos() {
        return getData() != null && getData().size() > 1;
    }

    /**
     * Takes a child index among attached views, not an adapter position; a missing child leaves
     * the current holder unchanged.
     */
    private void playVisibleHolder(int position) {
        View child = recyclerView.getChildAt(position);
        if (child == null) {
            return;
        }
        // The cast assumes every child was created by createViewHolder.
        setCurrentHolder((VGVideoHolder) recyclerView.getChildViewHolder(child));
        if (getCurrentHolder() == null) {
            return;
        }
        // Null filters make the new current holder refresh its bound item unconditionally.
        bindUserInfo((String) null);
        updateCounts((String) null);

        // Items the data provider does not hold are shown in preview mode with a purchase hint
        if (getDataProvider() != null && !getDataProvider().containsItem(getCurrentHolder().getVideoItem())) {
            // Preview mode is on only when the list holds at most one item: one video gives
            // setPreviewMode(true), three give false, and the purchase hint is set in both cases.
            getCurrentHolder().setPreviewMode(!hasMultipleVideos());
            getCurrentHolder().setPurchaseDesc(getDataProvider().getKey());
        } else {
            // hideUnpurchased runs first, then stopVideo starts playback and requests the video's
            // detail.
            getCurrentHolder().pauseVideo();
            getCurrentHolder().stopVideo();
        }
    }

    public void setListener(VGVideoListener listener) {
        this.listener = listener;
    }

    public void setHideAddVideo2(boolean isHideAddVideo) {
        this.hideAddVideo = isHideAddVideo;
    }

    public void setDataProvider(ItemCallback<VideoItem> dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * Flags are read once here; calling the setters later does not update holders that already
     * exist.
     */
    @Override
    protected VGVideoHolder createViewHolder(View itemView) {
        VGVideoHolder holder = new VGVideoHolder(itemView);
        holder.getPlayerView().setVGPhotoListener(getListener());
        holder.getPlayerView().setIsCanChangeMyInfo(isCanChangeMyInfo());
        holder.getPlayerView().setHideTop(isHideTop());
        holder.getPlayerView().setIsShowChat(isShowChat());
        holder.getPlayerView().setHideBack(isHideBack());
        holder.getPlayerView().setHideMore(isHideMore());
        holder.getPlayerView().setHideAddVideo(isHideAddVideo());
        return holder;
    }

    /**
     * Releases the video of the child at this index; a missing child or holder is ignored.
     */
    private void pauseHolderAt(int position) {
        View child = recyclerView.getChildAt(position);
        if (child == null) {
            return;
        }
        VGVideoHolder holder = (VGVideoHolder) recyclerView.getChildViewHolder(child);
        if (holder != null) {
            holder.releaseVideo();
        }
    }

    public void setShowChat(boolean b) {
        isShowChat = b;
    }

    @Override
    public void onPageSelected(View view) {
        playVisibleHolder(0);
    }

    @Override
    public void onPageScrolled(View view, boolean isNext, int percent) {
        // Forward scrolls target child 0 and backward scrolls target child 1, regardless of
        // percent.
        int pauseIndex = isNext ? 0 : 1;
        pauseHolderAt(pauseIndex);
    }

    @Override
    public void onPageChanged(View view, int index, boolean isNext) {
        playVisibleHolder(0);
    }

    /**
     * The argument is used by the holder as a user-id filter; null refreshes whatever user the
     * current item has.
     */
    public void bindUserInfo(String userName){
        if(getCurrentHolder() != null){
            getCurrentHolder().bindUserInfo(userName);
        }
    }

    /**
     * The argument is used by the holder as a video-id filter; null refreshes the current item's
     * counts.
     */
    public void updateCounts(String videoId){
        if(getCurrentHolder() != null){
            getCurrentHolder().updateCounts(videoId);
        }
    }



    @Override
    protected int getLayoutId() {
        // Every row, and so every VGVideoHolder, uses this one layout, which must contain
        // R.id.vpView for the binding to succeed.
        return R.layout.item_vg_grid_video;
    }
}
