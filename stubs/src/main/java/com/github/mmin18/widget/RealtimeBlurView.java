// Stand-in for RealtimeBlurView (com.github.mmin18.widget), a UI library that no registry serves here.
// The real view blurs what lies behind it; here it covers it with its overlay colour (the layout's
// "realtimeOverlayColor", frosted white if none), which hides it the same way.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final int overlayColor;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = 0xDDF0F0F0;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(APP_NS, "realtimeOverlayColor", 0);
            if (res != 0) {
                color = context.getResources().getColor(res, context.getTheme());
            } else {
                String value = attrs.getAttributeValue(APP_NS, "realtimeOverlayColor");
                if (value != null && value.startsWith("#")) {
                    color = android.graphics.Color.parseColor(value);
                }
            }
        }
        overlayColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
    }
}
