package com.lorrarel.tik.ui.adapter.me;

/**
 * This is the user header row with item type 5. Followers and likes are boxed and may be null, so
 * check them before unboxing to int.
 */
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

    @Override
    protected int getItemType() {
        return 5;
    }

}
