/*
 * Measures round-trip latency to a URL's host by running the system ping binary and reading the
 * average from its summary line. pingAverageMs extracts the host, builds the command, captures the
 * output through execCommand and returns the rounded average in milliseconds. It returns -1 when
 * the host, the command or the parsing fails. The call blocks until ping exits.
 */
package com.lorrarel.tik.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

public class PingUtils {
    public static int pingAverageMs(String target, int count, int timeout) {
        target = getHost2(target);
        // URI.getHost is null for text without a scheme, such as "example.com", and for URLs that
        // cannot be parsed; both give -1.
        if (target == null) {
            return -1;
        } else {
            target = execCommand(buildPingCommand(count, timeout, target));
            if (target != null) {
                int average;
                // For "min/avg/max/mdev = 10.1/20.6/30.2/4.0 ms", the text after the 19-character
                // label splits on "/", and field 1, "20.6", rounds to 21.
                try {
                    // the avg value follows the "min/avg/max/mdev = " summary label
                    average = Math.round(Float.valueOf(target.substring(target.indexOf("min/avg/max/mdev") + 19).split("/")[1]).floatValue());
                } catch (Exception e) {
                    e.printStackTrace();
                    average = -1;
                }

                return average;
            } else {
                return -1;
            }
        }
    }

    private static String execCommand(String command) {
        Process process = null;

        try {
            // Runs the command without a shell and joins its stdout lines with newlines; stderr is
            // not read, and an IOException gives null.
            process = Runtime.getRuntime().exec(command);
            InputStream input = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder output = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line);
                output.append("\n");
            }

            reader.close();
            input.close();
            return output.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Destroyed in finally so the ping process ends even when reading fails.
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static String getHost2(String url) {
        Object host;
        try {
            host = URI.create(url).getHost();
        } catch (Exception e) {
            e.printStackTrace();
            host = null;
        }

        return (String) host;
    }

    private static String buildPingCommand(int count, int timeout, String host) {
        // -c sets how many echo requests are sent and -w sets ping's overall deadline in seconds.
        return "/system/bin/ping -c " + count + " -w " + timeout + " " + host;
    }
}
