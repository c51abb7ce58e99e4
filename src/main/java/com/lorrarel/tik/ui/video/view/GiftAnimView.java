/*
 * Shows one gift banner at a time, laid over the activity's decor view. The view fades in while
 * sliding by the screen width, and it is removed by the end listener or by stopAnimation. The
 * instance, the running set and the showing flag are static and shared across every caller. While
 * showing is true, further show calls are ignored until removeView2 clears it.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.anim.AnimatorFactory;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.PendingEventQueue;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftAnimView extends RelativeLayout
{
	private TextView titleView;
	private CircleImageView avatarView;
	private static GiftAnimView instance;
	private ImageView iconView;
	private static AnimatorSet animatorSet;
	private static boolean showing;
	
	/**
	 * Static method to show gift animation.
	 * @param imgUrl avatar image url
	 * @param title text shown in the animation
	 * @param bgUrl gift image url
	 */
	public static void show(Activity activity, String imgUrl, String title, String bgUrl)
	{
		// A second gift while one is showing is dropped, not queued, by this method.
		if(showing) return;
		
		// A null activity leaves showing false, so the next call can try again.
		if(activity != null)
		{
			ViewGroup vg = (ViewGroup)activity.getWindow().getDecorView();
			instance = new GiftAnimView(activity);
			vg.addView(instance);
			
			instance.titleView.setText(title);
			GlideUtils.getInstance().displayView((View)instance.avatarView, imgUrl, R.drawable.me_heard);
			
			GlideUtils.getInstance().displayViewWithPlaceholder((View)instance.iconView, bgUrl, 0);
			
			// Alpha and translation are played together, and the screen width comes from
			// DisplayUtils for this activity.
			animatorSet = new AnimatorSet();
			animatorSet.play(AnimatorFactory.createAlphaAnimator(instance, 0, 1, 500, 50))
					.with(AnimatorFactory.translateX(instance, 0, DisplayUtils.getScreenWidth(activity), 3000, 50));
			animatorSet.start();
			animatorSet.addListener(new GiftAnimViewEndListener());
			// The identity check clears the static field only when it still holds this set, so a
			// newer set started in the meantime is not dropped.
			animatorSet.addListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					if(animatorSet == animation) animatorSet = null;
				}
			});
			showing = true;
		}
	}

	/**
	 * Removes the view and resets showing without ending the animation or touching the pending
	 * event queue.
	 */
	static void dismissQuietly()
	{
		removeView2();
	}
	
	public static void stopAnimation()
	{
		// Only a running set is ended and dropped; a finished set is dropped by its end listener.
		if(animatorSet != null && animatorSet.isRunning())
		{
			animatorSet.end();
			animatorSet = null;
		}
		removeView2();
		
		PendingEventQueue.getInstance().setRunning(false);
	}
	
	private static void removeView2()
	{
		if(instance != null && instance.getParent() != null)
		{
			ViewGroup vg = (ViewGroup)instance.getParent();
			vg.removeView(instance);
			instance = null;
		}
		showing = false;
	}
	
	public GiftAnimView(Context context)
	{
		super(context);
		initView(context);
	}
	
	private void initView(Context context)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.video_gift_anim_view, this);
		titleView = view.findViewById(R.id.tv_title);
		avatarView = view.findViewById(R.id.civ_avatar);
		iconView = view.findViewById(R.id.shine);
	}
	public GiftAnimView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	public GiftAnimView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView(context);
	}
}
