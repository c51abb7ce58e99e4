/*
 * A non-cancelable dialog with a title, message, optional image and OK, cancel and close buttons,
 * assembled through the nested Builder. The Builder's constructor creates the dialog, inflates the
 * layout and binds the views, so its setters can be chained at once. build() then installs the
 * view as content and returns the dialog. The window starts full width with wrapped height, and
 * show() narrows it to 80% of the display width when the context is an Activity. Pressing OK
 * dismisses the dialog and passes code 0 and an empty bundle to the callback.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;

public class PermissionDialog extends Dialog{
    Context context;

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initWindow();
    }
    private void initWindow() {
        // 宽度匹配父布局，高度包裹内容
        Window window = this.getWindow();
        // Removes the decor view's padding so the content spans the MATCH_PARENT width set below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void show() {
        // Any exception from super.show() or from the resize is caught and ignored. If
        // super.show() throws, the resize is skipped.
        try{
            super.show();
            // Only an Activity context is measured. Any other context keeps the MATCH_PARENT width
            // set in initWindow.
            if (!(context instanceof Activity))
                return;
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            int nWidth=display.getWidth();
            // Example: a 1080-pixel-wide display gives 864.0, which is truncated to 864 pixels.
            double width = ((double)nWidth)*0.8;
            lp.width  = (int)width;
            window.setAttributes(lp);
        }catch (Exception ex){

        }



    }

    /**
     * 基于Builder模式设计的自定义dialog
     */
    public static class Builder {
        /**
         * Filled by PermissionDialog$Builder_ViewBinding during ButterKnife.bind in the
         * constructor, and set back to null by its unbind.
         */
        ImageView ivImg;
        TextView tvContent;
        TextView tvTitle;
        TextView buttonCancel;
        TextView buttonOK;
        ImageView btnClose;
        private Context context;
        private PermissionDialog dialog;
        private DataCallback listener;
        private int layoutRes;
        private View view;

        public Builder(Context context, boolean onlyOK, String strContent) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new PermissionDialog(context, R.style.HintDialogStyle);
            dialog.setOnDismissListener(new PermissionDismissListener(this));
            if (layoutRes != 0)
                this.view = inflater.inflate(layoutRes, null);
            else
                this.view = inflater.inflate(R.layout.tik_dialog_permission, null);
            // Binding must come before the lines below, because they dereference the bound views.
            ButterKnife.bind(this, view);
            // With onlyOK true, cancel is shown and OK uses bg_common_dialog_button_left. With
            // false, cancel is gone and OK uses bg_common_dialog_button_left_check.
            buttonCancel.setVisibility(onlyOK ? View.VISIBLE : View.GONE);
            buttonOK.setBackgroundResource(onlyOK ?
                    R.drawable.bg_common_dialog_button_left :
                    R.drawable.bg_common_dialog_button_left_check);
            tvContent.setText(strContent);
            // The back press and outside taps do not dismiss the dialog; the button handlers call
            // dismiss themselves.
            dialog.setCancelable(false);

        }

        public Builder setCloseVisible(boolean closevisible){
            btnClose.setVisibility(closevisible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setTitle(String title){
            tvTitle.setText(title);
            return this;
        }

        /**
         * Dismisses without notifying the DataCallback.
         */
        void onClickCancel() {
            dialog.dismiss();
        }

        void onClickOk() {

            dialog.dismiss();

            // The callback gets code 0 and a fresh, empty bundle. With no callback set, OK only
            // closes the dialog.
            if (listener != null) {
                DataCallback.DataBundle bundle = new DataCallback.DataBundle();
                listener.onData(0, bundle);
            }
        }

        // 设置确认按钮
        public Builder setOkText(String message) {
            buttonOK.setText(message);
            return this;
        }

        // 设置内容区的图片
        public Builder setImage(int resId) {
            // Bottom margin under the message, in dp: 20 when an image is shown, 40 otherwise.
            // Example: setImage(0) hides the image and applies 40 dp converted to pixels.
            int bottomMargin = 40;
            if (resId > 0) {
                bottomMargin = 20;
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageResource(resId);
            } else {
                ivImg.setVisibility(View.GONE);
            }
            // Requires tvContent's parent to be a LinearLayout, or the cast throws. The existing
            // params object is changed in place and is picked up when the view is next laid out.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
            params.bottomMargin = com.lorrarel.tik.util.DisplayUtils.dpToPx(bottomMargin);
            return this;
        }

        public Builder setCallback(DataCallback callback) {
            this.listener = callback;
            return this;
        }


        // 创建自定义dialog方法
        public PermissionDialog build() {
            // Call after all setters; this attaches the inflated view as the dialog's content.
            dialog.setContentView(view);
            return dialog;
        }

    }
}
