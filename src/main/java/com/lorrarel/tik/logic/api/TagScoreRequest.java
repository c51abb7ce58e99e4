/*
 * Request for command 149 that carries keys, score, tags, tid and type as strings. tid is also
 * formatted into ServerUrls.appraiseHostUrlFormat to build the URL, and all five fields go into
 * the Gson body, sent with method code 1.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class TagScoreRequest extends BaseRequest {
    private static final long serialVersionUID = -7046818881884890497L;
    private String keys;
    /**
     * Score is a string, so it is serialized in quotes, e.g. "4".
     */
    private String score;
    private String tags;
    private String tid;
    private String type;

    public TagScoreRequest() {
        setCommandId(149);
    }

    @Override
    public Object dePackage(String json) {
        // The reply is parsed into TagScoreResponse, so only envelope fields such as ret and errcode
        // are read back.
        return new Gson().fromJson(json, TagScoreResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public String getKeys() {
        return this.keys;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    public String getScore() {
        return this.score;
    }

    public String getTags() {
        return this.tags;
    }

    public String getTid() {
        return this.tid;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String getUrl() {
        // Only tid feeds the URL, so setTid must be called before getUrl is used. The other fields
        // reach the server only through the body.
        return StringUtils.format(ServerUrls.appraiseHostUrlFormat, new Object[]{getTid()});
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
