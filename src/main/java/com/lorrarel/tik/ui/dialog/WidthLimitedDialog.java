/*
 * Dialog whose width is set to three quarters of the screen when shown from an Activity, plus a
 * Builder for a layout with title, message, image and two buttons. The Builder creates its dialog
 * and looks up its views in the constructor; setters only record strings and listeners. create()
 * then applies them to the views, hides whatever is unset, picks button backgrounds and installs
 * the layout on that same dialog. createLoadingDialog instead swaps in a loading-styled dialog
 * holding an indeterminate progress bar.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.List;
import java.util.Map;

public class WidthLimitedDialog extends Dialog {
    /**
     * Kept so show() can reach the Activity's WindowManager for the width calculation.
     */
    private Context context;

    public WidthLimitedDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override // android.app.Dialog
    public void show() {
        // super.show() runs first and the window attributes are changed afterwards; any exception
        // from showing or resizing is caught and ignored.
        try {
            super.show();
            // A context that is not an Activity keeps the width from the theme.
            if (!(this.context instanceof Activity)) {
                return;
            }
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Display width in pixels, e.g. 1080 gives layoutParams.width = (int)(1080 × 0.75) =
            // 810.
            double width = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
            Double.isNaN(width);
            layoutParams.width = (int) (width * 0.75d);
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * One builder yields one dialog: the dialog and its views exist from the constructor and
     * create() returns that same instance, so a second create() reconfigures and returns it again.
     */
    public static class Builder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String imageUrl;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        private Context context;
        private final String labelKey = "label";
        private AdapterView.OnItemClickListener itemListener = null;
        private List<Map<String, Object>> items = null;
        private RelativeLayout container = null;
        private TextView positiveButton;
        private TextView negativeButton;
        private TextView titleView;
        private TextView messageView;
        private ImageView imageView;
        View contentView = null;
        WidthLimitedDialog dialog;
        /**
         * Passed to setCancelable in create(); while false, the back key and touches outside do
         * not close the dialog, so a button has to dismiss it.
         */
        private boolean cancelable = false;

        public Builder(Context context) {
            this.context = context;
            this.items = null;
            this.itemListener = null;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Dialog and layout are created before any setter runs, so every view field is set by
            // the time create() uses it.
            this.dialog = new WidthLimitedDialog(context, R.style.WidthLimitedDialogStyle);
            this.contentView = inflater.inflate(R.layout.dialog_width_limited, null);
            this.positiveButton = this.contentView.findViewById(R.id.positiveButton);
            this.negativeButton = this.contentView.findViewById(R.id.negativeButton);
            this.titleView = this.contentView.findViewById(R.id.title_textview);
            this.messageView = this.contentView.findViewById(R.id.message_textview);
            this.imageView = this.contentView.findViewById(R.id.logo_image);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            // The resource is resolved right away with the builder's context.
            this.message = (String) context.getText(messageId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            // Resolved through ResourceUtils rather than the builder's context.
            this.title = ResourceUtils.getStringById(titleId);
            return this;
        }

        public Builder setImageUrl(String imageUrl){
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        /**
         * count ends between 0 and 2, the number of buttons left showing. A listener is attached
         * only when it is non-null, so a labelled button without one shows but gets no click
         * handler here.
         */
        public WidthLimitedDialog create() {
            boolean hasPositive;
            boolean negativeVisible;
            int count;
            // Any non-null label, even an empty one, keeps the positive button; the negative side
            // is tested with StringUtils.isEmpty instead.
            if (this.positiveText != null) {
                this.positiveButton.setText(this.positiveText);
                if (this.positiveListener != null) {
                    this.positiveButton.setOnClickListener(new WidthLimitedPositiveClickListener(this));
                }
                hasPositive = true;
                count = 0 + 1;
            } else {
                this.positiveButton.setVisibility(View.GONE);
                count = 0;
                hasPositive = false;
            }
            if (!StringUtils.isEmpty(negativeText)) {
                count++;
                this.negativeButton.setText(this.negativeText);
                if (this.negativeListener != null) {
                    this.negativeButton.setOnClickListener(new WidthLimitedNegativeClickListener(this));
                }
                negativeVisible = true;
            } else {
                this.negativeButton.setVisibility(View.GONE);
                negativeVisible = false;
            }
            if (count == 1 && this.positiveButton.getVisibility() == View.VISIBLE) {
                this.positiveButton.setBackgroundResource(R.drawable.bg_positive_button);
            }
            // ScrollingMovementMethod lets a message taller than its TextView scroll inside it.
            if (this.message != null) {
                this.messageView.setText(this.message);
                this.messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            // Only null falls back to the default title; an empty string shows a blank title.
            if (this.title != null) {
                this.titleView.setText(this.title);
            } else {
                this.titleView.setText(R.string.dialog_title_default);
            }
            // A blank URL hides the image; otherwise Glide loads it asynchronously into the logo
            // view and the view is made visible.
            if (StringUtils.isBlank(imageUrl)){
                imageView.setVisibility(View.GONE);
            }else {
                Glide.with(context).load(imageUrl).into(imageView);
                imageView.setVisibility(View.VISIBLE);
            }
            // When only one button shows, whichever side it is, it gets bg_positive_button_2; with
            // both or neither, these lines change no background.
            if (hasPositive && !negativeVisible) {
                this.positiveButton.setBackgroundResource(R.drawable.bg_positive_button_2);
            } else if (negativeVisible && !hasPositive) {
                this.negativeButton.setBackgroundResource(R.drawable.bg_positive_button_2);
            }
            // The layout is installed only after every view has been configured.
            this.dialog.setContentView(this.contentView);
            this.dialog.setCancelable(cancelable);
            return this.dialog;
        }

        /**
         * Stores the label as given; a null label hides the positive button in create().
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * The label is later checked with StringUtils.isEmpty in create() to decide whether the
         * negative button shows.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Replaces this.dialog with a loading-styled dialog and inflates its own layout, leaving
         * the views found in the constructor unused; the message from messageId is always shown.
         */
        public Dialog createLoadingDialog(int messageId) {
            this.dialog = new WidthLimitedDialog(context, R.style.LoadingDialogStyle);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_loading, null);
            final ProgressBar progress = view.findViewById(R.id.progress);
            final TextView messageView = view.findViewById(R.id.message);
            messageView.setText(messageId);
            // Indeterminate mode animates the bar continuously without a progress value.
            progress.setIndeterminate(true);
            this.dialog.setContentView(view);
            return this.dialog;
        }

        /**
         * Same as the int overload, except that a null message hides the text so only the spinner
         * shows.
         */
        public Dialog createLoadingDialog(String message) {
            this.dialog = new WidthLimitedDialog(this.context, R.style.LoadingDialogStyle);
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, the same service
            // the other overload asks for.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            View view = inflater.inflate(R.layout.dialog_loading, null);
            final ProgressBar progress = view.findViewById(R.id.progress);
            final TextView messageView = view.findViewById(R.id.message);
            if (message == null) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }
            progress.setIndeterminate(true);
            this.dialog.setContentView(view);
            return this.dialog;
        }
    }
}
