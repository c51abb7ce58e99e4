/*
 * Returns a uniformly random integer from min to max inclusive by listing every value and picking
 * one; min above max leaves the list empty, and get then throws.
 */
package com.lorrarel.tik.util;

import java.util.Vector;

public class RandomUtils {
    public static int randomInRange(int min, int max) {
        Vector values = new Vector();

        while (min <= max) {
            values.add(Integer.valueOf(min));
            ++min;
        }

        min = 0;

        for (int i = 0; i < 1; i++) {
            int index = (int) (Math.random() * (double) values.size());
            min = ((Integer) values.get(index)).intValue();
        }

        return min;
    }
}
