/*
 * Dialog with three icon-and-label option rows, built by OptionBuilder and closed as soon as a row
 * is tapped. The builder inflates the layout in its constructor, wraps each row in an OptionItem
 * and gives it an OptionClickListener that carries the row's index. A tap calls selectOption to
 * flag that row and swap in its selected icon, then confirm to dismiss, store getSelectedIndex()
 * through LogicVideoGameMgr.setGender and call the callback. The window starts full width with
 * wrapped height, and show() narrows it to 80% of the display width for an Activity context.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

import java.util.ArrayList;
import java.util.List;

public class VideoGameOptionDialog extends FullscreenDialog {
    /**
     * show() checks this context to decide whether it can measure an Activity's display.
     */
    Context context2;

    public VideoGameOptionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context2 = context;
        initWindow();
    }
    private void initWindow() {
        // 宽度匹配父布局，高度包裹内容
        Window window = this.getWindow();
        // Clearing decor padding lets the content span the MATCH_PARENT width below.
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
        try{
            // Exceptions from super.show() or the resize are caught and ignored. If super.show()
            // throws, the resize is skipped.
            super.show();
            if (!(context2 instanceof Activity))
                return;
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Display display = ((Activity)context2).getWindowManager().getDefaultDisplay();
            int nWidth=display.getWidth();
            // Example: a 720-pixel-wide display yields 576.0, truncated to 576 pixels.
            double width = ((double)nWidth)*0.8;
            lp.width  = (int)width;
            window.setAttributes(lp);
        }catch (Exception ex){

        }



    }

    /**
     * 基于Builder模式设计的自定义dialog
     */
    public static class OptionBuilder {

        /**
         * One entry per row, in row order, so a list index equals the position passed to
         * OptionClickListener and the value getSelectedIndex returns.
         */
        List<OptionItem> items;

        private Context context;
        private VideoGameOptionDialog dialog;
        private DataCallback listener;
        private int layoutRes;
        private View view;

        public OptionBuilder(Context context) {
            this.context = context;
            items = new ArrayList<>();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new VideoGameOptionDialog(context, R.style.UnicareDialogStyle);

            dialog.setOnDismissListener(new DismissDialogListener(this));

            if (layoutRes != 0)
                this.view = inflater.inflate(layoutRes, null);
            else
                this.view = inflater.inflate(R.layout.tik_dialog_video_game_option, null);
            View layout = view.findViewById(R.id.tik_option);
            // Array order fixes each row's index: 0 gets videogame_gender_men, 1 gets
            // videogame_gender_women and 2 gets videogame_gender_all, as set in the loop below.
            View[] itemViews = {
                    layout.findViewById(R.id.tik_option_1),
                    layout.findViewById(R.id.tik_option_2),
                    layout.findViewById(R.id.tik_option_3)};

            for(int i = 0; i< itemViews.length; i++){
                ImageView icon = itemViews[i].findViewById(R.id.tik_icon);
                ImageView check = itemViews[i].findViewById(R.id.tik_check);
                ImageView badge = itemViews[i].findViewById(R.id.tik_badge);
                TextView textView = itemViews[i].findViewById(R.id.tik_label);
                OptionItem item = new OptionItem();
                item.root = itemViews[i];
                // Each listener captures its own copy of i, so every row reports its own index.
                item.root.setOnClickListener(new OptionClickListener(this, i));
                item.badge = badge;
                item.label = textView;
                item.check = check;
                item.icon = icon;
                item.selected = false;
                if(i == 0) {
                    item.icon.setImageResource(R.drawable.tik_videogame_filter_icon1);
                    item.label.setText(R.string.videogame_gender_men);
                }else if(i == 1){
                    item.icon.setImageResource(R.drawable.tik_videogame_filter_icon2);
                    item.label.setText(R.string.videogame_gender_women);
                }else {
                    item.icon.setImageResource(R.drawable.tik_videogame_filter_icon3);
                    item.label.setText(R.string.videogame_gender_all);
                }
                items.add(item);
            }

        }


        /**
         * Requires setCallback to have been called first, because listener is used without a
         * check.
         */
        final void confirm(){

            dialog.dismiss();
            // If no row is flagged, getSelectedIndex yields 2.
            LogicVideoGameMgr.getInstance().setGender(getSelectedIndex());
            DataCallback.DataBundle bundle = new DataCallback.DataBundle();
            listener.onData(0, bundle);

        }


        /**
         * Resets every row's icon to its normal drawable, then gives row i the _s drawable and the
         * selected flag. An i outside 0..2 leaves all rows unselected. Example: selectOption(1)
         * gives rows 0 and 2 icon1 and icon3 and row 1 icon2_s.
         */
        public void selectOption(int i){
            for(int ndx = 0;ndx < items.size();ndx++){

                items.get(ndx).icon.setVisibility(View.VISIBLE);
                if(ndx == 0) {
                    items.get(ndx).icon.setImageResource(R.drawable.tik_videogame_filter_icon1);
                }else if(ndx == 1){
                    items.get(ndx).icon.setImageResource(R.drawable.tik_videogame_filter_icon2);
                }else {
                    items.get(ndx).icon.setImageResource(R.drawable.tik_videogame_filter_icon3);
                }

                if(ndx == i) {
                    items.get(ndx).selected = true;
                    items.get(ndx).check.setVisibility(View.GONE);
                    if(ndx == 0) {
                        items.get(ndx).icon.setImageResource(R.drawable.tik_videogame_filter_icon1_s);
                    }else if(ndx == 1){
                        items.get(ndx).icon.setImageResource(R.drawable.tik_videogame_filter_icon2_s);
                    }else {
                        items.get(ndx).icon.setImageResource(R.drawable.tik_videogame_filter_icon3_s);
                    }

                }else {
                    items.get(ndx).selected = false;
                    items.get(ndx).check.setVisibility(View.GONE);
                }
            }

        }

        /**
         * Chainable preset of the initial selection. Unlike a tap, it does not confirm or dismiss.
         */
        public OptionBuilder select(int position){
            selectOption(position);
            return this;
        }

        public OptionBuilder setCallback(DataCallback callback) {
            this.listener = callback;
            return this;
        }


        /**
         * Call after the setters; this attaches the inflated view as the dialog's content.
         */
        public VideoGameOptionDialog build() {
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Returns the first flagged row; selectOption leaves at most one row flagged.
         */
        public int getSelectedIndex() {

            for(int ndx = 0;ndx < items.size();ndx++) {
                if (items.get(ndx).selected)
                    return ndx;
            }

            // So with nothing selected, for example when select was never called, the result is
            // the third row.
            return 2;  //All
        }



        /**
         * Per-row view references plus the selected flag that getSelectedIndex reads.
         */
        public class OptionItem {
            View root;
            ImageView icon, badge, check;
            TextView label;
            boolean selected = false;
        }
    }
}
