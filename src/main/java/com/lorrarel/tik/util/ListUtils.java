/*
 * List helpers that accept null: a clamped sublist view, an emptiness test that treats null as
 * empty, and a search using an Equalable predicate.
 */
package com.lorrarel.tik.util;

import com.lorrarel.tik.util.compare.Equalable;

import java.util.List;

public class ListUtils {

    public static <T> List<T> subList(List<T> list, int start, int count) {
        List<T> result;
        boolean outOfRange;
        if (list != null && !list.isEmpty()) {
            // A negative count (start + count below start) and a start past the end both give
            // null. A negative start passes this test and reaches List.subList.
            if (start <= start + count && start <= list.size()) {
                outOfRange = false;
            } else {
                outOfRange = true;
            }

            if (!outOfRange) {
                int end;
                // The end is clamped to the size: with size 5, start 3 and count 4 the view holds
                // indices 3 and 4, and start 5 gives an empty view backed by the original list.
                if (start + count > list.size()) {
                    end = list.size();
                } else {
                    end = count + start;
                }

                result = list.subList(start, end);
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    public static boolean isEmpty(List<?> list) {
        boolean empty;
        if (list != null && !list.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        return empty;
    }

    public static int indexOf(List list, Equalable matcher) {
        // Returns the first index at which matcher.equal is true, or -1 if there is none.
        for (int index = 0; index < list.size(); ++index) {
            if (matcher.equal(list.get(index))) {
                return index;
            }
        }
        return -1;
    }
}
