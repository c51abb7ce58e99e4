/*
 * Shows the points-and-currency row and routes taps on its two child panels to a
 * MeDiamondActionListener supplied by MeAdapter. bindData copies points, value, currency, title
 * and icon id from the item, defaulting to empty text and zero when the item is null.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.util.PointsFormatter;

public class MeDiamondHolder extends MeBaseHolder<DiamondItem> {

    TextView tvTitle;

    ImageView ivIcon;

    TextView tvExchange;

    TextView tvValue;

    TextView tvCurrency;

    RelativeLayout rlDaily;

    private MeDiamondActionListener listener;

    public MeDiamondHolder(View itemView) {
        super(itemView);
        // clicks are handled by the bound child views instead of the item view
        setClickableView(null);
    }

    public MeDiamondActionListener getListener() {
        return listener;
    }

    /**
     * Dispatches by view id: rlDaily calls onRecharge and rlShop calls onWithdraw; any other id,
     * or no listener set yet, does nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.rlDaily) {
            if (getListener() != null)
                getListener().onRecharge();
        } else if (v.getId() == R.id.rlShop) {
            if (getListener() != null)
                getListener().onWithdraw();
        }
    }

    public void setListener(MeDiamondActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(DiamondItem item, int position) {
        String title = "";
        String value = "";
        String currency = "";
        int icon = 0;
        int exchange = 0;
        if (item != null) {
            exchange = item.getPoints();
            currency = item.getCurrency();
            value = item.getValue();
            title = item.getTitle();
            icon = item.getIconId();
        }
        // For 100 points this shows "100 = " followed by PointsFormatter's text for 100; a null
        // item gives "0 = " plus the formatted zero.
        String exchangeString = exchange + " = " + PointsFormatter.formatPoints(exchange);
        tvExchange.setText(exchangeString);
        tvValue.setText(value);
        tvCurrency.setText(currency);
        tvTitle.setText(title);
        // The icon is a drawable resource id rather than a URL, so the URL argument is null.
        GlideUtils.getInstance().displayView(ivIcon, null, icon);
    }
}
