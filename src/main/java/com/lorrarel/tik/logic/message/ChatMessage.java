/*
 * Serializable, database-stored record of one chat message. Sender, receiver, media and attachment
 * are kept as JSON strings, beside plain fields for ids, types, statuses, time, upload progress,
 * picture size and a read flag. Gson parses the JSON strings only when a UMessage is built.
 */
package com.lorrarel.tik.logic.message;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.compare.Equalable;

import java.io.Serializable;

/**
 * Stored form of a chat message. equal compares by uucid only, and changeToUMessage converts it to
 * a UMessage.
 */
public class ChatMessage implements Serializable, Equalable {

    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -922553039826821171L;

    //信息类型
    private int listType;

    //消息id
    private String msgId;

    //关联的channelId
    private String channelId;

    /**
     * Marks uucid as the row id for the xUtils database layer; changeToUMessage and equal both
     * need it set.
     */
    @com.lidroid.xutils.db.annotation.Id
    private String uucid;

    //消息类型
    private int msgType;

    private int controllType;

    //通知类型
    private int systemType;

    /**
     * New instances start with status 2 and sendStatus -1; changeToUMessage copies neither value.
     */
    private int status = 2;

    private int sendStatus = -1;

    private String ownerId;

    // 上传进度
    private String progress;

    // 信息时间
    private String msgTime;

    //发送者
    private String senderStr;

    //接收者
    private String receiverStr;

    //资源
    private String mediaStr;

    //图片的宽高
    private int picHeight;

    private int picWidth;

    /**
     * JSON for a PopupConfig, parsed into the UMessage's attach.
     */
    private String attachStr;

    //是否阅读过
    private boolean isReaded;

    /**
     * 转换成消息对象
     */
    public UMessage changeToUMessage() {
        // Returns null when uucid is missing or senderStr is null or blank, because the sender is
        // always parsed.
        if ((getUucid() == null) || (StringUtils.isBlankOrNull(senderStr))) {
            return null;
        }
        UMessage message = new UMessage();
        // Gson throws on malformed JSON and nothing here catches it, so one bad stored string
        // fails the whole conversion.
        message.setSender(new Gson().fromJson(senderStr, UMessage.User.class));
        if (!StringUtils.isBlankOrNull(receiverStr)) {
            message.setReceiver(new Gson().fromJson(receiverStr, UMessage.User.class));
        }
        message.setListType(listType);
        message.setMsgId(msgId);
        message.setMsgTime(msgTime);
        // mediaStr holds a single Media object, wrapped into a one-element array; a blank string
        // leaves medias unset.
        if (!StringUtils.isBlankOrNull(mediaStr)) {
            UMessage.Media media = new Gson().fromJson(mediaStr, UMessage.Media.class);
            message.setMedias(new UMessage.Media[]{media});
        }
        message.setUucid(uucid);
        // attachStr uses the null-or-empty check, not the blank check used above.
        if (!StringUtils.isNullOrEmpty(attachStr)) {
            message.setAttach(new Gson().fromJson(attachStr, PopupConfig.class));
        }
        // Only sender, receiver, listType, msgId, msgTime, media, uucid and attach are set;
        // channelId, msgType, the statuses, progress, picture size and the read flag are not
        // carried over.
        return message;
    }


    @Override
    public boolean equal(Object object) {
        if ((object == null) || (!(object instanceof ChatMessage))) {
            return false;
        }
        if (object == this) {
            return true;
        }
        ChatMessage other = (ChatMessage) object;
        // A match needs a non-null uucid on the other record. Two distinct records whose uucid is
        // null compare unequal, while two records with uucid "a" compare equal whatever their
        // other fields hold.
        if ((other != null) && (other.getUucid() != null)) {
            return other.getUucid().equals(getUucid());
        }
        return false;
    }

    public String getAttachStr() {
        return attachStr;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public int getControllType() {
        return this.controllType;
    }

    public int getListType() {
        return this.listType;
    }

    public String getMediaStr() {
        return this.mediaStr;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public int getPicHeight() {
        return this.picHeight;
    }

    public int getPicWidth() {
        return this.picWidth;
    }

    public String getProgress() {
        return this.progress;
    }

    public String getReceiverStr() {
        return this.receiverStr;
    }

    public int getSendStatus() {
        return this.sendStatus;
    }

    public String getSenderStr() {
        return this.senderStr;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSystemType() {
        return this.systemType;
    }

    public String getUucid() {
        return this.uucid;
    }

    public boolean isReaded() {
        return this.isReaded;
    }

    public void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setControllType(int controllType) {
        this.controllType = controllType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setMediaStr(String mediaStr) {
        this.mediaStr = mediaStr;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setReceiverStr(String receiverStr) {
        this.receiverStr = receiverStr;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSenderStr(String senderStr) {
        this.senderStr = senderStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public void setUucid(String uucid) {
        this.uucid = uucid;
    }
}
