/*
 * Posts a comment under command id 158. Each setter stores one field in an ordered map,
 * getHttpEntity sends that map as JSON, and the reply is parsed as a CommentPostResponse. Only
 * keys whose setter was called appear in the body.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommentPostRequest extends BaseRequest {

    private static final long serialVersionUID = 3884453724945632060L;

    /**
     * LinkedHashMap keeps keys in first-set order; calling a setter again replaces the value but
     * keeps the key's place. Example: setVid("v1") then setText("hi") sends
     * {"vid":"v1","text":"hi"}.
     */
    private Map<String, String> params = new LinkedHashMap<String, String>();

    public CommentPostRequest(){
        setCommandId(158);
    }


    public void setAuthorId(String authorId) {
        // Input that StringUtils.isEmpty flags is stored as "", so the key is still sent with an
        // empty value; the other four setters follow the same rule.
        if (StringUtils.isEmpty(authorId))
            params.put("authorId", "");
        else
            params.put("authorId", authorId);
    }

    public void setTargetId(String targetId) {
        if (StringUtils.isEmpty(targetId))
            params.put("targetId", "");
        else
            params.put("targetId", targetId);
    }

    public void setText(String text) {
        if (StringUtils.isEmpty(text))
            params.put("text", "");
        else
            params.put("text", text);
    }

    public void setUid(String uid) {
        if (StringUtils.isEmpty(uid))
            params.put("uid", "");
        else
            params.put("uid", uid);
    }

    public void setVid(String vid) {
        if (StringUtils.isEmpty(vid))
            params.put("vid", "");
        else
            params.put("vid", vid);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, CommentPostResponse.class);
    }

    public String getContentType() {
        return "application/json;charset=UTF-8";
    }


    public String getHttpEntity() {
        return new Gson().toJson(params);
    }

    public int getMethod() {
        return 1;
    }

    public String getUrl() {
        return ServerUrls.videoCommentSaveUrl;
    }


}
