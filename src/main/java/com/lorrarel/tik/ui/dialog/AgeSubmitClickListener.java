/*
 * Validates the gender-and-age dialog on submit. It needs a chosen gender and an age from 18 to
 * 119, and shows a short toast and stops at the first check that fails. Otherwise it saves the
 * gender and a birthday derived from the age.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

class AgeSubmitClickListener implements View.OnClickListener {
    final GenderAgeDialog.GenderAgeDialogBuilder builder;

    AgeSubmitClickListener(GenderAgeDialog.GenderAgeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(builder.selectedValue)) {
            com.lorrarel.tik.util.ToastUtils.showShortRes(R.string.notice_select_gender );
            return;
        }
        String ageText = builder.ageInput.getText().toString();
        if (StringUtils.isEmpty(ageText)) {
            com.lorrarel.tik.util.ToastUtils.showShortRes(R.string.notice_input_age);
            return;
        }
        // Stays -1 when parsing fails, e.g. for "abc" or a number beyond int range, so the range
        // check below rejects it.
        int age = -1;
        try {
            age = Integer.valueOf(ageText);
        } catch (Exception e) {

        }
        if (age < 18 || age >= 120) {
            com.lorrarel.tik.util.ToastUtils.showShortRes(R.string.notice_age);
            return;
        }

        String birthday = TimeUtils.formatYearsAgo(age);

        LogicVGUserInfoMgr.getInstance().updateProfile(
                null, null, builder.selectedValue, birthday);
    }
}
