/*
 * Shows a full-window list of comments for one video, lets the user post a comment or reply to an
 * existing one, and keeps the list in step with LogicVideoCommentMgr through EventBus events.
 * onCreate uses videoId, userId and the bound view fields right after super.onCreate, so they must
 * already be set by then. The manager answers asynchronously: onRecvList redraws the count and
 * list when a list event arrives, and after a send event it clears the input and fetches the list
 * again. The input's tag carries the id of the comment being replied to, from onItemClick to the
 * send click.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.VideoCommentAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.VideoCommentItemClickEvent;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.DividerItemDecoration;
import com.lorrarel.tik.ui.widget.KeyboardLayout;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

public class VideoCommentActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Read from the "vid" extra in getExtra; it keys the adapter and every manager call, and stays
     * null when the intent has no extras.
     */
    private String videoId;
    /**
     * Read from the "uid" extra; selects whose profile fills the header and is passed as the
     * second argument of sendComment.
     */
    private String userId;
    private VideoCommentAdapter commentAdapter;
    RelativeLayout rlCommentsContainer;
    ImageView btnClose;
    CircleImageView userHead;
    TextView tvNickname;
    LinearLayout userInfoLayout;
    TextView tvCount;
    EditText input;
    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    TextView btnSend;
    KeyboardLayout keyboardLayout;

    /**
     * Stretches the window to fill the screen and removes the decor view's padding and background
     * (a color of 0 is fully transparent), so the layout's own container covers everything; a
     * title view is hidden only if the decor contains one.
     */
    private void setupWindow() {
        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.setBackgroundColor(0);
        decorView.setPadding(0, 0, 0, 0);
        View mTitleView = decorView.findViewById(R.id.title);
        if (mTitleView != null) {
            mTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view has a window
     * token; any exception is printed and swallowed, so closing the screen still goes ahead.
     */
    private void hideKeyboard2() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()
                    && getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes this activity the refresh delegate and installs a RefreshViewHolder; the same image
     * serves the loading and success states.
     */
    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        RefreshViewHolder viewHolder = new RefreshViewHolder(this, true);
        viewHolder.setArrowImageRes(R.drawable.ic_video_cover_arrow_image_res);
        viewHolder.setLoadingImageRes(R.drawable.ic_video_cover_loading_image_res);
        viewHolder.setSuccessImageRes(R.drawable.ic_video_cover_loading_image_res);
        viewHolder.setLoadingText(ResourceUtils.getStringById(R.string.com_facebook_loading));
        viewHolder.setPullDownScale(0.0f);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Substitutes the manager's count text for this video into the comment_reply_prefix template;
     * for example a count text of "12" is formatted into that template and the result shown in
     * tvCount.
     */
    private void updateCommentCount() {
        String likeNum = LogicVideoCommentMgr.getInstance().getLikeNumText(videoId);
        String str = getString(R.string.comment_reply_prefix);
        str = StringUtils.format(str, likeNum);
        tvCount.setText(str);
    }

    /**
     * Fills the header from the profile returned for userId; when userId is empty or no profile is
     * found nothing changes and the header keeps its layout defaults.
     */
    private void loadUserInfo() {
        if (!StringUtils.isEmpty(userId)) {
            final AnchorProfile userInfo = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(userId);
            if (userInfo != null) {
                tvNickname.setText(userInfo.getNickName());
                GlideUtils.getInstance().displayImageWithOptions(userHead, userInfo.getHeadImg());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        initRefreshLayout();
        loadUserInfo();
        // The adapter is tied to videoId, so getExtra must have run before this line.
        commentAdapter = new VideoCommentAdapter(videoId);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getColor(this, R.color.line_unselected), 1, DisplayUtils.dpToPx(25)));
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        // Starts the first load; the results arrive later through onRecvList rather than as a
        // return value.
        LogicVideoCommentMgr.getInstance().refreshComments(videoId);
        keyboardLayout.setOnkbdStateListener(new VideoCommentKeyboardListener(this));
    }

    @Override // cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (LogicVideoCommentMgr.getInstance().clearLoadingMore(videoId)) {
            LogicVideoCommentMgr.getInstance().loadMoreComments(videoId);
            return true;
        } else {
            return false;
        }
    }

    @Override // cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        LogicVideoCommentMgr.getInstance().refreshComments(videoId);
    }

    @Subscribe
    public void onItemClick(VideoCommentItemClickEvent event) {
        String title = event.replyId;
        String id = event.commentId;
        input.setText("");
        input.setHint("@" + title);
        input.setTag(id);
        showKeyboard(input);
    }

    /**
     * Returns the input to plain comment mode; with the tag cleared the next send passes a null
     * comment id.
     */
    final void resetInput() {
        input.setTag(null);
        input.setHint(R.string.comment_hint);
        input.setText("");
    }

    @Subscribe
    public void onRecvList(LogicVideoCommentMgr.VideoCommentEvent event) {
        if (event.getCommandId() == 157) {
            updateCommentCount();
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            commentAdapter.notifyDataSetChanged();
        } else if (event.getCommandId() == 158) {
            resetInput();
            LogicVideoCommentMgr.getInstance().refreshComments(videoId);
        }
    }

    /**
     * The close button and the outer container both hide the keyboard and close the screen; the
     * send button posts the typed text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
            case R.id.rlCommentsContainer:
                hideKeyboard2();
                finish();
                break;
            case R.id.btnSend:
                String content = input.getText().toString();
                // Empty text sends nothing; the input is only cleared once the 158 event comes
                // back.
                if (StringUtils.isEmpty(content)) {
                    return;
                }
                // The tag holds the id of the comment being replied to, if any
                String commentId=(String)input.getTag();
                LogicVideoCommentMgr.getInstance().sendComment(videoId, userId, content, TIKChatApp.getInstance().getCurrentUserId(),commentId);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_comment;
    }

    @Override
    protected void getExtra() {
        // Leaves both ids null when the intent carries no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoId = extras.getString("vid");
            userId = extras.getString("uid");
        }
    }

    @Override
    protected boolean isSetFullScreen() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
