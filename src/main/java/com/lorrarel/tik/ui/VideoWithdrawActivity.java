/*
 * Withdrawal screen. onCreate inflates the pager pages, wires the amount and account inputs, and
 * fires requests through LogicVideoGameMgr and LogicVGWithDrawMgr. The answers arrive as EventBus
 * events whose handlers re-read the cached user and call refreshViews. refreshViews copies the
 * withdrawable diamonds into the amount field and recomputes the submit button. withdraw sends
 * that amount as a Google or a regular withdrawal depending on the checked radio button.
 * AppUtils.isGoogle decides whether the account field is shown and required.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.request.PriceConfigs.GameItem;
import com.lorrarel.tik.logic.request.AccountBindInfo;
import com.lorrarel.tik.logic.share.ShareProvider;
import com.lorrarel.tik.logic.videogame.LogicVGWithDrawMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.RecordAdapter;
import com.lorrarel.tik.ui.adapter.VideoUserProfileLevelAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.PointsFormatter;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现功能
 */
public class VideoWithdrawActivity extends BaseActivity {


    //提现记录
    RecyclerView recordList;
    RecordAdapter recordAdapter;


    /**
     * Amount to withdraw. refreshViews overwrites it with the full withdrawable diamonds, withdraw
     * parses it, and updateSubmitButton requires it to be non-blank.
     */
    EditText coinEdit;
    RelativeLayout accountLayout;
    /**
     * Payout account, shown and required only on Google builds. Its text is what onShareStartEvent
     * withdraws to.
     */
    EditText accountEdit;
    /**
     * Payout type: rb_google makes withdraw use requestWithdrawByGoogle, and any other choice uses
     * the regular request.
     */
    RadioGroup typeGroup;

    TextView tipText;
    Button submitButton;
    RecyclerView levelRecyclerView;
    VideoUserProfileLevelAdapter levelAdapter;


    //钻石
    TextView balanceText;
    //升级经验值
    TextView levelScoreText;
    //等级
    TextView levelText;
    TabLayout tabLayout;
    private ViewPager viewPager;

    private LayoutInflater inflater;


    /**
     * These title bar views, plus tvNum and tvEc, are assigned by
     * VideoWithdrawActivity_ViewBinding. onCreate uses them right after super.onCreate, so they
     * must already be bound by then.
     */
    ImageButton btnBack;
    TextView tvTitle;
    View titleLine;
    ImageButton btnRight;
    TextView tvRight;
    TextView tvNum;

    //主播信息
    AnchorProfile gameInfo;
    //升级信息
    GameItem levelScoreInfo;
    /**
     * Tab titles by position, read by WithdrawPagerAdapter.getPageTitle and used to clamp the
     * requested start index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pages handed to WithdrawPagerAdapter, which keeps this same list; onCreate adds only
     * withdrawView to it.
     */
    private List<View> pageViews = new ArrayList<>();

    private View recordView, levelView, withdrawView;

    TextView tvEc;


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond_wit_lis;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btnBack.setImageResource(R.mipmap.ic_back);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.library_default_font));
        tvTitle.setText("");
        titleLine.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        btnRight.setImageResource(R.mipmap.ic_title_help);



        // May be null when no user is cached yet; the check before the first refreshViews handles
        // that case.
        gameInfo = LogicVideoGameMgr.getInstance().getCurrentUser();

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout);

        inflater = LayoutInflater.from(this);


        recordView = inflater.inflate(R.layout.item_pager_diamond_record_layout, null);
        //绑定视图
        recordList = recordView.findViewById(R.id.record_list);




        // The level page reuses the record_list id, so the lookups that follow are scoped to
        // levelView to get its own views rather than the record page's.
        levelView = inflater.inflate(R.layout.item_pager_diamond_level_layout, null);
        //绑定视图
        levelRecyclerView = levelView.findViewById(R.id.record_list);
        //钻石数量
        balanceText = levelView.findViewById(R.id.id_tv_balance);
        //等级经验值
        levelScoreText = levelView.findViewById(R.id.tv_title_points);
        //等级
        levelText = levelView.findViewById(R.id.tv_title_level);

        RelativeLayout csLevel = levelView.findViewById(R.id.cs_level);
        csLevel.setOnClickListener(new VideoWithdrawClick(this));



        // Inflated with no parent, so the page stays detached until
        // WithdrawPagerAdapter.instantiateItem adds it to the pager.
        withdrawView = inflater.inflate(R.layout.item_pager_diamond_withdraw_layout, null);
        //绑定视图
        coinEdit = withdrawView.findViewById(R.id.et_coin);
        accountLayout = withdrawView.findViewById(R.id.rl_account);
        accountEdit = withdrawView.findViewById(R.id.et_account);
        typeGroup = withdrawView.findViewById(R.id.rg_type);
        tipText = withdrawView.findViewById(R.id.tv_tip);
        coinEdit.addTextChangedListener(new VideoWithdrawTextWatcher(this));
        accountEdit.addTextChangedListener(new VideoWithdrawAccountTextWatcher(this));
        // Decides the Google-only parts here, and again in the pay-info prefill, in case 116 and
        // in updateSubmitButton.
        boolean isGoogle = AppUtils.isGoogle();
        if (isGoogle) {
            accountLayout.setVisibility(View.VISIBLE);
            typeGroup.setOnCheckedChangeListener(new VideoWithdrawRadioListener(this));
            tipText.setText(R.string.withdraw_expandable_question_9);
        } else {
            accountLayout.setVisibility(View.GONE);
            tipText.setText(R.string.withdraw_expandable_question_8);
        }

        withdrawView.findViewById(R.id.tv_wit_record).setOnClickListener(new VideoWithdrawRecordClick(this));



        submitButton = withdrawView.findViewById(R.id.id_btn_commit);
        // Runs before any amount is filled in, so with empty fields the button starts disabled
        // until refreshViews writes the amount.
        updateSubmitButton();
        submitButton.setOnClickListener(new WithdrawClickListener(this));

        pageViews.add(withdrawView);

        titles.add(getResources().getString(R.string.alipay_withdraw_page));
        titles.add(getResources().getString(R.string.gold_coin_page_level_activity));



        WithdrawPagerAdapter adapter = new WithdrawPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, each titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new WithdrawTabSelectedListener(this));

        // The start index comes as a string extra and is clamped to the last title. For example,
        // "5" with two titles becomes 1, and a negative index leaves the pager on its default
        // page.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("index")) {
            int index = Integer.parseInt(bundle.getString("index"));
            if (index >= titles.size()) {
                index = titles.size() - 1;
            }
            if (index >= 0) {
                viewPager.setCurrentItem(index);
            }
        }



        //提现记录
        recordList.setLayoutManager(new CustomLinearLayoutManager(this));
        recordAdapter = new RecordAdapter();
        recordList.setAdapter(recordAdapter);
        //级别中心
        levelRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        levelAdapter = new VideoUserProfileLevelAdapter(gameInfo);
        levelRecyclerView.setAdapter(levelAdapter);




        LogicVideoGameMgr.getInstance().queryLevelList();
        LogicVideoGameMgr.getInstance().queryPlayerInfo();

        // Without a cached user, refreshViews would just return, so the user is requested instead.
        // Command 81 later re-reads the user and refreshes.
        if (gameInfo != null) {
            refreshViews();
        } else {
            LogicVideoGameMgr.getInstance().requestCurrentUser();
        }


        LogicVGWithDrawMgr.getInstance().requestWithdrawRecords();
        // Prefills the payout account, using the same steps as case 116 in onVideoGameMgrEvent, so
        // keep both in step. Google builds select PayPal and fill its account if set; otherwise
        // they switch to rb_google with the email account. Non-Google builds leave the fields
        // untouched.
        AccountBindInfo payInfo = LogicVideoGameMgr.getInstance().getPayInfo();
        if (payInfo == null) {
            LogicVideoGameMgr.getInstance().queryBindAccount();
        } else {
            if (isGoogle) {
                typeGroup.check(R.id.rb_paypal);
                if (!StringUtils.isEmpty(payInfo.getPaypalAccount())) {
                    accountEdit.setText(payInfo.getPaypalAccount());
                } else if (!StringUtils.isEmpty(payInfo.getEmailAccount())) {
                    typeGroup.check(R.id.rb_google);
                    accountEdit.setText(payInfo.getEmailAccount());
                }
            }
        }
    }

    public void onBack() {
        finish();
    }

    public void btnRightOnClick() {
        PageRouter.openWeb(ServerUrls.withdrawHelpUrl);
    }

    /**
     * Runs on the main thread. An event with an empty account is ignored; otherwise the current
     * amount is withdrawn to the account the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPaypalEvent(ActivityBindPaypal.BindPaypalEvent event) {
        if (event != null && !StringUtils.isEmpty(event.getAccount())) {
            withdraw(event.getAccount());
        }
    }

    /**
     * After the base handling, a failed share (non-zero state) only shows a toast, with its own
     * message for error code 2000. A successful share withdraws to the account typed in
     * accountEdit.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStartEvent(ShareProvider.PlatformResultEvent event) {
        super.onShareStartEvent(event);
        if (event == null) {
            return;
        }
        if (event.getState() != 0) {
            if (event.getErrorCode() == 2000) {
                ToastUtils.showLongRes(R.string.share_video_failed_tip_1);
            } else {
                ToastUtils.showLongRes(R.string.share_failed_tip);
            }
        } else {
            withdraw(accountEdit.getText().toString());
        }
    }


    /**
     * With no thread mode given, this runs on the posting thread. Only command 171 refreshes the
     * record list; other ids are ignored.
     */
    @Subscribe
    public void onRecvRecordList(LogicVGWithDrawMgr.VGWithDrawEvent event) {

        switch (event.getCommandId()) {
            case 171:
                recordAdapter.notifyDataSetChanged();
                break;
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");

        if (event == null) {
            return;
        }
        if (event.getCommandId() < 0) {
            return;
        }
        switch (event.getCommandId()) {
            // Case 81 re-reads the cached user before refreshing, while most other cases refresh
            // only when the result is 0.
            case 81:
                gameInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
                refreshViews();
                break;
            case 110:
            case 117:
            case 122:
                if (event.getResult() == 0) {
                    refreshViews();
                }
                break;
            case 111://刷新等级信息
                if (event.getResult() == 0) {
                    if (event.getExtra() != null) {
                        //等级信息
                        levelScoreInfo = (GameItem) event.getData();
                        // refreshViews then shows the stored level score through getLeveScoreDesc.
                        refreshViews();
                    }
                }
                break;
            case 112:
                if (event.getResult() == 0 && event.getExtra() != null) {
                    GameItem[] levels = (GameItem[]) event.getData();
                    // An empty or missing array keeps the levels the adapter already has.
                    if (!ArrayUtils.isEmptyArray(levels)) {
                        levelAdapter.setLevels(levels);
                    }
                }
                break;
            case 118:
            case 119:
                refreshViews();
                break;
            case 116:
                // Same prefill as the bound-account branch in onCreate, followed by a refresh.
                AccountBindInfo payInfo = LogicVideoGameMgr.getInstance().getPayInfo();
                if (AppUtils.isGoogle()) {
                    typeGroup.check(R.id.rb_paypal);
                    if (!StringUtils.isEmpty(payInfo.getPaypalAccount())) {
                        accountEdit.setText(payInfo.getPaypalAccount());
                    } else if (!StringUtils.isEmpty(payInfo.getEmailAccount())) {
                        typeGroup.check(R.id.rb_google);
                        accountEdit.setText(payInfo.getEmailAccount());
                    }
                }
                refreshViews();
                break;
            default:
                break;
        }
    }


    private void refreshViews() {
        // Always re-reads the user, so a refresh shows the latest cached values, and it does
        // nothing until a user exists.
        gameInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (gameInfo == null) {
            return;
        }
        tvNum.setText("" + gameInfo.getWithdrawDiamond());
        // Resets the amount to the full withdrawable diamonds, replacing anything typed, so every
        // refresh proposes withdrawing everything.
        coinEdit.setText("" + gameInfo.getWithdrawDiamond());

        balanceText.setText(new StringBuilder().append(gameInfo.getDiamondCount()).append(gameInfo.getDiamondUnit()));

        if (levelAdapter != null) {
            levelAdapter.setUserProfile(gameInfo);
        }

        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
        }


        // Overwrites the balance set above, so the shown text is the count followed by the
        // diamond_name string, e.g. 120 and that name, rather than getDiamondUnit.
        balanceText.setText(new StringBuilder().append(gameInfo.getDiamondCount()).append(ResourceUtils.getStringById(R.string.diamond_name)));
        levelText.setText("LV." + gameInfo.getLevel());

        // Left unchanged until case 111 has stored level info.
        if (levelScoreInfo != null) {
            levelScoreText.setText(levelScoreInfo.getLeveScoreDesc());
        }
        String s = formatEc(gameInfo.getWithdrawDiamond());
        tvEc.setText(s);
        // Comes last because the amount field was just rewritten.
        updateSubmitButton();
    }

    /**
     * Prefixes the PointsFormatter result with "= "; the result is shown in tvEc next to the
     * withdrawable diamonds.
     */
    private String formatEc(int diamond) {
        return "= " + PointsFormatter.formatPoints(diamond);
    }


    /**
     * Enabled only when the amount is non-blank and, on Google builds, the account is non-blank.
     */
    final void updateSubmitButton() {
        // Example: a non-Google build with amount "50" enables the button whatever the account
        // holds, while a Google build also needs a non-blank account.
        if (!StringUtils.isBlank(coinEdit.getText().toString()) && (!AppUtils.isGoogle() || !StringUtils.isBlank(accountEdit.getText().toString()))) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Withdraws the whole withdrawable amount to the given account, ignoring the amount field and
     * the radio group and always using the regular request. Does nothing without a cached user.
     */
    final void withdrawAllDiamonds(String account) {
        this.gameInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (gameInfo == null) {
            return;
        }
        int v = this.gameInfo.getWithdrawDiamond();
        int count = v;
        LogicVideoGameMgr.getInstance().requestWithdraw(count, account);

    }

    private void withdraw(String s) {
        int diamond;
        // An empty or non-numeric amount such as "12a" is passed on as -1 rather than stopping the
        // request.
        try {
            diamond = Integer.parseInt(coinEdit.getText().toString());
        } catch (Exception e) {
            diamond = -1;
        }
        // With no button checked the id is -1, which also takes the regular path.
        boolean google = typeGroup.getCheckedRadioButtonId() == R.id.rb_google;
        if (google) {
            LogicVideoGameMgr.getInstance().requestWithdrawByGoogle(diamond, s);
        } else {
            LogicVideoGameMgr.getInstance().requestWithdraw(diamond, s);
        }
    }

    @Override
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Serves fixed views from the list. instantiateItem adds the page view itself and returns it
     * as the key, so isViewFromObject compares by identity. destroyItem must remove the view,
     * because a view can have only one parent when it is added again.
     */
    class WithdrawPagerAdapter extends PagerAdapter {

        private List<View> views;

        public WithdrawPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer titles list by position, so it needs an entry for every page.
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }
}
