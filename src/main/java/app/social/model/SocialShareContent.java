package app.social.model;

/**
 * What to share, for every platform. shareType picks the kind of share: 2 shares a picture, 16 a
 * link; each platform's handler turns it into its own content.
 */
public class SocialShareContent {
    private String linkName;
    private String text;
    private String linkUrl;
    private String picUrl;
    private String videoPath;
    private String tags;
    private int shareType;

    public SocialShareContent() {
    }

    /**
     * A copy of other's values, so a platform subtype can wrap content built as the base type.
     */
    public SocialShareContent(SocialShareContent other) {
        if (other != null) {
            this.linkName = other.linkName;
            this.text = other.text;
            this.linkUrl = other.linkUrl;
            this.picUrl = other.picUrl;
            this.videoPath = other.videoPath;
            this.tags = other.tags;
            this.shareType = other.shareType;
        }
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The picture to share: a local file path.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getTags() {
        return tags;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
