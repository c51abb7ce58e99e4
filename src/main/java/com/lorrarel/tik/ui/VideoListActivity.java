/*
 * Lists a user's uploaded videos in a pull-to-refresh grid and lets the user add new ones by
 * recording or picking a file. The album type and user id come from the launching intent.
 * requestVideoLists asks LogicVGPhotoListMgr for groups "1" and "2", and onRecvList rebuilds the
 * grid from the manager's cache as the VGPhotoListMgrEvent answers come in. A chosen or recorded
 * video returns through onActivityResult, which writes a JPEG thumbnail and uploads the thumbnail
 * and the video. onFileUploadEvent collects both returned links and only then registers the album
 * entry.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.LogicFileUpload;
import com.lorrarel.tik.logic.event.AddVideoClickEvent;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.FileUtils;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.log.ULog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    ImageButton btnRight;
    View notificationBar;
    ImageButton btnBack;
    View titleLine;
    TextView tvTips;
    LinearLayout btnUpload;
    BGARefreshLayout refreshLayout;
    GridLayout inreviewVideoGrid;
    GridLayout approvedVideoGrid;
    TextView tvUpload;
    TextView titleText;
    /**
     * Passed unchanged to every list request and cache lookup; stays null when the intent has no
     * "uid" extra.
     */
    String userId;
    /**
     * Never null once getExtra has run: it is "1" unless a non-empty "albumType" extra is given,
     * and "2" switches the titles and enables the hint dialog in onRecvList.
     */
    String albumType;

    private final int recordRequestCode = 0x2712;

    /**
     * Set by the mere presence of the "isPrivateVideo" extra, whatever its value; when true the
     * in-review grid is hidden.
     */
    boolean privateVideo = false;

    private void showChooseDialog() {
        int[] itemIds = {R.string.take_photo, R.string.choose_from_album};
        // Items appear in the order of itemIds, so the take-photo entry comes first; what each
        // choice does is left to VideoListPermissionDialogListener.
        DialogHelper.showItemsDialog(this, new VideoListPermissionDialogListener(this, this), itemIds, 0);
    }

    @Override
    protected void getExtra() {
        super.getExtra();
        Bundle bundle = getIntent().getExtras();
        this.albumType = "1";
        String albumType = null;
        if(bundle != null) {
            if(bundle.containsKey("uid")) {
                this.userId = bundle.getString("uid");
            }
            if(bundle.containsKey("albumType")) {
                albumType = bundle.getString("albumType");
            }

            if(bundle.containsKey("isPrivateVideo")) {
                privateVideo = true;
            }
        }

        // An absent or empty extra falls back to "1"; any other value, for example "2", is kept as
        // given.
        if(StringUtils.isEmpty(albumType)) {
            this.albumType = "1";
        } else {
            this.albumType = albumType;
        }
    }

    private void requestVideoLists() {
        // Both groups are requested on each refresh, and each answer arrives separately through
        // onRecvList.
        LogicVGPhotoListMgr.getInstance().refreshList(userId, albumType, "1");
        LogicVGPhotoListMgr.getInstance().refreshList(userId, albumType, "2");
    }

    private void requestMoreVideos() {
        // Paging only continues group "1"; group "2" is fetched again only by a full refresh.
        LogicVGPhotoListMgr.getInstance().loadMoreList(userId, albumType, "1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Everything below uses the view fields filled by the binding class and albumType from
        // getExtra, so both must be set by the time super.onCreate returns.
        initRefreshLayout();

        if(this.albumType.equals("2")) {
            titleText.setText(R.string.video_list_title_other);
            tvUpload.setText(R.string.uploading_label);
            tvTips.setText(R.string.video_list_tips);
            tvTips.setVisibility(View.GONE);
        } else {
            titleText.setText(R.string.video_list_title);
            tvUpload.setText(R.string.upload_label);
            tvTips.setText(R.string.video_list_empty_tips);
        }

        // The right button is shown in both modes and opens the same choose dialog as the upload
        // button.
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.ic_right);

        if(privateVideo) {
            inreviewVideoGrid.setVisibility(View.GONE);
        }

        requestVideoLists();

        checkPrivateVideo();
    }

    private void checkPrivateVideo() {
        if(!privateVideo)
            return;
    }

    /**
     * Click dispatch for the bound views: the right and upload buttons both open the choose
     * dialog, back finishes the activity, and any id not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                showChooseDialog();
                break;
            case R.id.btn_upload:
                showChooseDialog();
                break;
        }
    }

    /**
     * Paths of the video and thumbnail being uploaded, kept so onFileUploadEvent can match upload
     * results to them; the two URL fields hold the returned links until both are known.
     */
    String videoPath;
    String thumbPath;
    String videoUploadUrl;
    String picUploadUrl;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The recording result carries the video path in the "recPath" extra; a missing or
            // empty path ends handling with nothing uploaded.
            case recordRequestCode:{
                if(resultCode == RESULT_OK) {
                    String recPath = data.getStringExtra("recPath");
                    data.getStringExtra("picPath");

                    if(recPath == null || recPath.length() == 0) return;

                    videoPath = recPath;

                    //生成缩略图
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
                    // A name built from the current time in milliseconds gives each thumbnail its
                    // own file.
                    thumbPath = FileStore.getFilePath(0, "thumb_" + System.currentTimeMillis() + ".jpg");
                    if(bitmap != null) {
                        try {
                            File file = new File(thumbPath);
                            if (file.exists()) {
                                file.delete();
                            }

                            FileOutputStream out = new FileOutputStream(file);
                            // Written at JPEG quality 90 out of 100; any exception while writing
                            // clears thumbPath, so no upload starts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.flush();
                            out.close();
                        } catch (Exception e){
                            e.printStackTrace();
                            thumbPath = null;
                        }
                    } else {
                        thumbPath = null;
                    }

                    // Both uploads start only when a thumbnail was written; without one, the video
                    // is not sent either.
                    if(thumbPath == null) return;

                    // Thumbnail and video are uploaded separately, and onFileUploadEvent accepts
                    // their links in either order; the progress dialog stays until both have
                    // arrived.
                    LogicFileUpload.getInstance().uploadFile((byte) 1, thumbPath);
                    LogicFileUpload.getInstance().uploadFile((byte) 3, videoPath);
                    showProcessDialog();
                }
            }
            break;
            case 233:
            {
                // The picker returns its paths in the "SELECTED_PHOTOS" list; only the first entry
                // is used, and a blank one ends handling.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (!ListUtils.isEmpty(selectedPhotos)) {
                        if(StringUtils.isBlank(selectedPhotos.get(0))) return;
                        videoPath = selectedPhotos.get(0);

                        //检查文件大小
                        long fileSize = FileUtils.fileSize(videoPath);
                        // Accepts sizes from 1 byte up to 20*1024*1024 = 20,971,520 bytes; a
                        // 25,000,000-byte file, or a size of 0, shows the failure toast and
                        // nothing is uploaded.
                        if(!(fileSize > 0 && fileSize <= 20*1024*1024)) {
                            Toast.makeText(this, R.string.video_upload_failed, Toast.LENGTH_LONG).show();
                            return;
                        }

                        //生成缩略图
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
                        // From here the steps match the recording branch: write the thumbnail,
                        // then start both uploads only if it was written.
                        thumbPath = FileStore.getFilePath(0, "thumb_" + System.currentTimeMillis() + ".jpg");
                        if(bitmap != null) {
                            try {
                                File file = new File(thumbPath);
                                if (file.exists()) {
                                    file.delete();
                                }

                                FileOutputStream out = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                out.flush();
                                out.close();
                            } catch (Exception e){
                                e.printStackTrace();
                                thumbPath = null;
                            }
                        } else {
                            thumbPath = null;
                        }

                        if(thumbPath == null) return;

                        LogicFileUpload.getInstance().uploadFile((byte) 1, thumbPath);
                        LogicFileUpload.getInstance().uploadFile((byte) 3, videoPath);
                        showProcessDialog();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    protected void initRefreshLayout() {
        // The delegate is set before beginRefreshing at the end, so the begin-refresh callback
        // reaches this activity.
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        refreshViewHolder.setArrowImageRes(R.drawable.ic_video_cover_arrow_image_res);
        refreshViewHolder.setLoadingImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setSuccessImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.refresh_loading_label));
        refreshViewHolder.setPullDownScale(0.0F);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.beginRefreshing();
    }

    @Subscribe
    public void onAddButtonClick(AddVideoClickEvent event) {
        showChooseDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadEvent(LogicFileUpload.FileUploadEvent event) {
        // Events missing either the local path (info) or the returned link are ignored.
        if(event == null || StringUtils.isBlank(event.getInfo()) || StringUtils.isBlank(event.getLink()))
            return;

        ULog.logSimple("onFileUploadEvent getProgress:" + event.getResultCode());

        // Matching the event's info against the two stored paths decides which link it carries; an
        // event for any other path changes neither field.
        if(event.getInfo().equals(videoPath)) {
            videoUploadUrl = event.getLink();
        }
        if(event.getInfo().equals(thumbPath)) {
            picUploadUrl = event.getLink();
        }

        // Once both links are known, in either order, the album entry is requested and both links
        // are reset, so a later upload must deliver a fresh pair.
        if(!StringUtils.isBlank(videoUploadUrl)
                && !StringUtils.isBlank(picUploadUrl)) {
            dismissProcessDialog();
            LogicVGPhotoListMgr.getInstance().requestAlbumInfo(this.videoUploadUrl, this.picUploadUrl, albumType);
            videoUploadUrl = null;
            picUploadUrl = null;
        }
    }

    @Subscribe
    public void onRecvList(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        // For command 178, the refresh and load-more indicators are both stopped before the group
        // named by groupType is redrawn; any other group value redraws nothing.
        if(event.getCommandId() == 178) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            if(event.groupType.equals("1"))
                refreshInreviewGrid();
            else if(event.groupType.equals("2"))
                refreshApprovedGrid();
        }else if(event.getCommandId() == 154) {
            // For 154, a hint dialog is shown only when the result is 0, a video is attached and
            // the album type is "2"; in every 154 case the lists are requested again.
            if(event.getResult() == 0 && event.video != null) {
                if(albumType != null && albumType.equals("2")) {
                    DialogFactory.showHint(this, ResourceUtils.getStringById(R.string.video_delete_confirm),
                            new VideoListPhotoDialogListener(this, event));
                }

            }

            requestVideoLists();
        } else if(event.getCommandId() == 153) {
            requestVideoLists();
        }
    }

    private void refreshInreviewGrid() {
        fillVideoGrid(inreviewVideoGrid);
    }

    private void refreshApprovedGrid() {
        fillVideoGrid(inreviewVideoGrid);
    }

    /**
     * The grid is rebuilt from both cached lists, group "2" first and then group "1", not only
     * from the group that changed. A group whose first answer has not come yet (null) adds
     * nothing.
     */
    private void fillVideoGrid(GridLayout grid) {
        ArrayList<VideoItem> approvedVideos = LogicVGPhotoListMgr.getInstance().getCachedList(
                userId, albumType, "2");
        List<VideoItem> incheckVideos = LogicVGPhotoListMgr.getInstance().getCachedList(
                userId, albumType, "1");
        ArrayList<VideoItem> videos = new ArrayList<>();
        if (approvedVideos != null) videos.addAll(approvedVideos);
        if (incheckVideos != null) videos.addAll(incheckVideos);

        if(videos.size() <= 0) {
            grid.removeAllViews();
            return;
        }

        grid.removeAllViews();

        // Three columns share the screen width minus 6dp, using integer division: a 1080px screen
        // at 3 pixels per dp gives (1080 - 18) / 3 = 354px per square item.
        int itemWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(6.0f)) / 3;
        for(int i = 0; i < videos.size(); ++i) {
            final VideoItem item = videos.get(i);
            final int index = i;
            View videoItem = this.getLayoutInflater().inflate(R.layout.item_video_cover, null);

            TextView tvDiamond = videoItem.findViewById(R.id.video_diamond);
            ImageView ivImage = videoItem.findViewById(R.id.image);
            ImageView ivDialog = videoItem.findViewById(R.id.video_actions);
            TextView tvStatus = videoItem.findViewById(R.id.iv_status);
            // Status "1" shows no label; every other status, including an unknown one, shows the
            // reviewing label.
            if(item.getStatus().equals("1")) {
                tvStatus.setText(null);
            }
            else {
                tvStatus.setText(R.string.video_status_reviewing);
            }

            GlideUtils.getInstance().displayImageWithOptions(ivImage, item.thumbUrl);
            if(StringUtils.isBlank(item.getDiamond())) {
                tvDiamond.setVisibility(View.GONE);
            } else {
                tvDiamond.setVisibility(View.VISIBLE);
                tvDiamond.setText(item.getDiamond());
            }

            if("1".equals(item.getIsHead())) {
                ivDialog.setEnabled(false);
                ivDialog.setImageResource(R.drawable.ic_icon);
            } else {
                ivDialog.setEnabled(true);
                ivDialog.setImageResource(R.drawable.ic_dialog);
            }
            // Each listener captures its own item; the item click also gets approvedVideos and the
            // item's index in the combined list.
            ivDialog.setOnClickListener(new VideoListItemDialogClick(this,item));
            videoItem.setOnClickListener(new VideoListItemClick(this,item,approvedVideos,index));

            GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams();
            gridParam.width = itemWidth;
            gridParam.height = itemWidth;
            gridParam.bottomMargin = DisplayUtils.dpToPx(3.0f);
            gridParam.rightMargin = DisplayUtils.dpToPx(3.0f);
            grid.addView(videoItem, gridParam);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both a pull-down refresh and the refresh started in initRefreshLayout reload both
        // groups.
        requestVideoLists();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load; only group "1"
        // is checked and paged.
        if(LogicVGPhotoListMgr.getInstance().hasMoreList(userId, albumType, "1")) {
            requestMoreVideos();
            return true;
        } else {
            return false;
        }
    }
}
