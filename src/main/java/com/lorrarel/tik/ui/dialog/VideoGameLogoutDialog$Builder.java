/*
 * Holds the logout dialog's close and OK buttons, plus the close handler that LogoutCloseListener
 * invokes.
 */
package com.lorrarel.tik.ui.dialog;

import android.widget.Button;
import android.widget.ImageButton;

public class VideoGameLogoutDialog$Builder {
     ImageButton ibClose;
     Button buttonOK;

    public void ibCloseOnClick() {
        throw null;
    }
}
