/*
 * Moves focus from the fourth code box of PopUpdatePhoneFragment back to the third when backspace
 * is pressed while the fourth box is empty.
 */
package com.lorrarel.tik.ui.main;

import android.view.KeyEvent;
import android.view.View;

class Code4BackspaceListener implements View.OnKeyListener {
    final PopUpdatePhoneFragment fragment;

    Code4BackspaceListener(PopUpdatePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Backspace in an empty box moves focus back to the previous box
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (fragment.etCode4.getText().length() == 0) {
                fragment.etCode3.requestFocus();
            }
        }

        // Returning false leaves the key unconsumed, so the edit box still handles it normally.
        return false;
    }
}
