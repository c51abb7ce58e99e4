/*
 * Gives each key a random drawable from drawableIds and remembers the choice, so the same key gets
 * the same drawable for the life of the process.
 */
package com.lorrarel.tik.util;

import java.util.HashMap;
import com.lorrarel.tik.R;

public class RandomDrawableUtils {
    private static HashMap<String, Integer> indexByKey;
    private static int[]                    drawableIds = new int[]{R.drawable.ic_random_default};
    private static int[]                    fallbackDrawableIds = new int[]{R.drawable.ic_random_default};
    /**
     * Starts at the array length, an index pickIndex never produces, so the first pick is never
     * rejected.
     */
    private static int                      lastIndex           = drawableIds.length;

    static {
        indexByKey = new HashMap<>();
    }

    public static int getDrawableFor(String key) {
        return drawableIds[pickIndex(key)];
    }

    private static int pickIndex(String key) {
        // A key already seen returns its stored index and leaves lastIndex unchanged.
        if (indexByKey.containsKey(key)) {
            return indexByKey.get(key).intValue();
        } else {
            while (true) {
                int index = (int) (Math.random() * (double) drawableIds.length);
                // a different index than the last one only exists with more than one drawable
                if (index != lastIndex || drawableIds.length < 2) {
                    lastIndex = index;
                    indexByKey.put(key, Integer.valueOf(index));
                    return index;
                }
            }
        }
    }
}
