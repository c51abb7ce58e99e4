/*
 * Forwards each debounced click to the contact search screen's onClick together with the clicked
 * view, so repeated fast taps run it only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchContactsClickListener extends DebouncingOnClickListener {
  final ActivitySearchMyContacts_ViewBinding binding;
  final ActivitySearchMyContacts contacts;

  SearchContactsClickListener(ActivitySearchMyContacts_ViewBinding binding, ActivitySearchMyContacts contacts) {
    this.binding = binding;
    this.contacts = contacts;
  }

  @Override
  public void doClick(View view) {
    contacts.onClick(view);
  }
}
