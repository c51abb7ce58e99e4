/*
 * Drives the VIP center screen: it shows the signed-in user's profile card, the VIP product rows
 * and a payment-channel list, and it styles the card by the VIP type that LogicPaymentManager
 * holds. onCreate sends the VIP-info and status requests. The answers come back as EventBus events
 * keyed by command id, and the @Subscribe methods route them to refreshUserInfo, updateVipState
 * and bindVipProducts. Command 156 rebuilds the product rows and asks for pay channels, 103 fills
 * the channel adapter, 80 refreshes the user's own info (its 81 reply redraws the card), and 188
 * reports a check-in. The view fields are assigned by ActivityVIPCenter_ViewBinding.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.request.ChannelInfo;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.ui.adapter.VideoCardPayChannelAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.GooglePayResultEvent;
import com.lorrarel.tik.ui.widget.AgreementText;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

public class ActivityVIPCenter extends BaseActivity {

    /**
     * Product handed to pay() in buttonPayOnClick and reported by the pay success and failure
     * tracking.
     */
    Product selectedProduct;
    /**
     * Created in onCreate. Its items are replaced on command 103, and its selected ChannelInfo
     * supplies the pay type in buttonPayOnClick.
     */
    VideoCardPayChannelAdapter payChannelAdapter;

    ImageButton btnBack;

    CCCircleImageView ivHeader;
    TextView tvNickname;
    TextView tvVipStatus;
    LinearLayout vipList;

    RelativeLayout vipLayout;
    TextView tvValue;
    /**
     * Both default to empty and are overwritten only from intent extras in getExtra. They tag the
     * pay success and failure stats.
     */
    String sceneType = "";
    String forUserId = "";

    RecyclerView recyclerView1;
    TextView titleText;
    TextView rightTextButton;
    ImageButton btnRight;

    View titleLine;

    RelativeLayout subscribe_vip_layout;

    RelativeLayout subscribe_vip_view;
    TextView tv_vip_desc;

    RelativeLayout vip_layout_bg;
    TextView tv_mc;
    TextView tv_vip_card;

    TextView premiun_vip_desc;
    TextView tvVipDesc;

    TextView premiun_vip_name;
    TextView premiun_vip_price;

    Button buttonPay;
    RelativeLayout layoutPayDialog;

    RelativeLayout premiun_vip_price_layout;

    TextView btn_checkin;

    @Override
    protected int getLayoutId() {
        return R.layout.single_activity_vip_centerv2;
    }

    @Override
    protected boolean registerEventBus() {
        // Returns true so that the @Subscribe handlers below can receive events.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        titleText.setText(R.string.vip_center);
        // Both requests are answered asynchronously through the @Subscribe handlers, so the
        // refreshUserInfo call right after paints whatever profile is already cached.
        LogicPaymentManager.getInstance().requestVipInfo();
        LogicVideoGameMgr.getInstance().requestStatus();
        refreshUserInfo();

        recyclerView1.setLayoutManager(new CustomLinearLayoutManager(this));
        payChannelAdapter = new VideoCardPayChannelAdapter();
        recyclerView1.setAdapter(payChannelAdapter);

        AgreementText.linkifyText(tvVipDesc, getString(R.string.vip_desc), getString(R.string.vip_txt), getString(R.string.vip_txt2),
                ResourceUtils.getColorById(R.color.main_color_one));
    }

    /**
     * Reads the cached current-user profile. When it is null, the nickname, avatar and status text
     * stay untouched, but updateVipState still restyles the card.
     */
    private void refreshUserInfo() {

        AnchorProfile anchorProfile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if(anchorProfile != null){
            tvNickname.setText(anchorProfile.getNickname());

            GlideUtils.getInstance().displayImage(ivHeader, anchorProfile.getAvatar());

            // The vip flag is compared as a string, so only exactly "1" takes this branch. Null or
            // any other value shows vip_no_expire.
            if("1".equals(anchorProfile.getVip())){
                tvVipStatus.setText(R.string.please_re_try);
                tvVipStatus.setTextColor(Color.parseColor("#fcd98e"));
                tv_vip_desc.setTextColor( ContextCompat.getColor(this, R.color.white));
            }
            else{
                tvVipStatus.setText(R.string.vip_no_expire);
            }
        }

        updateVipState();
    }

    /**
     * Picks the first product whose isPremium() is true for the premium row. A null or empty
     * array, or no premium product, leaves the row and its click listener as they were.
     */
    private void bindVipProducts() {
        Product product = null;
        Product[] products = LogicPaymentManager.getInstance().getVipProducts();
        if(products != null && products.length > 0){
            for(int i = 0; i < products.length; i++){
                if(products[i].isPremium() == true) {
                    product = products[i];
                    break;
                }
            }
        }

        if(product != null) {

            String txt = product.getPrice();
            if (!StringUtils.isEmpty(txt)) {
                // Strips every "$" and the surrounding spaces, so "$9.99 " becomes "9.99". When
                // isEmpty reports the price empty, the previous text stays.
                txt = txt.replace("$", "").trim();
                premiun_vip_price.setText(txt);
            }
            premiun_vip_name.setText(product.getName());

            // Vip type 2, the check-in style, removes the subscribe click so that the premium row
            // cannot start a purchase. Any other type gets a listener carrying this product.
            if(LogicPaymentManager.getInstance().getVipType() != 2) {
                subscribe_vip_layout.setOnClickListener(new VipCenterSubscribeClick(this, product));
            }
            else{
                subscribe_vip_layout.setOnClickListener(null);
            }
        }
    }

    /**
     * Only types 0, 1 and 2 are handled. Any other value leaves the card background and its styles
     * unchanged.
     */
    private void updateVipState() {
        int vipType = LogicPaymentManager.getInstance().getVipType();
        if(vipType == 0){
            vip_layout_bg.setVisibility(View.GONE);
        }
        else if(vipType == 1) {
            vip_layout_bg.setVisibility(View.VISIBLE);
            applyVipStyle();

        }
        else if(vipType == 2) {
            vip_layout_bg.setVisibility(View.VISIBLE);
            applyCheckInStyle();
        }
    }

    /**
     * Light text on the shape_profile_vip_b background. The premium price row is shown and the
     * check-in button hidden.
     */
    private void applyVipStyle() {

        vipLayout.setBackgroundResource(R.drawable.shape_profile_vip_b);

        tvNickname.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvVipStatus.setTextColor(Color.parseColor("#fcd98e"));
        tv_mc.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_vip_card.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_vip_card.setText(R.string.vip_card);
        tv_vip_desc.setTextColor( ContextCompat.getColor(this, R.color.white));
        premiun_vip_price_layout.setVisibility(View.VISIBLE);
        btn_checkin.setVisibility(View.GONE);
    }

    /**
     * Dark profile_vip_txt_color text on shape_profile_vip. The price row and the product list are
     * hidden, and the check-in button is shown instead.
     */
    private void applyCheckInStyle() {

        vipLayout.setBackgroundResource(R.drawable.shape_profile_vip);

        tvNickname.setTextColor(ContextCompat.getColor(this, R.color.profile_vip_txt_color));
        tvVipStatus.setTextColor(Color.parseColor("#b97840"));
        tv_mc.setTextColor( ContextCompat.getColor(this, R.color.profile_vip_txt_color));
        tv_vip_card.setTextColor( ContextCompat.getColor(this, R.color.profile_vip_txt_color));

        tv_vip_card.setText(R.string.check_in_card);
        tv_vip_desc.setTextColor(Color.parseColor("#b97840"));
        premiun_vip_price_layout.setVisibility(View.GONE);
        vipList.setVisibility(View.GONE);
        btn_checkin.setVisibility(View.VISIBLE);
        // The button state comes from the cached isCheckedIn flag. A later command 188 with result
        // 0 switches it to the checked-in look without reading the flag again.
        if(LogicPaymentManager.getInstance().isCheckedIn() == true) {
            btn_checkin.setText(R.string.checked_in);
            btn_checkin.setEnabled(false);
            btn_checkin.setBackgroundResource(R.drawable.shap_gray);
        }
        else{
            btn_checkin.setText(R.string.check_in);
            btn_checkin.setEnabled(true);
            btn_checkin.setBackgroundResource(R.drawable.shap_btn);
        }
        premiun_vip_desc.setText(R.string.vip_desc_checkin);
    }

    public void onBackClicked(){
        finish();
    }

    /**
     * Hides the channel dialog first, then pays only when the adapter has a selected channel. With
     * none selected, the tap just closes the dialog.
     */
    public void buttonPayOnClick(){
        layoutPayDialog.setVisibility(View.GONE);
        ChannelInfo order = payChannelAdapter.getSelectedItem();
        if(order != null){
            LogicPaymentManager.getInstance().pay(selectedProduct, order.getType(), order.geteType(), this);
        }
    }

    public void onCheckInClicked(){
        LogicPaymentManager.getInstance().checkIn();
    }

    @Override
    protected void getExtra() {

        // With no extras at all, both fields keep their empty defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            if (extras.containsKey("sceneType")) {
                sceneType = extras.getString("sceneType");
            }

            if (extras.containsKey("forUserId")) {
                forUserId = extras.getString("forUserId");
            }

            // sceneType is translated even when its key is absent, in which case the empty default
            // is what gets translated.
            sceneType = VideoGameStatsTracker.translateScene(sceneType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onRecvStatus(LogicVideoGameMgr.VideoGameMgrEvent event) {
        if (event.getCommandId() == 105){
            refreshUserInfo();
        }
    }

    @Subscribe
    public void onRecvVIP(LogicPaymentManager.ChargeCoreEvent event) {
        // VIP info arrived: restyle the card, bind the premium row, then rebuild the product rows
        // from scratch. removeAllViews stops the rows from doubling when this event repeats.
        if (event.getCommandId() == 156) {

            updateVipState();
            bindVipProducts();

            vipList.removeAllViews();

            Product[] products = LogicPaymentManager.getInstance().getVipProducts();
            if(products != null && products.length > 0){
                for(int i = 0; i < products.length; i++){

                    Product vipProduct = products[i];
                    // Inflated with a null parent, so the item root's own layout params are
                    // dropped and replaced by the params built below.
                    View mLayout = getLayoutInflater().inflate(R.layout.item_vip_center, null);
                    TextView tvName = mLayout.findViewById(R.id.subscribe_name);
                    TextView tvPrice = mLayout.findViewById(R.id.subscribe_price);
                    LinearLayout itemLayout = mLayout.findViewById(R.id.item_layout_greeer);

                    tvName.setText(vipProduct.getName());
                    String txt = vipProduct.getPrice();
                    if(!StringUtils.isEmpty(txt)){
                        txt = txt.replace("$","").trim();
                        tvPrice.setText(txt);
                    }

                    // Row width is the screen width minus 64dp, with 16dp margins on each side.
                    // For example, if dpToPx scales by a density of 3 on a 1080px screen, the row
                    // is 1080 - 192 = 888px wide with 48px on each side.
                    int requireWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(16.0f*4.0f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(requireWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = DisplayUtils.dpToPx(16.0f);
                    params.rightMargin = DisplayUtils.dpToPx(16.0f);
                    // Each row gets its own VipCenterPayClick, holding that row's product and item
                    // layout.
                    mLayout.setOnClickListener(new VipCenterPayClick(this, itemLayout, vipProduct));
                    vipList.addView(mLayout, params);

                }
            }

            if(products != null && products.length > 0) {
                // Pay channels are requested only for the first product, whose id is passed as a
                // string. The 103 reply fills the adapter.
                LogicPaymentManager.getInstance().requestPayChannels("" + products[0].getProductId());
            }
        }else if (event.getCommandId() == 103) {
            payChannelAdapter.setItems(LogicPaymentManager.getInstance().getPayChannels());
        }
        else if(event.getCommandId() == 80){
            // Triggers a self-info refresh. Its 81 reply is handled in onRecvUserInfo, which
            // redraws the card.
            LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
        }else if (event.getCommandId() == 188) {

            // Only result 0 changes the button. Any other result leaves it as it was.
            if (event.getResult() == 0) {
                btn_checkin.setEnabled(false);
                btn_checkin.setBackgroundResource(R.drawable.shap_gray);
                btn_checkin.setText(R.string.checked_in);
            }
        }
    }

    /**
     * Visits each product row in vipList, then clears the premium row's background.
     */
    final void resetSubscribeView(View view){

        int count = vipList.getChildCount();
        for(int i = 0; i < count; i++){
            View sub = vipList.getChildAt(i);
            sub.findViewById(R.id.item_layout_greeer);
        }

        subscribe_vip_view.setBackground(null);
    }

    public void layoutPayDialogOnClick() {
        layoutPayDialog.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pay results go to the billing helper. super.onActivityResult runs only when the helper
        // exists and reports the result handled, and the method returns either way.
        if (requestCode == LogicPaymentManager.PAY_REQUEST_CODE) {

            if(LogicPaymentManager.getInstance().getBillingHelper() != null && LogicPaymentManager.getInstance().getBillingHelper().handleActivityResult(requestCode, resultCode, data))
            {
                super.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        // Every other request code goes straight to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onRecvGooglePayResult(GooglePayResultEvent event) {
        // Only results tagged with orderId "VIP_CENTER" belong to this screen. All others are
        // ignored.
        if (!"VIP_CENTER".equals(event.orderId)) {
            return;
        }
        // Success and failure are both tracked with the target user, the translated scene, and the
        // selected product's name and price.
        if (event.success == true) {
            VideoGameStatsTracker.getInstance().trackPaySuccess(forUserId, sceneType, selectedProduct.getName(), selectedProduct.getPrice());
        }
        else{
            VideoGameStatsTracker.getInstance().trackPayFailure(forUserId, sceneType, selectedProduct.getName(), selectedProduct.getPrice());
        }
    }

    @Subscribe
    public void onRecvUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // 81 is the reply to the self-info refresh that command 80 triggers.
        if (event.getCommandId() == 81) {
            refreshUserInfo();
        }
    }
}
