/*
 * Full-screen VIP purchase panel with a banner carousel, a product name, a price and renewal text.
 * The root view consumes every touch. The close button calls onClose, or hides the panel when no
 * listener is set. The title calls onVipSelected with the last product given to
 * setAutoRenewVipData. setupBanner rebuilds the carousel; it runs once in init and again each time
 * setIsVirtualCall sets the virtualCall flag.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class VGVideoVipPurchaseView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private TextView nameView;
    private TextView priceView;
    private TextView renewView;

    public VipPurchaseListener getListener() {
        return listener;
    }

    public interface VipPurchaseListener {
        void onVipSelected(Product data);

        void onClose();
    }

    private VipPurchaseListener listener;

    /**
     * Last product given to setAutoRenewVipData; it is null until then and is passed as it is to
     * onVipSelected.
     */
    private Product vipData = null;
    private BGABanner banner;
    private TextView titleView;
    private ImageView closeView;
    /**
     * Chooses the first banner image in multi mode; it is false during init, so the first build
     * always uses the default set.
     */
    private boolean virtualCall;

    public VGVideoVipPurchaseView(Context context) {
        super(context);
        init(context);
    }

    public VGVideoVipPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VGVideoVipPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VGVideoVipPurchaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vg_video_vip_purchase_view, this);
        banner = findViewById(R.id.banner);
        titleView = findViewById(R.id.titleView);
        closeView = findViewById(R.id.closeButton);
        priceView = findViewById(R.id.tvTime);
        nameView = findViewById(R.id.nameView);
        renewView = findViewById(R.id.tvDesc);
        setOnTouchListener(this);
        closeView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        setupBanner(false,false);
    }

    /**
     * Builds matching lists of BannerItem data and inflated pages, one page per item, then
     * replaces the banner's adapter and data.
     */
    public void setupBanner(boolean onlySingleBanner,boolean hidePrice) {
        List<BannerItem> bannerItemList = new ArrayList<>();
        List<View> viewList = new ArrayList<>();
        // Single mode makes one page: hidePrice picks the first image and adds the record_type_2
        // text, otherwise the second image is used with no text.
        if (onlySingleBanner) {
            BannerItem bannerItem = new BannerItem();
            if (hidePrice) {
                bannerItem.setImageRes(R.drawable.ic_vg_video_vip_purchase_view_image_res);
                bannerItem.setText(ResourceUtils.getStringById(R.string.record_type_2));
            } else {
                bannerItem.setImageRes(R.drawable.ic_vg_video_vip_purchase_view_image_res_2);
            }
            bannerItemList.add(bannerItem);
            viewList.add(View.inflate(getContext(), R.layout.view_vg_video_vip_banner, null));
        } else {
            // Multi mode makes four pages whose images are looked up by name. Example: with
            // virtualCall false the names are vip_dia_top1 to vip_dia_top4; with true they are
            // vip_dia_top0, then 2, 3 and 4.
            int count = 4;
            for (int i = 0; i < count; i++) {
                BannerItem bannerItem = new BannerItem();
                if (i == 0 && virtualCall ){
                    bannerItem.setImageRes(ResourceUtils.getDrawableId("vip_dia_top" + i));
                }else {
                    bannerItem.setImageRes(ResourceUtils.getDrawableId("vip_dia_top" + (i + 1)));
                }
                bannerItemList.add(bannerItem);
                viewList.add(View.inflate(getContext(), R.layout.view_vg_video_vip_banner, null));
            }
        }

        // Each rebuild sets a new VipBannerLoader bound to this view.
        banner.setAdapter(new VipBannerLoader(this));
        banner.setPageChangeDuration(1200);
        // Pages and item data are passed in the same order; the third argument is null.
        banner.setData(viewList, bannerItemList, null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                if (getListener() != null) {
                    getListener().onClose();
                } else {
                    // Without a listener the close button still hides the panel.
                    hide();
                }
                break;
            case R.id.titleView:
                if (getListener() != null) {
                    getListener().onVipSelected(vipData);
                }
                break;
        }
    }


    /**
     * Stores data even when it is null, but updates the texts only for a non-null product, so null
     * leaves the old texts showing.
     */
    public void setAutoRenewVipData(final Product data) {
        vipData = data;
        if (data != null) {
            String name = data.getAmount();
            // An amount that starts with the vip_name_prefix string is shown without its first
            // character.
            if (name.startsWith(ResourceUtils.getStringById(R.string.vip_name_prefix))) {
                nameView.setText(data.getAmount().substring(1));
            } else {
                nameView.setText(name);
            }
            // A product without auto-renew shows the record_type_2 string as its price plus
            // vip_subscribe; an auto-renew one shows the product name as its price plus vip_renew.
            if (!data.isAutoRenew()) {
                priceView.setText(ResourceUtils.getStringById(R.string.record_type_2));
                renewView.setText(R.string.vip_subscribe);
            } else {
                renewView.setText(R.string.vip_renew);
                priceView.setText(data.getName());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Only sets GONE; it does not notify the listener.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Rebuilds the banner in multi mode, which replaces any single-banner setup made earlier.
     */
    public void setIsVirtualCall(boolean b) {
        virtualCall = b;
        setupBanner(false,false);
    }

    public void setListener(VipPurchaseListener listener) {
        this.listener = listener;
    }
}
