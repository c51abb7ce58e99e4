/*
 * Lists the current user's videos as a three-column grid of square thumbnails and sends a chosen
 * one on for detail loading. The list is keyed by userId, approvedStatus "2" and listType "1" and
 * is fetched and cached by LogicVGPhotoListMgr; refresh and load-more go to the manager, and the
 * grid is rebuilt from the cache when its list event arrives. The upload button acts only when
 * selectedVideo has been set, and the screen closes when the manager reports command 155 with
 * result 0.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class VideoCoverActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    View notificationBar;
    ImageButton btnBack;
    TextView titleText;
    TextView rightTextButton;
    ImageButton btnRight;
    View titleLine;
    TextView tvTips;
    GridLayout approvedVideoGrid;
    BGARefreshLayout refreshLayout;
    TextView tvUpload;
    LinearLayout btnUpload;

    /**
     * Stays null until assigned; the upload click does nothing while it is null.
     */
    VideoItem selectedVideo;

    /**
     * Resolved once when the activity object is created, so the list stays bound to the user
     * current at that moment.
     */
    String userId = TIKChatApp.getInstance().getCurrentUserId();
    /**
     * These three values together key every manager call, so the cached list read by
     * showApprovedPhotos is the one the refreshes fill.
     */
    String approvedStatus = "2";
    String listType = "1";

    private void requestPhotoList() {
        LogicVGPhotoListMgr.getInstance().refreshList(userId, approvedStatus, listType);
    }

    private void loadMorePhotos() {
        LogicVGPhotoListMgr.getInstance().loadMoreList(userId, approvedStatus, listType);
    }

    /**
     * Rebuilds the grid from the cached list; when the list is null or empty the old cells stay in
     * place, because removeAllViews runs only after that check.
     */
    final void showApprovedPhotos() {
        ArrayList<VideoItem> photoList = LogicVGPhotoListMgr.getInstance().getCachedList(userId, approvedStatus, listType);
        if (photoList != null && photoList.size() > 0) {
            approvedVideoGrid.removeAllViews();
            // Three square cells per row
            int availableWidth = (DisplayUtils.getScreenWidth(this)-DisplayUtils.dpToPx(6)) / 3;
            for (int i = 0; i < photoList.size(); i++) {
                VideoItem curItem = photoList.get(i);
                // Inflated without a parent because the GridLayout params are set explicitly
                // below.
                View  itemLayout = getLayoutInflater().inflate(R.layout.item_video_cover, null);
                TextView        tvPriceDiamond = itemLayout.findViewById(R.id.tvPriceDiamond);
                ImageView        imageView = itemLayout.findViewById(R.id.image);
                ImageView        icon = itemLayout.findViewById(R.id.icon);
                GlideUtils.getInstance().displayImageWithOptions(imageView, curItem.thumbUrl);
                // The price label shows only when the diamond text is non-empty.
                if (StringUtils.isEmpty(curItem.getDiamond())) {
                    tvPriceDiamond.setVisibility(View.GONE);
                } else {
                    tvPriceDiamond.setVisibility(View.VISIBLE);
                    tvPriceDiamond.setText(curItem.getDiamond());
                }
                // An item whose isHead is "1" gets the ic_icon badge in place of a checked or
                // unchecked mark.
                if ("1".equals(curItem.getIsHead())) {
                    icon.setImageResource(R.drawable.ic_icon);
                } else {
                    icon.setImageResource(curItem.isChecked() ? R.drawable.ic_item_checked : R.drawable.ic_item_unchecked);
                }
                // Each cell's listener is handed the activity and that cell's own item.
                itemLayout.setOnClickListener(new CoverPhotoClickListener(this,curItem));
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // Height equals width, so every cell is square.
                layoutParams.width = (int) availableWidth;
                layoutParams.height = (int) availableWidth;
                layoutParams.bottomMargin = DisplayUtils.dpToPx(3);
                layoutParams.rightMargin = DisplayUtils.dpToPx(3);
                approvedVideoGrid.addView(itemLayout, layoutParams);
            }
        }
    }

    @Override // com.lorrarel.tik.ui.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_video_cover;
    }

    @Override // com.lorrarel.tik.ui.base.BaseActivity
    protected boolean registerEventBus() {
        return true;
    }

    @Override // com.lorrarel.tik.ui.base.BaseActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText(R.string.video_cover_title);
        initRefreshLayout();
    }

    @Subscribe
    public void onRecvList(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        if (event.getCommandId() == 178) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            if (event.groupType.equals(listType)) {
                showApprovedPhotos();
            }
        } else if (event.getCommandId() == 155 && event.getResult() == 0) {
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                return;
            case R.id.btnUpload:
                if (this.selectedVideo == null) {
                    return;
                }
                LogicVGPhotoListMgr.getInstance().requestVideoDetail(this.selectedVideo);
                return;
            default:
                return;
        }
    }

    protected void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        refreshViewHolder.setArrowImageRes(R.drawable.ic_video_cover_arrow_image_res);
        refreshViewHolder.setLoadingImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setSuccessImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.refresh_loading_label));
        refreshViewHolder.setPullDownScale(0.0f);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // In BGARefreshLayout this calls the delegate's onBGARefreshLayoutBeginRefreshing, which
        // makes the first list request; there is no separate initial load.
        refreshLayout.beginRefreshing();
    }

    @Override // cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestPhotoList();
    }

    @Override // cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (LogicVGPhotoListMgr.getInstance().hasMoreList(this.userId, this.approvedStatus, this.listType)) {
            loadMorePhotos();
            return true;
        }
        return false;
    }
}
