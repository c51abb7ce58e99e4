/*
 * Lets the user pick one of up to six report reasons and sends a report for the user ID given in
 * the launch Intent. Reasons come from LogicVideoGameMgr.getRankList; when that list isn't loaded
 * yet, onCreate requests config and the rows fill once a command 126 event with result 0 arrives.
 * Six fixed rows and checkbox images mirror the first six reasons, selectedIndex tracks the chosen
 * row, and submitting maps that index back to the reason's ID.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.request.ReportReason;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityReport extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    ImageButton btnBack;
    TextView titleText;
    TextView rightTextButton;

    /**
     * Indexes both the row views and the reason array; starting at 0 preselects the first reason.
     */
    private int selectedIndex = 0;
    /**
     * Replaced by the user_id extra; onCreate closes the screen when that key is missing.
     */
    private String userId = "0";
    private String fromSource;
    private String reportType;
    private String reportContent;

    RelativeLayout layoutReport;

    ImageView checkbox1;
    ImageView checkbox2;
    ImageView checkbox3;
    ImageView checkbox4;
    ImageView checkbox5;
    ImageView checkbox6;

    RelativeLayout llReportVew1;
    RelativeLayout llReportVew2;
    RelativeLayout llReportVew3;
    RelativeLayout llReportVew4;
    RelativeLayout llReportVew5;
    RelativeLayout llReportVew6;


    TextView tvName1;
    TextView tvName2;
    TextView tvName3;
    TextView tvName4;
    TextView tvName5;
    TextView tvName6;


    /**
     * Resets every image and then marks the one at selectedIndex; an index outside 0 to 5 leaves
     * all six unchecked.
     */
    private void refreshCheckboxes() {
        List<ImageView> checkboxes = new ArrayList<ImageView>();
        checkboxes.add(checkbox1);
        checkboxes.add(checkbox2);
        checkboxes.add(checkbox3);
        checkboxes.add(checkbox4);
        checkboxes.add(checkbox5);
        checkboxes.add(checkbox6);

        for (int i = 0; i < checkboxes.size(); i++) {
            ImageView imageView = checkboxes.get(i);
            imageView.setImageResource(R.drawable.ic_unchecked);
            if (selectedIndex == i) {
                imageView.setImageResource(R.drawable.ic_checked2);
            }
        }
    }

    /**
     * Rows past the reason count are hidden and reasons past six are never shown: with three
     * reasons, rows 1 to 3 get text and rows 4 to 6 go GONE. A null list leaves the rows untouched
     * but still refreshes the checkboxes.
     */
    private void loadReasons() {
        ReportReason[] reasons = LogicVideoGameMgr.getInstance().getRankList();

        View[] reportViews = {llReportVew1, llReportVew2, llReportVew3, llReportVew4, llReportVew5, llReportVew6};
        View[] nameViews = {tvName1, tvName2, tvName3, tvName4, tvName5, tvName6};

        if (reasons != null) {
            for (int i = 0; i < reportViews.length; i++) {
                if (i < reasons.length) {
                    reportViews[i].setVisibility(View.VISIBLE);
                    ((TextView) nameViews[i]).setText(reasons[i].getReason());
                } else {
                    reportViews[i].setVisibility(View.GONE);
                }
            }
        }
        refreshCheckboxes();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llReportVew1:
                this.selectedIndex = 0;
                refreshCheckboxes();
                break;
            case R.id.llReportVew2:
                this.selectedIndex = 1;
                refreshCheckboxes();
                break;
            case R.id.llReportVew3:
                this.selectedIndex = 2;
                refreshCheckboxes();
                break;
            case R.id.llReportVew4:
                this.selectedIndex = 3;
                refreshCheckboxes();
                break;
            case R.id.llReportVew5:
                this.selectedIndex = 4;
                refreshCheckboxes();
                break;
            case R.id.llReportVew6:
                this.selectedIndex = 5;
                refreshCheckboxes();
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.layout_report:
                // The list is read again at submit time and the index is bounds-checked against
                // it; with no list or an out-of-range index nothing is sent and no toast shows,
                // but the screen still closes.
                ReportReason[] reasons = LogicVideoGameMgr.getInstance().getRankList();
                if (reasons != null && reasons.length > this.selectedIndex && this.selectedIndex >= 0) {
                    // The reason's own ID, not the row index, goes to the request as a string.
                    String reason_id = "" + reasons[this.selectedIndex].getId();
                    LogicVideoGameMgr.getInstance().requestReport(userId, reason_id, fromSource, reportType, reportContent);
                    ToastUtils.showShort(getResources().getString(R.string.report_tip_sucess));
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleText.setText(R.string.report_video);
        rightTextButton.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("user_id")) {
            userId = bundle.getString("user_id");
            fromSource = bundle.getString("from");
            reportType = bundle.getString("type");
            reportContent = bundle.getString("content");
        } else {
            finish();
            return;
        }

        // A loaded list fills the rows at once; otherwise they stay as laid out until the config
        // event arrives.
        if (LogicVideoGameMgr.getInstance().getRankList() == null) {
            LogicVideoGameMgr.getInstance().requestConfigInfo();
        } else {
            loadReasons();
        }

    }


    /**
     * Only command 126 with a zero result fills the rows; failures and other commands leave the
     * screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        if (event != null && event.getCommandId() >= 0) {
            switch (event.getCommandId()) {
                case 126: { // 配置信息
                    if (event.getResult() == 0) {
                        loadReasons();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
