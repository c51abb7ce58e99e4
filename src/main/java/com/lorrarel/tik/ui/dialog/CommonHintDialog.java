/*
 * Hint dialog with a title, an image, a message, an OK button and an optional cancel button. The
 * Builder inflates a layout, binds its views with ButterKnife, and create() installs that layout
 * as the dialog's content. An OK tap dismisses the dialog and then notifies an optional
 * DataCallback. The constructor stretches the window horizontally, and show() then narrows it to
 * 80% of the Activity's screen width.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CommonHintDialog extends Dialog {
    Context context;

    public CommonHintDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        applyWindowLayout();
    }

    /**
     * Runs from the constructor, before any content view is set; it removes the decor padding and
     * makes the window full width and content height.
     */
    private void applyWindowLayout() {
        Window window = getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        try {
            super.show();
            // Without an Activity there is no screen width to read, so the constructor's
            // full-width layout stays.
            if (!(context instanceof Activity)) {
                return;
            }
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            // For a 1080-pixel-wide screen this gives 864 pixels.
            lp.width = (int) (0.8 * screenWidth);
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {

        }

    }

    public static class Builder {
        private Context context;

        @BindView(R.id.tv_cancel)
        TextView buttonCancel;
        @BindView(R.id.tv_ok)
        TextView buttonOK;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        private CommonHintDialog dialog;
        private View contentView;
        private DataCallback callback;

        public Builder(Context context, boolean visible, String content) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dialog = new CommonHintDialog(context, R.style.HintDialogStyle);
            dialog.setOnDismissListener(new DialogDismissListener(this));
            // Nothing in the constructor has set layoutResId yet, so it is 0 here and the common
            // hint layout is inflated.
            if (layoutResId != 0) {
                contentView = inflater.inflate(layoutResId, null);
            } else {
                contentView = inflater.inflate(R.layout.dialog_common_hint_layout, null);
            }

            // Binding must come before the lines below, which use buttonCancel and tvContent.
            ButterKnife.bind(this, contentView);
            buttonCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
            tvContent.setText(content);
            // Not cancelable, so back presses and outside touches leave it open and only the
            // buttons close it.
            dialog.setCancelable(false);
        }

        private int layoutResId;

        /**
         * Acts on the bound view directly, so it works before or after create().
         */
        public Builder setCancelText(String cancel) {
            buttonCancel.setText(cancel);
            return this;
        }

        public Builder setOkText(String ok) {
            buttonOK.setText(ok);
            return this;
        }

        @OnClick(R.id.tv_cancel)
        void onClickCancel() {
            dialog.dismiss();
        }

        @OnClick(R.id.tv_ok)
        void onClickOk() {
            // The callback receives code 0 and an empty bundle after dismissal has started.
            dialog.dismiss();
            if (callback != null) {
                DataCallback.DataBundle bundle = new DataCallback.DataBundle();
                callback.onData(0, bundle);
            }
        }

        public Builder setCallback(DataCallback callback) {
            this.callback = callback;
            return this;
        }

        public CommonHintDialog create() {
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
