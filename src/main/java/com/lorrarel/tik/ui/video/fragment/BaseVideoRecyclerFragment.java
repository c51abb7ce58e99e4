/*
 * Hosts a paged video list: initViews builds a VideoListPresenter that uses this fragment as its
 * VideoListPage data source and as its ItemCallback, and wires the refresh layout to refresh() and
 * loadMore(). A click on an unpaid video returns through addItem, which requests a purchase. A
 * user-info click returns through removeItem, which opens the VIP panel in flVip. Event-bus
 * handlers refresh the adapter, or show and close the action sheet in cardContent and the VIP
 * panel, after purchase, payment, user-info and block results. The resumed and viewCreated flags
 * together gate reloading in onVisible, while onHidden and onPause pause playback.
 */
package com.lorrarel.tik.ui.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.card.ActionSheetDialog;
import com.lorrarel.tik.ui.event.GooglePayResultEvent;
import com.lorrarel.tik.ui.video.purchase.PurchaseHost;
import com.lorrarel.tik.ui.video.purchase.VipPurchaseFragment;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseVideoRecyclerFragment extends BaseFragment implements VideoListPage<VideoItem>,
        com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, ItemCallback<VideoItem>, PurchaseHost {
   public ImageButton ibSearch;
   RecyclerView recyclerView;
   SmartRefreshLayout refreshLayout;
   FrameLayout cardContent;
   VideoListPresenter presenter;
   /**
    * Set true when the fragment becomes visible (user-visible hint or unhidden) and false when it
    * is hidden or its view is destroyed; onPause does not clear it.
    */
   private boolean resumed = false;
   private boolean viewCreated = false;
   /**
    * Created on first show and then reused, and it is not cleared in onDestroyView, so its id
    * stays the one taken from currentItem when it was first built.
    */
   ActionSheetDialog cardFragment;
   FrameLayout flVip;
   /**
    * Same lifetime as cardFragment: built once, its id fixed from the currentItem of that moment.
    */
   VipPurchaseFragment vipFragment;
   private Unbinder unbinder;
   /**
    * Last item handed to addItem or removeItem; read when building the sheets and when a payment
    * result arrives.
    */
   VideoItem currentItem = null;

   /**
    * A null user info means not VIP; otherwise any status other than the string "0" counts as VIP,
    * including a null status, because "0".equals(null) is false.
    */
   private boolean isVipUser() {
      AnchorProfile userInfo = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
      boolean vip;
      if (userInfo != null) {
         vip = !"0".equals(userInfo.getVipStatus());
         if (vip) {
            return vip;
         }
      } else {
         vip = false;
      }

      return vip;
   }

   /**
    * A sheet that is not showing is left alone, so repeat calls do nothing.
    */
   private void hideCardContent() {
      if (this.cardContent.getVisibility() != View.VISIBLE) {
         return;
      }

      FragmentUtils.removeFragment(this.getActivity().getSupportFragmentManager(), this.cardFragment);
      this.cardContent.setVisibility(View.GONE);
   }

   private void showCardContent() {
      // An id is passed only when the current item has a sender; with no item or no sender the
      // sheet gets a null id.
      if (this.cardFragment == null) {
         VideoItem item = this.currentItem;
         String id;
         if (item != null && item.getSender() != null) {
            id = this.currentItem.getId();
         } else {
            id = null;
         }

         this.cardFragment = ActionSheetDialog.newInstance(id, "2");
      }

      // Replaced on every call, so showing again after hideCardContent removed it re-adds the same
      // instance.
      FragmentUtils.replaceFragment(this.getActivity().getSupportFragmentManager(), R.id.cardContent, this.cardFragment);
      this.cardContent.setVisibility(View.VISIBLE);
   }

   public void showVipPurchase() {
      if (this.vipFragment == null) {
         VideoItem item = this.currentItem;
         String id;
         if (item != null && item.getSender() != null) {
            id = this.currentItem.getId();
         } else {
            id = null;
         }

         this.vipFragment = VipPurchaseFragment.newInstance(id, "2");
         // Registers this fragment as the panel's listener, so the panel's close request can reach
         // onCloseRequested.
         this.vipFragment.setListener2(this);
      }

      FragmentUtils.replaceFragment(this.getActivity().getSupportFragmentManager(), R.id.flVip, this.vipFragment);
      this.flVip.setVisibility(View.VISIBLE);
   }

   /**
    * Load-more callback of the listener registered in initViews; onRefresh below is the refresh callback.
    */
   @Override
   public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
      this.loadMore();
   }

   @Override
   public void addItem(VideoItem item) {
      // Items without a sender are ignored and do not replace currentItem; the sender's uid is the
      // third argument of the buy request, and the request's outcome is not returned here.
      if (item != null && item.getSender() != null) {
         this.currentItem = item;
         String type = item.getType();
         String id = item.getId();
         String anchorType = item.getSender().getUid();
         String thumbUrl = item.getThumbUrl();
         String originUrl = item.getOriginUrl();
         LogicVGPhotoListMgr.getInstance().requestBuyVideo(type, id, anchorType, thumbUrl, originUrl, null);
      }

   }

   @Override
   public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
      this.refresh();
   }

   /**
    * Decides whether an item may play. Only type "1" items are checked, and every other item
    * passes. A type "1" item passes if it is bought, if a cached copy with the same non-null id is
    * bought, if the user is VIP, or if its sender is the current user.
    */
   @Override
   public boolean containsItem(VideoItem item) {
      if (item != null && item.getType() != null && item.getType().equals("1")) {
         if (item.isBought()) {
            return true;
         } else {
            String anchorType = null;
            if (item.getSender() != null) {
               anchorType = item.getSender().getUid();
            }

            // The sender uid may be null here when the item has no sender; a null list skips the
            // cache check.
            ArrayList<VideoItem> cachedList = LogicVGPhotoListMgr.getInstance().getCachedList(anchorType, item.type, "1");
            if (cachedList != null) {
               for (VideoItem cached : cachedList) {
                  if (item.getId() != null && item.getId().equals(cached.getId()) && cached.isBought()) {
                     return true;
                  }
               }
            }

            // Reached when neither the item nor a cached copy is bought; the current-user check
            // also receives a null uid if there is no sender.
            if (!this.isVipUser() && !TIKChatApp.getInstance().isCurrentUser(anchorType)) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Subclasses may return another layout, but it must still hold every id the view binding
    * requires, or binding throws.
    */
   protected int getLayoutRes() {
      return R.layout.fragment_base_video_recycler;
   }

   public void onClickCardContent() {
      this.hideCardContent();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View view = inflater.inflate(this.getLayoutRes(), group, false);
      // Binding must come before initViews, which uses recyclerView and refreshLayout; viewCreated
      // is set first so that a visibility change during setup can load.
      this.unbinder = ButterKnife.bind(this, view);
      this.viewCreated = true;
      this.initViews();
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      Unbinder currentUnbinder = this.unbinder;
      if (currentUnbinder != null) {
         currentUnbinder.unbind();
         this.unbinder = null;
      }

      this.resumed = false;
      this.viewCreated = false;
      VideoListPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         currentPresenter.unregister();
         this.presenter = null;
      }

   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (!hidden) {
         this.resumed = true;
         this.onVisible();
      } else {
         this.resumed = false;
         this.onHidden();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      this.onHidden();
   }

   @Subscribe
   public void onRecvGooglePayResult(GooglePayResultEvent event) {
      if (!"MAIN_TAB".equals(event.orderId)) {
         return;
      }

      this.dismissProcessDialog();
      VideoItem item = this.currentItem;
      if (item != null && item.getSender() != null && !StringUtils.isEmpty(this.currentItem.getSender().getUid())) {
         String anchorType = this.currentItem.getSender().getUid();
         Product product = LogicPaymentManager.getInstance().getSelectedPackage();
         boolean hasDays = false;
         if (product != null) {
            hasDays = product.hasDays();
         }

         if (event.success) {
            if (hasDays) {
               this.onCloseRequested();
               VideoGameStatsTracker.getInstance()
                       .trackBuyVipSuccess(anchorType, VideoGameStatsTracker.translateScene("2"),
                       product != null ? product.getName() : null,
                       product != null ? product.getAmount() : null);
            } else {
               this.hideCardContent();
               VideoGameStatsTracker.getInstance()
                       .trackBuyVipSuccess(anchorType, VideoGameStatsTracker.translateScene("2"),
                       product != null ? product.getName() : null,
                       product != null ? product.getAmount() : null);
            }
         } else if (hasDays) {
            VideoGameStatsTracker.getInstance()
                    .trackBuyVipFailed(anchorType, VideoGameStatsTracker.translateScene("2"),
                    product != null ? product.getName() : null,
                    product != null ? product.getAmount() : null);
         } else {
            VideoGameStatsTracker.getInstance()
                    .trackBuyVipFailed(anchorType, VideoGameStatsTracker.translateScene("2"),
                    product != null ? product.getName() : null,
                    product != null ? product.getAmount() : null);
         }
      }
   }

   @Subscribe
   public void onRecvList(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
      if (event != null) {
         if (event.getCommandId() != 174) {
            return;
         }

         this.dismissProcessDialog();
         if (event.getResult() == 0) {
            VideoListPresenter currentPresenter = this.presenter;
            if (currentPresenter != null) {
               currentPresenter.refreshAdapterData();
            }
         } else if ("200136".equals(event.errcode)) {
            this.showCardContent();
            return;
         }
      }

   }

   @Subscribe
   public void onRecvUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
      if (event.getCommandId() == 81) {
         VideoListPresenter currentPresenter = this.presenter;
         if (currentPresenter != null) {
            currentPresenter.refreshAdapterData();
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if (!this.isHidden()) {
         if (this.getUserVisibleHint()) {
            this.setUserVisibleHint(true);
         }

      }
   }

   public void onViewClicked() {
      PageRouter.openPage("video_search");
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if (this.getUserVisibleHint()) {
         this.resumed = true;
         this.onVisible();
      } else {
         this.resumed = false;
         this.onHidden();
      }

   }

   /**
    * The data source and load listener must be set before setRecyclerView, which reads the display
    * flags from the data source and hands the load listener to the adapter. autoRefresh fires
    * after the listener is registered, so it reaches onRefresh and refresh().
    */
   protected void initViews() {
      this.presenter = new VideoListPresenter();
      this.presenter.attach(this.getActivity());
      this.presenter.setDataSource(this);
      this.presenter.setLoadListener(this);
      this.presenter.setRecyclerView(this.recyclerView);
      this.refreshLayout.setOnRefreshLoadMoreListener(this);
      this.refreshLayout.autoRefresh();
      this.refreshLayout.setRefreshHeader(new MaterialHeader(this.getActivity()));
      this.refreshLayout.setRefreshFooter(new ClassicsFooter(this.getActivity()));
      // Auto load-more is off and the no-more-data mark starts cleared; onLoadFinished sets the mark
      // from isLoaded().
      this.refreshLayout.setEnableAutoLoadMore(false);
      this.refreshLayout.setNoMoreData(false);
   }

   /**
    * The presenter's onRefresh also resets the adapter's current position after its base refresh.
    */
   protected void loadData() {
      VideoListPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         currentPresenter.onRefresh();
      }
   }

   @Override
   protected void onHidden() {
      this.pauseVideos();
   }

   @Override
   protected void onVisible() {
      // Loads only when the view exists and the page is visible; a hint that arrives before
      // onCreateView does nothing here.
      if (this.viewCreated && this.resumed) {
         this.loadData();
      }
   }

   /**
    * Uses the presenter's onDestroyView because that is the call that pauses the current holder's
    * player view.
    */
   protected void pauseVideos() {
      VideoListPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         currentPresenter.onDestroyView();
      }
   }

   /**
    * Ends both the refresh and the load-more indicators; no-more-data is set when isLoaded() is
    * false. The adapter is then refreshed, which skips a null or empty list.
    */
   public void onLoadFinished() {
      SmartRefreshLayout layout = this.refreshLayout;
      if (layout != null) {
         layout.finishRefresh();
         this.refreshLayout.finishLoadMore();
         this.refreshLayout.setNoMoreData(!this.isLoaded());
      }

      VideoListPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         currentPresenter.refreshAdapterData();
      }

   }

   @Override
   public void removeItem(VideoItem item) {
      // Records the item first, though an already built VIP panel keeps its original id.
      this.currentItem = item;
      this.showVipPurchase();
   }

   @Override
   protected boolean usesEventBus() {
      return true;
   }

   @Override
   public int getBottomMargin() {
      // 54 dp converted to pixels for the screen density.
      return DisplayUtils.dpToPx(54.0F);
   }

   @Override
   public String getKey() {
      // Formats the current user's chat video price into the string resource; returns null when
      // there is no user or no price.
      AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
      if (user != null && user.getChatVideoPrice() != null) {
         return StringUtils.format(this.getString(R.string.video_price_format), new Object[]{user.getChatVideoPrice()});
      } else {
         return null;
      }
   }

   /**
    * This flag and those below are read once, in VideoListPresenter.setRecyclerView, and passed to
    * adapter setters with other names; for example isCommentShown goes to setHideTop2.
    */
   @Override
   public boolean isAutoPlayEnabled() {
      return false;
   }

   @Override
   public boolean isAvatarShown() {
      return false;
   }

   @Override
   public boolean isCommentShown() {
      return true;
   }

   @Override
   public boolean isGestureEnabled() {
      return false;
   }

   @Override
   public boolean isMuteOnStart() {
      return false;
   }

   @Override
   public boolean isSwipeEnabled() {
      return true;
   }

   /**
    * Position scrolled to after setup; 0 is the first item.
    */
   @Override
   public int getIndex() {
      return 0;
   }

   @Override
   public void onCloseRequested() {
      // Does nothing unless the VIP panel is showing; also called after a successful purchase of a
      // package with days.
      if (this.flVip.getVisibility() != View.VISIBLE) {
         return;
      }

      FragmentUtils.removeFragment(this.getActivity().getSupportFragmentManager(), this.vipFragment);
      this.flVip.setVisibility(View.GONE);
   }

   @Subscribe
   public void onBlock(LogicBlackMgr.BlackMgrEvent event) {
      // Only a successful block (command 193, result 0) refreshes the list; other events are
      // ignored.
      if (event != null && event.getCommandId() == 193 && event.getResult() == 0) {
         VideoListPresenter currentPresenter = this.presenter;
         if (currentPresenter != null) {
            currentPresenter.refreshAdapterData();
         }
      }

   }
}
