/*
 * Collects a date of birth during sign-up using three wheels for year, month and day, then hands
 * the result to the host activity. The picker is built in code and added to the inflated layout,
 * and then ButterKnife fills the view fields. One scrolling listener, built with this fragment, is
 * attached to all three wheels. On continue, the selected year must be at least 18 years before
 * the current year, and the birthday text field must not be empty. Navigation happens by posting a
 * BackEvent or a StepChangeEvent carrying the "position" argument.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.ui.ActivitySignUp;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.BackEvent;
import com.lorrarel.tik.ui.event.StepChangeEvent;
import com.lorrarel.tik.ui.widget.wheelview.WheelView;
import com.lorrarel.tik.ui.widget.wheelview.WheelListener;
import com.lorrarel.tik.ui.widget.wheelview.adapters.NumericWheelAdapter;
import com.lorrarel.tik.util.KeyboardUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.Calendar;

public class FragmentBirthday extends BaseFragment {
    ImageButton btnBack;
    WheelView month;
    WheelView day;
    WheelView year;
    TextView tvBirthdayName;
    EditText etBirthday;
    RelativeLayout rlBirthday;
    TextView tvErrorInfo;
    Button btnContinue;
    RelativeLayout lodingView;
    /**
     * These seed the picker. defaultMonth is 0-based, so 0 becomes month 1 when it is passed to
     * refreshDays. The year and day values are real calendar numbers.
     */
    private int defaultYear = 1996;
    private int defaultMonth = 0;
    private int defaultDay = 1;
    /**
     * One listener instance serves all three wheels. It receives this fragment so that it can
     * reach back into the fragment's state.
     */
    WheelListener wheelChangeListener = new BirthdayWheelListener(this);

    /**
     * Replaces the day wheel's adapter with the range 1..daymax, padded to two digits. For
     * example, (1996, 2) gives 01..29. The month must be 1-based. The day wheel's current index is
     * left unchanged, even when the new range is shorter.
     */
    void refreshDays(int year, int month) {
        int daymax = getDaysInMonth(year , month );
        NumericWheelAdapter adapter3 = new NumericWheelAdapter(getContext(), 1, daymax, "%02d");
        adapter3.setLabel("");
        day.setViewAdapter(adapter3);
    }

    /**
     * The position stored here is read back by both onClick branches, so the fragment must be
     * created through this factory or getArguments() will be null.
     */
    public static FragmentBirthday newInstance(int position) {
        FragmentBirthday register = new FragmentBirthday();
        Bundle args = new Bundle();
        args.putInt("position", position);
        register.setArguments(args);
        return register;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                BackEvent event = new BackEvent();
                event.position = getArguments().getInt("position");
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                break;
            case R.id.btnContinue:
                AnalyticsMgr.getInstance().logEvent(getActivity(), "注册生日设置确认");          
                int currentyear = Calendar.getInstance().get(Calendar.YEAR);
                // The year adapter starts at 1950, so row index + 1950 is the chosen year. With a
                // current year Y, any year later than Y - 18 is rejected. Only the year is
                // compared, so month and day play no part.
                if (( year.getCurrentItem()+1950) > (currentyear - 18 )) {
                    tvErrorInfo.setVisibility(View.VISIBLE);
                    tvErrorInfo.setText(getResources().getString(R.string.birthday_error));
                    return;
                }
                tvErrorInfo.setVisibility(View.GONE);

                String birtdaystr = etBirthday.getText().toString();
                // Empty text ends the click silently, with no error shown and no step posted.
                if (StringUtils.isEmpty(birtdaystr))
                    return;
                KeyboardUtils.hideKeyboard(etBirthday, getActivity() );
                // Removes every hyphen. For example, "1996-01-01" becomes "19960101" before it is
                // stored.
                birtdaystr = birtdaystr.replaceAll("\\-", "");

                // The birthday is set on the host before the step event is posted. The cast
                // requires the host to be an ActivitySignUp, otherwise it throws
                // ClassCastException.
                StepChangeEvent stepChangeEvent = new StepChangeEvent();
                stepChangeEvent.step = getArguments().getInt("position");
                ((ActivitySignUp) getActivity()).setBirthday(birtdaystr);
                org.greenrobot.eventbus.EventBus.getDefault().post(stepChangeEvent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birthday, container, false);
        RelativeLayout layout = view.findViewById(R.id.layout);
        // The picker must be in the tree before ButterKnife.bind, because the binding requires the
        // year, month and day ids and throws if they are missing. -1 and -2 are MATCH_PARENT for
        // width and WRAP_CONTENT for height.
        layout.addView(createPickerView(inflater), -1, -2);
        ButterKnife.bind(this, view);
        lodingView.setVisibility(View.GONE);
        return view;
    }

    @Override 
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private View createPickerView(LayoutInflater inflater) {
        int currentyear = Calendar.getInstance().get(Calendar.YEAR);
        int selectedYear = this.defaultYear;
        int currentmonth = this.defaultMonth + 1;
        int currentday = this.defaultDay;

        // Inflated with no parent, so it takes no layout params until onCreateView adds it.
        View contentView = inflater.inflate(R.layout.layout_birthday_picker, (ViewGroup)null);

        this.year = contentView.findViewById(R.id.year);
        // Years run from 1950 up to the current year inclusive. The wheel is cyclic, so scrolling
        // past the current year wraps back to 1950.
        NumericWheelAdapter adapter1 = new NumericWheelAdapter(getContext(), 1950, currentyear);
        adapter1.setLabel((String)"");
        this.year.setViewAdapter(adapter1);
        this.year.setCyclic(true);  
        this.year.addScrollingListener(this.wheelChangeListener);

        this.month = contentView.findViewById(R.id.month);
        NumericWheelAdapter adapter2 = new NumericWheelAdapter(getContext(), 1, 12, "%02d");
        adapter2.setLabel("");
        this.month.setViewAdapter(adapter2);
        this.month.setCyclic(true);
        this.month.addScrollingListener(this.wheelChangeListener);

        this.day = contentView.findViewById(R.id.day);
        // The day adapter is set before setCurrentItem below, so the day index refers to a range
        // that already exists. With the defaults this is (1996, 1), which gives 31 days.
        refreshDays(selectedYear, currentmonth);
        this.day.addScrollingListener(this.wheelChangeListener);
        this.day.setCyclic(true);

        this.year.setVisibleItems(7);
        this.month.setVisibleItems(7);
        this.day.setVisibleItems(7);

        // Indices are offsets from each adapter's first value. With the defaults: year 1996 - 1950
        // = 46, month 1 - 1 = 0, and day 1 - 1 = 0.
        this.year.setCurrentItem(selectedYear - 1950);
        this.month.setCurrentItem(currentmonth - 1);
        this.day.setCurrentItem(currentday - 1);
        return contentView;
    }

    /**
     * Number of days in the given month; month is 1-based.
     */
    private int getDaysInMonth(int year, int month) {
        // Any year divisible by 4 counts as leap here. For example, 1996 gives February 29 days
        // and 1997 gives 28.
        boolean isLeapYear = year % 4 == 0;

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 4:
            case 6:
            case 9:
            case 11:
                return 30;

            case 2:
                return isLeapYear ? 29 : 28;

            // Any month outside 1..12 falls back to 30 days.
            default:
                return 30;
        }
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }
}
