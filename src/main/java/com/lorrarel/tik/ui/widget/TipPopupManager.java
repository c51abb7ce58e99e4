/*
 * Shows short tip banners one at a time in a popup at the top of the current activity.
 * enqueueMessage builds a TipMessage with a fresh id, appends it to messageQueue, and posts to a
 * QueueHandler on the main looper when nothing is showing. The handler calls showMessage for the
 * queue head and later dismissMessage, which removes that head and asks for the next one.
 * messageQueue, showing and currentId are package-private so QueueHandler can read and change
 * them. The popup views are built once and reused.
 */
package com.lorrarel.tik.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrarel.tik.R;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.model.TipMessage;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.RandomDrawableUtils;
import com.lorrarel.tik.util.StringUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class TipPopupManager {
    private static TipPopupManager INSTANCE = new TipPopupManager();
    private PopupWindow mPopupWindow;
    private ImageView avatarView;
    private View contentView;
    private ImageView iconView;
    private TextView msgTV;
    /**
     * Index 0 holds the message being shown or waiting to be shown, and dismissMessage is the only
     * place entries are removed.
     */
    ArrayList<TipMessage> messageQueue = new ArrayList<>();
    private Handler pHandler = new QueueHandler(this, Looper.getMainLooper());
    //the message is showing, if yes, new message will be enqueued.
    boolean showing = false;
    /**
     * Id of the message the handler last showed, or -1 once the queue has drained.
     */
    int currentId = -1;
    private int nextId = 0;
    private SoundPool sPool;
    private TextView titleTV;

    public static TipPopupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the pool once with two streams of legacy type 3 (music); the pre-21 constructor uses
     * the same values. Every call loads the tip sound again, and SoundLoadListener plays it when
     * loading completes.
     */
    private void prepareSound() {
        if (this.sPool == null) {
            if (Build.VERSION.SDK_INT >= 21) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(2);
                AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                attributesBuilder.setLegacyStreamType(3);
                builder.setAudioAttributes(attributesBuilder.build());
                this.sPool = builder.build();
            } else {
                this.sPool = new SoundPool(2, 3, 5);
            }
        }

        this.sPool.load(TIKChatApp.getAppContext(), R.raw.tip_sound, 1);
        //play once loading completes
        this.sPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    public boolean isShowing() {
        return this.showing;
    }

    public void showInfo() {
        Context c = TIKChatApp.getAppContext();
        // Both helpers use type 0 or 1 only to choose the icon, since enqueueMessage stores
        // message type 2 regardless.
        enqueueMessage(0, c.getString(R.string.tip_new_call),
                TIKChatApp.getAppContext().getString(R.string.tip_new_message));
    }

    public void showError() {
        Context c = TIKChatApp.getAppContext();
        enqueueMessage(1, c.getString(R.string.tip_new_gift),
                TIKChatApp.getAppContext().getString(R.string.tip_new_message_title));
    }

    /**
     * Any type other than 0 picks the second icon. Only an enqueue into an idle manager posts to
     * the handler; later ones wait, because the handler keeps draining the queue.
     */
    public void enqueueMessage(int type, String title, String msg) {
        TipMessage tipMessage = new TipMessage();
        tipMessage.setTitle(title);
        tipMessage.setMessage(msg);
        tipMessage.setMsgType(2);
        int iconId;
        if (type == 0) {
            iconId = R.drawable.ic_icon_id_2;
        } else {
            iconId = R.drawable.ic_icon_id;
        }

        tipMessage.setIcon(iconId);
        // The id comes from a counter that grows with every enqueue, so no two messages share one.
        tipMessage.setId(this.nextId++);
        this.messageQueue.add(tipMessage);
        if (!this.showing) {
            this.showing = true;
            this.pHandler.sendEmptyMessage(0);
        }

    }

    /**
     * The first call inflates the layout and creates a full-width (MATCH_PARENT, -1) popup 60 dp
     * tall. Later calls only rebind text, colors and images.
     */
    boolean showMessage(TipMessage tipMsg) {
        if (this.mPopupWindow == null) {
            this.contentView = LayoutInflater.from(TIKChatApp.getAppContext()).inflate(R.layout.layout_tip_popup, (ViewGroup) null);
            this.titleTV = this.contentView.findViewById(R.id.title);
            this.msgTV = this.contentView.findViewById(R.id.message);
            this.avatarView = this.contentView.findViewById(R.id.avatarView);
            this.iconView = this.contentView.findViewById(R.id.iconView);
            this.mPopupWindow = new PopupWindow(this.contentView, -1, DisplayUtils.dpToPx(60.0F));
        }

        this.mPopupWindow.setAnimationStyle(R.style.TipPopupAnimation);
        this.titleTV.setText(tipMsg.getTitle());
        this.msgTV.setText(tipMsg.getMessage());

        // set the background from the popup

        if (tipMsg.getMsgType() != 2) {
            // Types other than 2 show an avatar: a fixed image for groups, a random drawable when
            // there is no head URL, or else the URL loaded through GlideUtils. Messages from
            // enqueueMessage are type 2 and show their icon instead.
            contentView.setBackgroundColor(TIKChatApp.getAppContext().getResources().getColor(R.color.tip_bg_call));
            iconView.setVisibility(View.INVISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            if (tipMsg.isGroup()) {
                avatarView.setImageResource(R.drawable.ic_avatar_view);
            } else {
                if (StringUtils.isEmpty(tipMsg.getHeadUrl())) {
                    avatarView.setImageResource(RandomDrawableUtils.getDrawableFor(null));
                } else {
                    GlideUtils.getInstance().displayImageWithOptions(avatarView, tipMsg.getHeadUrl());
                }
            }

        } else {
            contentView.setBackgroundColor(TIKChatApp.getAppContext().getResources().getColor(R.color.tip_bg_message));
            iconView.setImageResource( tipMsg.getIcon());
            avatarView.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.VISIBLE);
        }

        // Returns false only when an exception is thrown here, which makes the handler retry after
        // 100 ms. With no activity, or a finishing one, it returns true without showing anything,
        // so the 3 s dismissal is still scheduled.
        Activity activity = PageRouter.getInstance().getActivity();
        if (activity != null) {
            //check if the activity is finishing
            try {
                if (!activity.isFinishing()) {
                    SoftReference <View> softView =
                            new SoftReference <> (activity.getWindow().getDecorView());
                    if (softView.get() != null) {
                        // If the popup is already up, the new text replaces the old in place. A
                        // sound plays only on a fresh show, and only for types 0 and 1.
                        if (!this.mPopupWindow.isShowing()) {
                            this.mPopupWindow.showAtLocation(softView.get(), Gravity.TOP,
                                    0, DisplayUtils.getStatusBarHeight( activity));

                            if (tipMsg.getMsgType() == 0) {
                                //play a local notification sound
                                prepareSound();
                            } else if (tipMsg.getMsgType() == 1) {
                                prepareSound();
                            }
                        }
                        return true;
                    }

                }
            } catch (Exception e) {
              return false;
            }
        }
      return true;
    }

    /**
     * Removes the head only when its id matches, so a late dismissal for a message that is no
     * longer first changes nothing. The handler is posted to in every case, which shows the next
     * message or clears the showing state.
     */
    public void dismissMessage(int id) {
        if (this.messageQueue.size() > 0) {
            if (this.messageQueue.get(0).getId() == id) {
                this.messageQueue.remove(0);
                this.mPopupWindow.dismiss();
            }
        }
        this.pHandler.sendEmptyMessage(0);
    }

    public int getCurrentId() {
        return this.currentId;
    }
}
