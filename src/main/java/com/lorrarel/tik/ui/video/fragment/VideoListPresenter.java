/*
 * Owns the VideoListAdapter and pager-snap layout for a RecyclerView, reading items and display
 * flags from a VideoListPage data source and routing adapter clicks to an ItemCallback.
 * setDataSource and setLoadListener must be called before setRecyclerView, which reads both once.
 * Lifecycle calls from the host reach the adapter or its current holder.
 */
package com.lorrarel.tik.ui.video.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.video.apdater.VideoListAdapter;
import com.lorrarel.tik.ui.video.view.VGVideoPlayerView;
import com.lorrarel.tik.ui.widget.viewpager.PagerSnapLayoutManager;

import java.util.List;

public class VideoListPresenter extends VideoActionPresenter {
   protected VideoListAdapter adapter;
   private VideoListPage<VideoItem> dataSource;
   RecyclerView listView;
   PagerSnapLayoutManager layoutManager;
   private ItemCallback<VideoItem> loadListener;

   /**
    * Each flag falls back when there is no data source: all false except swipe, which is true.
    */
   private boolean isAutoPlayEnabled() {
      return this.getDataSource() != null ? this.getDataSource().isAutoPlayEnabled() : false;
   }

   private boolean isAvatarShown() {
      return this.getDataSource() != null ? this.getDataSource().isAvatarShown() : false;
   }

   private boolean isSwipeEnabled() {
      return this.getDataSource() != null ? this.getDataSource().isSwipeEnabled() : true;
   }

   private boolean isMuteOnStart() {
      return this.getDataSource() != null ? this.getDataSource().isMuteOnStart() : false;
   }

   private boolean isGestureEnabled() {
      return this.getDataSource() != null ? this.getDataSource().isGestureEnabled() : false;
   }

   private boolean isCommentShown() {
      return this.getDataSource() != null ? this.getDataSource().isCommentShown() : false;
   }

   public VideoListAdapter getAdapter() {
      return this.adapter;
   }

   /**
    * Read from the data source on each call; the presenter keeps no list of its own.
    */
   public List<VideoItem> getItems() {
      return this.getDataSource() != null ? this.getDataSource().getData() : null;
   }

   public VideoListPage<VideoItem> getDataSource() {
      return this.dataSource;
   }

   public ItemCallback getLoadListener() {
      return this.loadListener;
   }

   public void refreshAdapterData() {
      // A null or empty list leaves the adapter's existing data in place, so this never clears the
      // adapter.
      if (this.getAdapter() != null) {
         List<VideoItem> items = this.getItems();
         if (items != null && items.size() > 0) {
            this.getAdapter().setData(items);
         }

      }
   }

   @Override
   public void attach(Context context) {
      super.attach(context);
   }

   @Override
   public void onCommentUpdated(String id) {
      super.onCommentUpdated(id);
      if (this.getAdapter() != null) {
         this.getAdapter().updateCounts(id);
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Pauses the player itself; the holder's pauseVideo only hides the unpurchased overlay.
      if (this.getAdapter() != null && this.getAdapter().getCurrentHolder() != null
            && this.getAdapter().getCurrentHolder().getPlayerView() != null) {
         ((VGVideoPlayerView) this.getAdapter().getCurrentHolder().getPlayerView()).pauseVideo();
      }

   }

   /**
    * The host's pause and resume reach the video on the current page.
    */
   public void onPause() {
      if (this.getAdapter() != null && this.getAdapter().getCurrentHolder() != null) {
         this.getAdapter().getCurrentHolder().pauseVideo();
      }
   }

   public void onResume() {
      if (this.getAdapter() != null) {
         this.getAdapter().resumeCurrent();
      }
   }

   /**
    * The adapter's current position is reset after the base refresh.
    */
   @Override
   public void onRefresh() {
      super.onRefresh();
      if (this.getAdapter() != null) {
         this.getAdapter().resetCurrent();
      }

   }

   @Override
   public void onRelationUpdated(String id) {
      super.onRelationUpdated(id);
      if (this.getAdapter() != null) {
         this.getAdapter().bindUserInfo(id);
      }

   }

   @Override
   public void onUnpurchasedClick() {
      if (this.getLoadListener() != null && this.getAdapter() != null && this.getAdapter().getCurrentHolder() != null && this.getAdapter().getCurrentHolder().getVideoItem() != null) {
         this.getLoadListener().addItem(this.getAdapter().getCurrentHolder().getVideoItem());
      }
   }

   @Override
   public void onUserInfoClick(String id) {
      if (this.getLoadListener() != null && this.getAdapter() != null && this.getAdapter().getCurrentHolder() != null && this.getAdapter().getCurrentHolder().getVideoItem() != null) {
         this.getLoadListener().removeItem(this.getAdapter().getCurrentHolder().getVideoItem());
      }

   }

   public void setDataSource(VideoListPage dataSource) {
      this.dataSource = dataSource;
   }

   public void setLoadListener(ItemCallback loadListener) {
      this.loadListener = loadListener;
   }

   /**
    * Builds a new adapter on each call and pushes the flags in order. Data is loaded before
    * scrolling so the index check sees the items.
    */
   public void setRecyclerView(RecyclerView recyclerView) {
      this.listView = recyclerView;
      this.adapter = new VideoListAdapter(recyclerView);
      this.adapter.setListener(this);
      this.adapter.setCanChangeMyInfo(this.isAutoPlayEnabled());
      this.adapter.setHideTop2(this.isCommentShown());
      this.adapter.setHideBack2(this.isMuteOnStart());
      this.adapter.setHideMore2(this.isGestureEnabled());
      this.adapter.setHideAddVideo2(this.isSwipeEnabled());
      this.adapter.setShowChat(this.isAvatarShown());
      this.layoutManager = new PagerSnapLayoutManager(this.getContext());
      this.layoutManager.attachAdapter(this.adapter);
      this.listView.setLayoutManager(this.layoutManager);
      this.listView.setAdapter(this.adapter);
      this.adapter.setDataProvider(this.getLoadListener());
      this.refreshAdapterData();
      int index;
      if (this.getDataSource() != null) {
         index = this.getDataSource().getIndex();
      } else {
         index = 0;
      }

      // Scrolls only to a valid position: with 5 items, index 4 scrolls and index 5 or -1 does
      // not.
      if (this.getItems() != null && this.getItems().size() > index && index >= 0) {
         this.listView.scrollToPosition(index);
      }

   }

   @Override
   public void unregister() {
      // Clears the adapter's data after the base unregister.
      super.unregister();
      if (this.getAdapter() != null) {
         this.getAdapter().clearData();
      }

   }
}
