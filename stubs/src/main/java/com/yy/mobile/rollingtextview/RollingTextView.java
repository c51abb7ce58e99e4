// Stand-in for RollingTextView (com.yy.mobile.rollingtextview), a UI library that no registry serves
// here. The real view rolls each character to its new value; here the new text is shown at once.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RollingTextView extends TextView {
    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
