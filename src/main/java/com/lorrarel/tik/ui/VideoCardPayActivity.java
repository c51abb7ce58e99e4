/*
 * Lets the user buy card packages. onCreate asks the payment manager for packages and pay channels
 * and asks the game manager for the user's card count; EventBus events then fill both lists and
 * the count as results arrive. A Product posted on the bus becomes the selected package and opens
 * the pay dialog, or pays at once when exactly one channel is listed. Payment results come back
 * through onActivityResult and GooglePayResultEvent and are tracked as VIP or card purchases. A
 * VIP purchase fragment can be overlaid in vip_content and closed through PurchaseHost.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.request.ChannelInfo;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.ui.adapter.VideoCardPayAdapter;
import com.lorrarel.tik.ui.adapter.VideoCardPayChannelAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.GooglePayResultEvent;
import com.lorrarel.tik.ui.video.purchase.PurchaseHost;
import com.lorrarel.tik.ui.video.purchase.VipPurchaseFragment;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCardPayActivity extends BaseActivity implements PurchaseHost {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_card_pay;
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * These view fields are set by VideoCardPayActivity_ViewBinding and nulled by its unbind.
     * onCreate uses them right after super.onCreate, so binding must be done by then.
     */
    ImageButton btnBack;
    ImageButton btnRight;
    TextView tvTitle;
    TextView tvRight;
    View titleLine;
    TextView tvCardNum;
    RecyclerView recyclerView;
    /**
     * cardAdapter fills recycle1 with packages, and channelAdapter fills recycle2 with pay
     * channels.
     */
    VideoCardPayAdapter cardAdapter;
    RecyclerView recyclerView1;
    VideoCardPayChannelAdapter channelAdapter;
    RelativeLayout layoutPayDialog;
    TextView tvValue;
    AnchorProfile cardInfo;
    /**
     * Null until a Product event arrives. It is read by buttonPayOnClick and by card purchase
     * tracking.
     */
    private Product selectedPackage;
    ImageView vip_autorenew;
    /**
     * Created on the first showVipPurchase and reused after that.
     */
    private VipPurchaseFragment vipFragment;
    FrameLayout vip_content;
    private String forUserId, sceneType;

    @Override
    protected void getExtra() {
        // With no extras, sceneType stays null and is not passed through translateScene.
        Bundle b = getIntent().getExtras();
        if (b == null) return;
        if (b.containsKey("sceneType")) {
            sceneType = b.getString("sceneType");
        }
        if (b.containsKey("forUserId")) {
            forUserId = b.getString("forUserId");
        }
        // This runs whenever extras exist, even without a sceneType key, so translateScene may
        // receive null.
        sceneType = VideoGameStatsTracker.translateScene(sceneType);
    }

    private void reload() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeCoreEvent(final LogicPaymentManager.ChargeCoreEvent event) {
        // Negative command ids are dropped before the switch.
        if (event == null || event.getCommandId() < 0) return;
        switch (event.getCommandId()) {
            case 102:
                // Command 102 means packages are available. The list is refreshed, and if channels
                // are still unknown, an order is requested for the first package. onCreate has the
                // same fallback, so channels get requested whichever side sees packages first.
                Product[] products = LogicPaymentManager.getInstance().getPackages();
                cardAdapter.setItems(products);

                Product[] cardPackages = LogicPaymentManager.getInstance().getPackages();
                if (cardPackages != null && cardPackages.length > 0) {
                    if (LogicPaymentManager.getInstance().getChannels() == null) {
                        LogicPaymentManager.getInstance().requestPackageOrder("" + cardPackages[0].getId());
                    }
                }
                break;
            case 103:
                // Command 103 replaces the channel list with the manager's current channels.
                ChannelInfo[] channels = LogicPaymentManager.getInstance().getChannels();
                channelAdapter.setItems(channels);
                break;
            case 156:
                reload();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnVgCardPackageEvent(final Product product) {
        if (product == null) return;
        // The iOS id is handed to the payment manager as soon as a package is chosen, before any
        // payment starts.
        selectedPackage = product;
        LogicPaymentManager.getInstance().setIosId(selectedPackage.getIosId());
        layoutPayDialog.setVisibility(View.VISIBLE);
        tvValue.setText(product.getAmount());
        tvValue.setText(product.getAmount());
        // The choice is tracked as a coupon view using the extras forUserId and sceneType.
        VideoGameStatsTracker.getInstance().trackCoupon(forUserId, sceneType, product.getName(), product.getAmount());
        if (channelAdapter.getItems() != null) {
            ChannelInfo[] channels = channelAdapter.getItems();
            // With exactly one channel the dialog is skipped. It is hidden again and
            // buttonPayOnClick runs, which still needs channelAdapter.getSelectedItem to be
            // non-null to start payment.
            if (channels != null && channels.length == 1) {
                layoutPayDialog.setVisibility(View.GONE);
                buttonPayOnClick();
            }
        }
    }

    public void showVipPurchase() {
        if (vipFragment == null) {
            // The second argument "3" is passed as given to the fragment factory.
            vipFragment = VipPurchaseFragment.newInstance(forUserId, "3");
            // This activity is registered as the fragment's host, so onCloseRequested here can
            // remove the fragment.
            vipFragment.setListener2(this);
        }
        // The fragment is placed into vip_content on every call; only the container's visibility
        // is toggled.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.vip_content, vipFragment);
        vip_content.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        if (event == null || event.getCommandId() < 0) {
            return;
        }
        switch (event.getCommandId()) {
            // Command 81 refreshes the count through refreshCardNum, which skips the update when
            // no current user exists.
            case 81:
                cardInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
                refreshCardNum();
                break;
            case 101:
                // Command 101 updates the count only when the result is 0.
                if (event.getResult() == 0) {
                    cardInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
                    tvCardNum.setText("" + cardInfo.getCardCount());
                }
                break;
            default:
                break;

        }
    }

    private void refreshCardNum() {
        // Reads the manager's current user instead of the cardInfo field, so it shows the latest
        // count.
        AnchorProfile profile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (profile == null) return;
        tvCardNum.setText("" + profile.getCardCount());
    }

    public void layoutPayDialogOnClick() {
        layoutPayDialog.setVisibility(View.GONE);
    }

    public void buttonPayOnClick() {
        // The dialog closes even when no channel is selected, and in that case no payment starts.
        layoutPayDialog.setVisibility(View.GONE);
        ChannelInfo channel = channelAdapter.getSelectedItem();
        if (channel != null) {
            LogicPaymentManager.getInstance().startPayment(selectedPackage, channel.getType(), channel.geteType(), this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For the payment request code, super is called only when a Google Pay helper exists and
        // reports that it handled the result. Every other request code goes straight to super.
        if (requestCode == LogicPaymentManager.requestCode) {
            if (LogicPaymentManager.getInstance().getGooglePayHelper() != null && LogicPaymentManager.getInstance().getGooglePayHelper().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. Events whose orderId
     * is not "CARD_PAY" are ignored.
     */
    @Subscribe
    public void onRecvGooglePayResult(final GooglePayResultEvent event) {
        if (!"CARD_PAY".equals(event.orderId)) {
            return;
        }
        boolean success = event.success;
        // The manager's selected package decides the branch. A package with days is tracked as
        // VIP; otherwise the locally selected package is tracked as a card purchase.
        Product product = LogicPaymentManager.getInstance().getSelectedPackage();
        if (success) {
            if (product != null && product.hasDays()) {
                // A successful VIP purchase closes the overlay first. onCloseRequested does
                // nothing when the overlay is not visible.
                onCloseRequested();
                VideoGameStatsTracker.getInstance().trackBuyVipSuccess(forUserId, sceneType, product != null ? product.getName() : null,
                        product != null ? product.getAmount() : null);
            } else {
                VideoGameStatsTracker.getInstance().trackCouponSuccess(forUserId, sceneType, selectedPackage.getName(), selectedPackage.getAmount());
            }
        } else if (product != null && product.hasDays()) {
            VideoGameStatsTracker.getInstance().trackBuyVipFailed(forUserId, sceneType, product != null ? product.getName() : null,
                    product != null ? product.getAmount() : null);
        } else {
            VideoGameStatsTracker.getInstance().trackCouponFailed(forUserId, sceneType, selectedPackage.getName(), selectedPackage.getAmount());
        }
    }

    public void vipOnClick() {
        showVipPurchase();
    }

    @Override
    public void onCloseRequested() {
        // The visibility check makes repeated close requests do nothing after the first.
        if (vip_content.getVisibility() != View.VISIBLE) return;
        FragmentUtils.removeFragment(getSupportFragmentManager(), vipFragment);
        vip_content.setVisibility(View.GONE);
    }

    public void onBack() {
        finish();
    }

    public void btnRightOnClick() {
        PageRouter.openCardTransactions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjusts the shared title bar: it hides the divider and the right text and shows the
        // right icon, which opens the card transactions page.
        titleLine.setVisibility(View.GONE);
        btnBack.setImageResource(R.drawable.ic_back);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.text_highlight));
        tvTitle.setText(R.string.card_pay_title);
        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.ic_right_2);

        // The cached user is read first, so a known count can be shown before any request returns.
        cardInfo = LogicVideoGameMgr.getInstance().getCurrentUser();

        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));

        cardAdapter = new VideoCardPayAdapter();
        recyclerView.setAdapter(cardAdapter);

        recyclerView1.setLayoutManager(new CustomLinearLayoutManager(this));
        channelAdapter = new VideoCardPayChannelAdapter();
        recyclerView1.setAdapter(channelAdapter);

        // Game config and card price are requested here; their results arrive later as events.
        LogicVideoGameMgr.getInstance().requestGameConfig();
        LogicVideoGameMgr.getInstance().requestCardPrice();

        // Without a cached user, ensureCurrentUser is called and the count is left for a later
        // game manager event.
        if (cardInfo != null) {
            refreshCardNum();
        } else {
            LogicVideoGameMgr.getInstance().ensureCurrentUser();
        }

        // requestPackages is asynchronous. Packages already cached in the manager are shown right
        // away in the meantime.
        LogicPaymentManager.getInstance().requestPackages();
        if (LogicPaymentManager.getInstance().getPackages() != null) {
            cardAdapter.setItems(LogicPaymentManager.getInstance().getPackages());
        }
        // Cached channels are shown directly. Otherwise an order for the first cached package is
        // requested, mirroring the command 102 branch.
        if (LogicPaymentManager.getInstance().getChannels() != null) {
            channelAdapter.setItems(LogicPaymentManager.getInstance().getChannels());
        } else {
            Product[] cardPackages = LogicPaymentManager.getInstance().getPackages();
            if (cardPackages != null && cardPackages.length > 0) {
                LogicPaymentManager.getInstance().requestPackageOrder("" + cardPackages[0].getId());
            }
        }
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes game manager state on every resume, including returning from payment screens.
        LogicVideoGameMgr.getInstance().refresh();
    }

}
