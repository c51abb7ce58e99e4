/*
 * Builds UI pieces in code. One method shows a short centered toast with a logo image above a
 * fixed download message on the drawable_light_grey_corner background. The other picks one of
 * fourteen speed drawables for an ImageView by comparing a speed value against fixed thresholds.
 */
package com.lorrarel.tik.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.tik.R;

public class UiHelper {

    /**
     * Uses the caller's context to create the Toast and all of its views.
     */
    public static void showCustomToast(Context context) {
        Toast toast = new Toast(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        ImageView imageCodeProject = new ImageView(context);
        imageCodeProject.setImageResource(R.drawable.logo_small);

        TextView text = new TextView(context);
        text.setText(R.string.toast_download_message);
        // setTextSize with a plain number uses sp units, so 14 scales with the user's font size
        // setting.
        text.setTextSize(14);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);


        linearLayout.addView(imageCodeProject);
        linearLayout.addView(text);
        // The layout's gravity centers both the logo and the text inside the vertical
        // LinearLayout.
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.setBackgroundResource(R.drawable.drawable_light_grey_corner);

        toast.setView(linearLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Bands double from 200 up to 3200, then widen unevenly up to 28000, and each band includes
     * its lower bound: 399.9 gives speed2 and 400 gives speed3. Anything below 200, negatives
     * included, gives speed1. NaN fails every comparison and leaves the image unchanged.
     */
    public static void setSpeedIcon(ImageView imgspeed, float speed) {
        if (speed < 200) {
            imgspeed.setImageResource(R.drawable.speed1);
        } else if (speed >= 200 && speed < 400) {
            imgspeed.setImageResource(R.drawable.speed2);
        } else if (speed >= 400 && speed < 800) {
            imgspeed.setImageResource(R.drawable.speed3);
        } else if (speed >= 800 && speed < 1600) {
            imgspeed.setImageResource(R.drawable.speed4);
        } else if (speed >= 1600 && speed < 3200) {
            imgspeed.setImageResource(R.drawable.speed5);
        } else if (speed >= 3200 && speed < 5000) {
            imgspeed.setImageResource(R.drawable.speed6);
        } else if (speed >= 5000 && speed < 7000) {
            imgspeed.setImageResource(R.drawable.speed7);
        } else if (speed >= 7000 && speed < 10000) {
            imgspeed.setImageResource(R.drawable.speed8);
        } else if (speed >= 10000 && speed < 14000) {
            imgspeed.setImageResource(R.drawable.speed9);
        } else if (speed >= 14000 && speed < 17000) {
            imgspeed.setImageResource(R.drawable.speed10);
        } else if (speed >= 17000 && speed < 20000) {
            imgspeed.setImageResource(R.drawable.speed11);
        } else if (speed >= 20000 && speed < 24000) {
            imgspeed.setImageResource(R.drawable.speed12);
        } else if (speed >= 24000 && speed < 28000) {
            imgspeed.setImageResource(R.drawable.speed13);
        } else if (speed >= 28000) {
            imgspeed.setImageResource(R.drawable.speed14);
        }
    }
}
