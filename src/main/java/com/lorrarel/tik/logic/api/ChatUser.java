/*
 * Chat contact persisted to the ClipChatUser table with uid as its primary key, and convertible to
 * and from the message-layer User type. The extra-parameter map is excluded from the table, so its
 * JSON form in extraParamsData is the stored copy. setExtra_params keeps both in step, and
 * getExtra_params fills the JSON copy if it was never set. Equality for Equalable rests on uid
 * alone.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.message.UMessage.User;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.compare.Equalable;
import com.lorrarel.tik.util.JsonUtils;

import java.io.Serializable;
import java.util.Map;

@com.lidroid.xutils.db.annotation.Table(name = "ClipChatUser")
public class ChatUser implements Serializable, Equalable {
    @com.lidroid.xutils.db.annotation.Transient
    private static final long serialVersionUID = -526010382246761463L;
    private String alias;
    private String avatarUrl;
    private String birthday;
    private String countryCode;
    private String extraParamsData;
    /**
     * Only extraParamsData is persisted, and nothing in this class parses it back, so a row loaded
     * from the database leaves this map unset.
     */
    @com.lidroid.xutils.db.annotation.Transient
    private Map<String, String> extra_params;

    private String gender;
    private String name;
    private String phoneNumber;
    @com.lidroid.xutils.db.annotation.Id
    private String uid;
    private String username;

    /**
     * Returns null for a null member. Only the id, avatar, nickname, birthday and gender are
     * copied; alias, phone, username, country code and extra params stay null.
     */
    public static ChatUser umember2ClipChatUser(User chatMember) {
        if (chatMember == null) {
            return null;
        }
        ChatUser chatUser = new ChatUser();
        chatUser.uid = chatMember.userId;
        chatUser.avatarUrl = chatMember.avatarId;
        chatUser.name = chatMember.nickname;
        chatUser.birthday = chatMember.birthday;
        // Gender becomes its decimal string, e.g. 2 becomes "2", which cast2UMember parses back.
        chatUser.gender = "" + chatMember.gender;
        return chatUser;
    }

    public User cast2UMember() {
        User user = new User();
        user.userId = uid;
        user.avatarId = avatarUrl;
        user.nickname = name;
        user.birthday = birthday;
        // A null or non-numeric gender string makes parseInt throw. The exception is swallowed,
        // and user.gender keeps the value a new User starts with.
        try {
            user.gender = Integer.parseInt(gender);
        } catch (Exception e) {

        }
        return user;
    }

    @Override
    public boolean equal(Object obj) {
        boolean equal = false;
        // A blank own uid gives false even against the same object. Otherwise the uids are
        // compared case-sensitively, and a null uid on the other side gives false.
        if (obj != null && obj instanceof ChatUser && !StringUtils.isBlank(this.uid)) {
            equal = this.uid.equals(((ChatUser) obj).getUid());
        }
        return equal;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getExtraParamsData() {
        return this.extraParamsData;
    }

    public Map<String, String> getExtra_params() {
        // The map is serialized only on the first read while the JSON copy is null. Later edits to
        // the returned map do not reach extraParamsData.
        if (this.extraParamsData == null) {
            this.extraParamsData = JsonUtils.toJson2(this.extra_params);
        }
        return this.extra_params;
    }

    public String getGender() {
        return this.gender;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setExtra_params(Map<String, String> extraParams) {
        this.extra_params = extraParams;
        this.extraParamsData = JsonUtils.toJson2(this.extra_params);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
