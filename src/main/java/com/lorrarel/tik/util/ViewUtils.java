/*
 * Caches findViewById results per container in a SparseArray stored as the container's tag, so
 * repeated lookups skip the view tree search.
 */
package com.lorrarel.tik.util;

import android.util.SparseArray;
import android.view.View;

public class ViewUtils {
    public static <T extends View> T findViewCached(View container, int resId) {
        // Expects the tag to be unset or already this cache; any other tag object causes a
        // ClassCastException.
        SparseArray<View> views = (SparseArray<View>) container.getTag();
        if (views == null) {
            views = new SparseArray<>();
            container.setTag(views);
        }

        View cachedView = views.get(resId);
        if (cachedView == null) {
            cachedView = container.findViewById(resId);
            // A null lookup result is stored too, but reads as a miss, so the tree search repeats
            // on the next call.
            views.put(resId, cachedView);
        }
        return (T) cachedView;
    }
}
