/*
 * Shows the clear button while the search field holds non-blank text and hides it otherwise,
 * checking again after every change.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorrarel.tik.util.StringUtils;

class SearchContactsTextWatcher implements TextWatcher {
  final ActivitySearchMyContacts contacts;

  SearchContactsTextWatcher(ActivitySearchMyContacts contacts) {
    this.contacts = contacts;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The text is trimmed before the check, so a field with only whitespace is tested as an empty
    // string and the button is hidden.
    if (!StringUtils.isEmpty(contacts.editQuery.getText().toString().trim())) {
      contacts.clear.setVisibility(View.VISIBLE);
    } else {
      contacts.clear.setVisibility(View.GONE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
}
