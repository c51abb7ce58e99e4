/*
 * Treats both a null map and an empty map as empty.
 */
package com.lorrarel.tik.util;

import java.util.Map;

public class MapUtils {
    public static boolean isEmpty(Map map) {
        boolean empty;
        if (map != null && !map.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        return empty;
    }
}
