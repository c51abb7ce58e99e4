/*
 * Extends the base find-page binding with the nearby page's recharge badge and VIP frame: the
 * constructor first lets the superclass bind the shared views, then binds iv_need_recharge with a
 * click route to onNeedRechargeClick and looks up vip_content. unbind clears these two fields and
 * the click listener before passing the rest to the superclass.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class FindNearByFragment_ViewBinding extends BaseFindFragment_ViewBinding {
    /**
     * Kept separately from the superclass's target so this class detects a second unbind before
     * touching its own views.
     */
    private FindNearByFragment target;

    private View needRechargeView;

    public FindNearByFragment_ViewBinding(final FindNearByFragment target, View source) {
        super(target, source);

        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_need_recharge, "field 'iv_need_recharge' and method 'onNeedRechargeClick'");
        target.iv_need_recharge = Utils.castView(view, R.id.iv_need_recharge, "field 'iv_need_recharge'", ImageView.class);
        needRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNeedRechargeClick();
            }
        });

        target.vip_content = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'vip_content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FindNearByFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_need_recharge = null;
        target.vip_content = null;
        needRechargeView.setOnClickListener(null);
        needRechargeView = null;

        // Called last, after this page's own fields and listener are cleared.
        super.unbind();
    }
}
