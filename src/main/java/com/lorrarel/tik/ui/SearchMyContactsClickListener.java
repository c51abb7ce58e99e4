/*
 * Debounced ButterKnife click handler that passes the clicked view to the contacts search screen's
 * onClick. That method receives the view so it can tell which control fired.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchMyContactsClickListener extends DebouncingOnClickListener {
    final ActivitySearchMyContacts_ViewBinding binding;
    final ActivitySearchMyContacts contacts;

    SearchMyContactsClickListener(ActivitySearchMyContacts_ViewBinding binding, ActivitySearchMyContacts contacts) {
        this.binding = binding;
        this.contacts = contacts;
    }

    @Override
    public void doClick(View view) {
        this.contacts.onClick(view);
    }
}
