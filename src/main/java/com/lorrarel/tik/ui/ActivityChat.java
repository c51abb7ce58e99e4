/*
 * Runs a one-to-one chat screen. It resolves the chat session from the launching extras, registers
 * itself with the PrivateVideoChatLogic singleton as the chat callback, and refreshes its message
 * adapter whenever that logic or the sound controller reports a change. User input arrives as
 * typed text (sent directly or handed to the translate manager first), voice recordings, emoji
 * pages, picked or recorded media returned through onActivityResult, and gifts shown in a fragment
 * panel. The shared state that ties these paths together is chatUser, inputMode, translateEnabled,
 * isPrivateMedia and isRefreshing. onCreate relies on chatUser, which getExtra fills.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.emoji.EmojiCache;
import com.lorrarel.tik.logic.emoji.GridAdapterHolder;
import com.lorrarel.tik.logic.emoji.GridAdapterMarker;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.translate.LogicTranslateMgr;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.LogicVGLanguageMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.LoopSoundController;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.VideoGameChatLogic;
import com.lorrarel.tik.logic.videogame.VoiceRecorder;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.ui.adapter.ChatMessageAdapter;
import com.lorrarel.tik.ui.adapter.ImageGridAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.event.ChatLongClickEvent;
import com.lorrarel.tik.ui.event.TextEvent;
import com.lorrarel.tik.ui.gift.FlowPagerAdapter;
import com.lorrarel.tik.ui.gift.GiftPageFragment;
import com.lorrarel.tik.ui.widget.CircleFlowIndicator;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.KeyboardLayout;
import com.lorrarel.tik.ui.widget.RefreshViewHolder;
import com.lorrarel.tik.ui.widget.ViewFlow;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.FileUtils;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.PhotoPickerHelper;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityChat extends BaseActivity implements VideoGameChatLogic.ChatCallback, BGARefreshLayout.BGARefreshLayoutDelegate, LoopSoundController.SoundPlayCallback {


    /**
     * Stays null until the first emoji toggle, when initEmojiPanel inflates or finds it.
     * toggleEmojiPanel treats null the same as hidden.
     */
    protected RelativeLayout emojiPanel;

    // views
    EditText inputmsg;
    TextView sendmsg;
    KeyboardLayout chatmenubar;
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Set by a pull-to-refresh so that the next onMessageChanged ends the refresh and keeps the
     * current scroll position instead of jumping to the bottom.
     */
    boolean isRefreshing = false;
    TextView dialogRecText;
    ImageView dialogImgCancel;
    ImageView dialogCloseImg;
    ImageButton btnBack;
    ImageButton btnRight;
    TextView titleText;
    RelativeLayout top_tip_bar;
    TextView btn_top_bar;
    TextView tv_top_bar;

    /**
     * Null only when no extras were supplied. Every user-id lookup goes through getChatUserId,
     * which returns null in that case.
     */
    private ChatSession chatUser;
    /**
     * inputMode holds one of these two values. The btn_voice click switches between them and swaps
     * the text field for the record button.
     */
    private final int modeText = 0;
    private final int modeVoice = 1;

    int inputMode = modeText;

    ImageView btnTakePhoto;
    ImageView btnVideo;
    ImageView btnExp;
    ImageView btnVoice;
    ImageView btnVip;
    ImageView btnCall;
    ImageView btnTranslate;

    RelativeLayout giftLayout;
    FrameLayout giftContent;
    private GiftPageFragment giftDialog;
    /**
     * The result codes handled in onActivityResult. The two reserved codes are not referenced
     * anywhere else in this class.
     */
    private final int REQUEST_RECORD_VIDEO = 10002;
    private final int REQUEST_PREVIEW = 100;
    private final int REQUEST_CODE_RESERVED_1 = 11;
    private final int REQUEST_CODE_RESERVED_2 = 12;
    ChatMessageAdapter messageAdapter;
    boolean isRecording;

    Button recordbutton;
    View recordView;
    ImageView dialogImg;

    private GridView emojiGrid = null;
    private BaseAdapter emojiAdapter = null;

    /**
     * Derived in onCreate from the screen width. setupEmojiPages needs both values, so the emoji
     * panel must not be built before onCreate has computed them.
     */
    private int emojiColumns;
    private int emojiPageSize;
    /**
     * Starts true, but onCreate overrides it from the translate manager's socket test. When that
     * test fails, the button is also disabled, so the user cannot turn translation back on.
     */
    private boolean translateEnabled = true;

    /**
     * Set to true by showVideoTipDialog and passed as the paid flag with a picked video. It is
     * reset after every result under the media-pick code, whether or not anything was sent.
     */
    boolean isPrivateMedia = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isSetFullScreen() {
        return false;
    }

    /**
     * The "user" JSON extra takes precedence over "uid". Malformed JSON is swallowed and the uid
     * path is tried next. A uid that is missing from the friend cache still yields a session
     * holding only that id, and a user info refresh is requested for it. The activity finishes
     * only when extras exist but neither extra gives a session. With no extras at all, chatUser
     * stays null and getChatUserId returns null.
     */
    @Override
    protected void getExtra() {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            String uid = intent.getString("uid");

            try {
                String userStr = intent.getString("user");

                if (!StringUtils.isBlank(userStr)) {
                    chatUser = new Gson().fromJson(userStr, ChatSession.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (chatUser == null && !StringUtils.isBlank(uid)) {
                ChatSession user = ChatFriendMgr.getInstance().getFriend(uid);

                if (user == null) {
                    user = new ChatSession();
                    user.setUserId(uid);

                    LogicVGUserInfoMgr.getInstance().refreshUserInfo(uid);
                }

                chatUser = user;
            }

            if (chatUser == null) {
                finish();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code leads to a different send call on PrivateVideoChatLogic. Only the
        // first of the selected paths is used.
        switch (requestCode) {
            case 233:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (ListUtils.isEmpty(selectedPhotos)) {
                        return;
                    }

                    String mediaUri = selectedPhotos.get(0);

                    if (StringUtils.isBlank(mediaUri)) {
                        return;
                    }

                    // The picker's video mode decides whether the chosen path is a video or an
                    // image.
                    if (droidninja.filepicker.PickerManager.INSTANCE.showVideo()) {
                        long size = FileUtils.fileSize(mediaUri);
                        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. A size of 0 fails the
                        // first test, so an empty or unreadable file also gets the size toast.
                        if (size > 0 && size <= 20 * 1024 * 1024) {
                            // A frame is grabbed and written as a JPEG at quality 90 to a
                            // timestamp-named file. Any stale file at that path is deleted first.
                            Bitmap videoCover = ThumbnailUtils.createVideoThumbnail(mediaUri, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                            String thumbPath = FileStore.getFilePath(0, "thumb_" + System.currentTimeMillis() + ".jpg");
                            if (videoCover != null) {
                                try {
                                    File videoCoverFile = new File(thumbPath);

                                    if (videoCoverFile.exists()) {
                                        videoCoverFile.delete();
                                    }

                                    FileOutputStream fosMiddle = new FileOutputStream(videoCoverFile);
                                    videoCover.compress(Bitmap.CompressFormat.JPEG, 90, fosMiddle);
                                    fosMiddle.flush();
                                    fosMiddle.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // On any write failure the video is still sent, but with a
                                    // null thumbnail path.
                                    thumbPath = null;
                                }
                            }

                            PrivateVideoChatLogic.getInstance().sendVideoMessage(thumbPath, mediaUri, 3, isPrivateMedia, "0");
                        } else {
                            Toast.makeText(this, R.string.toast_video_size_tip, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // If the image file no longer exists, the result is dropped silently and
                        // nothing is sent.
                        File imageFile = new File(mediaUri);

                        if (!imageFile.exists()) {
                            return;
                        }

                        //send image
                        StringBuilder sb = new StringBuilder();
                        sb.append("");
                        sb.append(AppUtils.getShortTimestamp());

                        // The thumbnail filename comes from the short timestamp. It is saved with
                        // 640 x 640 bounds, and both it and the original path go to
                        // sendImageMessage.
                        String thumbPath = FileStore.getFilePath(0, sb.toString());
                        AppUtils.saveThumbnail(mediaUri, thumbPath, 640, 640);

                        PrivateVideoChatLogic.getInstance().sendImageMessage(thumbPath, mediaUri, 3);
                    }
                }
                isPrivateMedia = false;
                break;
            case REQUEST_PREVIEW:
                // The result code is not checked here. Both URLs must be non-blank, and the video
                // is then always sent with the paid flag set to true.
                if (data != null) {
                    String imageUrl = data.getStringExtra("imageUrl");
                    String videoUrl = data.getStringExtra("videoUrl");

                    if (!StringUtils.isBlank(imageUrl) && !StringUtils.isBlank(videoUrl)) {
                        PrivateVideoChatLogic.getInstance().sendVideoMessage(imageUrl, videoUrl, 3, true, "1");
                    }
                }
                break;
            case REQUEST_RECORD_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    String recPath = data.getStringExtra("recPath");
                    data.getStringExtra("picPath");

                    // The recording screen reports its own paid flag, so isPrivateMedia is not
                    // used on this path.
                    boolean isPaid = data.getBooleanExtra("isPrivateVideo", false);

                    if (recPath == null || recPath.length() == 0)
                        return;

                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(recPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

                    // The thumbnail is built the same way as for a picked video. A failed write
                    // again leaves thumbPath null.
                    String thumbPath = FileStore.getFilePath(0, "thumb_" + System.currentTimeMillis() + ".jpg");

                    if (bitmap != null) {
                        try {
                            File thumb = new File(thumbPath);

                            if (thumb.exists()) {
                                thumb.delete();
                            }

                            FileOutputStream fosMiddle = new FileOutputStream(thumb);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fosMiddle);
                            fosMiddle.flush();
                            fosMiddle.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            thumbPath = null;
                        }
                    }

                    PrivateVideoChatLogic.getInstance().sendVideoMessage(thumbPath, recPath, 3, isPaid, "0");
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param bundle
     * @return void
     * inited views and events
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initRefreshLayout();
        bindListeners();

        btnRight.setImageResource(R.drawable.ico_more_item);
        btnRight.setVisibility(View.VISIBLE);


        // Example: a 1080 px screen at density 3 gives a padding of 54 px and an item width of 162
        // px. Columns = (1080 - 54) / 162 = 6, and the page size is 6 * 3 - 1 = 17 emojis over
        // three rows.
        int screenWidth = AppUtils.getScreenWidth();
        int expPadding = DisplayUtils.dpToPx(18.0F);
        int expItemWidth = DisplayUtils.dpToPx(54.0F);

        emojiColumns = (screenWidth - expPadding) / expItemWidth;
        emojiPageSize = emojiColumns * 3 - 1;

        // The listener is attached only when a session exists. Without one, no message callbacks
        // reach this activity.
        if (chatUser != null) {
            titleText.setText(chatUser.getName());

            PrivateVideoChatLogic.getInstance().attachListener(chatUser, this);
        }

        // The returned value is ignored. The call is made at this point, with the result unused.
        LogicRelationMgr.getInstance().isLiked(getChatUserId());


        LogicVGLanguageMgr.getInstance().requestLanguage(getChatUserId());

        messageAdapter = new ChatMessageAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);

        updateTopTipBar();

        // Gender 0 shows the video-call icon and any other value shows the audio-call icon. This
        // matches the two btn_call click paths in onViewClicked.
        AnchorProfile user = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (user != null && user.getGender() == 0) {
            btnCall.setImageResource(R.drawable.ic_video_call);
        } else {
            btnCall.setImageResource(R.drawable.ic_audio_call_1);
        }

        // Translation is on only when the translate manager's socket test has passed. Otherwise
        // the toggle is greyed out.
        if (LogicTranslateMgr.getInstance().isSocketTestPassed()) {
            translateEnabled = true;
            btnTranslate.setImageResource(R.drawable.ic_translate_open);
            btnTranslate.setEnabled(true);
        } else {
            translateEnabled = false;
            btnTranslate.setImageResource(R.drawable.ic_translate_close);
            btnTranslate.setEnabled(false);
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);

        // A pull-down scale of 0 and the same loading image for the loading and success states
        // configure the header used for loading older local messages.
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, false);
        refreshViewHolder.setArrowImageRes(R.drawable.refresh_pull_down);
        refreshViewHolder.setLoadingImageRes(R.drawable.refresh_loading);
        refreshViewHolder.setSuccessImageRes(R.drawable.refresh_loading);
        refreshViewHolder.setLoadingText(ResourceUtils.getStringById(R.string.refresh_loading_text));
        refreshViewHolder.setPullDownScale(0.0F);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    public String getChatUserId() {
        // Returns null when there is no session. Callers pass this value straight on to the
        // managers.
        return (chatUser != null) ? chatUser.getUserId() : null;
    }

    /**
     * Completes the translate path started by the send button. The original and translated text
     * are sent together as one text message.
     */
    @Subscribe
    public void onRecvTranslate(LogicTranslateMgr.TranslateEvent event) {
        PrivateVideoChatLogic.getInstance().sendTextMessage(event.originalText, event.translatedText, null);
    }

    //bind events
    private void bindListeners() {
        // The keyboard listener and the touch listeners all receive this activity, and they call
        // back into its package-private methods.
        LoopSoundController.setPlayCallback(this);
        recordbutton.setOnTouchListener(new ChatRecordTouchListener(this));

        chatmenubar.setOnkbdStateListener(new ChatKeyboardListener(this));

        inputmsg.setOnTouchListener(new ChatTouchListener(this));

        // any touch at messagelist view hides the keyboard
        recyclerView.setOnTouchListener(new ChatHideKeyboardTouch(this));
    }


    protected void requestEmojiData() {
        List<String> list = EmojiCache.getInstance().getEmojiList();
        // The holder is built from the current emojiGrid and emojiAdapter fields and passed to
        // setupEmojiPages as the adapter marker.
        GridAdapterHolder adap = new GridAdapterHolder(this, emojiPageSize, emojiGrid, emojiAdapter);

        setupEmojiPages(list, emojiPageSize, emojiColumns, new EmojiClickListener(), adap);
    }

    class EmojiClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A null page item is treated as the delete key. An empty string is ignored, and any
            // other value is inserted as emoji text.
            String emoji = ((ImageGridAdapter) parent.getAdapter()).getPageItem(position);
            if (emoji == null) {
                // delete key: removes the trailing emoji code or the last character
                String strEnd = inputmsg.getText().toString();
                if (strEnd != null && !strEnd.equals("")) {
                    int endPos = strEnd.lastIndexOf("]");
                    int endLen = strEnd.length() - 1;
                    String withoutEmoji = null;
                    // Example: for "hi[smile]", the last "]" is at the final index, so the text
                    // from the last "[" onward is "[smile]". If EmojiCache accepts it, the text
                    // becomes "hi"; otherwise only the final character is removed, giving
                    // "hi[smile". Text ending in ")" uses "(" in the same way.
                    if (endPos == endLen || strEnd.lastIndexOf(")") == strEnd.length() - 1) {
                        int startPos = strEnd.lastIndexOf(strEnd.lastIndexOf("]") == strEnd.length() - 1 ? "[" : "(");
                        String tmp = startPos >= 0 ? strEnd.substring(startPos) : null;
                        if (EmojiCache.getInstance().isValidEmoji(tmp)) {
                            withoutEmoji = strEnd.substring(0, startPos);
                        }
                    }
                    String newText = withoutEmoji == null ? strEnd.substring(0, strEnd.length() - 1) : withoutEmoji;
                    // The text is replaced, so the cursor is moved back to the end afterwards.
                    inputmsg.setText(newText);
                    Editable ss = inputmsg.getText();
                    Selection.setSelection(ss, ss.length());
                }
            } else {
                if (!"".equals(emoji)) {
                    // insert the emoji text at the cursor
                    int index = inputmsg.getSelectionStart();
                    Editable editable = inputmsg.getText();
                    // A cursor at the end, where the index equals the length, or no selection at
                    // all appends the emoji; any other position inserts it at the cursor.
                    if (index < 0 || index >= editable.length()) {
                        editable.append(emoji);
                    } else {
                        editable.insert(index, emoji);
                    }
                }
            }
        }
    }


    protected void initEmojiPanel() {
        // Builds the panel only once. The ViewStub disappears from the hierarchy after it is
        // inflated, so the fallback id is looked up in its place.
        if (emojiPanel == null) {
            ViewStub rightViewStub = findViewById(R.id.emotion_panel_layout);

            if (rightViewStub == null) {
                emojiPanel = findViewById(R.id.right_layout);
            } else {
                emojiPanel = (RelativeLayout) rightViewStub.inflate();
            }

            requestEmojiData();
        }
    }


    protected void setupEmojiPages(List<String> list, int pageSize, int colSize, AdapterView.OnItemClickListener listener, final GridAdapterMarker adap) {
        // A null list clears any existing pages and shows an empty panel.
        if (list == null) {
            LinearLayout emoticonPanel = emojiPanel.findViewById(R.id.emoji_pager_holder);
            emoticonPanel.removeAllViews();
            return;
        }

        // Ceiling division: 40 emojis with a page size of 17 give (40 + 16) / 17 = 3 pages.
        int pageCount = (list.size() + pageSize - 1) / pageSize;

        LinearLayout emoticonPanel = emojiPanel.findViewById(R.id.emoji_pager_holder);
        emoticonPanel.removeAllViews();
        // add the emojipanel
        View emojiLayout = LayoutInflater.from(this).inflate(R.layout.emoticons_pager, emoticonPanel);

        ViewFlow mViewFlow = emojiLayout.findViewById(R.id.emoticons_flow_pager);

        FlowPagerAdapter flowAdap = new FlowPagerAdapter();
        CircleFlowIndicator mFlowIndicator = emojiLayout.findViewById(R.id.emoticon_flow_indicator);

        mFlowIndicator.setRadius(2.5f);
        mFlowIndicator.setSelfSeparation(2.0f);
        mViewFlow.setFlowIndicator(mFlowIndicator);

        for (int i = 0; i < pageCount; i++) {
            View newView = getLayoutInflater().inflate(R.layout.emoticons, null);
            GridView mGridView = newView.findViewById(R.id.emotion_grid_view);
            mGridView.setNumColumns(colSize);
            mGridView.setLongClickable(true);

            // Each page's adapter gets the full list, its page index, pageSize + 1 cells (one more
            // than the emojis per page) and the page count.
            ImageGridAdapter imgAdapter = new ImageGridAdapter(this, list, i, pageSize + 1, pageCount);
            mGridView.setAdapter(imgAdapter);

            flowAdap.addView(newView);

            // register click / long click click
            if (listener != null) {
                mGridView.setOnItemClickListener(listener);
            }
        }
        mViewFlow.setAdapter(flowAdap);
        // Rebuilding the pages always returns the flow to the first page.
        mViewFlow.setSelection(0);      // reset to the first page
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                showChatMenu();
                break;
            case R.id.btn_translate:
                // enable / disable the translation
                if (translateEnabled) {
                    translateEnabled = false;
                    btnTranslate.setImageResource(R.drawable.ic_translate_close);
                    break;
                }
                translateEnabled = true;
                btnTranslate.setImageResource(R.drawable.ic_translate_open);
                break;
            case R.id.btn_voice:
                // Voice mode hides the text field and send button and hides the keyboard.
                // Switching back restores them but does not reopen the keyboard.
                if (inputMode == modeText) {
                    inputmsg.setVisibility(View.GONE);
                    sendmsg.setVisibility(View.GONE);

                    recordbutton.setVisibility(View.VISIBLE);

                    btnVoice.setImageResource(R.drawable.aio_keyboard);

                    hideKeyboard(inputmsg);

                    inputMode = modeVoice;
                    break;
                }
                inputmsg.setVisibility(View.VISIBLE);
                sendmsg.setVisibility(View.VISIBLE);

                recordbutton.setVisibility(View.GONE);

                btnVoice.setImageResource(R.drawable.aio_voice);

                inputMode = modeText;
                break;
            case R.id.iv_back:
                finish();
                break;
            // Gender 0 opens the private video options; other users open the call chat with this
            // user.
            case R.id.btn_call: {
                AnchorProfile user = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
                if (user != null && user.getGender() == 0) {
                    showVideoTipDialog();
                    break;
                }
                // The call chat is opened with fixed route arguments and this chat's user id.
                PageRouter.openCallChatForUser("scan", getChatUserId(), 4);
                break;
            }
            case R.id.btn_exp:
                toggleEmojiPanel();
                break;
            case R.id.btn_take_photo: {
                AnchorProfile user = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
                // The upgrade dialog appears only when the current user is known, this chat user
                // is not liked and the current user is not identity-verified. An unknown current
                // user goes straight to the picker.
                if (user != null && !LogicRelationMgr.getInstance().isLiked(getChatUserId()) && !user.isIdentityVerified()) {
                    showUpgradeDialog();
                    return;
                }
                openMediaPicker();
                break;
            }
            case R.id.btn_video: {
                AnchorProfile user = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
                if (user != null && !LogicRelationMgr.getInstance().isLiked(getChatUserId()) && !user.isIdentityVerified()) {
                    showUpgradeDialog();
                    return;
                }
                showMediaOptions();
                break;
            }
            case R.id.btn_vip:
                openGiftPanel();
                break;
            case R.id.ll_gift_layout:
                hideGiftPanel();
                break;
            case R.id.tv_sendmessage: {
                String msg = inputmsg.getText().toString();

                if (StringUtils.isBlank(msg)) {
                    return;
                }

                // With translation on, the text goes to the translate manager instead of being
                // sent here, and onRecvTranslate performs the actual send. In both cases the input
                // is cleared immediately.
                if (translateEnabled) {
                    String userLanguage = LogicVGLanguageMgr.getInstance().getLanguage(getChatUserId());
                    LogicTranslateMgr.getInstance().translate(userLanguage, msg);
                } else {
                    PrivateVideoChatLogic.getInstance().sendTextMessage(msg, null, null);
                }

                // The adapter is refreshed and scrolled straight after the send call.
                messageAdapter.notifyDataSetChanged();
                scrollToBottom();

                inputmsg.setText("");
                updateTopTipBar();
                break;
            }
            default:
                break;
        }
    }

    private void openMediaPicker() {
        // The result of this picker is handled by the media-pick case in onActivityResult.
        PhotoPickerHelper.pickPhoto(this, false, false, false);
    }

    private void showMediaOptions() {
        int[] menus = new int[2];

        menus[0] = R.string.take_picture;
        menus[1] = R.string.capture_video;

        // The dialog listener receives this activity twice, both as context and as owner. Which
        // option it handles is decided in that listener.
        DialogHelper.showItemsDialog(this, new ChatMediaOptionsDialogListener(this, this), menus, 0);
    }

    /**
     * Open a gift panel
     */
    final void openGiftPanel() {
        showGiftDialog(getChatUserId());
    }

    final void showVideoTipDialog() {
        // Marks the next picked video as paid. The flag is cleared again when the media-pick
        // result comes back.
        isPrivateMedia = true;

        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();

        int[] menus = new int[2];

        menus[0] = R.string.take_picture;
        // The second option is the private-video label only for an identity-verified current user.
        menus[1] = user != null && user.isIdentityVerified() ? R.string.capture_private_video : R.string.capture_video;

        String val = String.format(getString(R.string.chat_video_upgrade_tip_1), user != null ? user.getChatVideoTotalText() : "0");
        SpannableStringBuilder spb = new SpannableStringBuilder(val);
        ImageSpan sp = new ImageSpan(this, R.drawable.gift_small1, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span replaces the 7-character "[point]" token in the formatted tip with a gift icon
        // aligned to the text baseline.
        int start = val.indexOf("[point]");
        spb.setSpan(sp, start, start + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        DialogHelper.showTitledItemsDialog(this, spb, new ChatDialogActionListener(this, this), menus, 0);
    }

    private void toggleEmojiPanel() {
        // The list is scrolled first so that the newest message stays visible while the panel
        // opens.
        scrollToBottom();

        // Opening the panel hides the keyboard first and builds the pages lazily on the first
        // open.
        if (emojiPanel == null || emojiPanel.getVisibility() == View.GONE) {
            hideKeyboard(inputmsg);

            initEmojiPanel();
            showEmojiPanel();
        } else {
            hideEmojiPanel();
        }
    }

    private void scrollToBottom() {
        // With an empty adapter the position passed is -1.
        recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

    }

    final void hideEmojiPanel() {
        btnExp.setImageResource(R.drawable.aio_icon_smile);
        if (emojiPanel != null) {
            emojiPanel.setVisibility(View.GONE);
        }
    }

    private void showEmojiPanel() {
        btnExp.setImageResource(R.drawable.aio_icon_smile_on);

        if (emojiPanel != null) {
            emojiPanel.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRecordView() {
        // The flag is cleared even when recordView is null.
        isRecording = false;
        if (recordView != null) {
            recordView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sounds are stopped, and the shared chat logic is released after the base class has
        // finished destroying.
        LoopSoundController.stopAllSounds();

        PrivateVideoChatLogic.getInstance().release();
    }

    @Override
    public void onPlayStopped() {
        // Playback state changes are shown by rebinding the whole list.
        messageAdapter.notifyDataSetChanged();
    }


    private void showGiftDialog(String userId) {
        // One fragment is created on the first open and reused afterwards, with its target user
        // updated each time.
        if (giftDialog == null) {
            giftDialog = GiftPageFragment.newInstance(userId);
        } else {
            giftDialog.setUserId(userId);
        }

        giftDialog.setRoomGift(true);

        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.gift_navigator, giftDialog);
        giftLayout.setVisibility(View.VISIBLE);
        giftContent.setVisibility(View.VISIBLE);
        hideKeyboard(inputmsg);
    }

    public void hideGiftPanel() {
        // Does nothing unless the panel is currently showing, so the removal only runs for a panel
        // opened by showGiftDialog.
        if (giftLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        FragmentUtils.removeFragment(getSupportFragmentManager(), giftDialog);
        giftLayout.setVisibility(View.GONE);
        giftContent.setVisibility(View.GONE);
    }


    /**
     * Runs on the main thread. It updates only the session's stored name from the refreshed
     * profile, falling back to the host profile when the user's own profile is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdate(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(getChatUserId());

        if (profile != null) {
            if (chatUser != null) {
                chatUser.setName(profile.getNickName());
            }
        }
    }

    @Subscribe
    public void onItemLongClick(ChatLongClickEvent event) {
        showMessageMenu(event.getMessage());
    }

    @Subscribe
    public void onTipsMessageClick(TextEvent event) {
        // The event text selects the action. Any other text is ignored.
        if (event.text.equals("EVENT_TYPE_VIDEO_MESSAGE")) {
            showVideoTipDialog();
        } else if (event.text.equals("EVENT_TYPE_SHOW_GIFT_MESSAGE")) {
            openGiftPanel();
        }
    }

    void deleteMessage(UMessage message) {
        // Removes the message from the cache under the same conversation argument used by the
        // other PrivateVideoChatLogic calls.
        PrivateVideoChatLogic.getInstance().deleteCache(3, message);
    }

    private void showMessageMenu(UMessage item) {
        int[] menus = new int[1];
        menus[0] = R.string.delete;

        // A single-item menu. The listener is given the message that was long-pressed.
        DialogHelper.showItemsDialog(this, new ChatMessageDialogListener(this, item), menus, 0);
    }

    void confirmBlockUser(String uid) {
        DialogHelper.showTwoButtonDialog(this, new ChatBlacklistDialogListener(this, uid), getString(R.string.unlike_title), getString(R.string.blacklist), getString(R.string.confirm), 0);
    }

    /**
     * Shows the upgrade prompt.
     */
    private void showUpgradeDialog() {
        // The listener is built with this activity. Its button handling is defined in
        // ChatRelationDialogListener.
        DialogHelper.createDialog(this, new ChatRelationDialogListener(this), getString(R.string.alert_need_upgrade_title_2), getString(R.string.alert_need_upgrade_tip_2), getString(R.string.like_2), getString(R.string.later), 0, false);
    }

    private void showChatMenu() {
        int[] menus = new int[5];
        menus[0] = R.string.chat_setting_menu;
        // The second entry reads Unlike or Like depending on the current relation, so its label
        // reflects the state at the moment the menu opens.
        menus[1] = LogicRelationMgr.getInstance().isLiked(getChatUserId()) ? R.string.unlike : R.string.like_2;
        menus[2] = R.string.select_language;
        menus[3] = R.string.delete;
        menus[4] = R.string.blacklist;

        DialogHelper.showItemsDialog(this, new ChatActionDialogListener(this), menus, 0);
    }

    final void beginRecording() {
        startRecording(recordbutton);
    }

    final void endRecording() {
        // Cancels the recording and re-enables the emoji and send buttons.
        stopRecording(recordbutton);
        setInputEnabled(true);
    }

    final boolean finishRecording() {
        // Sends the recording if it is usable and then refreshes the list and tip bar. The return
        // value tells the touch listener whether the audio was sent.
        boolean success = handleRecordResult(recordbutton, this);

        if (success) {
            messageAdapter.notifyDataSetChanged();
            updateTopTipBar();
        }

        return success;
    }

    private void showRecordView() {
        recordView.setVisibility(View.VISIBLE);
        dialogImg.setVisibility(View.VISIBLE);
        dialogImgCancel.setVisibility(View.GONE);

        dialogImg.setVisibility(View.VISIBLE);
        dialogImg.setImageResource(R.drawable.emotion_voice);
    }

    private void updateTopTipBar() {
        // For gender 0 the threshold is the stored sent-message count of 3 or fewer; for other
        // users it is 10 or fewer adapter items. Within the threshold the button text, tip text
        // and click listener are filled in, and every branch sets the bar to GONE.
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();

        if (user != null) {
            if (user.getGender() == 0) {
                if (AppPrefs.getSendMsgCount() <= 3) {
                    top_tip_bar.setVisibility(View.GONE);
                    btn_top_bar.setText(R.string.call);
                    tv_top_bar.setText(StringUtils.format(getString(R.string.chat_call_tip), new Object[]{user.getChatVideoTotalText()}));

                    btn_top_bar.setOnClickListener(new ChatButtonClickListener(this));
                } else {
                    top_tip_bar.setVisibility(View.GONE);
                }
            } else {
                if (messageAdapter.getItemCount() <= 10) {
                    top_tip_bar.setVisibility(View.GONE);
                    btn_top_bar.setText(R.string.call);
                    tv_top_bar.setText(R.string.chat_call_tip_2);

                    btn_top_bar.setOnClickListener(new ChatButtonClickListener(this));
                } else {
                    top_tip_bar.setVisibility(View.GONE);
                }

            }
        }
    }

    private void setInputEnabled(boolean enabled) {
        // Only the emoji and send buttons are toggled. The text field and record button stay
        // enabled.
        btnExp.setEnabled(enabled);
        sendmsg.setEnabled(enabled);
    }

    @Override
    public void onMessageChanged(UMessage entity) {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        int gender = 0;

        if (user != null) {
            gender = user.getGender();
        }

        // After a pull-to-refresh the position is kept. A normal new message scrolls to the
        // bottom.
        if (isRefreshing) {
            refreshLayout.endRefreshing();
            messageAdapter.notifyDataSetChanged();
            isRefreshing = false;
        } else {
            messageAdapter.notifyDataSetChanged();
            scrollToBottom();
        }

        updateTopTipBar();

        // Compared with ==, so each prompt fires only when the count is exactly 8 or exactly 16.
        // With a user of gender 1, the eighth item triggers the video system message.
        if (messageAdapter.getItemCount() == 8 && gender == 1) {
            PrivateVideoChatLogic.getInstance().sendSystemMessage(getString(R.string.msg_video_system), getChatUserId());
        }

        // With a user who is not gender 1 and not verified, the sixteenth item adds the upgrade
        // tip. An unknown current user counts as gender 0 but never gets this tip.
        if (messageAdapter.getItemCount() == 16 && gender != 1 && user != null && !user.isIdentityVerified()) {
            PrivateVideoChatLogic.getInstance().sendTipMessage(getString(R.string.msg_upgrade_tip), getChatUserId());
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, so the layout's load-more gesture does nothing.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefreshing = true;

        // The refresh is ended right away. The adapter update comes later through
        // onMessageChanged, which sees isRefreshing set.
        PrivateVideoChatLogic.getInstance().loadLocalMessages(3, true);

        refreshLayout.endRefreshing();
    }

    protected void startRecording(Button targetView) {
        // Loop sounds are blocked before recording begins. They are stopped completely only if the
        // recorder reports a successful start.
        LoopSoundController.blockLoopSound();
        targetView.setText(R.string.recording_hint);

        showRecordView();

        if (VoiceRecorder.getInstance().startRecording(new ChatStateListener(this, targetView))) {
            LoopSoundController.stopLoopPlay();
            LoopSoundController.stopSoundService();
        }
    }

    void setRecordDialogAlpha(float alpha) {
        // Maps the given alpha value to the recording icon's level image.
        UiHelper.setSpeedIcon(dialogImg, alpha);
    }

    public void stopRecording(Button targetView) {
        // Unblocks the sounds that startRecording blocked. The recorder's status is discarded, so
        // nothing is sent.
        LoopSoundController.unblockLoopSound();

        hideRecordView();
        targetView.setText(R.string.record_start_audio);
        VoiceRecorder.getInstance().stopRecording(false);
    }

    /**
     * @param targetView
     * @return boolean true means handled, false means dropped
     */
    public boolean handleRecordResult(Button targetView, Context context) {
        // The statuses "short", "no" and "other" mean the recording is dropped, and only "short"
        // shows the toast. Any other returned string is passed as-is to sendAudioMessage.
        String status = VoiceRecorder.getInstance().stopRecording(false);
        boolean handled = false;

        if (status.equals("short") || status.equals("no") || status.equals("other")) {
            hideRecordView();
            targetView.setText(R.string.record_start_audio);

            if (status.equals("short")) {
                UiHelper.showCustomToast(context);
            }

        } else {
            PrivateVideoChatLogic.getInstance().sendAudioMessage(status);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onThumbnailChanged(String path) {

    }

    @Override
    public void onUploadProgress(int progress, UMessage item, String detail) {

    }

    @Override
    public void onPlayStarted(String url) {
        // Starting or failing playback rebinds the list, the same as a stop does.
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayFailed(int reason, String detail) {
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The guard skips the refresh whenever the adapter has not been created.
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }
}
