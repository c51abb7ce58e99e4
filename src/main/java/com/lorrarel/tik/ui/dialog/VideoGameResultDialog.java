/*
 * Shows the outcome of a video game session: the play time, the offset and gratuity amounts, and
 * the punish amount when it is nonzero. VideoGameResultDialog.Builder inflates the layout and
 * binds its views in the constructor. setResult formats a CallNotice into those views, setCallback
 * installs the OK handler, and build attaches the content. OK and cancel both dismiss the dialog
 * and report code 0 to the DataCallback: OK with an empty bundle, cancel with null.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.util.PointsFormatter;
import com.lorrarel.tik.util.ResourceUtils;

public class VideoGameResultDialog extends Dialog {
    
    Context context;
    
    public VideoGameResultDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setupWindowLayout();
    }
    
    /**
     * Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT). show narrows the width
     * again once the dialog is up.
     */
    private void setupWindowLayout() {
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = -1;
        lp.height = -2;
        win.setAttributes(lp);
    }
    
    public void dismiss() {
        super.dismiss();
    }
    
    /**
     * The width is set after super.show so it overrides the layout applied while showing; for a
     * 1080-pixel-wide display, the window becomes 864 pixels. Without an Activity context, the
     * window keeps the full width from setupWindowLayout. Any exception, including one from show
     * itself, is printed and swallowed, so a failed show does not crash the caller.
     */
    public void show() {
        try {
            super.show();
        
            if (!(context instanceof Activity)) {
                return;
            }
            
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            Activity activity = ((Activity) context);
            
            Display display = activity.getWindowManager().getDefaultDisplay();
            double d = display.getWidth();
            
            wl.width = (int) (d * 0.8);
            window.setAttributes(wl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static class Builder {
        
        LogicVideoGameMgr.CallNotice result;
        
        DataCallback callback;
        
        private int layoutId;
        private View contentView;
        VideoGameResultDialog dialog;
        private Context context;
        
        TextView tvTime;
        TextView tvTimeAward;
        TextView tvAward;
        TextView tvEarlyOut;
        LinearLayout llEarlyOut;
        TextView buttonOK;
        
        public Builder(Context context) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            dialog = new VideoGameResultDialog(context, R.style.WidthLimitedDialogStyle);
            dialog.setOnDismissListener(new ResultDialogDismissListener(this));
            
            if (layoutId != 0) {
                contentView = inflater.inflate(layoutId, null);
            } else {
                contentView = inflater.inflate(R.layout.dialog_video_game_result, null);
            }
            
            ButterKnife.bind(this, contentView);
        }
        
        /**
         * Runs through the debounced cancel listener. The dialog closes even if no callback was
         * set.
         */
        void onClickCancel() {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.onData(0, null);
            }
        }
        
        /**
         * Needs the bound views, which the constructor provides, so it can run before build. A
         * null result leaves the views as they are.
         */
        public Builder setResult(LogicVideoGameMgr.CallNotice result) {
            if (result == null) return this;
            this.result = result;
            
            // Splits the play time into minutes and seconds. 125 gives 2 and 5 and uses the
            // minutes-and-seconds string. 120 has zero seconds and uses the minutes-only string
            // with 2. 45 has zero minutes and uses the seconds-only string. 0 also takes the
            // seconds-only string and shows 0.
            int elapsed = this.result.getPlayTime();
            String minuteStr = elapsed/60 + "";
            String secondsStr = (elapsed%60) + "";
            
            String timeText = "";
            if ("0".equals(minuteStr) || "0".equals(secondsStr)) {
                timeText = ("0".equals(minuteStr) ? ResourceUtils.getStringWithArgs(R.string.game_time_seconds, secondsStr) : ResourceUtils.getStringWithArgs(R.string.game_time_minutes, minuteStr));
            } else {
                timeText = ResourceUtils.getStringWithArgs(R.string.game_time_minutes_seconds, minuteStr, secondsStr);
            }
            
            tvTime.setText(timeText);
            
            // Each amount is shown as the raw number, " = ", and its PointsFormatter form. Only
            // the formatted part is coloured text_selected; start finds it with indexOf on the
            // assembled string.
            String pointStr = PointsFormatter.formatPoints(this.result.getOffset());
            String temp = this.result.getOffset() + " = " + pointStr;
            int start = temp.indexOf(pointStr);
            
            SpannableStringBuilder b1 = new SpannableStringBuilder(temp);
            b1.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_selected)),
                    start, start + pointStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTimeAward.setText(b1);
            
            
            pointStr = PointsFormatter.formatPoints(this.result.getGratuity());
            temp = this.result.getGratuity() + " = " + pointStr;
            start = temp.indexOf(pointStr);
            
            b1 = new SpannableStringBuilder(temp);
            b1.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_selected)),
                    start, start + pointStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAward.setText(b1);
            
            
            // A zero punish hides the whole early-out row instead of showing zero.
            int earlyOutPoints = this.result.getPunish();
            if (earlyOutPoints != 0) {
                llEarlyOut.setVisibility(View.VISIBLE);
                pointStr = PointsFormatter.formatPoints(earlyOutPoints);
                temp = earlyOutPoints + " = " + pointStr;
                start = temp.indexOf(pointStr);
                
                b1 = new SpannableStringBuilder(temp);
                b1.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_selected)),
                        start, start + pointStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvEarlyOut.setText(b1);
            } else {
                llEarlyOut.setVisibility(View.GONE);
            }
            
            return this;
        }
        
        /**
         * The OK button gets its listener only here, so without a setCallback call the OK button
         * has no handler from this builder.
         */
        public VideoGameResultDialog.Builder setCallback(DataCallback callback) {
            this.callback = callback;
            buttonOK.setOnClickListener(new ResultDialogOkClickListener(this));
            return this;
        }
        
        public VideoGameResultDialog build() {
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
