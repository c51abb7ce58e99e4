package com.lorrarel.tik.ui.video.purchase;

/**
 * One VIP banner page: an image resource and an optional text.
 */
class BannerItem {
    private int imageRes;
    private String text;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
