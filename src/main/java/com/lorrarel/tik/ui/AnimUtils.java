/*
 * Singleton helper that runs view animations and frame-loop loaders for UI screens. Property
 * animations are built fresh on each call and started at once. Timed follow-up work is scheduled
 * through CallbackScheduler.runDelayed, using helper callbacks that receive this instance and the
 * views. Frame loops built with AnimLoader are kept in the waitDialog and loadingDialog fields, so
 * a new call stops the previous loop before it starts its own. pulseSet is kept so that
 * cancelAnimations can stop it.
 */
package com.lorrarel.tik.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.anim.AnimLoader;

public class AnimUtils {
    /**
     * Created lazily by getInstance; the private constructor leaves that method as the only way to
     * obtain an instance.
     */
    private static AnimUtils instance;
    /**
     * Read only by cancelAnimations, which lowers the repeat count and cancels it when it is
     * non-null.
     */
    ObjectAnimator fadeAnim;
    /**
     * Handled like fadeAnim: read only by cancelAnimations, and skipped there while null.
     */
    ObjectAnimator scaleAnim;
    /**
     * Holds the set most recently built by playPulse so that cancelAnimations can stop it; each
     * playPulse call replaces it without cancelling the earlier set.
     */
    AnimatorSet pulseSet;

    /**
     * Shared by showProgressDialog and playStoneAnimation, so either call stops the loop the other
     * started before it builds its own.
     */
    AnimLoader.AnimHandle waitDialog ;
    /**
     * Loop started by showTextDialog, which stops it and replaces it on its next call.
     */
    AnimLoader.AnimHandle loadingDialog;
    AnimLoader.AnimHandle pendingDialog;
    private AnimUtils(){

    }

    /**
     * The first call creates the instance and every later call returns that same object, so the
     * dialog handles and pulseSet are shared by all callers.
     */
    public static AnimUtils getInstance(){
        if(instance == null){
            instance = new AnimUtils();
        }
        return instance;
    }
    /**
     * Shows view by growing it from scale 0 to 1 over 1200 ms while its alpha rises from 0 to 1
     * over 600 ms, then fades it back to 0 between 1800 and 2200 ms. All four animators are in one
     * set that starts together, so each one's timing comes only from its own duration and start
     * delay. A ViewVisibilityAnimatorListener that receives both views reacts to the set's
     * lifecycle.
     */
    public void playFadeScaleOut(final View view, final View view1) {

        AnimatorSet animatorSet = new AnimatorSet();
        int size = 2;
        float[] values = new float[size];
        values[0] = 0.0f;
        float f = 1.0f;
        values[1] = f;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", values);
        fadeIn.setDuration(600);
        values = new float[size];
        values[0] = 0.0f;
        values[1] = f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", values);
        float[] scaleYValues = new float[size];
        scaleYValues[0] = 0.0f;
        scaleYValues[1] = f;
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleYValues);
        scaleX.setInterpolator(new DecelerateInterpolator());
        scaleY.setInterpolator(new DecelerateInterpolator());
        scaleX.setDuration((long) 1200);
        scaleY.setDuration((long) 1200);
        float[] fadeOutValues = new float[size];
        fadeOutValues[0] = f;
        fadeOutValues[1] = 0.0f;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", fadeOutValues);
        // The 1800 ms delay starts fadeOut after the scaling ends at 1200 ms, so the view stays
        // fully shown for 600 ms.
        fadeOut.setStartDelay((long) 1800);
        fadeOut.setDuration(400);
        animatorSet.playTogether(new Animator[]{fadeIn, scaleX, scaleY, fadeOut});
        animatorSet.addListener(new ViewVisibilityAnimatorListener(this, view, view1));
        animatorSet.start();
    }

    /**
     * Makes both icons visible and lifts them together by 100 dp over 400 ms. Because translationY
     * starts from 0, any earlier offset is reset first.
     */
    public void slideUpIcons(final Activity activity, final ImageView imageView, final ImageView imageView1) {
        imageView.setVisibility(View.VISIBLE);
        imageView1.setVisibility(View.VISIBLE);
        // Converted to pixels so the lift covers the same physical distance at any screen density.
        float dpToPx = DisplayUtils.dpToPx(100.0f);
        ObjectAnimator duration = ObjectAnimator.ofFloat(imageView, "translationY", new float[]{0.0f, -dpToPx}).setDuration(400L);
        ObjectAnimator duration1 = ObjectAnimator.ofFloat(imageView1, "translationY", new float[]{0.0f, -dpToPx}).setDuration(400L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new ObjectAnimator[]{duration, duration1});
        animatorSet.start();
    }

    /**
     * Hides view, then plays five steps on imageView one after another: up 100 dp (50 ms), fade in
     * (50 ms), shake (400 ms), back down (100 ms), and after a 1000 ms delay a fade to half alpha
     * (200 ms). The steps end at 50, 100, 500 and 600 ms, and the last fade runs from 1600 to 1800
     * ms.
     */
    public void playRotateHide(final Activity activity, final ImageView imageView, final ImageView imageView1, final View view) {
        view.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        float dpToPx = DisplayUtils.dpToPx(100.0f);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(imageView, "translationY", new float[]{-0.0f, -dpToPx}).setDuration(50);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{0.0f, 1.0f}).setDuration(50);
        // Four swings each way that end at 0 degrees, so the icon is upright when moveDown starts.
        ObjectAnimator shake = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{-20.0f, 20.0f, -20.0f, 20.0f, -20.0f, 20.0f, -20.0f, 20.0f, 0.0f}).setDuration(400);
        shake.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(imageView, "translationY", new float[]{-dpToPx, 0.0f}).setDuration(100);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{1.0f, 0.5f}).setDuration(200);
        fadeOut.setStartDelay(1000L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{moveUp, fadeIn, shake, moveDown, fadeOut});
        animatorSet.start();
        // The 1300 ms task falls inside fadeOut's start delay (600 to 1600 ms), so
        // GiftAnimLoadListener receives imageView1, activity and view while imageView is still at
        // full alpha.
        CallbackScheduler.runDelayed(1300, new GiftAnimLoadListener(this, imageView1, activity, view));
    }

    /**
     * Runs the same timeline as playRotateHide. The only difference is that the 1300 ms task is a
     * GiftAnimLoadCallback, which also receives animDismissCallback.
     */
    public void playRotateHideWithCallback(final Activity activity, final ImageView imageView, final ImageView imageView1, final View view, AnimDismissCallback animDismissCallback) {
        view.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        float dpToPx = DisplayUtils.dpToPx(100.0f);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(imageView, "translationY", new float[]{-0.0f, -dpToPx}).setDuration(50);
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{0.0f, 1.0f}).setDuration(50);
        final ObjectAnimator shake = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{-20.0f, 20.0f, -20.0f, 20.0f, -20.0f, 20.0f, -20.0f, 20.0f, 0.0f}).setDuration(400);
        shake.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator moveDown = ObjectAnimator.ofFloat(imageView, "translationY", new float[]{-dpToPx, 0.0f}).setDuration(100);
        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{1.0f, 0.5f}).setDuration(200);
        fadeOut.setStartDelay(1000L);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{moveUp, fadeIn, shake, moveDown, fadeOut});
        animatorSet.start();
        final AnimDismissCallback animDismissCallback2 = animDismissCallback;
        CallbackScheduler.runDelayed(1300, new GiftAnimLoadCallback(this, imageView1, activity, view, animDismissCallback2));
    }

    /**
     * Shows view with the pay_success text and starts a loading_ring_alpha loop with duration 20
     * in imageView, built from the application context. Any loop still held in loadingDialog is
     * stopped first, so only one loop is held. After 1200 ms, ViewHideCallback receives view.
     */
    public void showTextDialog(final ImageView imageView, final TextView textView, final View view) {
        if (this.loadingDialog != null) {
            this.loadingDialog.stop();
        }
        AnimLoader.AnimLoaderBuilder builder = AnimLoader.with(TIKChatApp.getAppContext()).builder();
        builder.setDuration(20);
        builder.setResource(R.drawable.loading_ring_alpha);
        builder.into(imageView);
        view.setVisibility(View.VISIBLE);
        textView.setText(ResourceUtils.getStringById(R.string.pay_success));
        this.loadingDialog = builder.build();
        this.loadingDialog.start();
        CallbackScheduler.runDelayed(1200, new ViewHideCallback(this, view));
    }
    /**
     * Stops whichever of pulseSet, fadeAnim and scaleAnim exist; null fields are skipped, so this
     * can be called before any animation has run.
     */
    public void cancelAnimations() {
        if (pulseSet != null) {
            pulseSet.cancel();
        }
        if (fadeAnim != null) {
            fadeAnim.setRepeatCount(1);
            fadeAnim.cancel();
        }
        if (scaleAnim != null) {
            scaleAnim.setRepeatCount(1);
            scaleAnim.cancel();
        }
    }
    /**
     * Pops view in by scaling it from 0 to 1 over 1000 ms, then pulses textView through 1, 1.2 and
     * 1 for 1000 ms per run. With a repeat count of 10 the pulse runs 11 times, so the set lasts
     * about 1000 + 11 × 1000 = 12000 ms unless cancelAnimations stops it.
     */
    public void playPulse(final View view, TextView textView) {
        int repeatCount = 10;
        pulseSet = new AnimatorSet();
        int pairSize = 2;
        float[] values = new float[pairSize];
        values[0] = 0.0f;
        values[1] = 1.0f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", values);
        values = new float[pairSize];
        values[0] = 0.0f;
        values[1] = 1.0f;
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", values);
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());
        long duration = 1000;
        scaleX.setDuration(duration);
        scaleY.setDuration(duration);
        // Made visible before the start so that the entrance from scale 0 is seen.
        view.setVisibility(View.VISIBLE);
        int tripleSize = 3;
        values = new float[tripleSize];
        values[0] = 1.0f;
        values[1] = 1.2f;
        values[2] = 1.0f;
        ObjectAnimator scaleXText = ObjectAnimator.ofFloat(textView, "scaleX", values);
        values = new float[tripleSize];
        values[0] = 1.0f;
        values[1] = 1.2f;
        values[2] = 1.0f;
        ObjectAnimator scaleYText = ObjectAnimator.ofFloat(textView, "scaleY", values);

        scaleXText.setDuration(duration);
        scaleYText.setDuration(duration);
        scaleXText.setRepeatCount(repeatCount);
        scaleYText.setRepeatCount(repeatCount);
        // Both text animators start after scaleX ends (scaleY has the same length) and run at the
        // same time as each other.
        pulseSet.play(scaleX).with(scaleY).before(scaleXText).before(scaleYText);
        pulseSet.addListener(new PulseAnimatorListener(this));
        pulseSet.start();
    }

    /**
     * Shows imageView with a loading_ring loop of duration 300, stopping any loop in waitDialog
     * first. After 1300 ms it hands imageView, message and callback to ImageViewCallback.
     */
    public void showProgressDialog(Context context, final ImageView imageView, final int message, final AnimEndCallback callback) {
        imageView.setVisibility(View.VISIBLE);
        AnimLoader.AnimLoaderBuilder builder = AnimLoader.with(context).builder();
        builder.setResource(R.drawable.loading_ring);
        builder.into(imageView);
        builder.setDuration(300);
        if (waitDialog != null) {
            waitDialog.stop();
        }
        waitDialog = builder.build();
        waitDialog.start();

        CallbackScheduler.runDelayed(1300, new ImageViewCallback(this, imageView, message, callback));
    }
    /**
     * Plays the stone game frames in imageView, on the same timeline as showProgressDialog: after
     * 1300 ms the delayed task shows resId, notifies the callback and hides the view 1000 ms
     * later.
     */
    public void playStoneAnimation(Context context, final ImageView imageView, final int resId, final AnimEndCallback callback) {
        imageView.setVisibility(View.VISIBLE);
        AnimLoader.AnimLoaderBuilder builder = AnimLoader.with(context).builder();
        builder.setResource(R.drawable.stone_anim);
        builder.into(imageView);
        builder.setDuration(100);
        if (waitDialog != null) {
            waitDialog.stop();
        }
        waitDialog = builder.build();
        waitDialog.start();

        CallbackScheduler.runDelayed(1300, new ImageViewCallback(this, imageView, resId, callback));
    }

    /**
     * Passed to showProgressDialog and playStoneAnimation, which hand it to their delayed task.
     */
    public interface AnimEndCallback{
        void onFinish();
    }

    /**
     * Dismiss hook that playRotateHideWithCallback passes on to GiftAnimLoadCallback.
     */
    public interface AnimDismissCallback{
        void onDismiss();
    }

}
