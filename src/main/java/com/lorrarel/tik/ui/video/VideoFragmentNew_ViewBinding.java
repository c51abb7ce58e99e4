/*
 * Finds the play button, surface view and download progress views in the root view, assigns them
 * to a VideoFragmentNew and attaches a NewPlayClickListener to the button. The button view is kept
 * in playView so unbind can remove that listener; unbind also nulls every bound field, and a
 * second call throws.
 */
package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.lorrarel.tik.R;

public class VideoFragmentNew_ViewBinding implements Unbinder {

	private VideoFragmentNew target;

	private View playView;

	public VideoFragmentNew_ViewBinding(final VideoFragmentNew target, View source) {
		this.target = target;

		// One lookup serves both the field and the click listener; it throws if the layout has no
		// such id.
		View v = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'play'");
		target.btnPlay = Utils.castView(v, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
		playView = v;
		v.setOnClickListener(new NewPlayClickListener(this, target));

		target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);

		target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pbDownload, "field 'pbDownload'", CircleProgressBar.class);
		// Stored as a plain View without a cast, since only its visibility is changed.
		target.pbDownloadLayout = Utils.findRequiredView(source, R.id.llPbDownload, "field 'pbDownloadLayout'");
	}

	@Override
	public void unbind() {
		VideoFragmentNew target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		// The target is cleared first so a repeated unbind throws before touching any views.
		this.target = null;

		target.btnPlay = null;

		target.surfaceView = null;

		target.pbDownload = null;
		target.pbDownloadLayout = null;

		playView.setOnClickListener(null);
		playView = null;
	}
}
