/*
 * Reacts to the price dialog's yes/no radio group by restyling the builder's views and switching
 * the auto-answer flag in LogicVideoGameMgr. The price string is captured when setProduct installs
 * this listener, while the first price is read from the AnchorProfile on each change. The checked
 * button grows to 24 dp and the other shrinks to 17 dp, matching the initial styling that
 * setProduct applies for the same choice.
 */
package com.lorrarel.tik.ui.dialog;

import android.util.TypedValue;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

class PriceRadioListener implements RadioGroup.OnCheckedChangeListener {
    final VideoGamePriceDialog.Builder builder;
    final String price;
    final AnchorProfile product;

    PriceRadioListener(VideoGamePriceDialog.Builder builder, String price , AnchorProfile product){
        this.builder = builder;
        this.price = price;
        this.product = product;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the id of the newly checked button. Any other id, such as -1 when the check is
        // cleared, leaves everything unchanged.
        switch (i) {   //获取选中RadioButton的ID
            case R.id.radio_yes: {
                builder.radio_yes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                builder.radio_no.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                builder.tvTargetPrice.setTextColor(ContextCompat.getColor(TIKChatApp.getInstance(), R.color.themeColor));
                // The yes message is formatted with two arguments, the price and the profile's
                // first price. The no message below takes the price alone.
                builder.tv_desc_1.setText(StringUtils.format(ResourceUtils.getStringById(R.string.txt_price_msg1), price, product.getFirstPriceWithUnit()));
                LogicVideoGameMgr.getInstance().setAutoAnswer(true);
                break;
            }
            case R.id.radio_no:
                builder.radio_no.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                builder.radio_yes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                builder.tvTargetPrice.setTextColor(ContextCompat.getColor(TIKChatApp.getInstance(), R.color.myMsgColor));

                builder.tv_desc_1.setText(StringUtils.format(ResourceUtils.getStringById(R.string.txt_price_msg), price));

                LogicVideoGameMgr.getInstance().setAutoAnswer(false);
                break;
            default:
                break;
        }
    }
}
