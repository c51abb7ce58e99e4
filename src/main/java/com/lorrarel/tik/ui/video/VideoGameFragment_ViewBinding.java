/*
 * Binds VideoGameFragment's views in the ButterKnife style. The constructor finds each required
 * view in the inflated layout, casts it and stores it in the fragment's fields. It also wires
 * debounced clicks on the upload cover label and the judge row to onTvUploadCover and
 * onClickTvJudgePeopleNum. unbind clears those fields and listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.TagGroup;

public class VideoGameFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeat call is detected.
	 */
	private VideoGameFragment target;

	/**
	 * These views are kept only so that unbind can remove the click listeners set in the
	 * constructor.
	 */
	private View uploadCoverView;
	private View judgeSelectView;

	public VideoGameFragment_ViewBinding(final VideoGameFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is absent or the view has another type, and
		// the quoted text names the field in that error.
		target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
		target.ivBgHeader = Utils.findRequiredViewAsType(source, R.id.iv_bg_header, "field 'ivBgHeader'", ImageView.class);
		// The view is found untyped first because it receives both the field cast and a click
		// listener; the description names both for error messages.
		view = Utils.findRequiredView(source, R.id.tv_upload_cover, "field 'tvUploadCover' and method 'onTvUploadCover'");
		target.tvUploadCover = Utils.castView(view, R.id.tv_upload_cover, "field 'tvUploadCover'", TextView.class);
		uploadCoverView = view;
		// DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
		// thread, so a fast double tap posts one event.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onTvUploadCover();
			}
		});

		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
		target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
		target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
		view = Utils.findRequiredView(source, R.id.layout_judge_select, "field 'layoutJudgeSelect' and method 'onClickTvJudgePeopleNum'");
		target.layoutJudgeSelect = Utils.castView(view, R.id.layout_judge_select, "field 'layoutJudgeSelect'", LinearLayout.class);
		judgeSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickTvJudgePeopleNum();
			}
		});

		target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
		target.tvJudgePeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_people_num, "field 'tvJudgePeopleNum'", TextView.class);
		target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagGroup.class);
	}

	@Override
	public void unbind() {
		VideoGameFragment target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.surfaceView = null;
		target.ivBgHeader = null;
		target.tvUploadCover = null;
		target.tvName = null;
		target.tvLocation = null;
		target.viewLine = null;
		target.tvIntro = null;
		target.layoutJudgeSelect = null;
		target.ratingbar = null;
		target.tvJudgePeopleNum = null;
		target.tagView = null;

		// Removing the listeners stops the views from holding the fragment through the anonymous
		// classes.
		uploadCoverView.setOnClickListener(null);
		uploadCoverView = null;
		judgeSelectView.setOnClickListener(null);
		judgeSelectView = null;
	}
}
