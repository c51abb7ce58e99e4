/*
 * Row carrying a user's profile: nickname, signature, avatar and cover image URLs, and follower
 * and like counts, each with a getter and a setter.
 */
package com.lorrarel.tik.ui.adapter.me;

public class MeUserItem extends MeListItem {
    //用户数据
    private Integer followers; //用户粉丝数
    private String signature;//用户自我介绍
    private Integer likes;//用户点赞数
    private String nickname;//用户昵称

    private String avatarUrl;//用户头像
    private String coverUrl;//用户背景图片

    public Integer getFollowers() {
        return followers;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Type code 5; unlike the other row classes, this override keeps protected visibility.
     */
    @Override
    protected int getItemType() {
        return 5;
    }

}
