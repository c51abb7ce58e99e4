/*
 * One chat message as the client holds it: sender and receiver, a Media array whose first element
 * carries the text, links and resource URLs, and local send and upload progress. xUtils persists
 * it in the UMessage table keyed by uucid, and uucid also drives equals, hashCode and equal.
 * getContent, getResUrl, getThumbnailUrl and the other readers look only at medias[0] and return
 * null when it is missing. changeToDBMessage flattens the message into a ChatMessage with its
 * nested objects as JSON, and clone copies through the same JSON helper.
 */
package com.lorrarel.tik.logic.message;

import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.api.ChatUser;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.JsonUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.lorrarel.tik.util.compare.Equalable;

import java.util.HashMap;

@com.lidroid.xutils.db.annotation.Table(name = "UMessage")
public class UMessage implements java.io.Serializable, Equalable {

    /**
     * Codes 0 to 3 named for the send-over state; the sendOverStatus field starts at 0, the value
     * of SEND_OVER_SEND_NONE.
     */
    public static int SEND_OVER_SEND_NONE = 0;
    public static int SEND_OVER_SEND_START = 1;
    public static int SEND_OVER_UPLOAD_OK = 2;
    public static int SEND_OVER_SEND_OK = 3;
    private static final long serialVersionUID = 2955605231263238820L;
    /**
     * [Message部分]
     */
    private int status = 2;

    public HashMap<String, String> extra_params_video_game;

    private String video_type;
    public boolean isLiveMessage;

    /**
     * Optional: changeToDBMessage writes the receiver only when it is non-null, whereas without a
     * sender nothing is written at all.
     */
    private User receiver;
    private int listType;

    public PopupConfig getAttach() {
        return attach;
    }

    public void setAttach(PopupConfig attach) {
        this.attach = attach;
    }

    /**
     * Top-level attach, which changeToDBMessage saves as its own JSON string, separate from the
     * attach fields inside Media and Link.
     */
    private PopupConfig attach;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked;

    public int getFrom_type() {
        return from_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public int from_type;
    /**
     * Only the first element is read by the getters below, and only it is saved by
     * changeToDBMessage; a null or empty array makes those getters return null.
     */
    private Media[] medias;
    private UMessage[] sendUMesssages;
    private ChatUser[] sendUsers;

    private int msgType;
    /**
     * Primary key of the UMessage table; equals and hashCode rest on it too, so two objects with
     * the same uucid count as one message in sets and maps.
     */
    @com.lidroid.xutils.db.annotation.Id
    private String uucid;

    private int controllType;
    private String comments;
    /**
     * [ResponseMessage部分]
     */
    private User sender;

    /**
     * Holds what setMsgTime stored, which is the result of TimeUtils.toGmtTimestamp, not the raw
     * argument.
     */
    private String msgTime;

    public String getMessage_content_feed() {
        return message_content_feed;
    }

    public void setMessage_content_feed(String message_content_feed) {
        this.message_content_feed = message_content_feed;
    }

    private String message_content_feed;
    private String msgId;

    private String fid;

    private String resource_id;

    private String likes;

    private String progress;
    private String ownerId;
    private String channelId;

    /**
     * Starts at -1 and changes only through setSendStatus.
     */
    private int sendStatus = -1;
    private boolean isReSend=false;//判断是否重发消息！ true 重发 false 普通发送

    /**
     * 是否已读
     */
    private boolean isReaded;
    /**
     * Transient, so Java serialization leaves it out and a deserialized message reads false.
     */
    private transient boolean isFromHistoryImage;
    private boolean isSendMore;
    private boolean hasBuyPrivateVideo;
    private boolean hasSavedPrivateVideo;
    private int picWidth;
    private int picHeight;


    public Media getSubject() {
        return subject;
    }

    public void setSubject(Media subject) {
        this.subject = subject;
    }

    private Media subject;

    /**
     * Returns the text of the first media, or null when medias is null or empty or that media has
     * no Text. getFontColor, getTranslateContent and getLinks use the same three checks on the
     * same Text.
     */
    public String getContent() {
        if (getMedias() != null
                && getMedias().length != 0
                && getMedias()[0].text != null) {
            return getMedias()[0].text.value;
        }
        return null;
    }

    public String getFontColor() {
        if (getMedias() != null
                && getMedias().length != 0
                && getMedias()[0].text != null) {
            return getMedias()[0].text.fontColor;
        }
        return null;
    }

    public String getTranslateContent() {
        if (getMedias() != null
                && getMedias().length != 0
                && getMedias()[0].text != null) {
            return getMedias()[0].text.transText;
        }
        return null;
    }

    public Link[] getLinks() {
        if (getMedias() != null
                && getMedias().length != 0
                && getMedias()[0].text != null) {
            return getMedias()[0].text.links;
        }
        return null;
    }

    /**
     * @desc 获取缩略图Url
     */
    public String getThumbnailUrl() {
        // Only medias[0] counts here; localThumbnailUrl is never consulted.
        if (getMedias() != null && getMedias().length != 0) {
            return getMedias()[0].thumbnailUrl;
        }

        return null;
    }

    public SpannableString getSpanContent() {
        return spanContent;
    }

    public void setSpanContent(SpannableString spanContent) {
        this.spanContent = spanContent;
    }

    /**
     * Transient, so Java serialization drops it and it has to be set again through setSpanContent
     * after a message is read back.
     */
    private transient SpannableString spanContent;
    /**
     * @desc 获取资源Url
     */
    public String getResUrl() {
        if (getMedias() != null && getMedias().length != 0) {
            // Picks the URL by msgType. Type 3 gives audioUrl; 4, 10 and 12 give videoUrl; any
            // other type, 0 included, gives imgUrl. For example, msgType 10 with videoUrl set and
            // imgUrl null returns videoUrl, and the local URL fields are never used.
            switch (getMsgType()) {
                case 3:
                    return getMedias()[0].audioUrl;
                case 4:
                case 10:
                case 12:
                    return getMedias()[0].videoUrl;
                default:
                    return getMedias()[0].imgUrl;
            }
        }

        return null;
    }

    public boolean isMySendedMessage() {
        // True only when the sender's userId exactly equals "" + getCurrentUserId(). If that
        // string is "42", a userId of "42" matches but " 42" does not. A null sender or null
        // userId gives false.
        return getSender() != null
                && getSender().userId != null
                && getSender().userId.equals("" + TIKChatApp.getInstance().getCurrentUserId());
    }

    /**
     * Same value as getMsgType.
     */
    public int getType() {
        return getMsgType();
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setUploadPercent(int percent) {
        uploadPercent = percent;
    }

    public int getUploadPercent() {
        return uploadPercent;
    }

    public int getSendOverStatus() {
        return sendOverStatus;
    }

    public void setSendOverStatus(int sendOverStatus) {
        this.sendOverStatus = sendOverStatus;
    }

    /**
     * Both start at 0, and only their setters change them.
     */
    private int uploadPercent, sendOverStatus;

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public int getSystemType() {
        return systemType;
    }

    private int systemType;

    public User getReceiver() {
        return this.receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getControllType() {
        return controllType;
    }

    public void setControllType(int controllType) {
        this.controllType = controllType;
    }

    public HashMap<String, String> getExtra_params_video_game() {
        return extra_params_video_game;
    }

    public void setExtra_params_video_game(HashMap<String, String> extra_params_video_game) {
        this.extra_params_video_game = extra_params_video_game;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public Media getMedia() {
        // Null when ArrayUtils.isEmptyArray reports medias empty; otherwise the first element, the
        // same one the text getters read.
        if (ArrayUtils.isEmptyArray(medias)) {
            return null;
        }
        return medias[0];
    }

    public Media[] getMedias() {
        return medias;
    }

    public void setMedias(Media[] medias) {
        this.medias = medias;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String time) {
        // Stores the converted value, so getMsgTime does not give back the argument;
        // changeToDBMessage copies the stored field as it is.
        msgTime = TimeUtils.toGmtTimestamp(time);
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public UMessage[] getSendUMesssages() {
        return sendUMesssages;
    }

    public void setSendUMesssages(UMessage[] sendUMesssages) {
        this.sendUMesssages = sendUMesssages;
    }

    public ChatUser[] getSendUsers() {
        return sendUsers;
    }

    public void setSendUsers(ChatUser[] sendUsers) {
        this.sendUsers = sendUsers;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public String getUucid() {
        return uucid;
    }

    public void setUucid(String uucid) {
        this.uucid = uucid;
    }

    public boolean isFromHistoryImage() {
        return isFromHistoryImage;
    }

    public void setFromHistoryImage(boolean isFromHistoryImage) {
        this.isFromHistoryImage = isFromHistoryImage;
    }

    public boolean isHasBuyPrivateVideo() {
        return hasBuyPrivateVideo;
    }

    public void setHasBuyPrivateVideo(boolean hasBuyPrivateVideo) {
        this.hasBuyPrivateVideo = hasBuyPrivateVideo;
    }

    public boolean isHasSavedPrivateVideo() {
        return hasSavedPrivateVideo;
    }

    public void setHasSavedPrivateVideo(boolean hasSavedPrivateVideo) {
        this.hasSavedPrivateVideo = hasSavedPrivateVideo;
    }

    public boolean isReSend() {
        return isReSend;
    }

    public void setReSend(boolean isReSend) {
        this.isReSend = isReSend;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public boolean isSendMore() {
        return isSendMore;
    }

    public void setSendMore(boolean isSendMore) {
        this.isSendMore = isSendMore;
    }

    @Override
    public boolean equal(Object other) {
        // Case-insensitive match on uucid. This message's uucid must be non-null or the call
        // throws NullPointerException; a null uucid on the other side gives false.
        if (null == other || !(other instanceof UMessage)) {
            return false;
        }
        return uucid.equalsIgnoreCase(((UMessage) other).uucid);
    }

    @Override
    public boolean equals(Object o) {
        // Unlike equal, the match here is case-sensitive. A null uucid on the other message gives
        // false, so a message without a uucid equals only itself.
        if (null == o || !(o instanceof UMessage)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        UMessage account2 = (UMessage) o;
        if ((account2 == null) || (account2.getUucid() == null)) {
            return false;
        }
        return account2.getUucid().equals(this.getUucid());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal uucids give equal hashes, and every message without a
        // uucid hashes to 0.
        return uucid != null ? uucid.hashCode() : 0;
    }

    public ChatMessage changeToDBMessage() {
        // Returns null when there is no sender. Otherwise the sender, receiver, first media and
        // attach become JSON through JsonUtils.toJson2, with each optional one skipped when null
        // or empty. listType, msgId, channelId, msgType, uucid and msgTime are copied; status,
        // sendStatus, read state and any later media are not carried over.
        if (sender != null) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSenderStr(JsonUtils.toJson2(sender));
            if (receiver != null) {
                chatMessage.setReceiverStr(JsonUtils.toJson2(receiver));
            }
            if (medias != null && medias.length > 0) {
                chatMessage.setMediaStr(JsonUtils.toJson2(medias[0]));
            }
            if (attach != null) {
                chatMessage.setAttachStr(JsonUtils.toJson2(attach));
            }
            chatMessage.setListType(listType);
            chatMessage.setMsgId(msgId);
            chatMessage.setChannelId(channelId);
            chatMessage.setMsgType(msgType);
            chatMessage.setUucid(uucid);
            chatMessage.setMsgTime(msgTime);

            return chatMessage;
        }
        return null;
    }

    public void setSystemType(int type) {
        this.systemType = type;
    }

    public void setSendStatus(int newSendStatus) {
        sendStatus = newSendStatus;
    }

    @Override
    public UMessage clone() {
        // Copies through a JSON round trip with JsonUtils instead of Object.clone, so the copy
        // holds only what that serialized form keeps.
        return JsonUtils.fromJson2(JsonUtils.toJson2(this), UMessage.class);
    }
    //************************* Inner Classes ******************************

    /**
     * 聊天资源包含文本、音频、视频、图片等时，一个Media对象对应资源在网络的地址、.
     *
     */
    public static class Media implements java.io.Serializable {

        private static final long serialVersionUID = 7617462844866168804L;
        /**
         * The URL getResUrl returns for every message type other than 3, 4, 10 and 12.
         */
        public String imgUrl;
        /**
         * 音频链接
         */
        public String audioUrl;
        /**
         * 视频链接
         */
        public String videoUrl;

        /**
         * 视频缩略图
         */
        public String thumbnailUrl;

        public Text text;

        public PopupConfig attach;
        public byte layout;
        public String localImgUrl;
        public String localAudioUrl;
        public String localVideoUrl;

        public String objectId;

        public String localThumbnailUrl;
        /*媒体信息的标题*/
        public String title;
    }

    /**
     * Text part of a Media; getContent, getFontColor, getTranslateContent and getLinks each return
     * one of its fields from medias[0].
     */
    public static class Text implements java.io.Serializable {
        private static final long serialVersionUID = -3788274418355823968L;
        public String fontColor;
        /**
         * 文字
         * **/
        public String value;

        public Link[] links;

        /**
         * 翻译文本
         */
        public String transText;

        public HashMap<String, String> extraParams;
    }

    /**
     * Entry of Text.links, which getLinks returns as a whole array.
     */
    public static class Link implements java.io.Serializable {
        private static final long serialVersionUID = 6921723685626691980L;
        public String link;
        public String text;
        public int type;
        public int pos;
        public PopupConfig attach;
    }

    /**
     * Sender or receiver of a message; isMySendedMessage compares its userId, which starts as
     * null.
     */
    public static class User implements java.io.Serializable {

        private static final long serialVersionUID = -5898159326323541245L;
        public String userId = null;
        /**
         * Gson reads and writes this field under the JSON key nickName instead of the field name.
         */
        @SerializedName("nickName")
        public String nickname = "";
        public String avatarId = "0";
        public String birthday;
        public int gender = 0;
        public String vipStatus;
    }

}
