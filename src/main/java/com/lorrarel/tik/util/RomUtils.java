/*
 * Identifies the device's ROM family from Build fields and from system properties read with the
 * getprop command. getRomType checks MIUI, then Flyme, then the API level, and the first match
 * wins. The OPPO check caches its result in romVersion, while the other property checks start a
 * new getprop process on every call.
 */
package com.lorrarel.tik.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    /**
     * -1 means not yet checked; getOppoRomFlag then stores 1 when the OPPO ROM property is
     * non-empty and 0 otherwise.
     */
    public static int romVersion = -1;

    public static int getRomType() {
        byte type;
        // Gives 1 for MIUI version code 4 or higher, 2 for a Flyme display version from 4 to 9, 3
        // for other devices on API 23 or later, and 4 for the rest. A MIUI device on API 23 still
        // gets 1.
        if (isMiuiCode()) {
            type = 1;
        } else if (isFlymeDisplay()) {
            type = 2;
        } else if (isAboveMarshmallow()) {
            type = 3;
        } else {
            type = 4;
        }

        return type;
    }

    public static int getOppoRomFlag() {
        if (romVersion == -1) {
            if (!TextUtils.isEmpty(getProp("ro.build.version.opporom"))) {
                romVersion = 1;
            } else {
                romVersion = 0;
            }
        }
        return romVersion;
    }

    public static boolean isFlyme() {
        // Compares the ro.build.user property to "flyme" ignoring case; a null property gives
        // false.
        return "flyme".equalsIgnoreCase(getProp("ro.build.user"));
    }

    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER;
        boolean huawei;
        // The match is case-sensitive, so a manufacturer string "Huawei" does not count.
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.contains("HUAWEI")) {
            huawei = true;
        } else {
            huawei = false;
        }

        return huawei;
    }

    public static boolean isMiui() {
        boolean miui;
        if (!TextUtils.isEmpty(RomUtils.getProp("ro.miui.ui.version.name"))) {
            miui = true;
        } else {
            miui = false;
        }

        return miui;
    }

    public static boolean isOppo() {
        int flag = getOppoRomFlag();
        boolean oppo = true;
        if (flag != 1) {
            oppo = false;
        }
        return oppo;
    }

    private static boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean isFlymeDisplay() {
        String display = Build.DISPLAY;
        boolean empty = TextUtils.isEmpty(display);
        boolean result = false;

        if (!empty) {
            if (display.contains("Flyme")) {
                String[] parts = display.split(" ");
                int count = parts.length;

                for (int index = 0; index < count; ++index) {
                    if (parts[index].matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                        result = true;
                        return result;
                    }
                }
            }
        }

        return result;
    }

    private static boolean isMiuiCode() {
        String code = getProp("ro.miui.ui.version.code");
        boolean no = false;

        boolean result;
        if (!TextUtils.isEmpty(code)) {
            try {

                // A non-numeric code throws NumberFormatException, which is caught below and
                // counts as not MIUI.
                if (Integer.parseInt(code) >= 4) {
                    result = true;
                } else {
                    result = no;
                }

                return result;
            } catch (Exception e) {
            }
        }

        result = no;
        return result;
    }

    public static String getProp(String key) {
        BufferedReader reader = null;
        Process process = null;


        try {
            // Runs getprop without a shell and keeps only the first output line. readLine gives
            // null when nothing is printed and an IOException also gives null, so callers use
            // TextUtils.isEmpty to treat null and empty alike.
            process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String value = reader.readLine();
            reader.close();
            return value;
        } catch (IOException e) {
            return null;
        } finally {
            // Closing the BufferedReader again after the close in the try has no effect; the
            // process is destroyed on every path.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
