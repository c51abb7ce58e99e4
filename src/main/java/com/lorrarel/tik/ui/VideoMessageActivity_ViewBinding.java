/*
 * Finds each required view of the message screen in the source view, casts it into a
 * VideoMessageActivity field, and puts click listeners on the back and right buttons. The
 * constructor needs a source view whose layout is already inflated, because findRequiredView
 * throws when an id is absent. unbind() nulls the same eight fields and then removes both
 * listeners.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;

/**
 * Binds the views and click handlers of VideoMessageActivity; unbind() clears them.
 */
public class VideoMessageActivity_ViewBinding implements Unbinder {

    private VideoMessageActivity target;
    /**
     * The two click views are kept only so that unbind() can remove their listeners.
     */
    private View btnBackView;
    private View btnRightView;

    public VideoMessageActivity_ViewBinding(VideoMessageActivity target, View source) {
        this.target = target;

        // The description string is the text ButterKnife uses in its error when this id is
        // missing.
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new VideoMessageBackClick(this, target));

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
        // tvRight is only a field; no click listener is attached to it.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightOnClick'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
        btnRightView = view;
        view.setOnClickListener(new VideoMessageRightClickListener(this, target));

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoMessageActivity target = this.target;
        // A second unbind() stops here, before it could call setOnClickListener on view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.btnRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.tvEmptyText = null;

        // Each listener is removed before its view reference is dropped, so later taps on these
        // views no longer reach the listeners created in the constructor.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
    }
}
