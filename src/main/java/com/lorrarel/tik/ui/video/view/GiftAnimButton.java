/*
 * A gift button that plays a looping-style attention animation: a shake of its shine image running
 * together with a 0–26 integer animator over 1300 ms. Unshown update and end listeners handle the
 * frames and the end of the set. The set is built lazily and started from both construction and
 * window attach. On detach it is cancelled and dropped, so a later attach builds a new one.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.anim.AnimatorFactory;

public class GiftAnimButton extends RelativeLayout
{
	ImageView iconView;
	private ImageView shineView;
	/**
	 * Each button drives its own views.
	 */
	AnimatorSet animatorSet;
	
	public GiftAnimButton(Context context)
	{
		super(context);
		initView(context);
	}
	
	private void initView(Context context)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_gift_anim_btn, this);
		iconView = view.findViewById(R.id.img_gift);
		shineView = view.findViewById(R.id.shine);
		playAnimation();
	}
	public GiftAnimButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	public GiftAnimButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView(context);
	}

	public void playAnimation()
	{
		if(animatorSet == null)
		{
			final ValueAnimator va = ValueAnimator.ofInt(0, 26);
			va.setDuration(1300);
			va.addUpdateListener(new GiftAnimButtonUpdateListener(this));
			animatorSet = new AnimatorSet();
			animatorSet.play(AnimatorFactory.shake(shineView, 500, 500, 10, 0, -10, 0)).with(va);
			animatorSet.addListener(new GiftAnimButtonEndListener(this));
		}
		if(!animatorSet.isRunning()) animatorSet.start();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		playAnimation();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Listeners are removed before the cancel so that no end callback fires for a detached
		// view. Nulling the set lets playAnimation rebuild it on the next attach.
		if(animatorSet != null)
		{
			animatorSet.removeAllListeners();
			animatorSet.cancel();
			animatorSet = null;
		}
		super.onDetachedFromWindow();
	}
}
