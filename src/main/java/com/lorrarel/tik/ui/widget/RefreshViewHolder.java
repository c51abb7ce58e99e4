/*
 * Plugs one ImageView into BGARefreshViewHolder's header slot and changes its drawable, rotation
 * and scale in the state callbacks the refresh layout calls. Idle and pull-down show the upright
 * arrow, release turns it 180°, refreshing swaps in the loading image and spins it, and the end
 * shows the success image. The image setters only record resource ids, which are read at the next
 * state change, so a change made after the header exists shows only from then on.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * Pull-to-refresh header showing one image: the arrow while pulled (growing from the pull-down
 * scale to full size and turning round once the release point is reached), the loading image
 * spinning while refreshing, and the success image when the refresh ends.
 */
public class RefreshViewHolder extends BGARefreshViewHolder {

    private int arrowImageRes;
    private int loadingImageRes;
    private int successImageRes;
    private float pullDownScale = 1.0F;

    private ImageView headerImage;

    public RefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setArrowImageRes(int resId) {
        this.arrowImageRes = resId;
    }

    public void setLoadingImageRes(int resId) {
        this.loadingImageRes = resId;
    }

    public void setSuccessImageRes(int resId) {
        this.successImageRes = resId;
    }

    /**
     * Sets the base class's load-more text, not any text in this header.
     */
    public void setLoadingText(String text) {
        setLoadingMoreText(text);
    }

    public void setPullDownScale(float scale) {
        this.pullDownScale = scale;
    }

    @Override
    public View getRefreshHeaderView() {
        // Built once and cached in the base class's mRefreshHeaderView; later calls return the
        // same view.
        if (mRefreshHeaderView == null) {
            headerImage = new ImageView(mContext);
            // Padding of 10 dp top and bottom, converted with the display density and truncated to
            // whole pixels.
            int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            headerImage.setPadding(0, pad, 0, pad);
            showImage(arrowImageRes);
            mRefreshHeaderView = headerImage;
        }
        return mRefreshHeaderView;
    }

    private void showImage(int resId) {
        if (headerImage == null) return;
        // Clearing the animation here stops the loading spin whenever another image is shown;
        // resource id 0 shows no image.
        headerImage.clearAnimation();
        if (resId != 0) {
            headerImage.setImageResource(resId);
        } else {
            headerImage.setImageDrawable(null);
        }
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        if (headerImage == null) return;
        // Scale is clamped to 0..1 and mapped linearly from pullDownScale up to 1. With
        // pullDownScale 0.5 and scale 0.4, this gives 0.5 + 0.5 × 0.4 = 0.7.
        float s = pullDownScale + (1.0F - pullDownScale) * Math.max(0.0F, Math.min(1.0F, scale));
        headerImage.setScaleX(s);
        headerImage.setScaleY(s);
    }

    @Override
    public void changeToIdle() {
        showImage(arrowImageRes);
        if (headerImage != null) headerImage.setRotation(0);
    }

    @Override
    public void changeToPullDown() {
        showImage(arrowImageRes);
        if (headerImage != null) headerImage.setRotation(0);
    }

    @Override
    public void changeToReleaseRefresh() {
        showImage(arrowImageRes);
        if (headerImage != null) headerImage.setRotation(180);
    }

    @Override
    public void changeToRefreshing() {
        showImage(loadingImageRes);
        if (headerImage == null) return;
        // Resets the rotation and pull scale left by earlier states, so the spinner is upright and
        // full size.
        headerImage.setRotation(0);
        headerImage.setScaleX(1.0F);
        headerImage.setScaleY(1.0F);
        // Pivots at the image's centre and makes one turn every 800 ms, linear and repeating until
        // showImage clears it.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        spin.setDuration(800);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        headerImage.startAnimation(spin);
    }

    @Override
    public void onEndRefreshing() {
        // Going through showImage also ends the spin started in changeToRefreshing.
        showImage(successImageRes);
    }
}
