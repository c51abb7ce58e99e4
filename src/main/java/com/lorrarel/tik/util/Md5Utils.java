/*
 * Hashes a string or byte array with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters. Any exception is printed and gives null.
 */
package com.lorrarel.tik.util;

import java.security.MessageDigest;

public class Md5Utils {
    private static final char[] HEX_DIGITS;

    static {
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        HEX_DIGITS = digits;
    }

    public static String md5(String text) {
        String result;
        try {
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // it. A null text throws inside the try and gives null.
            result = md5((byte[]) text.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public static String md5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte[] hash = digest.digest();
            char[] chars = new char[32];
            int pos = 0;

            for (int index = 0; index < 16; ++index) {
                byte value = hash[index];
                int next = pos + 1;
                // The shift sign-extends a negative byte, but the mask keeps only the high nibble:
                // byte -91 (0xA5) gives 'a' here and '5' on the next write.
                chars[pos] = HEX_DIGITS[value >>> 4 & 15];
                pos = next + 1;
                chars[next] = HEX_DIGITS[value & 15];
            }

            return new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
