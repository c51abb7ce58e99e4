/*
 * A gift button that periodically shakes its icon while a DivergeView, fed with three bundled
 * bitmaps, emits floating images. Click listeners are forwarded to the inner content view rather
 * than to this layout. The animation set is a shake plus a 0–1 animator with a 600 ms delay and a
 * 2000 ms duration. Its frames and ending are handled by unshown listeners.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.anim.AnimatorFactory;

import java.util.ArrayList;

public class GiftNewAnimButton extends RelativeLayout
implements DivergeView.DivergeViewProvider
{
	ArrayList<Bitmap> bitmaps;
	private ImageView iconView;
	DivergeView divergeView;
	AnimatorSet animatorSet;
	private View contentView;
	
	public GiftNewAnimButton(Context context)
	{
		super(context);
		initView(context);
	}
	
	@Override
	public void setOnClickListener(OnClickListener l)
	{
		// Before the inner view is inflated, the listener is silently dropped.
		if(contentView != null)
			contentView.setOnClickListener(l);
	}

	private void initView(Context context)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_gift_new_btn, this);
		divergeView = view.findViewById(R.id.div_diverge);
		contentView = view.findViewById(R.id.fl_content);
		iconView = view.findViewById(R.id.shine);
		
		// Registers this view as the diverge view's bitmap provider once the three images are
		// loaded.
		if(bitmaps == null)
		{
			bitmaps = new ArrayList(3);
			bitmaps.add(ResourceUtils.getBitmapById(R.drawable.video_gift_new_1));
			bitmaps.add(ResourceUtils.getBitmapById(R.drawable.video_gift_new_2));
			bitmaps.add(ResourceUtils.getBitmapById(R.drawable.video_gift_new_3));
			
			divergeView.setDivergeViewProvider(this);
		}
		// Auto-play happens only if the view is visible at construction time; otherwise a caller
		// must start it.
		if(getVisibility() == View.VISIBLE)
			playAnimation();
	}

	@Override
	public Bitmap getBitmap(Object item)
	{
		// The item must be an Integer from 0 to 2 that indexes the three loaded bitmaps; any other
		// value fails the cast or the index check.
		return bitmaps == null ? null : bitmaps.get(((Integer)item));
	}

	public GiftNewAnimButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	public GiftNewAnimButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	public GiftNewAnimButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	public void playAnimation()
	{
		// Later calls reuse the same set, and a running set is not restarted.
		if(animatorSet == null)
		{
			final ValueAnimator va = ValueAnimator.ofInt(0, 1);
			va.setStartDelay(600);
			va.setDuration(2000);
			va.addUpdateListener(new GiftNewAnimUpdateListener(this));
			animatorSet = new AnimatorSet();
			animatorSet.play(AnimatorFactory.shake(iconView, 400, 500, 10, 0, -10, 0)).with(va);
			animatorSet.addListener(new GiftNewAnimEndListener(this));
		}
		if(!animatorSet.isRunning()) animatorSet.start();
	}
	
	public void stopAnimation()
	{
		// Listeners are removed before end() so the end listener does not react to a manual stop.
		// A set that is not running is kept for reuse, while the diverge view is stopped either
		// way.
		if(animatorSet != null && animatorSet.isRunning())
		{
			animatorSet.removeAllListeners();
			animatorSet.end();
			animatorSet = null;
		}
		if(divergeView != null)
			divergeView.stop();
	}
}
