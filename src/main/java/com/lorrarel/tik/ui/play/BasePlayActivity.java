/*
 * Base screen for stepping through a list of UMessage items, showing a "current/total" counter
 * over the content. onCreate inflates and binds the views, sets up the counter, reads the required
 * "id" extra and then calls the getData and initView hooks; getData, onNext, onPrev and updateList
 * do little or nothing here and are meant to be overridden. While the activity is resumed it
 * listens on the default EventBus: chat-manager events feed updateList or the total, named events
 * drive onPrev/onNext, and a mark-read event flags a matching message. whenNext and whenPrev
 * broadcast that a step happened.
 */
package com.lorrarel.tik.ui.play;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.event.ChatMgrEvent;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.ui.SlotNumView;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.BasePlayActivityEvent;
import com.lorrarel.tik.ui.event.NamedEvent;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasePlayActivity extends BaseActivity {
    public ImageView ivClose;
    public SlotNumView tvCurrent;
    public TextView tvTotal;

    public boolean isPlayLast;
    public boolean isLoading;
    /**
     * Zero-based index into uMessageList; the counter shows it plus one.
     */
    public int currPosition = 0;
    public int page = 0;
    public String id;
    public int startFromDB = 0;
    public List<UMessage> uMessageList = new ArrayList<>();
    /**
     * Mirrors uMessageList.size() after initView, but an event of type 12 can replace it with a
     * count from the event.
     */
    public int total = 0;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // Template text view handed to the counter: 23sp white text, vertically centred,
        // wrap-content width and a 30dp height converted to pixels.
        TextView tmpView = new TextView(this);
        tmpView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        tmpView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtils.dpToPx(30));
        tmpView.setGravity(Gravity.CENTER_VERTICAL);
        tmpView.setLayoutParams(mParams);
        tvCurrent.setWay(2);
        tvCurrent.setTextView(tmpView);
        // Extras are read first so id and currPosition are set before getData and initView use
        // them.
        getExtra();
        getData(true);
        initView(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_play;
    }

    @Override
    public void getExtra() {
        Bundle bundle = getIntent().getExtras();
        // The "id" extra is required; without a bundle or that key the screen closes at once.
        if (bundle == null ||!bundle.containsKey("id")) {
            finish();
            return;
        }
        if (bundle.containsKey("position")) {
            // The position arrives as a String and is parsed; for example "3" gives currPosition
            // 3, which the counter shows as 4.
            currPosition = Integer.parseInt(bundle.getString("position"));
        }
        id = bundle.getString("id");
        if (StringUtils.isEmpty(id)) {
            finish();
        }

    }

    public void getData(boolean isFirst) {
    }

    public UMessage getCurrUMessage() {
        // Returns null for an empty list or a position past the end; for example, with 3 items and
        // currPosition 3 the result is null.
        return !ListUtils.isEmpty(uMessageList) && currPosition < uMessageList.size() ? uMessageList.get(currPosition) : null;
    }

    public UMessage.Media getCurrUMessageMedia() {
        UMessage tmpPM = getCurrUMessage();
        // Takes only the first media entry of the current message.
        return tmpPM != null ? tmpPM.getMedias()[0] : null;
    }

    public void initView(boolean isFirst) {
        total = uMessageList.size();
        // With no items both counter views are hidden; for example, 5 items at currPosition 2 show
        // "/5" and 3.
        if (total <= 0) {
            tvTotal.setVisibility(View.GONE);
            tvCurrent.setVisibility(View.GONE);
        } else {
            tvTotal.setVisibility(View.VISIBLE);
            tvCurrent.setVisibility(View.VISIBLE);
            tvTotal.setText("/" + total);
            int index = currPosition + 1;
            tvCurrent.setNum(index);
        }
    }

    public int getListSize() {
        return !ListUtils.isEmpty(uMessageList) ? uMessageList.size() : 0;
    }

    public void updateList(List<UMessage> datas) {
        // The base version only clears the loading flag and ignores datas.
        isLoading = false;
    }

    public void reCreate() {
        // Reloads and redraws using the id and position already held, without reading the extras
        // again.
        getData(true);
        initView(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!registerEventBus()) {
            return;
        }
        // EventBus rejects a second registration of the same subscriber, so the isRegistered check
        // keeps repeated resumes from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!registerEventBus()) {
            return;
        }
        // Unregistering on pause means events posted while the screen is in the background are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Delivered on the main thread so it can update the counter views directly; a null event or a
     * type of zero or less is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMgrEventRecived(ChatMgrEvent evt) {
        if (evt == null) {
            return;
        }
        if (evt.type <= 0) {
            return;
        }
        switch (evt.type) {
            // Types 10, 9 and 8 are each logged under their own tag and all hand evt.newMsgs to
            // updateList.
            case 10:
                ULog.logSimple("CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_ALL_LIST");
                updateList( evt.newMsgs);
                break;
            case 9:
                ULog.logSimple("CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_RECIVE_LIST");
                updateList( evt.newMsgs);
                break;
            case 8:
                ULog.logSimple("CHAT_MESSAGE_TYPE_LOAD_DB_CHAT_SEND_LIST");
                updateList( evt.newMsgs);
                break;
            case 12:
                // Type 12 replaces total and the "/N" text with evt.count but leaves the current
                // index unchanged.
                total = evt.count;
                tvTotal.setText("/" + evt.count);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFragmentEventRecived(NamedEvent evt) {

        if (evt == null || StringUtils.isEmpty(evt.name)) {
            return;
        }
        // Only the two show-prev and show-next names act; any other name is ignored.
        switch (evt.name) {
            case "EVENT_TYPE_SHOW_CHAT_PREV":
                onPrev();
                break;
            case "EVENT_TYPE_SHOW_CHAT_NEXT":
                onNext();
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBasePlayActivityEventRecived(BasePlayActivityEvent evt) {
        if (evt == null || StringUtils.isEmpty(evt.key)) {
            return;
        }
        switch (evt.key) {
            case "EVENT_TYPE_REFRESH_DATA_LIST_MARK_READED":
                // The event value is cast to UMessage, and only the first non-null entry that is
                // equal by equal() is marked as read.
                UMessage model = (UMessage) evt.value;
                for (int i = 0; i < uMessageList.size(); i++) {
                    if (uMessageList.get(i) == null) {
                        continue;
                    }
                    if (uMessageList.get(i).equal(model)) {
                        uMessageList.get(i).setReaded(true);
                        break;
                    }
                }
                break;


            default:
                break;
        }

    }

    public void onNext() {
    }

    public void onPrev() {
    }

    public void whenNext() {
        // Announces on the bus that a step to the next item has happened, separate from the
        // request events handled above.
        NamedEvent evt = new NamedEvent("EVENT_TYPE_WHEN_CHAT_NEXT");
        EventBus.getDefault().post(evt);
    }

    public void whenPrev() {
        NamedEvent evt = new NamedEvent("EVENT_TYPE_WHEN_CHAT_PREV");
        EventBus.getDefault().post(evt);
    }
}
