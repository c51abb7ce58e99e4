/*
 * Lets the user pick a birth date on three wheels and submit it through the user-info manager:
 * year runs from 1950 to the current year, then month and day. The shared wheel listener keeps the
 * day wheel sized to the chosen month, and when the day wheel turns it writes a "YYYY-MM-DD"
 * string into the read-only text box. The save tab checks the age by year, strips the dashes and
 * sends the eight-digit form with the user id. A manager event with command 23 and result 0 posts
 * a PopEditEvent tagged with the fragment's type argument, which cancel also posts at once. Stored
 * birthdays are read back as "YYYYMMDD" to position the wheels.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.event.PopEditEvent;
import com.lorrarel.tik.ui.widget.wheelview.OnWheelChangedListener;
import com.lorrarel.tik.ui.widget.wheelview.WheelView;
import com.lorrarel.tik.ui.widget.wheelview.adapters.NumericWheelAdapter;
import com.lorrarel.tik.util.KeyboardUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.Locale;

public class PopBirthdayFragment extends ButtonTabFragment {

    /**
     * Starting wheel position when no stored birthday overrides it. Only createPickerView reads
     * these; defaultMonthIndex 0 becomes month 1 and defaultDay 1 becomes day item 0.
     */
    private int defaultYear = 1996; // default selected year
    private int defaultMonthIndex = 0; // default selected month, 0-based
    private int defaultDay = 1; // default selected day

    // 滚轮  日 月 年
    WheelView day;
    /**
     * Wheel item indexes are offsets. Year index i means 1950 + i, while month and day index i
     * mean i + 1. Every read and write in this class applies these offsets.
     */
    WheelView month;
    WheelView year;

    // 顶部主标题和输入框
    TextView tvBirthdayName;
    /**
     * Disabled in onCreateView, so only code changes its text: first the stored birthday at
     * creation, then the dashed date the day wheel writes.
     */
    EditText etBirthday;
    RelativeLayout rlBirthday;
    TextView tvErrorInfo;
    /**
     * Shown while a birthday change is in flight, and hidden by the next manager event of any
     * command.
     */
    RelativeLayout lodingView;


    @Override
    protected void onFirstTabClick(View v) {
        KeyboardUtils.hideSoftInput(etBirthday, getActivity());
        // Cancel posts the same PopEditEvent as a successful save, with its type taken from the
        // FRAGMENT_TYPE_KEY argument, so getArguments() must be set by then.
        PopEditEvent event = new PopEditEvent();
        event.type = getArguments().getInt(FRAGMENT_TYPE_KEY);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onSecondTabClick(View v) {
        // 判断是否已经成年  完成保存
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Only years are compared; month and day never matter. With the year wheel at index i,
        // saving is refused when 1950 + i is later than the current year minus 18. For example,
        // index 50 (year 2000) passes only when 2000 is at most the current year minus 18.
        if (this.year.getCurrentItem() + 1950 > (year - 18)) {
            tvErrorInfo.setVisibility(View.VISIBLE);
            tvErrorInfo.setText(getResources().getString(R.string.pnf_not_have_18_err));
            return;
        } else {
            tvErrorInfo.setVisibility(View.GONE);
        }

        // 当前内容为空
        String birth = etBirthday.getText().toString();
        // The text is empty when neither a stored birthday nor a day-wheel move has filled it.
        // Saving then does nothing, even though the age check passed.
        if (StringUtils.isEmpty(birth)) {
            return;
        }

        KeyboardUtils.hideSoftInput(etBirthday, getActivity());

        // 请求修改
        birth = birth.replaceAll("\\-", "");
        // Dashes are removed so "1996-03-15" is sent as "19960315", the form restoreSavedBirthday
        // parses. A profile is needed for the user id; without one no request is made and the
        // loading view stays hidden.
        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (profile != null) {
            lodingView.setVisibility(View.VISIBLE);
            LogicVGUserInfoMgr.getInstance().modifyBirthday(birth, profile.getUId());
        }
    }

    /**
     * One listener serves all three wheels and tells them apart by identity. Year and month
     * changes rebuild the day wheel for the new month length. Only the day branch writes
     * etBirthday.
     */
    OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {

            if (wheel == PopBirthdayFragment.this.year) {
                populateDays(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);

            } else if (wheel == PopBirthdayFragment.this.month) {

                populateDays(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);

            } else if (wheel == PopBirthdayFragment.this.day) {
                int startYear = 1950;
                int birthyear = PopBirthdayFragment.this.year.getCurrentItem() + startYear;
                int birthmonth = PopBirthdayFragment.this.month.getCurrentItem() + 1;
                int birthday = PopBirthdayFragment.this.day.getCurrentItem() + 1;
                // Locale.US keeps the zero-padded digits ASCII whatever the device locale. For
                // example, year index 46, month index 2 and day index 14 give "1996-03-15".
                String birthdate = String.format(Locale.US, "%04d", birthyear) + "-"
                        + String.format(Locale.US, "%02d", birthmonth) + "-"
                        + String.format(Locale.US, "%02d", birthday);
                etBirthday.setText(birthdate);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootV = super.onCreateView(inflater, container, savedInstanceState);
        View first = inflater.inflate(R.layout.pop_edit_input_fragment, null);
        // -1 is MATCH_PARENT for both width and height; the picker below uses -1 and -2, that is
        // MATCH_PARENT width and WRAP_CONTENT height.
        layoutFirst.addView(first, -1, -1);
        View second = createPickerView(inflater);
        layoutSecond.addView(second, -1, -2);
        // Binding runs after both inflated layouts are added, because it requires every id, the
        // wheel ids included, to be found under rootV.
        ButterKnife.bind(this, rootV);

        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (profile != null) {
            // The stored value is shown exactly as stored, in the undashed form
            // restoreSavedBirthday parses, until the day wheel rewrites it with dashes.
            String pauseBirth = profile.getBirthday();
            if (!StringUtils.isEmpty(pauseBirth)) {
                etBirthday.setText(pauseBirth);
            }
        }

        // 底栏相关
        lodingView.setVisibility(View.GONE);
        // restoreSavedBirthday comes after createPickerView because it moves wheels that exist
        // only once the picker is inflated.
        etBirthday.setEnabled(false);

        // 还原已经存在的
        restoreSavedBirthday();

        return rootV;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On enter, the picker layout is hidden and PopBirthdayShowRunnable is posted with a 400
        // ms delay on a Handler bound to the calling thread's looper. On exit, the layout is
        // hidden at once. The animation returned is the base class's.
        if (enter) {
            layoutSecond.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.postDelayed(new PopBirthdayShowRunnable(this), 400);
        } else {
            layoutSecond.setVisibility(View.GONE);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onLogicCallBack(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // Any manager event hides the loading view. Only command 23 with result 0 closes the
        // popup; other results leave it open with no error text.
        lodingView.setVisibility(View.GONE);
        if (event.getCommandId() == 23) {
            if (event.getResult() == 0) {
                PopEditEvent editEvent = new PopEditEvent();
                editEvent.type = getArguments().getInt(FRAGMENT_TYPE_KEY);
                EventBus.getDefault().post(editEvent);
            }
        }
    }

    /**
     * Replaces the day wheel's adapter with 1..maxDays formatted as "%02d"; for example, (1996, 2)
     * gives 01 to 29. Callers set the day item only after this call, so the index falls within the
     * new range.
     */
    void populateDays(int birthyear, int birthmonth) {
        int maxDays = PopBirthdayFragment.this.daysInMonth(birthmonth, birthyear);
        NumericWheelAdapter monthAdapter2 = new NumericWheelAdapter(getContext(), 1, maxDays, "%02d");
        monthAdapter2.setLabel("");
        day.setViewAdapter(monthAdapter2);
    }

    /**
     * Expects "YYYYMMDD" from the profile; "19960315" gives year index 46, month index 2 and day
     * index 14. The day adapter is rebuilt before the items are set, so days 29 to 31 exist when
     * the month has them. A shorter string makes substring throw, and non-digits make parseInt
     * throw.
     */
    public void restoreSavedBirthday() {
        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (profile != null) {
            String pauseBirth = profile.getBirthday();
            if (!StringUtils.isEmpty(pauseBirth)) {
                int birthyear = Integer.parseInt(pauseBirth.substring(0, 4));
                int birthmonth = Integer.parseInt(pauseBirth.substring(4, 6));
                int birthday = Integer.parseInt(pauseBirth.substring(6, 8));
                populateDays(birthyear, birthmonth);
                year.setCurrentItem(birthyear - 1950);
                month.setCurrentItem(birthmonth - 1);
                day.setCurrentItem(birthday - 1);
            }
        }
    }

    /**
     * Builds the three wheels from the picker layout, wires the shared listener, shows seven rows
     * on each, and selects defaultYear, month 1 and day 1 (year index 46 for 1996). The year
     * range's upper bound is read from the clock once, here.
     */
    private View createPickerView(LayoutInflater inflater) {
        Calendar cal = Calendar.getInstance();
        int endYear = cal.get(Calendar.YEAR);
        int birthyear = defaultYear;
        int birthmonth = defaultMonthIndex + 1;
        int birthday = defaultDay;
        NumericWheelAdapter monthAdapter;
        View view = inflater.inflate(R.layout.pop_birthday_picker_fragment, null);
        year = view.findViewById(R.id.year);
        monthAdapter = new NumericWheelAdapter(getContext(), 1950, endYear);
        monthAdapter.setLabel("");
        year.setViewAdapter(monthAdapter);
        year.setCyclic(true);
        year.addChangingListener(wheelListener);

        // init month
        month = view.findViewById(R.id.month);
        monthAdapter = new NumericWheelAdapter(getContext(), 1, 12, "%02d");
        monthAdapter.setLabel("");
        month.setViewAdapter(monthAdapter);
        month.setCyclic(true);
        month.addChangingListener(wheelListener);

        // init day
        day = view.findViewById(R.id.day);
        // The day wheel needs an adapter before setCurrentItem below; it is sized for the default
        // month, giving 31 days for January.
        populateDays(birthyear, birthmonth);
        day.addChangingListener(wheelListener);
        day.setCyclic(true);

        // set visible item
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        // set default time
        year.setCurrentItem(birthyear - 1950);
        month.setCurrentItem(birthmonth - 1);
        day.setCurrentItem(birthday - 1);

        return view;
    }

    /**
     * Treats every year divisible by 4 as a leap year, so 2000 and 2024 get a 29-day February;
     * this is exact for 1950 through 2099. Months outside 1 to 12 fall through to the default and
     * return 30.
     */
    private int daysInMonth(int month, int year) {
        int dayOfMonth = 30;
        boolean isLeapyear = (year % 4 == 0);
        switch (month) {
            case 1:
                dayOfMonth = 31;
                break;
            case 2:
                dayOfMonth = isLeapyear ? 29 : 28;
                break;
            case 3:
                dayOfMonth = 31;
                break;
            case 4:
                dayOfMonth = 30;
                break;
            case 5:
                dayOfMonth = 31;
                break;
            case 6:
                dayOfMonth = 30;
                break;
            case 7:
                dayOfMonth = 31;
                break;
            case 8:
                dayOfMonth = 31;
                break;
            case 9:
                dayOfMonth = 30;
                break;
            case 10:
                dayOfMonth = 31;
                break;
            case 11:
                dayOfMonth = 30;
                break;
            case 12:
                dayOfMonth = 31;
                break;
            default:
                break;
        }
        return dayOfMonth;
    }

}
