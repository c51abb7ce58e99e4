/*
 * Builds its three children in code at construction and is filled and animated by showGift. That
 * method loads the two images through GlideUtils, sets the count text, moves the banner to its
 * row, slides it in, and schedules hideTask on the view's message queue. hideTask only sets the
 * view to GONE; the translation is set anew by the next showGift.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.util.DisplayUtils;

/**
 * Gift banner: sender avatar, gift image and "xN" count. showGift slides it in from the left and
 * hides it again after a few seconds; a new gift restarts the timer.
 */
public class GiftAnimLayout extends LinearLayout {

    private static final long SHOW_TIME = 3000L;

    private CCCircleImageView ivHead;
    private ImageView ivGift;
    private TextView tvCount;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public GiftAnimLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Avatar and gift image are both 36 dp squares, with a 6 dp gap before the gift image and
        // before the count.
        int size = DisplayUtils.dpToPx(36.0F);
        ivHead = new CCCircleImageView(context);
        addView(ivHead, new LayoutParams(size, size));
        ivGift = new ImageView(context);
        ivGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams giftParams = new LayoutParams(size, size);
        giftParams.leftMargin = DisplayUtils.dpToPx(6.0F);
        addView(ivGift, giftParams);
        tvCount = new TextView(context);
        tvCount.setTextColor(Color.YELLOW);
        tvCount.setTextSize(20);
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.leftMargin = DisplayUtils.dpToPx(6.0F);
        addView(tvCount, countParams);
    }

    /**
     * slot is the row the banner shows in, counted downwards from its place in the layout.
     */
    public void showGift(String headUrl, String giftUrl, String count, int slot) {
        GlideUtils.getInstance().displayImageWithOptions(ivHead, headUrl);
        GlideUtils.getInstance().displayImage(ivGift, giftUrl);
        tvCount.setText("x" + count);
        // Both translations use the current size. Slot 2 on a 120 px tall banner moves it 240 px
        // down; before the first layout the size is 0, so neither the offset nor the slide covers
        // any distance.
        setTranslationY(slot * getHeight());
        setVisibility(VISIBLE);
        setTranslationX(-getWidth());
        animate().translationX(0).setDuration(300L).start();
        // Dropping the pending hide first means a gift arriving within the 3 s window restarts the
        // full 3 s, instead of being hidden early by the older task.
        removeCallbacks(hideTask);
        postDelayed(hideTask, SHOW_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending hide is removed on detach, so it does not run on a view that is no longer
        // shown.
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
