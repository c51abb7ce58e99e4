/*
 * Looks up a user by numeric id and, once found, routes to PageRouter.openScanCallChat with that
 * user. onCreate sets up the result list, restricts input to numbers and attaches a text watcher.
 * The cancel view calls onViewClicked, which in search mode sends a detail request for the typed
 * id and otherwise closes the screen. The progress dialog stays open until a LogicVideoGameMgr
 * event with command 130 arrives on the main thread. That event either routes to the found user
 * and finishes, or shows a not-found toast.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.SearchFriendAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSearchActivity extends BaseActivity {

    TextView tvCancel;
    RelativeLayout searchLayout;
    RecyclerView recyclerView;
    EditText etInput;

    SearchFriendAdapter adapter;
    /**
     * When false, the cancel view only closes the screen; when true, it runs the search.
     */
    boolean searchMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SearchFriendAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        // Number-only input matches the id that onViewClicked sends as the user id.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        etInput.setHint(R.string.video_game_search_hint);
        etInput.addTextChangedListener(new VideoSearchTextWatcher(this));
    }

    @Override
    protected boolean registerEventBus() {
        // Opts in to EventBus registration, which the subscriber below depends on.
        return true;
    }

    public void onViewClicked() {
        if (searchMode) {
            String userId = etInput.getText().toString();
            // An empty box sends nothing and gives no feedback.
            if (userId != null && userId.length() > 0) {
                // Searching for one's own id shows an error toast and sends no request.
                if (!TIKChatApp.getInstance().isCurrentUser(userId)) {
                    showProcessDialogNoMsg();
                    LogicVideoGameMgr.getInstance().requestUserDetail(userId);
                } else {
                    ToastUtils.showShortRes(R.string.video_game_search_error_self);
                }
            }
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        // Null events and negative command ids are dropped before the switch.
        if (event == null || event.getCommandId() < 0) {
            return;
        }
        switch (event.getCommandId()) {
            case 130:
                dismissProcessDialog();
                // Both a null payload and a null profile end in the same not-found toast; on
                // success the screen finishes after routing.
                if (event.getData() != null) {
                    AnchorProfile model = (AnchorProfile) event.getData();
                    if (model != null) {
                        PageRouter.openScanCallChat(model.getUid());
                        finish();
                    } else {
                        ToastUtils.showLongRes(R.string.user_not_exists);
                    }
                } else {
                    ToastUtils.showLongRes(R.string.user_not_exists);
                }
                break;
        }
    }
}
