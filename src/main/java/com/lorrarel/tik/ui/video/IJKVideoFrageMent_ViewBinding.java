/*
 * Assigns IJKVideoFrageMent's surfaceView from the inflated layout by id, and clears it on unbind.
 */
package com.lorrarel.tik.ui.video;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class IJKVideoFrageMent_ViewBinding implements Unbinder {

    private IJKVideoFrageMent target;

    public IJKVideoFrageMent_ViewBinding(IJKVideoFrageMent target, View source) {
        this.target = target;

        // A missing or wrongly typed view with this id throws at bind time.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    }

    @Override
    public void unbind() {
        IJKVideoFrageMent target = this.target;
        // Only one unbind is allowed; a second one throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
    }
}
