package com.lorrarel.tik.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrarel.tik.logic.PopupDispatcher;
import com.lorrarel.tik.logic.api.PopupConfig;

/**
 * Host for a popup that PopupDispatcher has to show from outside an activity: the PopupConfig
 * arrives as the "attach" extra, is shown here, and the screen closes once the popup reports that
 * it has finished. Without a config it closes at once.
 */
public class ActivityShowDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PopupConfig config = (PopupConfig) getIntent().getSerializableExtra("attach");
        if (config == null) {
            finish();
            return;
        }
        PopupDispatcher.getInstance().showAttachWithCallback(new ShowDialogFinishCallback(this), this, config);
    }
}
