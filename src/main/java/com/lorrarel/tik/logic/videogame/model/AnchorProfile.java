/*
 * Holds a host profile that Gson fills from JSON and that Java serialization carries, and turns
 * its raw strings and status codes into display values. Label and icon getters map codes such as
 * gender, auth_state and bindInvitecode to string and mipmap resources. The flag helpers build a
 * "flag_" key from countryName and look it up through ResourceUtils. Numeric getters parse price,
 * score and the chat video fields, falling back to 0 on bad text. getPhoneNumber and getAge write
 * derived values back into phoneNum, countryCode and age, so their first call shapes later
 * results; equality and hashing use uId alone.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.util.MathUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.lorrarel.tik.util.ZodiacUtils;
import com.lorrarel.tik.util.compare.Equalable;

import java.io.Serializable;
import java.util.ArrayList;

public class AnchorProfile implements Serializable, Equalable {
    private static final long serialVersionUID = 1619429976073218974L;
    private String countryCode;
    private String nickName;
    private String countryName;

    /**
     * Gson reads this from the configureGender key; because the class has a no-arg constructor, an
     * absent key leaves the initial value 2.
     */
    @SerializedName("configureGender")
    private int interest = 2;
    private String location;
    private String price;

    /**
     * Filled from the pricesPerTime JSON key.
     */
    @SerializedName("pricesPerTime")
    private String oneGameMin;
    private String firstPrice;
    /**
     * Both card bounds start as the text "0", so getMinCard and getMaxCard return "0" rather than
     * null when the JSON omits them.
     */
    private String minCard = "0";
    private String maxCard = "0";
    private String signature;
    private String score;

    private int gender;
    /**
     * Read from auditStatus; getAuthStateText gives 0 to 4 their own labels and every other value
     * the failed label, getAuthStateIconRes separates only 0 and 1, and isAuthPassed accepts only
     * 1.
     */
    @SerializedName("auditStatus")
    private int auth_state;
    /**
     * Read from orderStatus; isLive reports true only for 1.
     */
    @SerializedName("orderStatus")
    private int live_state;
    /**
     * Read from callCnt and exposed through getCount.
     */
    @SerializedName("callCnt")
    private int callNum;

    private int lvNum;

    private float usdRatio;
    private String priceUnit;
    private String firstGameMin;
    private String firstPriceUnit;
    private String vipStatus;
    private int fansCount;

    /**
     * Kept as text; isPriceSwitchOn treats only the exact string "1" as on, so null, "0" or " 1"
     * all read as off.
     */
    private String priceSwicth;
    private int cardCount;
    private int followCount;
    private int giftCount;
    private String headImg;

    private String phoneNum;
    private String phoneNumber;
    private String matchPrice;
    private String matchRatio;
    private String newPriceUnit;

    private String socoNum;
    private String last_time;
    private String vcr_url;

    private int diamond;
    private int videoCount;
    private int privateVideoCount;
    private int phoneStatus;
    private String uId;
    private String showPlayTime;
    private int showPlay;
    /**
     * getTagTitles prefers these titles over tags whenever the array has entries.
     */
    private Tag[] newTags;
    private int showOnCall;

    private String[] tags;
    private String twKey;
    private boolean isRechargeVip;
    private boolean isRechargeCard;
    private String justATagForSectionTitle;
    private String anchorType;
    private String agencyStatus;
    private String chatVideoPrice;
    private String chatVideoRatio;
    private ArrayList<String> checkedTags;
    /**
     * Read from checkIdentityStatus; isIdentityVerified accepts only 1, and setIdentityVerified
     * writes 1 or 0.
     */
    @SerializedName("checkIdentityStatus")
    private int identityStatus;
    private String keys;
    private int bindInvitecode;
    private String appraise_cnt;
    private String vipDesc;
    private String birthday;
    /**
     * -1 marks the age as not yet computed; getAge fills it from birthday on first call, and
     * setBirthday recomputes it at once.
     */
    private int age = -1;

    public AnchorProfile() {
    }

    /**
     * Builds the resource key shared by the flag label and icon lookups, e.g. countryName "Brazil"
     * gives "flag_brazil"; returns null when countryName is empty.
     */
    private String getCountryFlagKey() {
        if (!StringUtils.isEmpty(countryName)) {
            return "flag_" + countryName.toLowerCase();
        }
        return null;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Only gender 1 counts as male; 0, 2 or any other value shows the female text.
     */
    public String getGenderText() {
        return ResourceUtils.getStringById(gender == 1 ? R.string.male : R.string.female);
    }

    public void setVcrUrl(String vcr_url) {
        this.vcr_url = vcr_url;
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }

    public int getInterest() {
        return interest;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public int getLiveState() {
        return live_state;
    }

    /**
     * Falls back to the localized country flag label when location is empty, so the result is
     * still null when there is no country name or no matching string resource.
     */
    public String getLocation() {
        if (StringUtils.isEmpty(location)) {
            return getCountryFlagLabel();
        }
        return location;
    }

    public int getLvNum() {
        return lvNum;
    }

    public String getMatchPrice() {
        return matchPrice;
    }

    public String getMatchRatio() {
        return matchRatio;
    }

    public String getMaxCard() {
        return maxCard;
    }

    public String getMinCard() {
        return minCard;
    }

    /**
     * Plain concatenation with no separator: price "20" and unit "coins" give "20coins".
     */
    public String getPriceWithUnit() {
        return price + priceUnit;
    }

    public Tag[] getNewTags() {
        return newTags;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Derives phoneNum from the raw phoneNumber only while phoneNum is empty, so after the first
     * call a later setPhoneNumber does not change the result until phoneNum is reset through
     * setPhoneNum.
     */
    public String getPhoneNumber() {
        if (phoneNumber != null && StringUtils.isEmpty(phoneNum)) {
            // The segment after the first ")" becomes the local number and the text before "(" the
            // country code: "44(0)7700" gives phoneNum "7700" and countryCode "44"; without ")"
            // the raw value is used whole and countryCode is left as it was.
            String[] split = phoneNumber.split("\\)");
            if (split.length > 1) {
                phoneNum = split[1];
                String[] split1 = split[0].split("\\(");
                if (split1.length > 0) {
                    countryCode = split1[0];
                }
            } else {
                phoneNum = phoneNumber;
            }
        }
        return phoneNum;
    }

    public String getPhoneNumberRaw() {
        return phoneNumber;
    }

    public String getPrice() {
        return price;
    }

    /**
     * parseInt accepts only whole numbers, so a null price or text such as "12.5" yields 0 rather
     * than an exception.
     */
    public int getPriceAsInt() {
        int p = 0;
        try {
            p = Integer.parseInt(getPrice());
        } catch (Exception ignored) {
        }
        return p;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getPrivateVideoCount() {
        return privateVideoCount;
    }

    public String getScore() {
        return score;
    }

    /**
     * A null or unparseable score becomes 0 before MathUtils.round is applied with 2.0, and the
     * double result is narrowed back to float.
     */
    public float getScoreRounded() {
        float s = 0;
        try {
            s = Float.parseFloat(score);
        } catch (Exception ignored) {
        }
        return (float) MathUtils.round(s, 2.0);
    }

    public int getShowOnCall() {
        return showOnCall;
    }

    public void setNewTags(Tag[] newTags) {
        this.newTags = newTags;
    }

    public int getShowPlay() {
        return showPlay;
    }

    public void setAnchorType(String anchorType) {
        this.anchorType = anchorType;
    }

    public String getShowPlayTime() {
        return showPlayTime;
    }

    public void setAppraiseCnt(String appraise_cnt) {
        this.appraise_cnt = appraise_cnt;
    }

    /**
     * Titles come from newTags when it has entries; otherwise the tags field itself is returned as
     * the same array, and null when both are null or empty.
     */
    public String[] getTagTitles() {
        if (newTags != null && newTags.length > 0) {
            String[] tagTitles = new String[newTags.length];
            for (int i = 0; i < tagTitles.length; i++) {
                tagTitles[i] = newTags[i].title;
            }
            return tagTitles;
        } else if (tags != null && tags.length > 0) {
            return tags;
        } else {
            return null;
        }
    }

    /**
     * Negative counts are clamped, so setCardCount(-3) stores 0.
     */
    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
        if (this.cardCount < 0) {
            this.cardCount = 0;
        }
    }

    public String getSignature() {
        return signature;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    /**
     * Returns "0.0" instead of null when socoNum was never set.
     */
    public String getSocoNum() {
        return socoNum == null ? "0.0" : socoNum;
    }

    @Override
    public boolean equal(Object obj) {
        return equals(obj);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity rests solely on uId: profiles with the same uId are equal whatever their other
        // fields hold, and a profile whose uId is null is never equal to anything.
        return uId != null && obj != null && obj instanceof AnchorProfile && uId.equals(((AnchorProfile) obj).getUId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: profiles with equal uId hash alike, and a null uId hashes to 0.
        return uId == null ? 0 : uId.hashCode();
    }

    public String getAnchorType() {
        return anchorType;
    }

    public String[] getTags() {
        return tags;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTwKey() {
        return twKey;
    }

    /**
     * Only bindInvitecode 1 reads as bound; getBindStatusIconRes applies the same test to pick its
     * icon.
     */
    public int getBindStatusLabelRes() {
        if (getBindInvitecode() == 1) {
            return R.string.bound;
        }
        return R.string.not_bound;
    }

    public float getUsdRatio() {
        return usdRatio;
    }

    public void setFirstGameMin(String firstGameMin) {
        this.firstGameMin = firstGameMin;
    }

    public String getVcrUrl() {
        return vcr_url;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setFirstPriceUnit(String firstPriceUnit) {
        this.firstPriceUnit = firstPriceUnit;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public int getAuthState() {
        return auth_state;
    }

    public int getInterestValue() {
        return interest;
    }

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public String getUId() {
        return uId;
    }

    public void setLocation(String value) {
        location = value;
    }

    public boolean isLive() {
        return live_state == 1;
    }

    public int getCardCount() {
        return cardCount;
    }

    public boolean isPriceSwitchOn() {
        return "1".equals(priceSwicth);
    }

    /**
     * Multiplies the parsed chatVideoPrice by chatVideoRatio, e.g. "30" and "2" give "60"; if
     * either is empty or fails to parse the product is 0, because the factor that was not parsed
     * stays 0.
     */
    public String getChatVideoTotalText() {
        int total = 0;
        if (!StringUtils.isEmpty(chatVideoPrice) && !StringUtils.isEmpty(chatVideoRatio)) {
            int price = 0, ratio = 0;
            try {
                price = Integer.parseInt(chatVideoPrice);
                ratio = Integer.parseInt(chatVideoRatio);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            total = price * ratio;
        }
        return String.valueOf(total);
    }

    public boolean isIdentityVerified() {
        return identityStatus == 1;
    }

    /**
     * Same computation as getChatVideoTotalText, returned as an int instead of text.
     */
    public int getChatVideoTotal() {
        int total = 0;
        if (!StringUtils.isEmpty(chatVideoPrice) && !StringUtils.isEmpty(chatVideoRatio)) {
            int price = 0, ratio = 0;
            try {
                price = Integer.parseInt(chatVideoPrice);
                ratio = Integer.parseInt(chatVideoRatio);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            total = price * ratio;
        }
        return total;
    }

    public boolean isFollowed() {
        return TIKChatApp.getInstance().isCurrentUser(uId);
    }

    public void setMinCard(String minCard) {
        this.minCard = minCard;
    }

    public boolean isAuthPassed() {
        return auth_state == 1;
    }

    public void setNewPriceUnit(String newPriceUnit) {
        this.newPriceUnit = newPriceUnit;
    }

    public boolean isRechargeCard() {
        return isRechargeCard;
    }

    public void setNickName(String value) {
        nickName = value;
    }

    public boolean isRechargeVip() {
        return isRechargeVip;
    }

    public void setOneGameMin(String oneGameMin) {
        this.oneGameMin = oneGameMin;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setPhoneNum(String value) {
        phoneNum = value;
    }

    public void setPhoneNumber(String value) {
        phoneNumber = value;
    }

    /**
     * Joins firstPrice and firstPriceUnit with no separator, in the same way as getPriceWithUnit.
     */
    public String getFirstPriceWithUnit() {
        return firstPrice + firstPriceUnit;
    }

    public void setPrice(String value) {
        price = value;
    }

    public void setPriceSwitch(String value) {
        priceSwicth = value;
    }

    public void setPriceUnit(String value) {
        priceUnit = value;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setSignature(String myGreeting) {
        signature = myGreeting;
    }

    public void setSocoNum(String grade) {
        socoNum = grade;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getHeadImg() {
        // Returns "" for a missing image, whereas getAvatar returns the field as it is and can
        // give null.
        return headImg == null ? "" : headImg;
    }

    public void setVipStatus(String value) {
        vipStatus = value;
    }

    public String getJustATagForSectionTitle() {
        return justATagForSectionTitle;
    }

    public void setAgencyStatus(String agencyStatus) {
        this.agencyStatus = agencyStatus;
    }

    public void setAuthState(int value) {
        auth_state = value;
    }

    /**
     * Returns null when TimeUtils.yearsSince reports -1 for the birthday; otherwise joins getAge
     * and ZodiacUtils.getZodiac with two spaces, such as "25  " followed by the sign text.
     */
    public String getAgeAndZodiac() {
        if (TimeUtils.yearsSince(birthday, "yyyy-MM-dd") == -1) {
            return null;
        }
        return getAge() + "  " + ZodiacUtils.getZodiac(birthday);
    }

    /**
     * Returns 0 when StringUtils.isNullOrEmpty accepts the value; any other text goes through
     * Integer.valueOf, which throws NumberFormatException if it is not numeric.
     */
    public int getAgencyStatusAsInt() {
        if (!StringUtils.isNullOrEmpty(agencyStatus)) {
            return Integer.valueOf(agencyStatus);
        }
        return 0;
    }

    public void setFollowCount(int count) {
        followCount = count;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public void setCountryName(String value) {
        countryName = value;
    }

    public String getAppraiseCnt() {
        return appraise_cnt;
    }

    public void setInterest(int value) {
        interest = value;
    }

    public void setLiveState(int value) {
        live_state = value;
    }

    public void setLvNum(int value) {
        lvNum = value;
    }

    public int getBindInvitecode() {
        return bindInvitecode;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setVideoCount(int value) {
        videoCount = value;
    }

    public String getChatVideoPrice() {
        return chatVideoPrice;
    }

    public String getChatVideoRatio() {
        return chatVideoRatio;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getFansCount() {
        return fansCount;
    }

    /**
     * @return null if flag not found
     */
    public String getCountryFlagLabel() {
        // Looks up the string resource named by getCountryFlagKey; any exception thrown by the
        // lookup is turned into null.
        String key = getCountryFlagKey();
        if (!StringUtils.isBlank(key)) {
            try {
                return ResourceUtils.getStringById(ResourceUtils.getStringId(key));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * @return 0 if no country name is set
     */
    public int getCountryFlagResId() {
        // Unlike getCountryFlagLabel, this does not catch exceptions from
        // ResourceUtils.getDrawableId.
        String key = getCountryFlagKey();
        if (!StringUtils.isBlank(key)) {
            return ResourceUtils.getDrawableId(key);
        }
        return 0;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Computes age from a yyyy-MM-dd birthday only while the field is still -1, then stores any
     * negative result as its absolute value, so the field stays cached and later calls skip
     * TimeUtils.
     */
    public int getAge() {
        if (age == -1) {
            age = TimeUtils.yearsSince(birthday, "yyyy-MM-dd");
        }
        if (age < 0) {
            age = 0 - age;
        }
        return age;
    }

    public void setChatVideoRatio(String value) {
        // A blank value is ignored and the previous ratio kept; setChatVideoPrice, setMatchPrice
        // and setMatchRatio follow the same rule.
        if (StringUtils.isBlank(value)) return;
        chatVideoRatio = value;
    }

    public int getBindStatusIconRes() {
        if (getBindInvitecode() == 1) {
            return R.mipmap.lib_safe;
        }
        return R.mipmap.lib_unsafe;
    }

    public void setGiftCount(int value) {
        giftCount = value;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    /**
     * Maps auth_state 0 to not authed, 1 to authed, 2 to not passed, 3 to in progress and 4 to
     * device error; every other value, negatives included, shows the auth failed text.
     */
    public String getAuthStateText() {
        if (auth_state == 0) {
            return ResourceUtils.getStringById(R.string.not_auth);
        } else if (auth_state == 1) {
            return ResourceUtils.getStringById(R.string.authed);
        } else if (auth_state == 2) {
            return ResourceUtils.getStringById(R.string.not_pass);
        } else if (auth_state == 3) {
            return ResourceUtils.getStringById(R.string.auth_ing);
        } else if (auth_state == 4) {
            return ResourceUtils.getStringById(R.string.device_error);
        } else {
            return ResourceUtils.getStringById(R.string.auth_failed);
        }
    }

    /**
     * State 0 has its own icon and 1 the safe icon; every other state, 2 to 4 included, gets the
     * unsafe icon.
     */
    public int getAuthStateIconRes() {
        if (auth_state == 0) {
            return R.mipmap.unsafe_icon;
        } else if (auth_state == 1) {
            return R.mipmap.lib_safe;
        } else {
            return R.mipmap.lib_unsafe;
        }
    }

    public void setHeadImg(String value) {
        headImg = value;
    }

    public void setJustATagForSectionTitle(String value) {
        justATagForSectionTitle = value;
    }

    public void setPrivateVideoCount(int value) {
        privateVideoCount = value;
    }

    public void setMatchPrice(String value) {
        if (StringUtils.isBlank(value)) return;
        matchPrice = value;
    }

    /**
     * true stores 1 and false stores 0, so isIdentityVerified returns the boolean that was set.
     */
    public void setIdentityVerified(boolean identityStatus) {
        this.identityStatus = identityStatus ? 1 : 0;
    }

    public void setBindInvitecode(int value) {
        bindInvitecode = value;
    }

    public String getAgencyStatus() {
        return agencyStatus;
    }

    public void setChatVideoPrice(String value) {
        if (StringUtils.isBlank(value)) return;
        chatVideoPrice = value;
    }

    public void setTags(String[] value) {
        tags = value;
    }

    public void setRechargeVip(boolean rechargeVip) {
        isRechargeVip = rechargeVip;
    }

    /**
     * Recomputes age immediately, which replaces any value set earlier through setAge.
     */
    public void setBirthday(String value) {
        birthday = value;
        age = TimeUtils.yearsSince(birthday, "yyyy-MM-dd");
    }

    public void setMaxCard(String maxCard) {
        this.maxCard = maxCard;
    }

    /**
     * Unlike the status checks above, which look for 1, phoneStatus counts as OK only at 0.
     */
    public boolean isPhoneStatusOk() {
        return phoneStatus == 0;
    }

    public void setMatchRatio(String value) {
        if (StringUtils.isBlank(value)) return;
        matchRatio = value;
    }

    public void setRechargeCard(boolean rechargeCard) {
        isRechargeCard = rechargeCard;
    }

    /**
     * 1 when the host has broadcasting turned on (command 109).
     */
    private int broadcast;
    private String[] photos;
    private int photoCount;
    private String introduction;
    private String[] labels;
    private int anchorLevel;
    private String income;

    public void setTwKey(String twKey) {
        this.twKey = twKey;
    }

    public int getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(int broadcast) {
        this.broadcast = broadcast;
    }

    public String[] getPhotos() {
        return photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String[] getLabels() {
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    private String vipPrice;
    private String diamondUnit;
    private int statsCurrent;
    private int statsTotal;
    /**
     * 0 opens the default help page, any other value the alternative one.
     */
    private int emptyType;

    /**
     * getUid and getUserId both return uId, the same value as getUId.
     */
    public String getUid() {
        return uId;
    }

    public String getUserId() {
        return uId;
    }

    public String getAvatar() {
        return headImg;
    }

    public String getNickname() {
        return nickName;
    }

    /**
     * Goes through getPhoneNumber, so calling it can also fill phoneNum and countryCode.
     */
    public String getMobileNumber() {
        return getPhoneNumber();
    }

    public String getVip() {
        return vipStatus;
    }

    public String getVideoUrl() {
        return vcr_url;
    }

    public String getDescription() {
        return signature;
    }

    public int getLevel() {
        return lvNum;
    }

    /**
     * Gender 2 is female.
     */
    public boolean isFemale() {
        return gender == 2;
    }

    /**
     * Number of calls taken.
     */
    public int getCount() {
        return callNum;
    }

    /**
     * The diamond balance as text.
     */
    public String getCoins() {
        return String.valueOf(diamond);
    }

    public int getDiamondCount() {
        return diamond;
    }

    public String getDiamondUnit() {
        return diamondUnit;
    }

    /**
     * The diamonds that can be withdrawn: the whole diamond balance.
     */
    public int getWithdrawDiamond() {
        return diamond;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    /**
     * Same value as getScoreRounded.
     */
    public float getRating() {
        return getScoreRounded();
    }

    public int getStatsCurrent() {
        return statsCurrent;
    }

    public int getStatsTotal() {
        return statsTotal;
    }

    public int getEmptyType() {
        return emptyType;
    }
}
