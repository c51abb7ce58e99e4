/*
 * Holds the info dialog's OK button, which its ViewBinding assigns.
 */
package com.lorrarel.tik.ui.dialog;

import android.widget.Button;

public class VideoGameInfoDialog$Builder {
     Button buttonOK;
}
