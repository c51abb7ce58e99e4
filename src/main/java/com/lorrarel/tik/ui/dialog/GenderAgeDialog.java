/*
 * Dialog that asks for gender and age. The builder inflates the layout and finds its two
 * checkboxes, the age field and the submit button. create() wires the checkbox handlers, which act
 * as a single choice and store "1" or "0" in selectedValue, and also the submit handler, which
 * reads selectedValue and ageInput. show() then sizes the window to 75% of the Activity's screen
 * width.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;

import java.util.List;
import java.util.Map;

public class GenderAgeDialog extends Dialog {
    private Context context;

    public static class GenderAgeDialogBuilder {
        private Context context;

        final private String labelKey = "label";

        private List<Map<String, Object>> items = null;
        private AdapterView.OnItemClickListener itemClickListener;

        private RelativeLayout rootLayout = null;
        private TextView submitButton;
        private CheckBox firstOptionCheck;
        private CheckBox secondOptionCheck;
        /**
         * Null until a checkbox is tapped; the submit handler refuses to continue while it is
         * empty.
         */
        String selectedValue;

        GenderAgeDialog dialog;
        /**
         * Read by the submit handler, which parses its text as the age.
         */
        EditText ageInput;
        View contentView = null;
        /**
         * No builder method changes this, so dialogs from create() cannot be closed by back
         * presses or outside touches.
         */
        private boolean cancelable = false;

        public GenderAgeDialogBuilder(Context context) {
            this.context = context;
            this.items = null;
            this.itemClickListener = null;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new GenderAgeDialog(context, R.style.ContentDialogTheme);

            contentView = inflater.inflate(R.layout.dialog_gender_layout, null);
            submitButton = contentView.findViewById(R.id.tv_ok);
            firstOptionCheck = contentView.findViewById(R.id.first_option_check);
            secondOptionCheck = contentView.findViewById(R.id.second_option_check);
            ageInput = contentView.findViewById(R.id.age_edit);
        }

        /**
         * Must be called before showing, because it attaches the click handlers and installs the
         * content view.
         */
        public GenderAgeDialog create() {
            firstOptionCheck.setOnClickListener(new FirstOptionClickListener(this));
            secondOptionCheck.setOnClickListener(new SecondOptionClickListener(this));
            submitButton.setOnClickListener(new AgeSubmitClickListener(this));

            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);

            return dialog;
        }

        /**
         * Setting both boxes keeps exactly one checked, even when the tap would have unchecked the
         * first.
         */
        public void selectFirstOption() {
            firstOptionCheck.setChecked(true);
            secondOptionCheck.setChecked(false);
            selectedValue = "1";
        }

        public void selectSecondOption() {
            firstOptionCheck.setChecked(false);
            secondOptionCheck.setChecked(true);
            selectedValue = "0";
        }
    }

    public GenderAgeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void show() {
        // Any exception from showing or resizing is dropped; with a screen 1080 pixels wide, the
        // window becomes 810 pixels wide.
        try {
            super.show();
            if (!(context instanceof Activity)) {
                return;
            }
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            lp.width = (int) (0.75 * screenWidth);
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {

        }

    }
}
