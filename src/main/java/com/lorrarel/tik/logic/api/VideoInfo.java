/*
 * Video record read from JSON keys such as videoId and videoType. It holds every value as a string
 * and offers int and boolean views of some of them. getIsLike is true only for the exact string
 * "1", while getLikeNum and getShareNum parse counts and fall back to 0 when parsing fails.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;

public class VideoInfo {

    /**
     * createTime, updateTime and videoAuthor have no getter or setter in this class, so only
     * reflection-based deserialization fills them.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("isLike")
    private String isLike;
    @SerializedName("videoAuthor")
    private String videoAuthor;
    @SerializedName("videoId")
    private String vid;
    @SerializedName("videoLikes")
    private String videoLikes;
    @SerializedName("videoComments")
    private String videoComments;
    @SerializedName("shareCount")
    private String shareCount;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("videoType")
    private String type;

    public boolean getIsLike() {
        return isLike != null && isLike.equals("1");
    }

    /**
     * Any parse failure returns 0. That includes null, "", "1.5", or a value past the int range
     * such as "3000000000".
     */
    public int getLikeNum() {
        int num = 0;
        try {
            num = Integer.parseInt(videoLikes);
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }

    public String getShareCount() {
        return shareCount;
    }

    /**
     * Same fallback as getLikeNum, applied to shareCount, which getShareCount returns unparsed.
     */
    public int getShareNum() {
        int num = 0;
        try {
            num = Integer.parseInt(shareCount);
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }

    public String getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoComments() {
        return videoComments;
    }

    public String getVideoLikes() {
        return videoLikes;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoComments(String videoComments) {
        this.videoComments = videoComments;
    }

    public void setVideoLikes(String videoLikes) {
        this.videoLikes = videoLikes;
    }
}
