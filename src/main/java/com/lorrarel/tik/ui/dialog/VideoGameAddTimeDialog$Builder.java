/*
 * Holds the add-time dialog's close button, label and OK button, which its ViewBinding assigns,
 * plus the close handler that binding's listener targets.
 */
package com.lorrarel.tik.ui.dialog;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class VideoGameAddTimeDialog$Builder {
     ImageButton ibClose;
     TextView txtLabel;
     Button buttonOK;

    public void ibCloseOnClick() {
        throw null;
    }
}
