package com.lorrarel.tik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The README's start command: runs the app under Robolectric against the stand-in server and
 * prints each screen (its activity and visible texts) as the app moves on. Not a test; surefire
 * runs it only when named (-Dtest=AppRun). -Dtik.run.millis sets how long it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    static {
        try {
            StubServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void run() {
        Phone phone = new Phone();
        phone.launch();
        String shown = phone.describe();
        System.out.println("screen: " + shown);
        long millis = Long.getLong("tik.run.millis", 10000);
        for (long t = 0; t < millis; t += 500) {
            phone.idle(500);
            String now = phone.describe();
            if (!now.equals(shown)) {
                System.out.println("screen: " + now);
                shown = now;
            }
        }
    }
}
