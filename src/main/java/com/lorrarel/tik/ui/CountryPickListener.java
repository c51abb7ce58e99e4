/*
 * Handles a tap on a phone-code row by returning the chosen country to whoever started
 * ActivityCCode. It reads the row from LogicUserOperate's country list, puts the country, short
 * name and code into result extras with result code -1 (Activity.RESULT_OK), and finishes the
 * activity. With a null or empty list, the tap does nothing.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.model.CountryCode;
import com.lorrarel.tik.ui.adapter.PhoneCodeAdapter;

import java.util.ArrayList;

class CountryPickListener implements PhoneCodeAdapter.OnItemClickListener {
    final ActivityCCode activity;

    CountryPickListener(final ActivityCCode activityCCode) {
        activity = activityCCode;
    }

    @Override
    public void onItemClick(final int i, final View view) {
        final ArrayList<CountryCode> countryCodes = LogicUserOperate.getInstance().getCountryCodes();
        if (countryCodes != null && countryCodes.size() > 0) {
            // Assumes the adapter position indexes this same list; an out-of-range position throws
            // IndexOutOfBoundsException.
            final CountryCode countryCode = countryCodes.get(i);
            final Intent intent = new Intent();
            final Bundle bundle = new Bundle();
            bundle.putString("country", countryCode.getCountry());
            bundle.putString("short_name", countryCode.getShortName());
            bundle.putString("code", countryCode.getCode());
            intent.putExtras(bundle);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }
}
