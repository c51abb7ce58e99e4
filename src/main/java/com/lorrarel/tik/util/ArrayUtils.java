/*
 * Converts object arrays into growable lists, and reports whether an array is null or has no
 * elements.
 */
package com.lorrarel.tik.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length < 1;
    }

    public static <T> ArrayList<T> toArrayList(T[] array) {
        List<T> list = toList(array);

        ArrayList<T> list2 = new ArrayList<T>();
        list2.addAll(list);
        return list2;
    }

    public static <T> List<T> toList(T[] array) {
        // Copies the Arrays.asList view into a new ArrayList because Arrays.asList alone is
        // fixed-size and cannot grow or shrink.
        return new ArrayList<>(Arrays.asList(array));
    }
}
