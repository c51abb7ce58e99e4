/*
 * A full-width dialog pinned to the top, built through the nested Builder, that shows a profile's
 * first price and price and offers a yes/no choice. The Builder's constructor inflates and binds
 * the layout. setProduct fills the prices, presets the radio state from the profile and installs
 * PriceRadioListener. setCallback installs PriceOkListener on the OK button, which dismisses the
 * dialog and reports code 0. Callers chain these before build(), which sets the content view.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

public class VideoGamePriceDialog extends FullscreenDialog {
    Context context3;

    public VideoGamePriceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context3 = context;
        initWindow();
    }
    private void initWindow() {
        // 窗口置顶，宽度匹配父布局，高度包裹内容
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void show() {
        // show() keeps the width set in initWindow with no Activity resize. Exceptions from
        // super.show() are ignored.
        try {
            super.show();
        }catch (Exception ex){

        }




    }

    /**
     * 基于Builder模式设计的自定义dialog
     */
    public static class Builder {
         /**
          * Package-private so the ViewBinding, PriceRadioListener and PriceOkListener can reach
          * these views directly.
          */
         ImageButton buttonOK;
         TextView tv_desc_1, tvMyPrice, tvTargetPrice;
         AnchorProfile product;
         RadioGroup radio_group;
         RadioButton radio_yes, radio_no;

        private Context context;
         /**
          * PriceOkListener reads dialog and listener directly from this builder.
          */
         VideoGamePriceDialog dialog;
         DataCallback listener;
        private int layoutRes;
        private View view;

        public Builder(Context context) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new VideoGamePriceDialog(context, R.style.UnicareDialogStyle);

            dialog.setOnDismissListener(new VideoGamePriceDialogDismissListener(this));

            if (layoutRes != 0)
                this.view = inflater.inflate(layoutRes, null);
            else
                this.view = inflater.inflate(R.layout.tik_dialog_video_game_price, null);
            ButterKnife.bind(this, view);

        }
        public Builder setProduct(AnchorProfile product){

            // A null product leaves the views unchanged and installs no radio listener.
            if(product == null)
                return this;
            this.product = product;
            tvTargetPrice.setText(product.getFirstPriceWithUnit());
            String price = product.getPriceWithUnit();
            tvMyPrice.setText(price);
            // setChecked runs before the radio listener is attached at the end of this method, so
            // this preset neither fires PriceRadioListener nor changes auto-answer. Only later
            // user changes do.
            if (product.isPriceSwitchOn()) {
                radio_yes.setChecked(true);
                radio_yes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                radio_no.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_desc_1.setText(StringUtils.format(ResourceUtils.getStringById(R.string.txt_price_msg1), price,product.getFirstPriceWithUnit()));
                tvTargetPrice.setTextColor(ContextCompat.getColor(TIKChatApp.getInstance(), R.color.themeColor));
            } else {
                radio_no.setChecked(true);
                radio_no.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                radio_yes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_desc_1.setText(StringUtils.format(ResourceUtils.getStringById(R.string.txt_price_msg),price));
                tvTargetPrice.setTextColor(ContextCompat.getColor(TIKChatApp.getInstance(), R.color.myMsgColor));
            }

            radio_group.setOnCheckedChangeListener(new PriceRadioListener(this,price,product));

            return this;
        }

        public Builder setCallback(DataCallback callback) {
            this.listener = callback;

            // The OK button has no click listener until this runs. Passing null still installs it,
            // and OK then only dismisses the dialog.
            buttonOK.setOnClickListener(new PriceOkListener(this));
            return this;
        }

        // 创建自定义dialog方法
        public VideoGamePriceDialog build() {
            // Call last; this attaches the inflated view as the dialog's content.
            dialog.setContentView(view);
            return dialog;
        }
    }
}
