/*
 * List-row click handler for DialogHelper's item dialogs: it reports choice 0, the clicked row's
 * position and the caller's result code, and does not dismiss the dialog itself.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectedListener implements AdapterView.OnItemClickListener {
    final DialogCallback listener;
    final int code;

    ItemSelectedListener(DialogCallback listener, int result) {
        this.listener = listener;
        this.code = result;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.listener != null) {
            this.listener.onItemResult(0, position, this.code);
        }
    }
}
