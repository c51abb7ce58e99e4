/*
 * Turns taps on this layout into a double-tap gesture and draws a floating like icon where the
 * second tap lands. onTouchEvent counts ACTION_DOWN events in clickCount and firstClickTime. When
 * two downs fall within doubleClickInterval, it calls the registered listener first and then
 * spawnLikeAnimation. That method adds a new ImageView child at the touch point and runs one
 * AnimatorSet on it, with an AnimationEndListener built from this layout and the image attached.
 */
package com.lorrarel.tik.ui.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.anim.AnimatorFactory;

import java.util.Random;

/**
 * 双击监听
 */
public class LikeAnimatorView extends RelativeLayout {

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    /**
     * Kept from init so spawnLikeAnimation can build child ImageViews.
     */
    private Context context;

    /**
     * Width and height of each spawned icon in pixels; the constructors set 100, but init replaces
     * it with 80 dp converted by DisplayUtils.
     */
    private int likeIconSize;

    private OnDoubleClickListener doubleClickCallback;

    /**
     * Candidate tilt angles in degrees; spawnLikeAnimation draws the index with nextInt(4), so it
     * picks from the first four entries.
     */
    private float[] rotationOffsets = new float[]{-20, -10, 0, 10, 20};

    private long[] clickTimestamps = new long[2];

    private int clickCount = 0;

    private long firstClickTime = 0;

    private long secondClickTime = 0;

    /**
     * Largest gap in milliseconds between two ACTION_DOWN events that still counts as a double
     * tap; the comparison is strict, so a gap of exactly 500 does not count.
     */
    private final int  doubleClickInterval = 500;

    public LikeAnimatorView(Context context) {
        super(context);
        likeIconSize = 100;
        init(context);
    }

    public LikeAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        likeIconSize = 100;
        init(context);
    }

    public LikeAnimatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        likeIconSize = 100;
        init(context);
    }

    public LikeAnimatorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        likeIconSize = 100;
        init(context);
    }

    /**
     * 初始化
     *
     */
    private void init(Context context) {
        this.context = context;
        likeIconSize = DisplayUtils.dpToPx(80);

    }

    /**
     * 自定义View触摸事件
     *
     * @param event 触摸事件
     * **/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press of each touch is counted; moves and releases go straight to super.
        if(MotionEvent.ACTION_DOWN == event.getAction()){

            this.clickCount++;

            if(1 == this.clickCount){
                this.firstClickTime = System.currentTimeMillis();
            }else if(2 == this.clickCount){
                this.secondClickTime = System.currentTimeMillis();

                // Example: downs at 1000 and 1300 ms give 300 < 500, so the listener fires and the
                // counter resets. Downs at 1000 and 1700 give 700, so the second tap is kept as
                // the first of a new pair.
                if(this.secondClickTime - this.firstClickTime < doubleClickInterval){

                    if(this.doubleClickCallback != null){
                        this.doubleClickCallback.onDoubleClick();
                    }

                    // The listener is notified before the icon is added, and the same event
                    // supplies the icon position.
                    this.spawnLikeAnimation(event);

                    this.clickCount = 0;
                    this.firstClickTime = 0;
                }else{
                    this.firstClickTime = this.secondClickTime;
                    this.clickCount = 1;
                }

                // Cleared in both branches so the next pair starts from a single stored time.
                this.secondClickTime = 0;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
    * 设置监听回调
    */
    public void setDoubleClickCallback(OnDoubleClickListener doubleClickCallback) {
        this.doubleClickCallback = doubleClickCallback;
    }

    /**
    * 赞生成
    */
    public void spawnLikeAnimation(MotionEvent event) {
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();

        // 点赞图设置
        final ImageView likeImage = new ImageView(context);
        LayoutParams lp = new LayoutParams(likeIconSize, likeIconSize);
        // Subtracting the full icon size puts the icon's bottom-right corner at the touch point
        // rather than centring the icon on it.
        lp.leftMargin = ((int) event.getX() - likeIconSize);
        lp.topMargin = ((int) event.getY() - likeIconSize);

        likeImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_new));

        likeImage.setLayoutParams(lp);

        // A new child is added on every double tap.
        this.addView(likeImage);

        AnimatorSet set = new AnimatorSet();

        // Every animator is joined with with(), so all of them start together when the set starts.
        // Any staging of the scale from 2 to 0.9 and later up to 3, the fade in and out, and the
        // move from 0 to -600 comes only from the timing numbers passed to AnimatorFactory.
        set.play(AnimatorFactory.createPropertyAnimator(likeImage, "scaleX", 2f, 0.9f, 100, 50))
                .with(AnimatorFactory.createPropertyAnimator(likeImage, "scaleY", 2f, 0.9f, 100, 50))
                .with(AnimatorFactory.createRotationAnimator(likeImage, 0, 0,
                        rotationOffsets[new Random().nextInt(4)]))
                .with(AnimatorFactory.createAlphaAnimator(likeImage, 0f, 1f, 100, 0))

                .with(AnimatorFactory.createPropertyAnimator(likeImage, "scaleX", 0.9f, 1f, 50, 150))
                .with(AnimatorFactory.createPropertyAnimator(likeImage, "scaleY", 0.9f, 1f, 50, 150))
                .with(AnimatorFactory.createTranslationAnimator(likeImage, 0, -600, 800, 400))
                .with(AnimatorFactory.createAlphaAnimator(likeImage, 1f, 0f, 300, 400))
                .with(AnimatorFactory.createPropertyAnimator(likeImage, "scaleX", 1f, 3f, 700, 400))
                .with(AnimatorFactory.createPropertyAnimator(likeImage, "scaleY", 1f, 3f, 700, 400));

        set.start();
        // 绑定监听器
        set.addListener(new AnimationEndListener(this, likeImage));
    }
}
