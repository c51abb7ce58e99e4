/*
 * Floating prompt dialog built by ContentDialogBuilder. The setters only store values, and
 * create() applies them to a fixed inflated layout. It hides buttons that have no text, wires
 * click wrappers that pass the dialog and a DialogInterface button code to the stored listeners,
 * styles ranges of the message, and loads an image with Glide. show() then sizes the window to 85%
 * of the Activity's screen width.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.ui.widget.rclayout.RCImageView;
import com.lorrarel.tik.util.StringUtils;

/**
 * 通用的浮层提示框
 */
public class ContentDialog extends Dialog {
    private Context context;

    public static class ContentDialogBuilder {
        private Context context;

        private TextView positiveButton;
        private TextView negativeButton;
        private ImageView closeButton;
        private RCImageView photoView;
        private TextView messageView;
        private String positiveText;
        private String negativeText;
        private int imageResId;
        private String imageUrl;
        private String message;
        /**
         * Ranges of message to restyle; for each one, start plus segment length must lie within
         * message.
         */
        private PopupConfig.RichTextSpan[] segments;
        /**
         * No builder method changes this, so create() always makes the dialog non-cancelable.
         */
        private boolean cancelable = false;
        View contentView = null;

        /**
         * Package-private, like the listener fields, so the click wrapper classes can read them
         * when a view is tapped.
         */
        ContentDialog dialog;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        DialogInterface.OnClickListener neutralListener;

        /**
         * All views are looked up once here; create() configures them later.
         */
        public ContentDialogBuilder(Context context) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ContentDialog(context, R.style.ContentDialogTheme);

            contentView = inflater.inflate(R.layout.common_hint_dialog_layout, null);
            positiveButton = contentView.findViewById(R.id.tv_ok);
            negativeButton = contentView.findViewById(R.id.tv_cancel);
            closeButton = contentView.findViewById(R.id.iv_close);
            photoView = contentView.findViewById(R.id.avatar_icon);
            messageView = contentView.findViewById(R.id.tv_content);
        }

        public ContentDialogBuilder setImageUrl(String url) {
            imageUrl = url;
            return this;
        }

        public ContentDialogBuilder setMessage(String content) {
            message = content;
            return this;
        }

        public ContentDialogBuilder setSegments(PopupConfig.RichTextSpan[] segments) {
            this.segments = segments;

            return this;
        }

        public ContentDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public ContentDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            negativeListener = listener;
            return this;
        }

        public ContentDialogBuilder setNeutralButton(DialogInterface.OnClickListener listener) {
            neutralListener = listener;
            return this;
        }

        /**
         * count tallies the visible text buttons, so that a lone positive button gets the blue
         * background.
         */
        public ContentDialog create() {
            int count = 0;
            // A non-null but empty positive text still shows the button, whereas the negative
            // button is hidden for blank text such as "  ".
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                // With no listener the button still shows but gets no click handler from here.
                if (positiveListener != null) {
                    positiveButton.setOnClickListener(new PositiveClickListener(this));
                }
                count++;
            } else {
                positiveButton.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(negativeText)) {
                count++;
                negativeButton.setText(negativeText);
                if (negativeListener != null) {
                    negativeButton.setOnClickListener(new NegativeClickListener(this));
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            if (count == 1 && positiveButton.getVisibility() == View.VISIBLE) {
                positiveButton.setBackgroundResource(R.drawable.shape_blue);
            }

            // The close icon gets a handler only when a neutral listener was set.
            if (neutralListener != null) {
                closeButton.setOnClickListener(new NeutralClickListener(this));
            }

            if (message != null) {
                messageView.setText(message);
                // Lets long messages scroll inside the text view.
                messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

                if (segments != null && segments.length > 0) {
                    SpannableString spanString = new SpannableString(message);
                    for (int i = 0; i < segments.length; i++) {
                        PopupConfig.RichTextSpan segment = segments[i];

                        // parseColor throws on an unrecognized color string, which makes create()
                        // fail.
                        int color = Color.parseColor(segment.fontColor);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                        // The span runs from start to start plus segment length: start 5 with
                        // segment "VIP" styles characters 5 to 7, with 8 as the exclusive end.
                        spanString.setSpan(colorSpan, segment.start, segment.start + segment.segment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Passing true makes fontSize a dp value rather than pixels.
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(segment.fontSize, true);
                        spanString.setSpan(sizeSpan, segment.start, segment.start + segment.segment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Replaces the plain text set above with the styled copy.
                    messageView.setText(spanString);
                }
            }
            if (imageResId != 0) {
                Glide.with(context).load(Integer.valueOf(imageResId)).into(photoView);
            }

            // Loaded after the resource image, so a URL takes over the same view.
            if (!StringUtils.isEmpty(imageUrl)) {
                Glide.with(context).load(imageUrl).into(photoView);
            }

            // LinearLayout params fill the parent in both directions before the view becomes the
            // dialog content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            contentView.setLayoutParams(layoutParams);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);

            return dialog;
        }
    }


    public ContentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * super.show() runs first; only an Activity context then gets a width of 85% of the screen,
     * e.g. 918 of 1080 pixels, and any exception is dropped.
     */
    @Override
    public void show() {
        try {
            super.show();
            if (!(context instanceof Activity)) {
                return;
            }
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            lp.width = (int) (0.85 * screenWidth);
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {

        }

    }
}
