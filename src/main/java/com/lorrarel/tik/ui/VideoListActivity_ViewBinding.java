/*
 * Binds the video list screen's views to VideoListActivity's fields by id and attaches click
 * listeners to the back, right and upload views and to tv_right. tv_right is bound only for clicks
 * and gets no field. Each clickable view is also kept in a private field, because unbind clears
 * the activity's fields first and then needs these references to remove the listeners. A binding
 * can be unbound once; a second call throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;

public class VideoListActivity_ViewBinding implements Unbinder{

    private VideoListActivity target;
    private View btnBackView;
    private View btnRightView;
    private View btnUploadView;
    private View tvRightView;

    /**
     * Every lookup is required: a missing id, or a typed view of another class, throws while the
     * binding is constructed, so the layout must define all eleven field ids plus tv_right.
     */
    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        target.notificationBar = Utils.findRequiredView(source, R.id.notification_bar, "field 'notificationBar'");
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new VideoListViewClick(this,target));

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // tvTips is found under the id tv_top, not under an id matching its name.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
        btnRightView = view;
        view.setOnClickListener(new VideoListClickListener(this,target));

        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", LinearLayout.class);
        btnUploadView = view;
        view.setOnClickListener(new VideoListUploadClickListener(this,target));

        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.inreviewVideoGrid = Utils.findRequiredViewAsType(source, R.id.inreview_video_grid, "field 'inreviewVideoGrid'", GridLayout.class);
        target.approvedVideoGrid = Utils.findRequiredViewAsType(source, R.id.approved_video_grid, "field 'approvedVideoGrid'", GridLayout.class);

        // Only the listener is attached here; the activity has no field for this view, so unbind
        // only detaches it.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new VideoListRightTextClickListener(this,target));
    }

    @Override
    public void unbind() {
        VideoListActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationBar = null;
        target.btnBack = null;
        target.titleText = null;
        target.tvTips = null;
        target.btnRight = null;
        target.titleLine = null;
        target.btnUpload = null;
        target.tvUpload = null;
        target.refreshLayout = null;
        target.inreviewVideoGrid = null;
        target.approvedVideoGrid = null;

        // Listeners are detached through the kept views, since the activity's fields are already
        // null at this point.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        btnUploadView.setOnClickListener(null);
        btnUploadView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
