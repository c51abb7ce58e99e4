// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), a pull-to-refresh UI library that no registry serves here.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A spinning progress circle shown while refreshing. */
public class MaterialHeader extends ProgressBar implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    @Override
    public View getView() {
        return this;
    }
}
