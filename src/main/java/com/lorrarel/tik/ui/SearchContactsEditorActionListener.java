/*
 * Starts a contact search when the keyboard's Done action fires, using the trimmed query text;
 * other actions and blank queries are ignored.
 */
package com.lorrarel.tik.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorrarel.tik.util.StringUtils;

class SearchContactsEditorActionListener implements TextView.OnEditorActionListener {
  final ActivitySearchMyContacts contacts;

  SearchContactsEditorActionListener(ActivitySearchMyContacts contacts) {
    this.contacts = contacts;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      // Trimming means leading and trailing spaces never reach searchContacts.
      String query = contacts.editQuery.getText().toString().trim();
      if (!StringUtils.isEmpty(query)) {
        contacts.searchContacts(query);
      }
    }
    // Returning false leaves the action unconsumed, so the default Done handling still runs.
    return false;
  }
}
