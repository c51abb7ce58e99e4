/*
 * Shows the current user's level page: price per game, level label, a progress bar and a
 * RecyclerView list of levels. onCreate sets up the adapter and asks LogicVideoGameMgr for game
 * config and card price. VideoGameMgrEvent command ids handled on the main thread store levelInfo
 * or the level array and call refreshLevelInfo. refreshLevelInfo reads the user from the manager
 * each time and shows level progress only once levelInfo is set. Tapping the price text opens a
 * price dialog; the hidden right button logs out directly.
 */
package com.lorrarel.tik.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.request.PriceConfigs;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.ui.adapter.VideoUserProfileLevelAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoUserProfileLevelActivity extends BaseActivity {
    TextView tvPerGameValue;
    ProgressBar progressBar;
    TextView tvLevelProgress;
    TextView tvLevelDesc;
    TextView tvTitle;
    TextView tvRight;
    ImageButton btnRight;
    ImageButton btnBack;
    RecyclerView recyclerView;

    VideoUserProfileLevelAdapter levelAdapter;
    /**
     * Set only by command id 111 with result 0 and non-null data. Until then it is null and
     * tvLevelProgress keeps its layout text.
     */
    PriceConfigs.GameItem levelInfo;
    AnchorProfile currentUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_game_user_profile_level;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btnBack.setImageResource(R.drawable.top_back_selector);
        tvTitle.setText("");

        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);

        currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        // The adapter starts with whatever user is cached, which may be null. refreshLevelInfo
        // later passes the manager's user in through setUserProfile.
        levelAdapter = new VideoUserProfileLevelAdapter(currentUser);
        recyclerView.setAdapter(levelAdapter);
        // Both requests are sent on every create, whether or not a user is cached.
        // onVideoGameMgrEvent reacts to ids 111, 110, 94, 81 and 112.
        LogicVideoGameMgr.getInstance().requestGameConfig();
        LogicVideoGameMgr.getInstance().requestCardPrice();
        if (currentUser != null) {
            refreshLevelInfo();
        } else {
            LogicVideoGameMgr.getInstance().ensureCurrentUser();
        }
    }

    private void refreshLevelInfo() {
        AnchorProfile userProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (userProfile == null) {
            return;
        }
        // For example, price 10 with unit "x" gives "10x". The setText further down replaces this
        // with the price followed by the rank_info string.
        tvPerGameValue.setText(new StringBuilder().append(userProfile.getPrice()).append(userProfile.getPriceUnit()));
        tvLevelDesc.setText("LV." + userProfile.getLvNum());
        if (levelAdapter != null) {
            levelAdapter.setUserProfile(userProfile);
        }
        // The two-argument animated setProgress exists only from API 24 (N), so older devices use
        // the plain call. Either way the value is a fixed 20.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            progressBar.setProgress(20, true);
        }else{
            progressBar.setProgress(20);
        }

        tvPerGameValue.setText(userProfile.getPrice() + ResourceUtils.getStringById(R.string.rank_info));

        if (levelInfo != null) {
            // An empty diamond value shows as "0", e.g. "" with a max of 500 gives "0/500", while
            // "120" gives "120/500".
            tvLevelProgress.setText((StringUtils.isEmpty(levelInfo.getDiamond()) ? "0" : levelInfo.getDiamond()) + "/" + levelInfo.getMaxDiamond());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        // Null events and negative ids are ignored. 110 and 94 refresh only on result 0, 81
        // re-reads currentUser and refreshes unconditionally, and other ids match no case.
        if (event != null && event.getCommandId() >= 0) {
            switch (event.getCommandId()) {
                case 111:
                    if (event.getResult() == 0 && event.getData() != null) {
                        // The payload is cast to a single GameItem here; any other payload type
                        // throws ClassCastException.
                        levelInfo = (PriceConfigs.GameItem) event.getDataAs();
                        refreshLevelInfo();
                    }
                    break;
                case 110:
                    if (event.getResult() == 0) {
                        refreshLevelInfo();
                    }
                    break;
                case 94:
                    if (event.getResult() == 0) {
                        refreshLevelInfo();
                    }
                    break;
                case 81:
                    currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
                    refreshLevelInfo();
                    break;
                case 112:
                    if (event.getResult() == 0 && event.getData() != null) {
                        // Here the payload is a GameItem array; an empty array leaves the
                        // adapter's levels unchanged.
                        PriceConfigs.GameItem[] levelConfig = (PriceConfigs.GameItem[]) event.getDataAs();
                        if (!ArrayUtils.isEmptyArray(levelConfig)) {
                            levelAdapter.setLevels(levelConfig);
                        }
                    }
                    break;
            }
        }
    }

    public void tvPerGameValueOnClick() {
        // Does nothing until a user is cached. Price changes come back through
        // UserProfileLevelDialogListener.
        if (currentUser == null) {
            return;
        }
        DialogFactory.showVideoGamePrice(this, currentUser, new UserProfileLevelDialogListener(this));
    }

    public void btnRightOnClick() {
        // Logout is requested and login opened at once, without waiting for a reply. btnRight is
        // hidden in onCreate.
        LogicAuth.getInstance().requestLogout();
        PageRouter.openLogin();
        finish();
    }

    public void onBack() {
        this.finish();
    }
}
