/*
 * Shows one private video from a chat. It reads the message JSON, price, purchase flag, source
 * type and URLs that getExtra puts into fields, plays the video on a looping GSY player, and draws
 * the diamond price, the save button and the apply/withdraw button from that state.
 * initVideoPlayer, run from onCreate, relies on those fields being filled. It registers this
 * activity as PrivateVideoChatLogic's receiver and then calls refreshPrivateVideoState. Later
 * updates arrive through onReceived for pushed messages, and through the EventBus handler for save
 * requests started by onClickSave; onDestroy releases the player and the receiver.
 */
package com.lorrarel.tik.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.VideoGameChatLogic;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.video.view.VGBaseGsyVideoView;
import com.lorrarel.tik.util.PointsFormatter;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityChatPrivateVideo extends BaseActivity implements VideoGameChatLogic.MessageReceiverCallback {
	TextView tvTitle;
	VGBaseGsyVideoView videoView;
	TextView tvDiamondDesc;
	TextView tvDimond;
	TextView tvWithDraw;
	RelativeLayout rlSave;
	TextView tvSave;
	TextView tvApplyDesc;

	/**
	 * Fallback cover and video URLs from the extras; a message carrying media replaces both in
	 * initVideoPlayer and onClickSave.
	 */
	private String thumbUrl = null;
	private String videoUrl = null;

	private UMessage privateVideoMsg;

	GSYVideoOptionBuilder videoOptionBuilder;

	/**
	 * Price in diamonds from the "diamond" extra, overwritten in refreshPrivateVideoState by the
	 * current user's getChatVideoTotal when both a message and a current user exist. A buyedState
	 * of 1 counts as bought; a sourceType of 1 hides the save row for verified users.
	 */
	int diamond = 0;
	int buyedState = 0;
	int sourceType = 0;

	/**
	 * Builds the price sentence from one of two string resources with the count inserted, then
	 * puts the diamond drawable, aligned to the baseline, over the "[diamond]" placeholder text.
	 */
	private void setDiamondDesc(boolean isPurchased) {
		String content = "";
		if (isPurchased) {
			content = StringUtils.format(getResources().getString(R.string.video_game_diamond_buyed_desc), diamond + "");
		} else {
			content = StringUtils.format(getResources().getString(R.string.video_game_diamond_desc), diamond + "");
		}
		try {
			SpannableStringBuilder builder = new SpannableStringBuilder(content);
			ImageSpan imageSpan = new ImageSpan(this, R.drawable.bt_diamond_share, DynamicDrawableSpan.ALIGN_BASELINE);
			final String flag = "[diamond]";
			// If the resource text lacks the placeholder, indexOf returns -1 and setSpan throws;
			// the catch then leaves tvDiamondDesc showing its previous text.
			int imagePosition = content.indexOf(flag);
			builder.setSpan(imageSpan, imagePosition, imagePosition + flag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvDiamondDesc.setText(builder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * true shows the saved label on a grey, disabled button so no second save can be started;
	 * false restores the enabled pink save button.
	 */
	private void updateSaveButton(boolean save) {
		if (save) {
			tvSave.setText(R.string.video_game_save_success);
			tvSave.setBackgroundResource(R.drawable.bt_border_graya);
			tvSave.setEnabled(false);
		} else {
			tvSave.setText(R.string.video_game_save);
			tvSave.setEnabled(true);
			tvSave.setBackgroundResource(R.drawable.bt_bordered_pink);
		}
	}

	/**
	 * Takes the URLs from the message media first and from the extras otherwise, configures and
	 * builds the player on videoView, then draws the price and buttons.
	 */
	private void initVideoPlayer() {
		String thumbUrl = this.thumbUrl;
		String videoUrl = this.videoUrl;
		if (privateVideoMsg != null) {
			UMessage.Media media = privateVideoMsg.getMedia();
			if (media != null) {
				thumbUrl = media.thumbnailUrl;
				videoUrl = media.videoUrl;
			}
		}
		// Registers this screen with PrivateVideoChatLogic. onDestroy clears it again with
		// setReceiverCallback(null).
		PrivateVideoChatLogic.getInstance().setReceiverCallback(this);
		PrivateVideoChatLogic.getInstance().getMessageByVideoUrl(videoUrl);
		Uri fileUri = null;
		if (videoUrl != null && !videoUrl.contains("http")) {
			try {
				fileUri = Uri.fromFile(new File(videoUrl));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//加载封面
		GlideUtils.getInstance().displayViewWithPlaceholder(videoView.getCoverImage(), thumbUrl, 0);
		videoOptionBuilder = new GSYVideoOptionBuilder();
		// Each setter stores one option, so the later setIsTouchWiget(true) is the value in
		// effect, not the first false.
		videoOptionBuilder.setIsTouchWiget(false)
				.setVideoTitle("")
				.setCacheWithPlay(true)
				.setRotateViewAuto(false)
				.setHideKey(true)
				.setLooping(true)//循环播放
				.setNeedShowWifiTip(false)//播放过程中的流量控制
				.setShowFullAnimation(false)//全屏动画
				.setShowPauseCover(false)
				.setSoundTouch(false)
				.setIsTouchWiget(true)
				.setIsTouchWigetFull(false)//全屏移动
				.setNeedLockFull(true)//锁屏按钮
				.setVideoAllCallBack(new VideoPlayerLogger(this));
		if (fileUri != null) {
			videoOptionBuilder.setUrl(fileUri.toString());
		} else {
			videoOptionBuilder.setUrl(videoUrl);
		}
		videoOptionBuilder.build(videoView);
		refreshPrivateVideoState();
	}

	/**
	 * 刷新私密视频状态数据
	 */
	private void refreshPrivateVideoState() {
		// Purchase counts as true if buyedState is 1 or the message says bought. Verified users
		// get "withdraw" and, unless sourceType is 1, the save row. Unverified users get "apply"
		// and no save row. The apply hint shows only for an unverified user with no message, and
		// the apply/withdraw button is hidden whenever a message is present.
		boolean isPurchased = buyedState == 1;
		AnchorProfile anchor = LogicVideoGameMgr.getInstance().getCurrentUser();
		boolean isVerified = false;
		boolean isSaved = false;
		if (anchor != null) {
			isVerified = anchor.isIdentityVerified();
			if (privateVideoMsg != null) {
				// With a message, the price comes from the current user's profile and replaces the
				// extra; without a current user the extra's price stays.
				this.diamond = anchor.getChatVideoTotal();
				if (!isPurchased) {
					isPurchased = privateVideoMsg.isHasBuyPrivateVideo();
				}
				isSaved = privateVideoMsg.isHasSavedPrivateVideo();
				if (privateVideoMsg.getExtra_params_video_game() != null) {
					String sourceType_ = privateVideoMsg.getExtra_params_video_game().get("sourceType");
					if (sourceType_ != null) {
						try {
							// A value that fails to parse is ignored, so sourceType keeps the
							// extra's value or 0.
							this.sourceType = Integer.parseInt(sourceType_);
						} catch (Exception e) {
						}
					}
				}
			}
		}
		int diamondCount = diamond;

		if (isVerified) {
			tvApplyDesc.setVisibility(View.GONE);
			tvWithDraw.setText(R.string.withdraw);
			boolean hidden = sourceType == 1;
			if (hidden) {
				rlSave.setVisibility(View.GONE);
			} else {
				rlSave.setVisibility(View.VISIBLE);
				updateSaveButton(isSaved);
			}
		} else {
			tvWithDraw.setText(R.string.apply);
			rlSave.setVisibility(View.GONE);
			if (privateVideoMsg != null) {
				tvApplyDesc.setVisibility(View.GONE);
			} else {
				tvApplyDesc.setVisibility(View.VISIBLE);
			}
		}
		if (privateVideoMsg != null) {
			tvWithDraw.setVisibility(View.GONE);
		} else {
			tvWithDraw.setVisibility(View.VISIBLE);
		}

		// Shows "count = formatted" and colours the first occurrence of the formatted string
		// green; e.g. count 1500 with formatted value F gives "1500 = F" with F coloured.
		String diamondStr = PointsFormatter.formatPoints(diamondCount);
		String key = diamondCount + " = " + diamondStr;
		int position = key.indexOf(diamondStr);
		SpannableStringBuilder builder = new SpannableStringBuilder(key);
		builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.tip_green)), position, position + diamondStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvDimond.setText(builder);
		setDiamondDesc(isPurchased);
	}

	@Override
	protected void getExtra() {
		super.getExtra();
		// Numeric extras arrive as strings. A missing key keeps the field's default of 0, and a
		// value that fails to parse, or JSON that fails to decode, is swallowed, leaving
		// privateVideoMsg null and the screen on the extras-only path.
		if (getIntent() != null) {
			Bundle extras = getIntent().getExtras();
			if (extras.containsKey("msg")) {
				try {
					String json = extras.getString("msg");
					Gson gson = new Gson();
					privateVideoMsg = gson.fromJson(json, UMessage.class);
				} catch (Exception e) {
				}
			}
			if (extras.containsKey("diamond")) {
				try {
					String diamond = extras.getString("diamond");
					this.diamond = Integer.parseInt(diamond);
				} catch (Exception e) {
				}
			}
			if (extras.containsKey("buyed")) {
				try {
					String buyed = extras.getString("buyed");
					this.buyedState = Integer.parseInt(buyed);
				} catch (Exception e) {
				}
			}
			if (extras.containsKey("sourceType")) {
				try {
					String type = extras.getString("sourceType");
					this.sourceType = Integer.parseInt(type);
				} catch (Exception e) {
				}
			}
			if (extras.containsKey("thumbUrl")) {
				thumbUrl = extras.getString("thumbUrl");
			}
			if (extras.containsKey("videoUrl")) {
				videoUrl = extras.getString("videoUrl");
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat_private_video_info;
	}

	public void onClickApplyOrWithdraw() {
		AnchorProfile anchor = LogicVideoGameMgr.getInstance().getCurrentUser();
		// Verification is read again at click time: verified users open the diamond account page,
		// all others PageRouter.openAuthHost.
		boolean isVerified = anchor != null && anchor.isIdentityVerified();
		if (isVerified) {
			PageRouter.openDiamondAccount(2);
		} else {
			PageRouter.openAuthHost();
		}
	}

	public void onClickBack() {
		finish();
	}

	public void onClickSave() {
		String thumbUrl = this.thumbUrl;
		String videoUrl = this.videoUrl;
		if (privateVideoMsg != null) {
			UMessage.Media media = privateVideoMsg.getMedia();
			if (media != null) {
				thumbUrl = media.thumbnailUrl;
				videoUrl = media.videoUrl;
			}
		}
		// Nothing happens unless both URLs are non-empty; otherwise the album request is sent and
		// a progress dialog is shown, which onVGPhotoEvent dismisses.
		if (StringUtils.isEmpty(thumbUrl) || StringUtils.isEmpty(videoUrl)) {
			return;
		}
		LogicVGPhotoListMgr.getInstance().requestAlbumInfo(videoUrl, thumbUrl, "1");
		showProcessDialogNoMsg();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tvTitle is used right after super.onCreate, so the view binding must already be in place
		// by then.
		tvTitle.setText("");
		initVideoPlayer();
	}

	@Override
	protected boolean registerEventBus() {
		return super.registerEventBus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the receiver callback here means PrivateVideoChatLogic no longer holds or calls
		// this finished activity.
		GSYVideoManager.releaseAllVideos();
		dismissProcessDialog();
		PrivateVideoChatLogic.getInstance().setReceiverCallback(null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are forwarded so playback follows the activity's foreground state.
		GSYVideoManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GSYVideoManager.onResume();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVGPhotoEvent(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
		// Every event of this type dismisses the dialog. Only command 154 with result 0 marks the
		// video saved and records it by its original URL; any other event puts the button back to
		// its enabled save state.
		dismissProcessDialog();
		boolean save = false;
		if (event != null && event.getCommandId() == 154) {
			if (event.getResult() == 0) {
				save = true;
				if (event.video != null && event.video.originUrl != null) {
					PrivateVideoChatLogic.getInstance().updateMessageSave(event.video.originUrl);
				}
			}
		}
		updateSaveButton(save);
	}

	@Override
	public void onReceived(UMessage msg) {
		// A pushed message refreshes only the save button and the price sentence; price,
		// visibility and sourceType are not recomputed, and a null message is ignored.
		if (msg != null) {
			boolean isSaved = msg.isHasSavedPrivateVideo();
			boolean isPurchased = this.buyedState == 1;
			if (!isPurchased) {
				isPurchased = msg.isHasBuyPrivateVideo();
			}
			updateSaveButton(isSaved);
			setDiamondDesc(isPurchased);
			return;
		}
	}
}
