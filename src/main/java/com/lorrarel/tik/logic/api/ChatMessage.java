/*
 * Builds a chat message request with command id 36. Its body is the caller-set message text with
 * the embedded sequence number rewritten, and replies are parsed as ChatAckResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessage extends WsRequest {
    private static final long serialVersionUID = 3978192302151637042L;

    public static long SEQ = -1000;

    private String message;
    private String messageEx;
    private int type;

    /**
     * channelId and tag are transient, so they are kept locally and left out of serialized forms.
     */
    private transient String channelId = null;
    public transient int tag = 0;


    public ChatMessage() {
        setCommandId(36);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, ChatAckResponse.class);
    }


    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getHttpEntity() {
        // replace the sequence number embedded in the message with this request's seq
        Pattern pattern = Pattern.compile("\"seq\":-?\\d{3,}");
        // Every match in the text is rewritten. For example, {"seq":-1234,"a":1} with seq "57"
        // becomes {"seq":57,"a":1}. A value of one or two digits, such as "seq":5, does not match
        // and is kept.
        Matcher matcher = pattern.matcher(message);
        return matcher.replaceAll("\"seq\":" + seq);
    }


    public String getMessage() {
        return message;
    }

    public String getMessageEx() {
        return messageEx;
    }

    public int getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageEx(String messageEx) {
        this.messageEx = messageEx;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

}
