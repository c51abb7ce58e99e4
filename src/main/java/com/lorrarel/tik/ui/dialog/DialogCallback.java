/*
 * Receives dialog results: onButtonResult for buttons, onItemResult for list rows along with the
 * row position.
 */
package com.lorrarel.tik.ui.dialog;

public interface DialogCallback {
    void onButtonResult(int choice, int reason);

    void onItemResult(int choice, int id, int reason);
}
