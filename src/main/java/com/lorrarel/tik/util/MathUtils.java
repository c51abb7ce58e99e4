package com.lorrarel.tik.util;

public class MathUtils {

    /**
     * value rounded half up to the given number of decimal places, e.g. 4.456 and 2 give 4.46.
     */
    public static double round(double value, double places) {
        double factor = Math.pow(10.0, places);
        return Math.round(value * factor) / factor;
    }
}
