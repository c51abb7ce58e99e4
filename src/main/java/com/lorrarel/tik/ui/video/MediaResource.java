/*
 * Serializable holder for one media entry: a remote image URL and media URL, plus an optional
 * local drawable id, a description and a resource id, all reached through plain accessors.
 */
package com.lorrarel.tik.ui.video;

import java.io.Serializable;

public class MediaResource implements Serializable {

    /**
     * A fixed id lets instances serialized before a compatible change to this class still be read
     * back.
     */
    private static final long serialVersionUID = 7067983021969744108L;

    private String imageUrl;
    private String mediaUrl;
    /**
     * 加载显示的本地资源
     */
    private Integer nDrawableId;

    /**
     * 本地资源的描述
     */
    private String localResName;

    private Integer resId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public Integer getNDrawableId() {
        return nDrawableId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalResName() {
        return localResName;
    }

    public void setNDrawableId(Integer nDrawableId) {
        this.nDrawableId = nDrawableId;
    }

    public void setResource(Integer resId) {
        this.resId = resId;
    }
}
