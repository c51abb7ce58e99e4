/*
 * Nearby page of the find screen: a BaseFindFragment whose list type 3 and three-column grid are
 * served by LogicVGHostListMgr, plus a recharge badge and an inline VIP purchase panel. Tapping
 * the badge places a VipPurchaseFragment in the vip_content frame; it closes through
 * PurchaseHost.onCloseRequested, and payment outcomes arrive as GooglePayResultEvent. A successful
 * payment closes the panel, marks a VIP or card recharge, hides the badge and records stats, while
 * a failed one only records stats. The badge is rechecked whenever the page becomes visible and on
 * video-game command 83.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.videogame.LogicVGHostListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.ui.event.GooglePayResultEvent;
import com.lorrarel.tik.ui.video.purchase.PurchaseHost;
import com.lorrarel.tik.ui.video.purchase.VipPurchaseFragment;
import com.lorrarel.tik.util.FragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindNearByFragment extends BaseFindFragment implements PurchaseHost {

    ImageView iv_need_recharge;
    FrameLayout vip_content;
    private VipPurchaseFragment vipFragment;

    /**
     * The null check covers calls from onVisible or event handlers while the view is not bound.
     */
    private void updateRechargeIcon() {
        if (iv_need_recharge == null) {
            return;
        }

        iv_need_recharge.setVisibility(shouldShowRecharge() ? View.VISIBLE : View.GONE);
    }

    /**
     * With no current user the badge shows; otherwise it shows unless the interest value is 1 or
     * the user-info manager is pending, so value 0 with no pending state shows it and value 1
     * hides it.
     */
    private boolean shouldShowRecharge() {
        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (anchorProfile != null) {
            return (anchorProfile.getInterestValue() != 1) && !LogicVGUserInfoMgr.getInstance().isPendingState();
        }

        return true;
    }

    /**
     * loadHostList asks the manager to refresh, while refreshHostList asks it for more hosts.
     */
    @Override
    public void loadHostList() {
        LogicVGHostListMgr.getInstance().refresh();
    }

    @Override
    public void refreshHostList() {
        LogicVGHostListMgr.getInstance().loadMoreHosts();
    }

    /**
     * Reads list type 3's hosts and row count from the manager; the row count is passed before the
     * data, and nothing happens while adapter is null.
     */
    @Override
    protected void updateHostList() {
        List<AnchorProfile> list = LogicVGHostListMgr.getInstance().getRankHosts(this.getListType());
        int rows = LogicVGHostListMgr.getInstance().getRankCount(this.getListType());
        if (adapter != null) {
            adapter.setHotRowCount(rows);
            adapter.setData(list);
        }
    }

    @Override
    protected int getListType() {
        return 3;
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_near_by;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    /**
     * The purchase fragment is created once and reused across openings; it is placed through the
     * activity's fragment manager into vip_content, and the frame is then made visible.
     */
    public void showVipPurchase() {
        if (vipFragment == null) {
            vipFragment = VipPurchaseFragment.newInstance("", "6");
            vipFragment.setListener2(this);
            vipFragment.setProductId(TIKChatApp.getInstance().getUserTag());
        }

        FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(), R.id.vip_content, vipFragment);

        vip_content.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored unless the panel is showing, so the calls from the payment handler and repeated
     * close requests do nothing once it is hidden.
     */
    @Override
    public void onCloseRequested() {
        if (vip_content.getVisibility() != View.VISIBLE) return;

        FragmentUtils.removeFragment(getActivity().getSupportFragmentManager(), vipFragment);
        vip_content.setVisibility(View.GONE);
    }

    public void onNeedRechargeClick() {
        showVipPurchase();
    }

    /**
     * Without a threadMode this runs on the posting thread; it handles only orderId "MAIN_TAB" and
     * only while the purchase panel is visible.
     */
    @Subscribe
    public void onRecvGooglePayResult(GooglePayResultEvent event) {
        if (!"MAIN_TAB".equals(event.orderId)) {
            return;
        }

        if (vip_content.getVisibility() == View.GONE) {
            return;
        }

        Product product = LogicPaymentManager.getInstance().getSelectedPackage();

        // A selected product with days counts as a VIP purchase; any other product, or none, takes
        // the card path.
        if (event.success) {
            if (product != null && product.hasDays()) {
                onCloseRequested();
                LogicVGUserInfoMgr.getInstance().markRechargeVip();
                iv_need_recharge.setVisibility(View.GONE);

                VideoGameStatsTracker.getInstance().trackBuyVipSuccess("",
                        "Nearby",
                        product != null ? product.getName() : null,
                        product != null ? product.getAmount() : null);
            } else {
                onCloseRequested();
                LogicVGUserInfoMgr.getInstance().markRechargeCard();
                iv_need_recharge.setVisibility(View.GONE);

                VideoGameStatsTracker.getInstance().trackCouponSuccess("",
                        "Nearby",
                        product != null ? product.getName() : null,
                        product != null ? product.getAmount() : null);
            }
        } else {
            if (product != null && product.hasDays()) {
                VideoGameStatsTracker.getInstance().trackBuyVipFailed("",
                        "Nearby",
                        product != null ? product.getName() : null,
                        product != null ? product.getAmount() : null);
            } else {
                VideoGameStatsTracker.getInstance().trackCouponFailed("",
                        "Nearby",
                        product != null ? product.getName() : null,
                        product != null ? product.getAmount() : null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        if (event == null || event.getCommandId() < 0) {
            return;
        }
        switch (event.getCommandId()) {
            case 83:
                updateRechargeIcon();
                break;
        }
    }

    /**
     * Rechecks the badge each time the page becomes visible, since the user's state may have
     * changed while it was hidden.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        updateRechargeIcon();
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }
}
