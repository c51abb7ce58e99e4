/*
 * Renders chat messages as RecyclerView rows, one row per UMessage, reading them from
 * PrivateVideoChatLogic's local history rather than from a list of its own. Every count and row
 * lookup goes through getMessages, which reads that history on each call and asks for a local load
 * whenever it comes back null or empty. getItemViewType turns a message's type number and whether
 * the current user sent it into a view-type constant. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder picks its branch by holder class. Each holder gets its
 * views from ButterKnife in its constructor, and each bind attaches fresh listener objects
 * carrying the adapter and the message or position.
 */
package com.lorrarel.tik.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mmin18.widget.RealtimeBlurView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.FileDownloadManager;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.logic.emoji.EmojiCache;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.LoopSoundController;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Keeps only static constants. A change in PrivateVideoChatLogic's history shows up when the
 * RecyclerView next asks for counts or rebinds rows.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types come in send and receive pairs for the same content; each pair shares a holder
     * class and differs only in layout. getItemViewType returns these ids and onCreateViewHolder
     * switches on them, so a new id needs a case in both.
     */
    private static final int MESSAGE_TYPE_SEND = 0;
    private static final int MESSAGE_TYPE_RECV = 1;


    private static final int VOICE_TYPE_SEND = 2;
    private static final int VOICE_TYPE_RECV = 3;


    private static final int IMAGE_TYPE_SEND = 4;
    private static final int IMAGE_TYPE_RECV = 5;


    private static final int VIDEO_TYPE_SEND = 6;
    private static final int VIDEO_TYPE_RECV = 7;


    private static final int GIFT_TYPE_SEND = 8;
    private static final int GIFT_TYPE_RECV = 9;


    private static final int CALL_TYPE_SEND = 10;
    private static final int CALL_TYPE_RECV = 11;

    /**
     * Returned for type 0 in both directions, so tips rows use one layout whoever sent them.
     */
    private static final int RECEIVE_TIPS = 12;

    /**
     * SELF_MUTLI and OTHER_MUTLI both build MutliViewHolder, for type 5 messages.
     */
    private static final int SELF_MUTLI = 14;

    private static final int OTHER_MUTLI = 15;


    /**
     * Unlike the other pairs, these two build different holders. PrivateVideoMeViewHolder is for
     * the current user's own type-12 messages, and PrivateVideoOtherViewHolder, which carries a
     * blur overlay, is for received ones.
     */
    private static final int SELF_PRIVATE_VOICE = 16;

    private static final int OTHER_PRIVATE_VOICE = 17;


    /**
     * Fetches a fresh list via getMessages(true) on every call and indexes it; returns null only
     * when that list is null. A position past the list's end throws IndexOutOfBoundsException from
     * List.get, so positions must match the list state that getItemCount reported.
     */
    private UMessage getMessageAt(int position){
        List<UMessage> messages = getMessages(true);
        if(messages != null){
            return messages.get(position);
        }
        return null;
    }

    /**
     * Every case inflates with a null root, so the XML root's layout_ attributes are not applied;
     * only the tips row sets params of its own. Any view type not listed falls to default and gets
     * the sent-text layout with a TextViewHolder. That includes the -1 that getItemViewType
     * returns for a null message or an unmapped type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = null;
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            // Each holder constructor binds its views by resource id. The layout inflated here
            // must contain every id that holder's binding looks up, or construction throws
            // IllegalStateException.
            case MESSAGE_TYPE_SEND:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_message_type_send, null);
                vh = new TextViewHolder(cell);
                break;
            case MESSAGE_TYPE_RECV:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_message_type_recv, null);
                vh = new TextViewHolder(cell);
                break;
            case VOICE_TYPE_SEND:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_voice_type_send, null);
                vh = new VoiceViewHolder(cell);
                break;
            case VOICE_TYPE_RECV:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_voice_type_recv, null);
                vh = new VoiceViewHolder(cell);
                break;
            case IMAGE_TYPE_SEND:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_image_type_send, null);
                vh = new ImageViewHolder(cell);
                break;
            case IMAGE_TYPE_RECV:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_image_type_recv, null);
                vh = new ImageViewHolder(cell);
                break;
            case VIDEO_TYPE_SEND:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_video_type_send, null);
                vh = new VideoViewHolder(cell);
                break;
            case VIDEO_TYPE_RECV:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_video_type_recv, null);
                vh = new VideoViewHolder(cell);
                break;
            case OTHER_PRIVATE_VOICE:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_other_private_voice, null);
                vh = new PrivateVideoOtherViewHolder(cell);
                break;
            case SELF_PRIVATE_VOICE:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_self_private_voice, null);
                vh = new PrivateVideoMeViewHolder(cell);
                break;
            case GIFT_TYPE_SEND:
            {
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_gift_type_send, null);
                vh = new GiftViewHolder(cell);
                break;
            }
            case GIFT_TYPE_RECV:
            {
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_gift_type_recv, null);
                vh = new GiftViewHolder(cell);
                break;
            }
            case CALL_TYPE_SEND:
            {
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_call_type_send, null);
                vh = new CallViewHolder(cell);
                break;
            }
            case CALL_TYPE_RECV:
            {
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_call_type_recv, null);
                vh = new CallViewHolder(cell);
                break;
            }
            case RECEIVE_TIPS:{
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_receive_tips, null);
                // With a null root the cell has no layout params, so full width, wrap-content
                // height and a 15dp margin on every side are set here, converted by
                // DisplayUtils.dpToPx.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = (int) DisplayUtils.dpToPx(15);
                params.rightMargin = (int) DisplayUtils.dpToPx(15);
                params.topMargin = (int) DisplayUtils.dpToPx(15);
                params.bottomMargin = (int) DisplayUtils.dpToPx(15);
                cell.setLayoutParams(params);
                vh = new TipsViewHolder(cell);
                break;
            }

            case SELF_MUTLI: {
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_self_mutli, null);
                vh = new MutliViewHolder(cell);
                break;
            }
            case OTHER_MUTLI: {
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_other_mutli, null);
                vh = new MutliViewHolder(cell);
                break;
            }
            default:
                cell = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_message_message_type_send, null);
                vh = new TextViewHolder(cell);
                break;
        }
        return vh;
    }

    /**
     * Chooses a branch by the holder's class rather than by view type. Each holder class extends
     * RecyclerView.ViewHolder directly, so at most one instanceof test matches and the branch
     * order does not matter. Each branch re-reads the message at position and returns when it is
     * null. Holders are recycled, so a view whose state depends on the message must be set in both
     * states, or a previous row's visibility or text stays.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder)holder;
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            // Spanned text is built once and cached on the message with setSpanContent, so later
            // binds reuse it. When AppUtils.getContentLinks returns a map of start offsets to
            // EmojiCache keys, the plain span is replaced by one from createSpannable with 18dp
            // images.
            SpannableString spanContent = message.getSpanContent();
            if(spanContent == null) {
                SparseArray<String> matchArray = AppUtils.getContentLinks(message);
                spanContent =  new SpannableString(StringUtils.isEmpty(message.getContent()) ? "" : message.getContent());
                if(matchArray != null) {
                    spanContent = createSpannable(message.getContent(), matchArray);
                }
                message.setSpanContent(spanContent);
            }
            bindMessageTime(viewHolder.msgtimer, position, message);
            viewHolder.msgtext.setText(spanContent);
            if (StringUtils.isEmpty(message.getTranslateContent())) {  //没翻译文案的时候隐藏view
                viewHolder.translateText.setVisibility(View.GONE);
            } else {
                viewHolder.translateText.setVisibility(View.VISIBLE);
                // Html.fromHtml parses the translation as HTML, so its tags become formatting and
                // its entities are decoded.
                viewHolder.translateText.setText(Html.fromHtml(message.getTranslateContent()));
            }
            // The VIP badge hides when vipStatus is empty or the string "0", and shows for any
            // other value, e.g. "1". The same test recurs in every branch that has a vip view.
            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }
            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(
                    viewHolder.userHead, message.getSender().avatarId);
            // Listeners are new objects on every bind, each holding this adapter and the bound
            // message, so a recycled row never acts on its earlier message.
            viewHolder.userHead.setOnClickListener(new ChatUserProfileClickListener(this, message));
            viewHolder.contentView.setOnLongClickListener(new ChatCardLongClickListener(this, message));
        } else if (holder instanceof VoiceViewHolder) {
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            VoiceViewHolder viewHolder = (VoiceViewHolder) holder;
            // Content that does not parse as an integer, including null, leaves duration at 0. The
            // swallowed exception lets the message still bind, shown as 0" with the minimum bubble
            // width.
            int duration = 0;
            try {
                duration = Integer.parseInt(message.getContent());
            } catch (Exception e) {

            }
            boolean isMySendedMessage = message.isMySendedMessage();
            String voiceUrl = message.getResUrl();

            // An http resource URL starts a download on every bind of this row.
            // FileDownloadManager receives the URL, the value 1 and a new ChatTransferListener.
            if (AppUtils.isHttpUrl(voiceUrl)) {
                FileDownloadManager.getInstance().startDownload(voiceUrl, 1, new ChatTransferListener(this));
            }
            // When the sound currently playing has the same id as this message's URL, the button
            // gets the animated drawable for its direction and starts it. The cast requires those
            // drawables to be animation lists, or ClassCastException is thrown.
            String playUrl = LoopSoundController.getCurrentSoundId();
            if (!StringUtils.isEmpty(playUrl) && playUrl.equals(voiceUrl)) {
                if (isMySendedMessage) {
                    viewHolder.btnPlay.setImageResource(R.drawable.anim_voice_play_send);
                } else {
                    viewHolder.btnPlay.setImageResource(R.drawable.anim_voice_play_recv);
                }
                AnimationDrawable animatable = (AnimationDrawable) viewHolder.btnPlay.getDrawable();
                animatable.start();
            } else {
                // Otherwise a static icon replaces any running animation left from a recycled row.
                // Sent messages get ic_voice_recv and received ones get ic_voice_send.
                Drawable drawable = null;
                if (isMySendedMessage) {
                    drawable = ContextCompat.getDrawable(TIKChatApp.getInstance(),
                            R.drawable.ic_voice_recv);
                } else {
                    drawable = ContextCompat.getDrawable(TIKChatApp.getInstance(),
                            R.drawable.ic_voice_send);
                }
                viewHolder.btnPlay.setImageDrawable(drawable);
            }

            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }
            bindMessageTime(viewHolder.msgtimer, position, message);
            // The label is the duration followed by a double-quote mark, e.g. 12".
            viewHolder.msgtext.setText(duration + "\"");

            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(
                    viewHolder.userHead, message.getSender().avatarId);
            // The bubble is 80dp plus 2dp per unit of duration: duration 10 gives 100dp, and
            // duration 0 gives 80dp. The params cast requires contentView's parent to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.contentView.getLayoutParams();
            layoutParams.width = DisplayUtils.dpToPx(80 + duration * 2);
            viewHolder.contentView.setLayoutParams(layoutParams);
            viewHolder.contentView.setOnClickListener(new AudioPlayClickListener(this, message));
            viewHolder.userHead.setOnClickListener(new SenderProfileClickListener(this, message));
            viewHolder.contentView.setOnLongClickListener(new MessageLongClickListener(this, message));
        }else if (holder instanceof ImageViewHolder) {
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            ImageViewHolder viewHolder = (ImageViewHolder)holder;
            String picturePath = null;
            bindMessageTime(viewHolder.msgtimer, position, message);
            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(
                    viewHolder.userHead, message.getSender().avatarId);
            // The picture prefers the first media entry's local thumbnail. It falls back to
            // getThumbnailUrl when media is null, the array is empty, or that field is empty.
            if (message.getMedias() != null && message.getMedias().length > 0  && !StringUtils.isEmpty(message.getMedias()[0].localThumbnailUrl)) {
                picturePath = message.getMedias()[0].localThumbnailUrl;
            }
            if (StringUtils.isEmpty(picturePath)) {
                picturePath = message.getThumbnailUrl();
            }
            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }
            GlideUtils.getInstance().displayImageWithOptions(viewHolder.msgImg, picturePath);
            // This click listener receives the position captured at this bind rather than the
            // message, unlike the avatar and long-click listeners.
            viewHolder.contentView.setOnClickListener(new PositionClickListener(this, position));
            viewHolder.userHead.setOnClickListener(new SenderAvatarClickListener(this, message));
            viewHolder.contentView.setOnLongClickListener(new ChatMessageLongClickListener(this, message));
        }else if (holder instanceof VideoViewHolder) {
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            VideoViewHolder viewHolder = (VideoViewHolder)holder;
            bindMessageTime(viewHolder.msgtimer, position, message);
            // The status spinner shows only for the current user's own video whose thumbnail URL
            // fails AppUtils.isHttpUrl. Received videos always hide it.
            if (message.isMySendedMessage()) {
                if (!AppUtils.isHttpUrl(message.getThumbnailUrl())) {
                    viewHolder.msgStatusProgress.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.msgStatusProgress.setVisibility(View.GONE);
                }
            } else {
                viewHolder.msgStatusProgress.setVisibility(View.GONE);
            }
            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }
            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(
                    viewHolder.userHead, message.getSender().avatarId);
            GlideUtils.getInstance().displayImageWithOptions(viewHolder.videoPreviewImg, message.getThumbnailUrl());
            viewHolder.contentView.setOnClickListener(new ChatPositionClickListener(this, position));
            viewHolder.userHead.setOnClickListener(new ChatMessageSenderClickListener(this, message));
            viewHolder.contentView.setOnLongClickListener(new ChatVideoLongClickListener(this, message));
        }  else if (holder instanceof GiftViewHolder) {
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            GiftViewHolder viewHolder = (GiftViewHolder) holder;
            // Gift rows show the sender nickname and content as given, with no time label or VIP
            // badge. The gift image goes through displayViewWithPlaceholder rather than
            // displayImageWithOptions.
            viewHolder.tvName.setText(message.getSender().nickname);
            viewHolder.tvContent.setText(message.getContent());
            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(viewHolder.userHead, message.getSender().avatarId);
            GlideUtils.getInstance().displayViewWithPlaceholder((View) viewHolder.ivGiftImg, message.getThumbnailUrl(), 0);
            viewHolder.userHead.setOnClickListener(new ChatAvatarClickListener(this, message));
        } else if (holder instanceof CallViewHolder) {
            // Call rows bind only the content text, avatar and VIP badge. Their timer and status
            // views keep whatever the layout or an earlier bind of the same view type left.
            CallViewHolder viewHolder = (CallViewHolder) holder;
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            viewHolder.msgtext.setText(message.getContent());
            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(viewHolder.userHead, message.getSender().avatarId);
            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }
            viewHolder.userHead.setOnClickListener(new ChatNicknameClickListener(this, message));
        } else if (holder instanceof TipsViewHolder) {
            TipsViewHolder viewHolder = (TipsViewHolder) holder;
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            viewHolder.tvContent.setText(message.getContent());
            // The button label comes from the first popup button, underlined over its full length.
            // When the attach, popup or button list is missing or empty, or that first button is
            // null, tvButton is left unchanged.
            if(message.getAttach()!=null && message.getAttach().popup!=null && message.getAttach().popup.buttons != null && message.getAttach().popup.buttons.length > 0){
                PopupConfig.ButtonConfig config = message.getAttach().popup.buttons[0];
                if(config != null) {
                    SpannableString string = new SpannableString(config.text);
                    string.setSpan(new UnderlineSpan(), 0, config.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvButton.setText(string);
                }
            }
            // The whole row is clickable, not just tvButton, and the listener receives the full
            // message.
            viewHolder.itemView.setOnClickListener(new ChatAttachClickListener(this, message));
        } else if (holder instanceof MutliViewHolder) {
            MutliViewHolder viewHolder = (MutliViewHolder) holder;
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            // Uses the span cached on the message if there is one, else the raw content. Unlike
            // the text branch, it never builds a span itself.
            if(message.getSpanContent()==null){
                viewHolder.msgtext.setText(message.getContent());
            }  else {
                viewHolder.msgtext.setText(message.getSpanContent());
            }
            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }

            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(
                    viewHolder.userHead, message.getSender().avatarId);
            // btnPlay shows the message thumbnail image rather than a fixed play icon.
            GlideUtils.getInstance().displayImageWithOptions(viewHolder.btnPlay, message.getThumbnailUrl());
            viewHolder.contentView.setOnClickListener(new ChatAttachOpenListener(this, message));
            viewHolder.userHead.setOnClickListener(new ChatUserInfoClickListener(this, message));
            viewHolder.contentView.setOnLongClickListener(new ChatBubbleLongClickListener(this, message));
        }else if (holder instanceof PrivateVideoMeViewHolder) {
            UMessage message = getMessageAt(position);
            if(message == null){
                return;
            }
            PrivateVideoMeViewHolder viewHolder = (PrivateVideoMeViewHolder)holder;
            bindMessageTime(viewHolder.msgtimer, position, message);
            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(
                    viewHolder.userHead, message.getSender().avatarId);
            GlideUtils.getInstance().displayImageWithOptions(viewHolder.videoPreviewImg, message.getThumbnailUrl());
            // No direction check is needed here, since getItemViewType sends only the current
            // user's type-12 messages to this holder.
            if (!AppUtils.isHttpUrl(message.getThumbnailUrl())) {
                viewHolder.msgStatusProgress.setVisibility(View.VISIBLE);
            } else {
                viewHolder.msgStatusProgress.setVisibility(View.GONE);
            }
            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }
            // The price label comes from LogicVideoGameMgr's current user, not from the message,
            // so all own private-video rows show the same text. With no current user, it reads
            // "0".
            AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
            if (anchorProfile != null) {
                viewHolder.tvPrice.setText(anchorProfile.getChatVideoTotalText());
            }else {
                viewHolder.tvPrice.setText(String.valueOf(0));
            }
            viewHolder.contentView.setOnClickListener(new ChatMessageClickListener(this, message));
            viewHolder.userHead.setOnClickListener(new ChatUserCardClickListener(this, message));
            viewHolder.contentView.setOnLongClickListener(new ChatImageLongClickListener(this, message));
        }else if (holder instanceof PrivateVideoOtherViewHolder) {
            UMessage message = getMessageAt(position);
            if(message == null){
               return;
            }
            PrivateVideoOtherViewHolder viewHolder = (PrivateVideoOtherViewHolder)holder;
            bindMessageTime(viewHolder.msgtimer, position, message);
            if(StringUtils.isEmpty(message.getSender().vipStatus) || "0".equals(message.getSender().vipStatus)){
                viewHolder.vip.setVisibility(View.GONE);
            }else{
                viewHolder.vip.setVisibility(View.VISIBLE);
            }
            GlideUtils.getInstance().displayImageWithDefaultPlaceholder(
                    viewHolder.userHead, message.getSender().avatarId);
            GlideUtils.getInstance().displayImageWithOptions(viewHolder.videoPreviewImg, message.getThumbnailUrl());
            // The blur overlay hides once the message reports the private video as bought, and
            // shows otherwise.
            viewHolder.blueView.setVisibility(message.isHasBuyPrivateVideo() ? View.GONE : View.VISIBLE);
            viewHolder.contentView.setOnClickListener(new ChatMessageShareListener(this, message));
            viewHolder.userHead.setOnClickListener(new ChatUserDetailClickListener(this, message));
            viewHolder.contentView.setOnLongClickListener(new ChatTextLongClickListener(this, message));
        }
    }

    /**
     * Pairs getType() with isMySendedMessage(). Types 1, 2, 3, 4, 7 and 11 give MESSAGE, IMAGE,
     * VOICE, VIDEO, GIFT and CALL, with _SEND or _RECV by direction. Type 5 gives SELF_ or
     * OTHER_MUTLI, type 12 gives SELF_ or OTHER_PRIVATE_VOICE, and type 0 gives RECEIVE_TIPS
     * either way. For example, a received type 4 returns VIDEO_TYPE_RECV, which is 7. A null
     * message, or any other type such as 6, returns -1, which onCreateViewHolder's default turns
     * into a sent-text row.
     */
    @Override
    public int getItemViewType(int position) {
        UMessage message = getMessageAt(position);
        if(message == null){
            return -1;
        }
        int type = message.getType();
        if (message.isMySendedMessage()) {
            //self
            if (type == 2) {
                return IMAGE_TYPE_SEND;
            } else if(type == 1) {
                return MESSAGE_TYPE_SEND;
            } else if(type == 3) {
                return VOICE_TYPE_SEND;
            } else if(type == 4) {
                return VIDEO_TYPE_SEND;
            }else if (type == 7) {
                return GIFT_TYPE_SEND;
            } else if (type == 11) {
                return CALL_TYPE_SEND;
            } else if(type == 0){
                return RECEIVE_TIPS;
            } else if(type == 12){
                return SELF_PRIVATE_VOICE;
            } else if (type == 5) {
                return SELF_MUTLI;
            }
        } else {
            if (type == 2) {
                return IMAGE_TYPE_RECV;
            } else if(type == 1) {
                return MESSAGE_TYPE_RECV;
            } else if(type == 3) {
                return VOICE_TYPE_RECV;
            } else if(type == 4) {
                return VIDEO_TYPE_RECV;
            }else if (type == 7) {
                return GIFT_TYPE_RECV;
            } else if (type == 11) {
                return CALL_TYPE_RECV;
            } else if(type == 0){
                return RECEIVE_TIPS;
            } else if(type == 12){
                return OTHER_PRIVATE_VOICE;
            } else if (type == 5) {
                return OTHER_MUTLI;
            }
        }
        return -1;
    }

    // The time label is shown for the first message and wherever the time differs from the previous message.
    private void bindMessageTime(TextView messageTime, int position, UMessage messageInfo) {
        // A null msgTime always hides the label. Otherwise position 0 shows it. A later position
        // hides it when the previous message can't be read or when TimeUtils.isTimeGapOver30Min
        // returns 0, and shows it for any other return. The text is set even when hidden, so a
        // recycled label already holds this message's time.
        if(messageInfo.getMsgTime() != null) {
            UMessage prevMessage = null;
            if(position > 0) {
                prevMessage = getMessageAt(position - 1);
            }
            if (position != 0 && (prevMessage == null || TimeUtils.isTimeGapOver30Min(prevMessage.getMsgTime(), messageInfo.getMsgTime()) == 0)) {
                messageTime.setVisibility(View.GONE);
            } else {
                messageTime.setVisibility(View.VISIBLE);
            }
            messageTime.setText(TimeUtils.formatRelativeTime(messageInfo.getMsgTime()));
        } else {
            messageTime.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the list again on every call, and a null list counts as 0 rows. An empty list also
     * makes getMessages request a local load, so an empty chat triggers a load each time the count
     * is read.
     */
    @Override
    public int getItemCount() {
        List<UMessage> messages = getMessages(true);
        return messages == null ? 0 : messages.size();
    }

    /**
     * With refresh false the read is skipped and messages stays null, so the call always triggers
     * loadLocalMessages(3, false) and returns null. With true, a null or empty history also
     * triggers that load. The method then returns the reference it already read rather than
     * reading again.
     */
    List<UMessage> getMessages(boolean refresh){
        List<UMessage> messages =null;
        if(refresh){
            messages = PrivateVideoChatLogic.getInstance().getLocalHistoryMessages(3);
        }
        if(messages == null || messages.size() == 0){
            PrivateVideoChatLogic.getInstance().loadLocalMessages(3, false);
        }
        return messages;
    }

    /**
     * Emoji images in message text are drawn 18dp square.
     */
    private SpannableString createSpannable(String text, SparseArray<String> matchArray) {
        return createSpannableWithSize(text, matchArray, 18);
    }

    /**
     * Keys of matchArray are start offsets in text and values are EmojiCache keys; each span
     * covers the key's own length from its start. For example, text "ab[x]" with the entry 2 to
     * "[x]" gets an ImageSpan over offsets 2 to 5, size dp square. A key with no cached bitmap
     * leaves its characters visible as text.
     */
    private SpannableString createSpannableWithSize(String text, SparseArray<String> matchArray, int size) {
        SpannableString spannablePresence = new SpannableString(text);
        for (int index = 0; index < matchArray.size(); index++) {
            int start = matchArray.keyAt(index);
            // A -1 key ends the loop and returns the spans set so far. SparseArray keeps keys in
            // ascending order, so -1 comes before every non-negative start.
            if(start == -1){
                return spannablePresence;
            }
            // Any exception, such as a span range past the end of the text, is swallowed so only
            // that entry loses its image.
            try {
                String key = matchArray.valueAt(index);
                Bitmap bitmap = EmojiCache.getInstance().getBitmap(key);
                if(bitmap != null){
                    Drawable drawable = new BitmapDrawable(bitmap);
                    drawable.setBounds(0, 0, DisplayUtils.dpToPx(size), DisplayUtils.dpToPx(size));
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start is covered by
                    // it, and text inserted at its end is not.
                    spannablePresence.setSpan(new ImageSpan(drawable), start, start + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        return spannablePresence;
    }

    /**
     * Its package-private fields are written by ChatMessageAdapter$TextViewHolder_ViewBinding.
     * ButterKnife.bind finds that class by this holder's name plus _ViewBinding and calls it with
     * the holder and itemView, so every field is set before onBindViewHolder runs.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        TextView msgtext;
        TextView translateText;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem;

        LinearLayoutCompat text_content;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by both voice layouts. contentView's width is rewritten on every bind, so it never
     * keeps a previous row's width.
     */
    static class VoiceViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        ImageView btnPlay;
        TextView msgtext;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem;
        VoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound the same way as TextViewHolder; msgImg receives the thumbnail chosen in
     * onBindViewHolder.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        ImageView msgImg;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem;
        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has sixteen fields; videoPreviewImg is a plain ImageView here, while the private-video
     * holders use RoundedImageView.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        ImageView videoPreviewImg;
        ImageView videoPreviewPall;
        ImageView ivBtn;
        RelativeLayout msgVideoPreview;
        ImageView videoDownloadClose;
        ProgressBar videoDownloadPb;
        RelativeLayout msgVideoPbView;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem2;
        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Created in this adapter for the current user's type-12 messages. tvPrice is the field
     * PrivateVideoOtherViewHolder lacks; that holder has blueView instead.
     */
    static class PrivateVideoMeViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        RoundedImageView videoPreviewImg;
        ImageView videoPreviewPall;
        ImageView ivBtn;
        RelativeLayout msgVideoPreview;
        TextView tvPrice;
        ImageView videoDownloadClose;
        ProgressBar videoDownloadPb;
        RelativeLayout msgVideoPbView;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem2;
        PrivateVideoMeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * blueView is what sets this holder apart from PrivateVideoMeViewHolder; its visibility
     * follows isHasBuyPrivateVideo on each bind.
     */
    static class PrivateVideoOtherViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        RoundedImageView videoPreviewImg;
        ImageView videoPreviewPall;
        RealtimeBlurView blueView;
        ImageView ivBtn;
        RelativeLayout msgVideoPreview;
        ImageView videoDownloadClose;
        ProgressBar videoDownloadPb;
        RelativeLayout msgVideoPbView;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem2;
        PrivateVideoOtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The smallest content holder: it has no time label, VIP badge or status views, so the adapter
     * never sets them on gift rows.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        CircleImageView userHead;
        ImageView ivGiftImg;

        GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has the same fields as VoiceViewHolder and MutliViewHolder, but the adapter's call branch
     * touches only msgtext, userHead and vip.
     */
    static class CallViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        ImageView btnPlay;
        TextView msgtext;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem;

        CallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has two text views; tvContent is bound from the notificationBody id.
     */
    static class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvButton;

        TipsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both multi layouts use it. The bind branch sets click and long-click listeners on
     * contentView and never calls bindMessageTime.
     */
    static class MutliViewHolder extends RecyclerView.ViewHolder {
        TextView msgtimer;
        LinearLayout msgtimerView;
        CircleImageView userHead;
        ImageView vip;
        ImageView btnPlay;
        TextView msgtext;
        RelativeLayout contentView;
        TextView msgstatus;
        ProgressBar msgStatusProgress;
        RelativeLayout rlMsgStatus;
        RelativeLayout chatlistitem;

        MutliViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
