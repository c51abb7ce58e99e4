/*
 * Finds the play button, surface view, download progress views and cover image in the root view
 * and assigns them to a VideoFragment. It attaches a PlayClickListener to the button and a
 * SurfaceTouchListener to the surface. Both listener-bearing views are kept in fields so unbind
 * can detach the listeners after it nulls the fragment's fields; clearing the target first makes a
 * second unbind throw.
 */
package com.lorrarel.tik.ui.video;

import android.annotation.SuppressLint;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.lorrarel.tik.R;

public class VideoFragment_ViewBinding implements Unbinder {

    private VideoFragment target;

    private View playView;
    private View surfaceTouchView;

    /**
     * Lint warns when a touch listener is set without performClick handling; the suppression
     * covers the surface's touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View v = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'play'");
        target.btnPlay = Utils.castView(v, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
        playView = v;
        v.setOnClickListener(new PlayClickListener(this, target));

        // Reassigning v is why the button view was saved to playView first, so unbind can still
        // reach it.
        v = Utils.findRequiredView(source, R.id.surfaceView, "field 'surfaceView' and method 'onTouchEvent'");
        target.surfaceView = Utils.castView(v, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        surfaceTouchView = v;
        v.setOnTouchListener(new SurfaceTouchListener(this, target));

        target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pbDownload, "field 'pbDownload'", CircleProgressBar.class);
        target.pbDownloadLayout = Utils.findRequiredView(source, R.id.llPbDownload, "field 'pbDownloadLayout'");
        target.ivCover2 = Utils.findRequiredViewAsType(source, R.id.ivCover2, "field 'ivCover2'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once the target is null, any later call fails at the check above.
        this.target = null;

        target.btnPlay = null;

        target.surfaceView = null;

        target.pbDownload = null;
        target.pbDownloadLayout = null;
        target.ivCover2 = null;

        playView.setOnClickListener(null);
        playView = null;

        // Detaching the touch listener stops it from reaching a fragment whose views have been
        // cleared.
        surfaceTouchView.setOnTouchListener(null);
        surfaceTouchView = null;
    }
}
