/*
 * Builds and plays a frame animation in steps. with(context) gives a loader, and builder()
 * collects a resource id, a target ImageView, a per-frame delay and a repeat flag. build() reads
 * the frames once and gives them to an AnimHandle. The handle is a Runnable that posts itself
 * again on a main-looper Handler, showing one frame per run. Nothing is shown until start() is
 * called, and stop() removes the pending run.
 */
package com.lorrarel.tik.util.anim;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a frame animation in an ImageView: each frame is shown for the builder's duration, once
 * or over and over. The frames come from an array of drawables, from the frames of an
 * animation-list drawable, or from a single drawable or raw image shown as one frame.
 */
public class AnimLoader {

    private final Context context;

    private AnimLoader(Context context) {
        this.context = context;
    }

    public static AnimLoader with(Context context) {
        return new AnimLoader(context);
    }

    public AnimLoaderBuilder builder() {
        return new AnimLoaderBuilder(this.context);
    }

    /**
     * Told when a run that does not repeat has shown its last frame for its full duration.
     */
    public interface ViewSwitchListener {
        void onEnd();
    }

    public static class AnimLoaderBuilder {
        private final Context context;
        private int resId;
        private ImageView imageView;
        /**
         * With no setDuration call, each frame stays 50 ms.
         */
        private long duration = 50;
        private boolean repeat = false;

        AnimLoaderBuilder(Context context) {
            this.context = context;
        }

        public void setResource(int resId) {
            this.resId = resId;
        }

        public void into(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * How long each frame stays on screen, in milliseconds.
         */
        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setRepeat(boolean repeat) {
            this.repeat = repeat;
        }

        /**
         * Frames are read here, not at start(), so setResource must come first. If into() was
         * never called, run() still steps through the frames and still ends, but shows nothing.
         */
        public AnimHandle build() {
            return new AnimHandle(this.imageView, loadFrames(), this.duration, this.repeat);
        }

        private List<Drawable> loadFrames() {
            List<Drawable> frames = new ArrayList<>();
            // An id of 0 means no resource was set, so the list is empty. After start(), the first
            // run then finds index 0 >= size 0 and ends at once, calling the end listener.
            if (this.resId == 0) {
                return frames;
            }
            Resources resources = this.context.getResources();
            // The resource type name decides how it is read: an array gives one frame per drawable
            // item, raw is decoded as one image, and anything else is loaded as a drawable.
            String type = resources.getResourceTypeName(this.resId);
            if ("array".equals(type)) {
                TypedArray array = resources.obtainTypedArray(this.resId);
                for (int i = 0; i < array.length(); i++) {
                    Drawable frame = array.getDrawable(i);
                    // Items that give no drawable are skipped, so there can be fewer frames than
                    // array entries.
                    if (frame != null) {
                        frames.add(frame);
                    }
                }
                array.recycle();
            } else if ("raw".equals(type)) {
                try (InputStream stream = resources.openRawResource(this.resId)) {
                    Drawable frame = Drawable.createFromStream(stream, null);
                    if (frame != null) {
                        frames.add(frame);
                    }
                } catch (IOException e) {
                    // closing the raw resource failed; any frame already read is kept
                }
            } else {
                Drawable drawable = resources.getDrawable(this.resId, this.context.getTheme());
                // An animation-list's own per-frame durations are not kept; every frame gets the
                // builder's duration.
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) drawable;
                    for (int i = 0; i < animation.getNumberOfFrames(); i++) {
                        frames.add(animation.getFrame(i));
                    }
                } else if (drawable != null) {
                    frames.add(drawable);
                }
            }
            return frames;
        }
    }

    /**
     * A built animation. Frames are shown on the main thread; stop() halts it where it is.
     */
    public static class AnimHandle implements Runnable {
        /**
         * Bound to the main looper, so run() and the image updates happen on the main thread
         * whichever thread calls start().
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ImageView imageView;
        private final List<Drawable> frames;
        private final long duration;
        private final boolean repeat;
        private ViewSwitchListener endListener;
        /**
         * Index of the next frame to show; run() moves it forward and start() sets it back to 0.
         */
        private int index;
        private boolean running;

        AnimHandle(ImageView imageView, List<Drawable> frames, long duration, boolean repeat) {
            this.imageView = imageView;
            this.frames = frames;
            this.duration = duration;
            this.repeat = repeat;
        }

        public void setOnEndListener(ViewSwitchListener listener) {
            this.endListener = listener;
        }

        public void start() {
            // Pending runs are removed first, so a second start() restarts the animation instead
            // of adding a second chain of runs.
            this.handler.removeCallbacks(this);
            this.index = 0;
            this.running = true;
            this.handler.post(this);
        }

        public void stop() {
            this.running = false;
            this.handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // After stop(), a run that still arrives shows nothing and schedules nothing.
            if (!this.running) {
                return;
            }
            // With 3 frames at 50 ms, runs show frames 0, 1 and 2 at 0, 50 and 100 ms. The run at
            // 150 ms finds index 3 and either loops or ends, so the last frame gets its full time.
            if (this.index >= this.frames.size()) {
                // Repeat with no frames ends rather than looping with nothing to show.
                if (this.repeat && !this.frames.isEmpty()) {
                    this.index = 0;
                } else {
                    this.running = false;
                    if (this.endListener != null) {
                        this.endListener.onEnd();
                    }
                    return;
                }
            }
            if (this.imageView != null) {
                this.imageView.setImageDrawable(this.frames.get(this.index));
            }
            this.index++;
            this.handler.postDelayed(this, this.duration);
        }
    }
}
