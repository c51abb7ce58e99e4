package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lorrarel.tik.logic.DebugLogger;
import com.lorrarel.tik.ui.AboutActivity;
import com.lorrarel.tik.ui.ActivityLanguage;
import com.lorrarel.tik.ui.ActivityWeb;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoOtherSettingActivity;

import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Locale before;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Before
    public void keepLocale() {
        before = Locale.getDefault();
        // a test of another class may have left its user signed in, who would be signed in again
        com.lorrarel.tik.logic.LogicAuth.getInstance().requestLogout();
        new Phone().idle(500);
    }

    @After
    public void logOut() {
        com.lorrarel.tik.logic.LogicAuth.getInstance().requestLogout();
        new Phone().idle(1000);
        Locale.setDefault(before);
    }

    private static String fetch(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    private static String toast() {
        android.view.View v = ShadowToast.getLatestToast().getView();
        return ((android.widget.TextView) v.findViewById(com.lorrarel.tik.R.id.message)).getText().toString();
    }

    /**
     * On the settings screen the user picks Spanish: the language screen and the settings rows
     * come back in Spanish; about opens the privacy page in the chosen language; upload logs
     * is counted and leaves the day's log file on the server under the key the app names.
     */
    @Test
    public void spanishAboutPrivacyAndLogUpload() throws Exception {
        StubServer.shared().store().settings.putPage("privacy", "es", "Política de privacidad", "Tus datos son tuyos.");
        Phone phone = BackgroundTest.signedIn("7020020", "sage42");
        // the call page (a search from the main screen), its menu's Settings row
        // (opened on a searched user: the first tap of the menu button goes back to the list's
        // view, the second opens the menu)
        CallTest.openCallPage(phone, StubServer.shared().store().create());
        phone.click("iv_nav");
        phone.click("iv_nav");
        phone.click("layout_other_seting");
        assertTrue(phone.describe(), phone.waitFor(VideoOtherSettingActivity.class, 3000));
        phone.click("layout_language");
        assertTrue(phone.describe(), phone.waitFor(ActivityLanguage.class, 3000));
        assertTrue(phone.describe(), phone.texts().contains("Language"));
        phone.tapText("Español");
        phone.idle(500);
        assertTrue(phone.describe(), phone.texts().contains("Idioma"));
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(VideoOtherSettingActivity.class, 3000));
        assertTrue(phone.describe(), phone.texts().contains("Lista de bloqueados"));

        phone.click("layout_about");
        assertTrue(phone.describe(), phone.waitFor(AboutActivity.class, 3000));
        phone.click("clickPrivacy");
        assertTrue(phone.describe(), phone.waitFor(ActivityWeb.class, 3000));
        WebView web = ((ActivityWeb) phone.top()).findViewById(com.lorrarel.tik.R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/privacy.html") && url.contains("language=es"));
        assertTrue(fetch(url).contains("Tus datos son tuyos."));
        phone.back();
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(VideoOtherSettingActivity.class, 3000));

        DebugLogger.getInstance().log("settings test line");
        phone.idle(300);
        phone.click("layout_upload_log");
        assertEquals("Subiendo registros", toast());
        assertEquals(1, com.lorrarel.tik.util.AppPrefs.getDebugLog());
        String key = "/TIK/1.0.3_google/DebugLog/" + new java.text.SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date()) + ".log";
        stubserver.SettingsStore settings = StubServer.shared().store().settings;
        WalletTest.until(phone, () -> settings.logs().stream()
                .anyMatch(l -> key.equals(l.saveKey) && new String(l.bytes).contains("settings test line")));

        // back to English: the screens read English again
        phone.click("layout_language");
        assertTrue(phone.describe(), phone.waitFor(ActivityLanguage.class, 3000));
        phone.tapText("English");
        phone.idle(500);
        assertTrue(phone.describe(), phone.texts().contains("Language"));
    }

    /** The tapped row's checkbox marks the saved language. */
    private static boolean checked(Phone phone, String name) {
        android.view.View v = phone.top().getWindow().getDecorView();
        android.widget.CheckBox box = null;
        for (android.view.View row : v.getTouchables()) {
            if (row instanceof android.widget.CheckBox) {
                continue;
            }
            android.widget.TextView t = row.findViewById(com.lorrarel.tik.R.id.name);
            if (t != null && name.contentEquals(t.getText())) {
                box = row.findViewById(com.lorrarel.tik.R.id.cbSelect);
            }
        }
        return box != null && box.isChecked();
    }

    /**
     * Tapping the language already chosen changes nothing; another one is saved, checked when the
     * list opens again, and named to the server with the next request (the location switch here);
     * a language the app has no strings for shows the default ones.
     */
    @Test
    public void languageIsSavedCheckedAndSent() throws Exception {
        Phone phone = BackgroundTest.signedIn("7020021", "reed55");
        String uid = StubServer.shared().store().byPhone("91", "7020021").uid;
        PageRouter.openPage("other_setting");
        assertTrue(phone.describe(), phone.waitFor(VideoOtherSettingActivity.class, 3000));
        phone.click("layout_language");
        assertTrue(phone.describe(), phone.waitFor(ActivityLanguage.class, 3000));
        android.app.Activity list = phone.top();
        assertTrue(checked(phone, "English"));
        phone.tapText("English");
        phone.idle(300);
        assertTrue("no rebuild", list == phone.top());
        assertEquals("en", com.lorrarel.tik.util.AppPrefs.getLanguageCode());

        phone.tapText("Português");
        phone.idle(500);
        assertEquals("pt", com.lorrarel.tik.util.AppPrefs.getLanguageCode());
        assertTrue(phone.describe(), phone.texts().contains("Language"));
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(VideoOtherSettingActivity.class, 3000));
        phone.click("sc_location_switch");
        phone.idle(1000);
        assertEquals("pt", StubServer.shared().store().settings.language(uid));
        phone.click("layout_language");
        assertTrue(phone.describe(), phone.waitFor(ActivityLanguage.class, 3000));
        assertTrue(checked(phone, "Português"));
        assertTrue(!checked(phone, "English"));
        phone.tapText("English");
        phone.idle(500);
        assertEquals("en", com.lorrarel.tik.util.AppPrefs.getLanguageCode());
    }

    /**
     * About names the app and its version and opens the agreement in the app's language; the
     * microphone and camera check asks for what is missing and, once granted, says all works.
     */
    @Test
    public void aboutAgreementAndDeviceCheck() throws Exception {
        Phone phone = BackgroundTest.signedIn("7020022", "moss31");
        PageRouter.openPage("other_setting");
        assertTrue(phone.describe(), phone.waitFor(VideoOtherSettingActivity.class, 3000));
        phone.click("layout_about");
        assertTrue(phone.describe(), phone.waitFor(AboutActivity.class, 3000));
        String app = phone.top().getString(com.lorrarel.tik.R.string.app_name);
        assertTrue(phone.describe(), phone.texts().contains(app + " 1.0.3"));
        phone.click("tvAgreement");
        assertTrue(phone.describe(), phone.waitFor(ActivityWeb.class, 3000));
        WebView web = ((ActivityWeb) phone.top()).findViewById(com.lorrarel.tik.R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/agreement.html") && url.contains("language=en"));
        assertTrue(fetch(url).contains("User Agreement"));
        phone.back();
        phone.back();
        assertTrue(phone.describe(), phone.waitFor(VideoOtherSettingActivity.class, 3000));

        phone.click("layout_mic_camera");
        assertEquals(android.Manifest.permission.RECORD_AUDIO,
                shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        phone.idle(1100);
        phone.click("layout_mic_camera");
        assertEquals("Everything works", toast());
    }
}
