/*
 * Slides a reminder tip in from the right, shakes its icon while the tip is shown, and slides it
 * back out on a rightward swipe. showTip and showHint share one slide-in animator and differ only
 * in the title string and whether the action text is visible. slideOut uses a separate animator
 * whose SlideOutListener is attached once. All three read getWidth when they are called, so the
 * slide distance follows the current layout. The shake animator is built on first use, repeats
 * indefinitely and is ended when the tip slides out.
 */
package com.lorrarel.tik.ui.video;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ResourceUtils;

public class McRemindTipView extends RelativeLayout {
    private ImageView shakeIcon;
    private TextView titleText;
    private TextView actionText;
    DismissListener listener;

    private ObjectAnimator shakeAnimator = null;
    private ObjectAnimator slideInAnimator = null;
    private ObjectAnimator slideOutAnimator = null;

    public interface DismissListener {
        void onDismiss();
    }

    public McRemindTipView(Context context) {
        super(context);
        initViews(context);
    }

    public McRemindTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public McRemindTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public McRemindTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The keyframes rock the icon between -20 and +20 degrees over 1200 ms, starting and ending at
     * 0. For example, at fraction 0.3, which is 360 ms, the rotation is +20.
     */
    private void startShake() {
        if (shakeAnimator == null) {
            Keyframe k0 = Keyframe.ofFloat(0f, 0f);
            Keyframe k1 = Keyframe.ofFloat(.1f, -20f);
            Keyframe k2 = Keyframe.ofFloat(.2f, -20f);
            Keyframe k3 = Keyframe.ofFloat(.3f, 20f);
            Keyframe k4 = Keyframe.ofFloat(.4f, -20f);
            Keyframe k5 = Keyframe.ofFloat(.5f, 20f);
            Keyframe k6 = Keyframe.ofFloat(.6f, -20f);
            Keyframe k7 = Keyframe.ofFloat(.7f, 20f);
            Keyframe k8 = Keyframe.ofFloat(.8f, -20f);
            Keyframe k9 = Keyframe.ofFloat(.9f, 20f);
            Keyframe k10 = Keyframe.ofFloat(1f, 0f);

            PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", k0, k1, k2, k3, k4, k5, k6, k7, k8, k9, k10);
            shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(shakeIcon, pvhRotation);
            // The 1000 ms start delay applies only before the first cycle; later repeats follow
            // straight on.
            shakeAnimator.setStartDelay(1000);
            shakeAnimator.setDuration(1200);
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        shakeAnimator.start();
    }

    private void stopShake() {
        // end() jumps the rotation to its final keyframe value of 0 instead of leaving the icon
        // tilted.
        if (shakeAnimator != null && shakeAnimator.isStarted()) {
            shakeAnimator.end();
        }
    }

    public boolean isHidden() {
        return (getVisibility() == GONE);
    }

    /**
     * Returns at once unless the view is GONE, so calling it again while the tip is showing does
     * not restart the slide. The start value is recomputed on each call; for example, a width of
     * 300 slides TranslationX from the origin plus 300 back to the origin over 500 ms.
     */
    public void showTip() {
        if (!isHidden()) {
            return;
        }

        float orginX = getRotationX();
        float leftX = orginX + getWidth();

        if (slideInAnimator == null) {
            slideInAnimator = ObjectAnimator.ofFloat(this, "TranslationX", leftX, orginX);
            slideInAnimator.setDuration(500);
        } else {
            slideInAnimator.setFloatValues(leftX, orginX);
        }

        actionText.setVisibility(VISIBLE);
        titleText.setText(ResourceUtils.getStringById(R.string.remind_open_permission));

        // The view is made visible before the animator starts so that the first frames are drawn.
        setVisibility(VISIBLE);
        slideInAnimator.start();
        startShake();
    }

    /**
     * Runs the same slide-in as showTip, but hides the action text and shows the
     * remind_permission_denied string as the title.
     */
    public void showHint() {
        if (!isHidden()) {
            return;
        }

        float orginX = getRotationX();
        float leftX = orginX + getWidth();

        if (slideInAnimator == null) {
            slideInAnimator = ObjectAnimator.ofFloat(this, "TranslationX", leftX, orginX);
            slideInAnimator.setDuration(500);
        } else {
            slideInAnimator.setFloatValues(leftX, orginX);
        }

        actionText.setVisibility(GONE);
        titleText.setText(ResourceUtils.getStringById(R.string.remind_permission_denied));

        setVisibility(VISIBLE);
        slideInAnimator.start();
        startShake();
    }

    /**
     * Holds the X of the last ACTION_DOWN, which is compared with the X at up or cancel to detect
     * a swipe.
     */
    private float downX;
    private float upX;

    // a swipe to the right of more than 30px slides the tip out
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method always returns true, so this view takes the whole touch sequence and keeps
        // receiving its events. For example, down at x=100 and up at x=140 gives 40, which is more
        // than 30, so slideOut runs; an up at x=120 does nothing. A leftward swipe never slides
        // the tip out.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                upX = event.getX();
                if ((upX - downX) > 30) {
                    slideOut();
                    return true;
                }
            }
        }

        return true;
    }

    public void setListener(DismissListener l) {
        listener = l;
    }

    /**
     * If the view is already VISIBLE here, showTip returns at once because isHidden is false, so
     * no slide or shake runs during construction.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_remind_tip, this);
        shakeIcon = view.findViewById(R.id.shake);
        titleText = view.findViewById(R.id.remind_title);
        actionText = view.findViewById(R.id.action);
        actionText.setOnClickListener(new RemindTipClickListener(this));

        if (getVisibility() == VISIBLE) {
            showTip();
        }
    }

    /**
     * Does nothing when the view is already GONE. SlideOutListener is registered only when the
     * animator is first created, so repeated slide-outs do not add it again.
     */
    public void slideOut() {
        if (isHidden()) {
            return;
        }
        float orginX = getRotationX();
        float leftX = orginX + getWidth();

        if (slideOutAnimator == null) {
            slideOutAnimator = ObjectAnimator.ofFloat(this, "TranslationX", orginX, leftX);
            slideOutAnimator.setDuration(500);
            slideOutAnimator.addListener(new SlideOutListener(this));
        } else {
            slideOutAnimator.setFloatValues(orginX, leftX);
        }

        slideOutAnimator.start();
        stopShake();
    }
}
