/*
 * Holds one banner entry, and ListResponse carries a list of these. Gson fills it with an id, an
 * image URL and a PageJump target.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.PageJump;

public class BannerInfo {
    @SerializedName("bannerId")
    private String bannerId;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * The annotation fixes the JSON key as the lower-case "jumpui". Renaming the field keeps the
     * mapping only while the annotation stays.
     */
    @SerializedName("jumpui")
    private PageJump jumpui;

    public String getBannerId() {
        return bannerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PageJump getJumpui() {
        return jumpui;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpui(PageJump jumpui) {
        this.jumpui = jumpui;
    }
}
