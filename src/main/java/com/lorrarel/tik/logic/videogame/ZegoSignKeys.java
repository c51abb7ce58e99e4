/*
 * Holds fixed byte-array sign keys chosen by app id and parses key strings. getSignKey tries the
 * predicates in the order B, C, A and returns the array for the first match, or null. The static
 * instance is created when the class initialises, which starts a background HandlerThread and
 * builds a Handler on its looper.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Handler;
import android.os.HandlerThread;

public class ZegoSignKeys {

    public static byte[] getSignKey(long appId) {
        if (isSignKeyB(appId)) {
            return emptyKeyA;
        } else if (isSignKeyC(appId)) {
            return emptyKeyB;
        } else if (isSignKeyA(appId)) {
            return emptyKeyC;
        }
        return null;
    }

    /**
     * Needs exactly 32 comma-separated hex values, with or without "0x"; for example "0x1f" gives
     * 31 and "ff" gives 255, stored as byte -1. A wrong count or a non-hex part throws
     * NumberFormatException.
     */
    public static byte[] parseSignKey(String keyString) throws NumberFormatException {

        String[] bytes = keyString.split(",");

        if (bytes.length != 32) {
            throw new NumberFormatException("App Sign Key Illegal");
        }

        byte[] signKey = new byte[32];
        for (int i = 0; i < 32; i++) {
            signKey[i] = (byte) Integer.valueOf(bytes[i].trim().replace("0x", ""), 16).intValue();
        }

        return signKey;
    }

    public static boolean isSignKeyA(long appId){
        return appId == 123456789;
    }


    public static boolean isSignKeyB(long appId){
        return appId == 123456789;
    }

    public static boolean isSignKeyC(long appId){
        return appId == 123456789;
    }


    // Placeholder sign keys, returned by getSignKey for a matching app id.
    private static final byte[] emptyKeyA = new byte[]{

    };


    private static final byte[] emptyKeyB = new byte[]{

    };

    private static final byte[] emptyKeyC = new byte[]{

    };


    private ZegoSignKeys() {
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Field initialisers run before the constructor body, so the thread exists when start is
     * called.
     */
    private HandlerThread backgroundThread = new HandlerThread("zego_background");
    private Handler backgroundHandler;
    private static ZegoSignKeys INSTANCE = new ZegoSignKeys();
}
