/*
 * Steps focus from the sixth code box back to the fifth when backspace is pressed while the sixth
 * box is empty.
 */
package com.lorrarel.tik.ui.main;

import android.view.KeyEvent;
import android.view.View;

class Code6BackspaceListener implements View.OnKeyListener {
    final PopUpdatePhoneFragment fragment;

    Code6BackspaceListener(PopUpdatePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Backspace in an empty box moves focus back to the previous box
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (fragment.etCode6.getText().length() == 0) {
                fragment.etCode5.requestFocus();
            }
        }

        // Returning false passes the key on, so the edit box still processes it normally.
        return false;
    }
}
