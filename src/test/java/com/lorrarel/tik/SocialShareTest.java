/*
 * Checks sharing that starts from web content. A page opened in the app's web screen asks to share
 * a link through its script bridge, and the app opens Twitter's composer or Facebook's share
 * screen depending on the platform code. The result is reported back to the page as a javascript:
 * URL loaded into the same WebView. Tweeting gives result 0, leaving the composer with Back gives
 * 1, and a Facebook success gives 0.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.internal.NativeProtocol;
import com.lorrarel.tik.ui.ActivityGoogle;
import com.lorrarel.tik.ui.ActivityWeb;
import com.lorrarel.tik.ui.PageRouter;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SocialShareTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when the
     * tree holds none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The open page's script asks the app to share (its "jscall" bridge), as the page does. */
    static void pageAsksToShare(Phone phone, String link, String title, String platform) throws Exception {
        // Fetches the object the app registered as jscall on the WebView in the top screen's
        // window.
        Object bridge = shadowOf(webView(phone.top().getWindow().getDecorView())).getJavascriptInterface("jscall");
        Method send = bridge.getClass().getMethod("sendEventToClient", String.class, String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        send.setAccessible(true);
        // The values are pasted into the JSON unescaped, so they must contain no double quotes.
        send.invoke(bridge, "EVT_S2C_JUMP", "{\"jumpui\":{\"page_id\":\"share\",\"arguments\":{\"link\":\"" + link
                + "\",\"title\":\"" + title + "\",\"desc\":\"" + title + "\",\"sourcetype\":\"" + platform + "\"}}}");
        // Gives the app a second to act on the jump before the caller checks the next screen.
        phone.idle(1000);
    }

    @Test
    public void sharingToTwitterAndFacebookHandsTheLinkOnAndTellsThePageTheResult() throws Exception {
        Phone phone = SocialSignInTest.launched();
        assertTrue(phone.describe(), phone.waitFor(ActivityGoogle.class, 30000));
        // a link to the app's event page is followed
        PageRouter.openWeb("http://127.0.0.1:" + StubServer.shared().port() + "/h5/share.html");
        assertTrue(phone.describe(), phone.waitFor(ActivityWeb.class, 15000));
        WebView page = webView(phone.top().getWindow().getDecorView());

        // Platform code 111 opens Twitter's composer, as the wait below checks.
        pageAsksToShare(phone, "http://t.example/v?resourceId=v7", "Dance night", "111");
        assertTrue(phone.describe(), phone.waitFor(ComposerActivity.class, 3000));
        // the tweet the app builds: the page's link (the Twitter share carries no text)
        assertTrue(phone.describe(), phone.texts().contains(" http://t.example/v?resourceId=v7"));
        ((ComposerActivity) phone.top()).tweet();
        phone.idle(1000);
        // The page is told the kind (share), the result (0) and the same platform code it sent.
        assertEquals("javascript:sendServiceResultToWeb('share', '0', '111')", shadowOf(page).getLastLoadedUrl());

        pageAsksToShare(phone, "http://t.example/v?resourceId=v8", "Second", "111");
        assertTrue(phone.describe(), phone.waitFor(ComposerActivity.class, 3000));
        phone.back();
        phone.idle(1000);
        // Backing out of the composer reports result 1 instead.
        assertEquals("javascript:sendServiceResultToWeb('share', '1', '111')", shadowOf(page).getLastLoadedUrl());

        // Platform code 110 goes to Facebook's share screen instead, so no composer is waited for.
        pageAsksToShare(phone, "http://t.example/v?resourceId=v9", "Third", "110");
        // Facebook's share screen is asked for the link, with title and text as the quote
        Bundle args = phone.asked().getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals("http://t.example/v?resourceId=v9", args.getString("link"));
        // The quote is the title and desc joined by one space, and both were Third.
        assertEquals("Third Third", args.getString("quote"));
        // Answers with a protocol result built from the request and an empty bundle, which the app
        // reports as success.
        phone.answer(Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(phone.asked(), new Bundle(), null));
        assertEquals("javascript:sendServiceResultToWeb('share', '0', '110')", shadowOf(page).getLastLoadedUrl());
    }
}
