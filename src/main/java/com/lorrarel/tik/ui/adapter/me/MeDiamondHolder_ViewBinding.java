/*
 * Binds the points row's text and icon views into MeDiamondHolder and attaches click listeners to
 * the rlDaily and rlShop panels, keeping those two views so unbind can detach the listeners again.
 * Only rlDaily is also stored as a holder field; rlShop is looked up purely as a click target.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class MeDiamondHolder_ViewBinding implements Unbinder {
    private MeDiamondHolder holder;

    private View shopClickView;

    private View dailyClickView;

    public MeDiamondHolder_ViewBinding(final MeDiamondHolder holder, View source) {
        this.holder = holder;
        holder.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        // The holder's tvTitle is backed by the tvSectionTitle id, not by an id named tvTitle.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvTitle'", TextView.class);
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        holder.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        holder.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
        // The same view object serves as field and click target, so it is found once and then
        // cast, and the description names both uses for the failure message.
        View view = Utils.findRequiredView(source, R.id.rlDaily, "field 'rlDaily' and method 'onClick'");
        holder.rlDaily = Utils.castView(view, R.id.rlDaily, "field 'rlDaily'", RelativeLayout.class);
        dailyClickView = view;
        view.setOnClickListener(new MeDiamondClickListener(this, holder));
        view = Utils.findRequiredView(source, R.id.rlShop, "method 'onClick'");
        shopClickView = view;
        view.setOnClickListener(new MeDiamondSecondClickListener(this, holder));
    }

    /**
     * Throws on a second call because the holder reference is cleared first. Listeners are removed
     * so the row views no longer reference this binding or the holder.
     */
    @Override
    public void unbind() {
        MeDiamondHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvExchange = null;
        holder.tvTitle = null;
        holder.ivIcon = null;
        holder.tvValue = null;
        holder.tvCurrency = null;
        holder.rlDaily = null;

        dailyClickView.setOnClickListener(null);
        dailyClickView = null;

        shopClickView.setOnClickListener(null);
        shopClickView = null;
    }
}
