package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lorrarel.tik.service.GoogleFirebaseMessagingService;
import com.lorrarel.tik.ui.ActivitySplash;
import com.lorrarel.tik.ui.ActivityWeb;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Account;
import stubserver.PushStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /** A user the server knows signs in with address and password and lands on the main screen. */
    static Phone signedIn(String number, String password) throws Exception {
        Account a = StubServer.shared().store().create();
        a.countryCode = "91";
        a.phoneNumber = number;
        a.password = password;
        a.profile.addProperty("birthday", "1994-05-06");
        return EmailSignInTest.signedIn(a);
    }

    /**
     * After sign-in: a newer version on the server is offered and leads to the app's store page;
     * the push token reaches the server with the heartbeats, which go on while the app runs; a push
     * to the app in the background raises its notification, which opens the app.
     */
    @Test
    public void versionUpdateHeartbeatAndPush() throws Exception {
        Map<String, String> log = new HashMap<>();
        log.put("en", "Faster calls");
        log.put("zh", "通话更快");
        StubServer.shared().store().settings.publish("1.0.4", "1.0.0", log, "tik-1.0.4.apk", new byte[] {1, 2, 3});
        Phone phone = signedIn("7003003", "plum88");
        phone.idle(2000);
        String update = RuntimeEnvironment.getApplication().getString(com.lorrarel.tik.R.string.version_update);
        TextView ok = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.findViewById(com.lorrarel.tik.R.id.tv_ok);
            if (d.isShowing() && v instanceof TextView && update.contentEquals(((TextView) v).getText())) {
                ok = (TextView) v;
                assertTrue(((TextView) d.findViewById(com.lorrarel.tik.R.id.tv_content)).getText().toString()
                        .contains("Faster calls"));
            }
        }
        assertNotNull("the update is offered", ok);
        phone.tap(ok);
        phone.idle(200);
        // the Google Play build sends the user to the app's page in the store (a phone with no
        // store app: the app's own web page shows it)
        assertTrue(phone.describe(), phone.waitFor(ActivityWeb.class, 3000));
        assertEquals("https://play.google.com/store/apps/details?id=com.lorrarel.tik",
                phone.top().getIntent().getStringExtra("url"));
        phone.back();

        PushStore push = StubServer.shared().store().push;
        String uid = StubServer.shared().store().byPhone("91", "7003003").uid;

        // the push service hands the app its token; the next heartbeat reports it
        GoogleFirebaseMessagingService service = Robolectric.setupService(GoogleFirebaseMessagingService.class);
        service.onNewToken("token-7003003");
        phone.idle(3000);
        PushStore.Registration r = push.registration(uid);
        assertEquals("token-7003003", r.pushId);
        int beats = r.beats;
        phone.passMinutes(6);
        assertTrue("heartbeats go on while the app runs", r.beats > beats);

        // with the app in the background, a push raises the app's notification
        push.setSink((type, token, data) -> {
            RemoteMessage.Builder m = new RemoteMessage.Builder(token);
            m.setData(data);
            service.onMessageReceived(m.build());
        });
        phone.home();
        Map<String, String> entries = new HashMap<>();
        entries.put("title", "Mia");
        entries.put("body", "is calling you");
        assertNotNull(push.send(uid, entries));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ActivitySplash.class.getName(), tap.getComponent().getClassName());
    }
}
