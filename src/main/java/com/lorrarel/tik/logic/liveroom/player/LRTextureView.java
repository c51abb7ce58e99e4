package com.lorrarel.tik.logic.liveroom.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that keeps the aspect ratio of the video or camera preview it shows: once a
 * preview size is set it measures itself to fill the space given while keeping that ratio
 * (cropping the overflow, as a centre crop does).
 */
public class LRTextureView extends TextureView {
    private int previewWidth;
    private int previewHeight;

    public LRTextureView(Context context) {
        super(context);
    }

    public LRTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        this.previewWidth = width;
        this.previewHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (previewWidth <= 0 || previewHeight <= 0 || width == 0 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Scale the preview so it covers width x height.
        if ((long) width * previewHeight > (long) height * previewWidth) {
            height = (int) ((long) width * previewHeight / previewWidth);
        } else {
            width = (int) ((long) height * previewWidth / previewHeight);
        }
        setMeasuredDimension(width, height);
    }
}
