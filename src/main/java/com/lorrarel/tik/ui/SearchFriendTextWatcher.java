/*
 * Keeps the search screen's action label and its searching flag in step with the input. Non-empty
 * text shows the search label and sets searching to true. Empty text shows the cancel label and
 * sets searching to false.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;

class SearchFriendTextWatcher implements TextWatcher {
    final ActivitySearchLocalFriend friend;

    SearchFriendTextWatcher(ActivitySearchLocalFriend activitySearchLocalFriend) {
        this.friend = activitySearchLocalFriend;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The check uses the field's full current text rather than only the changed range given in
        // the arguments. Deleting the last character therefore switches the label back to cancel.
        if (!StringUtils.isEmpty(this.friend.etInput.getText().toString())) {
            this.friend.tvCancel.setText(R.string.search_friends_search);
            this.friend.searching = true;
        } else {
            this.friend.tvCancel.setText(R.string.login_share_cancel);
            this.friend.searching = false;
        }
    }
}
