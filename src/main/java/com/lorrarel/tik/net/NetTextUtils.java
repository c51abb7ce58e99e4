package com.lorrarel.tik.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetTextUtils {

    private NetTextUtils() {
    }

    /**
     * Reads the stream to its end. The stream is left open.
     */
    public static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = is.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * The second group of the first match of regex in text; null when nothing matches or either
     * is null.
     */
    static String parserPattern(String regex, String text) {
        if (regex == null || text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (matcher.find() && matcher.groupCount() >= 2) {
            return matcher.group(2);
        }
        return null;
    }
}
