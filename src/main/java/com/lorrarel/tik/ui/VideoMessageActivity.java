/*
 * Shows the locally stored notice messages of one type, given by the "type" extra, in a
 * RecyclerView with an empty-state view. The type picks the title and empty text.
 * loadLocalMessages reads that type's history from VideoGameNoticeMgr into
 * VideoMessageListAdapter, in reverse of the stored order. Pull-down refresh is off and load-more
 * returns false, so the list changes only when a TextEvent with the text
 * EVENT_TYPE_UPDATE_NOTICE_MESSAGE arrives and the history is read again.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.VideoMessageListAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.TextEvent;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoMessageActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton btnBack;
    TextView tvTitle;
    TextView tvRight;
    ImageButton btnRight;

    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    LinearLayout emptyView;
    TextView tvEmptyText;
    VideoMessageListAdapter messageAdapter;
    /**
     * The "type" extra as a string; loadLocalMessages parses it with Integer.parseInt, so it must
     * hold a decimal integer, and a null or non-numeric value throws NumberFormatException.
     */
    private String messageType;
    AnchorProfile currentGame;

    @Override
    protected void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            messageType = extras.getString("type");
        }
    }

    public void onBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Comparing with String.valueOf(n).equals(messageType) lets a null type fall through every
        // branch, leaving the layout's own title and empty text.
        if (String.valueOf(105).equals(messageType)) {
            tvTitle.setText(R.string.follow_label_2);
            tvEmptyText.setText(R.string.message_empty_follows);
        } else if (String.valueOf(108).equals(messageType)) {
            tvTitle.setText(R.string.message_title_system);
            tvEmptyText.setText(R.string.message_empty_likes);
        } else if (String.valueOf(106).equals(messageType)) {
            tvTitle.setText(R.string.record_type_3);
            tvEmptyText.setText(R.string.message_empty_gifts);
        } else if (String.valueOf(101).equals(messageType)) {
            tvTitle.setText(R.string.message_title_gifts);
            tvEmptyText.setText(R.string.message_empty_follows);
        } else if (String.valueOf(109).equals(messageType)) {
            tvTitle.setText(R.string.message_title_likes);
            tvEmptyText.setText(R.string.message_empty_system);
        } else if (String.valueOf(110).equals(messageType)) {
            tvTitle.setText(R.string.message_title_comments);
            tvEmptyText.setText(R.string.message_empty_comments);
        }

        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);

        currentGame = LogicVideoGameMgr.getInstance().getCurrentUser();

        initRefreshLayout();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));

        messageAdapter = new VideoMessageListAdapter();
        recyclerView.setAdapter(messageAdapter);

        messageAdapter.setMessages(loadLocalMessages());

        //check the emptyview
        if (messageAdapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, false);
        refreshViewHolder.setArrowImageRes(R.drawable.ic_video_cover_arrow_image_res);
        refreshViewHolder.setLoadingImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setSuccessImageRes(R.drawable.ic_video_cover_loading_image_res);
        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.com_facebook_loading));
        refreshViewHolder.setPullDownScale(0.0F);

        // Pull-down is disabled and load-more returns false, so this screen never asks the refresh
        // layout for new data.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private List<UMessage> loadLocalMessages() {
        List<UMessage> data;
        List<UMessage> messages = new ArrayList<UMessage>();
        // Each call reads the whole history for the type again; nothing is cached in the activity.
        List<UMessage> temp = VideoGameNoticeMgr.getInstance().getLocalHistoryMessages(Integer.parseInt(messageType));
        if (temp == null || temp.size() == 0) {
            data = messages;
        } else {
            // A single message is returned as the manager's own list. Two or more are copied in
            // reverse, each inserted at index 0, so [a, b, c] becomes [c, b, a]. A null or empty
            // history yields a new empty list.
            if (temp.size() == 1) {
                data = temp;
            } else {
                for (int i = 0; i< temp.size(); i++) {
                    messages.add(0, temp.get(i));
                }
                data = messages;
            }
        }
        return data;
    }

    public void btnRightOnClick() {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No paging: the full history is loaded at once.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(TextEvent event) {
        ULog.logSimple("ChatMessageEvent");
        // Only the exact text EVENT_TYPE_UPDATE_NOTICE_MESSAGE triggers a reload; the list is
        // rebuilt from local history and the empty view rechecked as in onCreate.
        if (event != null && event.text.equals("EVENT_TYPE_UPDATE_NOTICE_MESSAGE")) {
            refreshLayout.endRefreshing();

            messageAdapter.setMessages(loadLocalMessages());

            //check the emptyview
            if (messageAdapter.getItemCount() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Opting in to event bus registration lets onVideoGameMgrEvent receive TextEvents; that
        // subscriber runs on the main thread, as its view updates require.
        return true;
    }
}
