/*
 * Checks under Robolectric that a new user's first launch opens on the splash screen and then
 * reaches the Google start screen within ten seconds, against the stub server that the class setup
 * starts once.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertTrue;

import com.lorrarel.tik.ui.ActivitySplash;
import com.lorrarel.tik.ui.ActivityGoogle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void newUserGoesFromSplashToStartScreen() {
        Phone phone = new Phone();
        assertTrue(phone.launch() instanceof ActivitySplash);
        assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 10000));
    }
}
