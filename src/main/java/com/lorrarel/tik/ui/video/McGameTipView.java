/*
 * Shows a game tip, made of an icon and a line of text, in a RelativeLayout inflated from
 * layout_game_tip. Every constructor runs initViews, which looks up the two child views. showTip
 * makes the container, the icon and the text visible and sets the text. hide sets only the
 * container to GONE and leaves the children's visibility unchanged.
 */
package com.lorrarel.tik.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;

public class McGameTipView extends RelativeLayout {
    private ImageView icon;
    private TextView textView;

    public McGameTipView(Context context) {
        super(context);
        initViews(context);
    }

    public McGameTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public McGameTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public McGameTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The icon and text are made visible on each call, so the tip appears fully whatever state the
     * children were left in.
     */
    public void showTip(String tip) {
        setVisibility(VISIBLE);
        icon.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        textView.setText(tip);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root makes this view the direct parent of the layout's
        // children.
        View root = inflater.inflate(R.layout.layout_game_tip, this);

        icon = root.findViewById(R.id.tip_icon);
        textView = root.findViewById(R.id.tip);
    }
}
