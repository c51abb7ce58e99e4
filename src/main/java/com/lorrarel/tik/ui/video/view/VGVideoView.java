/*
 * Abstract base layout that holds one video's ids, owner profile, URLs, type and flags, together
 * with the VGVideoListener, behind plain getters and setters. Every constructor calls the abstract
 * initView right after super, so subclasses build their view tree during construction. Subclass
 * overrides of these setters, as in VGVideoPlayerView, call back here so the stored values stay in
 * step with what is shown.
 */
package com.lorrarel.tik.ui.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class VGVideoView extends RelativeLayout implements VideoViewControls, VideoViewTag {
    /**
     * VGVideoPlayerView compares this against 1 to hide its purchase widgets and sends it as text
     * with share clicks.
     */
    protected int videoType;
    /**
     * isMe and isShowChat decide follow and chat button visibility in VGVideoPlayerView.
     */
    protected boolean isMe = false;
    protected boolean isShowChat = false;
    protected boolean canChangeMyInfo = false;

    protected VGVideoListener listener;
    protected String uid;
    protected String vid;
    protected String nickName;
    protected int age;
    private String location;
    private String countryName;

    protected String thumbUrl;
    protected String videoUrl;

    public VGVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // initView runs before the subclass constructor body and its field initializers, so a
        // subclass field with an initializer would overwrite whatever initView assigned to it.
        initView(context);
    }

    public VGVideoView(Context context) {
        super(context);
        initView(context);
    }

    public VGVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VGVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getAge() {
        return age;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public String getLocation() {
        return this.location;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUid() {
        return this.uid;
    }

    public String getVid() {
        return vid;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Context context);

    public void setAge(int age) {
        this.age = age;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public void setIsCanChangeMyInfo(boolean b) {
        this.canChangeMyInfo = b;
    }

    public void setIsMe(boolean me) {
        this.isMe = me;
    }

    @Override
    public void setIsShowChat(boolean showChat) {
        this.isShowChat = showChat;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String name) {
        this.nickName = name;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void setVGPhotoListener(VGVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Despite the setter's name, this fills vid, which getVid returns.
     */
    public void setVideoId(String id) {
        this.vid = id;
    }

    public void setVideoType(int type) {
        this.videoType = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
