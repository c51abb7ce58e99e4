/*
 * Overlay for a video that has not been bought, showing a cover image and a price label, with
 * buttons to buy by card, buy by ad, or close. Each button click is forwarded to the
 * UnpurchasedViewListener. The setters control which parts are visible and which cover image
 * loads.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;

public class VGVideoUnpurchasedView extends RelativeLayout implements View.OnClickListener {

    private ImageView coverView;
    private TextView purchaseByCardView;
    private TextView purchaseByAdView;
    private TextView priceView;

    public void setUnpurchasedViewListener(UnpurchasedViewListener listener) {
        this.listener = listener;
    }

    public interface UnpurchasedViewListener {
        void onPurchaseByCard();

        void onPurchaseByAd();

        void onClose();
    }

    /**
     * Null until setUnpurchasedViewListener is called; clicks before then are ignored.
     */
    private UnpurchasedViewListener listener;

    private ImageView closeView;


    public VGVideoUnpurchasedView(Context context) {
        super(context);
        init(context);
    }

    public VGVideoUnpurchasedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VGVideoUnpurchasedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VGVideoUnpurchasedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this; the card, ad and close views get this view as their click
     * listener, while coverView and priceView only display.
     */
    private void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_vg_video_unpurchased_view, this);
        coverView = v.findViewById(R.id.coverView);
        purchaseByCardView = v.findViewById(R.id.purchaseByCardView);
        purchaseByAdView = v.findViewById(R.id.purchaseByAdView);
        closeView = v.findViewById(R.id.closeView);
        priceView = v.findViewById(R.id.priceView);
        purchaseByCardView.setOnClickListener(this);
        purchaseByAdView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }


    /**
     * Does nothing when the layout has no priceView.
     */
    public void setPriceVisible(boolean visible){
        if (priceView != null)
            priceView.setVisibility(visible?GONE:VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.purchaseByCardView:
                if (listener != null) {
                    listener.onPurchaseByCard();
                }
                break;
            case R.id.purchaseByAdView:
                if (listener != null) {
                    listener.onPurchaseByAd();
                }
                break;
            case R.id.closeView:
                if (listener != null) {
                    listener.onClose();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameter means hide: true makes the close button GONE and false shows it.
     */
    public void setCloseVisible(boolean hide) {
        if (hide)
            closeView.setVisibility(GONE);
        else
            closeView.setVisibility(VISIBLE);
    }

    /**
     * Null hides the card button; any non-null text, empty included, shows the button with that
     * text.
     */
    public void setPurchaseByCardDesc(String text) {
        if (text != null) {
            purchaseByCardView.setVisibility(VISIBLE);
            purchaseByCardView.setText(text);
        } else {
            purchaseByCardView.setVisibility(GONE);
        }
    }

    public void setThumbUrl(String url) {
        // Loads the url into the cover through GlideUtils, passing 0 as the placeholder argument.
        GlideUtils.getInstance().displayViewWithPlaceholder((View) coverView, url, 0);
    }
}
