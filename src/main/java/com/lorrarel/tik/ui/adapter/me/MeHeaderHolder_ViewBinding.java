/*
 * Binds the header's avatar, gender icon and four texts into MeHeaderHolder. The three counter
 * texts, tvGift, tvFollow and tvFollowed, are each both a holder field and a click target with
 * their own listener class built from this binding and the holder. Those views are also kept in
 * the three click-view fields so unbind can remove the listeners.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class MeHeaderHolder_ViewBinding implements Unbinder {
    private MeHeaderHolder holder;

    private View giftClickView;

    private View followClickView;

    private View followedClickView;

    public MeHeaderHolder_ViewBinding(final MeHeaderHolder holder, View source) {
        this.holder = holder;
        holder.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CCCircleImageView.class);
        holder.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
        holder.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        holder.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        // Each counter view is looked up once and then cast, so the field and the listener share
        // the same object; the description names both uses for the failure message.
        View view = Utils.findRequiredView(source, R.id.tvGift, "field 'tvGift' and method 'onClickVideo'");
        holder.tvGift = Utils.castView(view, R.id.tvGift, "field 'tvGift'", TextView.class);
        giftClickView = view;
        view.setOnClickListener(new MeHeaderVideoClickListener(this, holder));
        view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onClickVideo'");
        holder.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", TextView.class);
        followClickView = view;
        view.setOnClickListener(new MeHeaderVideoSecondClickListener(this, holder));
        view = Utils.findRequiredView(source, R.id.tvFollowed, "field 'tvFollowed' and method 'onClickVideo'");
        holder.tvFollowed = Utils.castView(view, R.id.tvFollowed, "field 'tvFollowed'", TextView.class);
        followedClickView = view;
        view.setOnClickListener(new MeHeaderVideoThirdClickListener(this, holder));
    }

    /**
     * A second call throws because the holder reference is nulled first. After the holder's fields
     * are cleared, each stored click view has its listener removed and is dropped, so neither the
     * binding nor the holder stays reachable from the views.
     */
    @Override
    public void unbind() {
        MeHeaderHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ivHeader = null;
        holder.ivGender = null;
        holder.tvNickName = null;
        holder.tvID = null;
        holder.tvGift = null;
        holder.tvFollow = null;
        holder.tvFollowed = null;

        giftClickView.setOnClickListener(null);
        giftClickView = null;

        followClickView.setOnClickListener(null);
        followClickView = null;

        followedClickView.setOnClickListener(null);
        followedClickView = null;
    }
}
