package com.lorrarel.tik.logic.api;

import java.io.Serializable;

/**
 * One comment on a video, from CommentListResponse. createTime is epoch milliseconds as text.
 * A reply names the comment it answers through targetId, targetName and targetText; targetId
 * is empty for a top-level comment.
 */
public class CommentItem implements Serializable {

    private static final long serialVersionUID = 5541893409617440173L;
    private String id;
    private String text;
    private String createTime;
    private String authorName;
    private String authorUrl;
    private String targetId;
    private String targetName;
    private String targetText;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetText() {
        return targetText;
    }
}
