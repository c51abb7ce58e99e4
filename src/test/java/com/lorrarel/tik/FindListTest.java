/*
 * Checks paging and refresh of the list on the main-screen tab at index 1. After 21 extra users
 * are added, the list first holds 20 items, and scrolling to the last item loads more. A user
 * added afterwards shows only once the refresh layout is pulled.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The find lists page on scroll and start again on pull. */
@RunWith(RobolectricTestRunner.class)
public class FindListTest {
    @BeforeClass
    public static void start() throws Exception {
        MainScreenTest.start();
    }

    @Test
    public void scrollingToTheEndLoadsMoreAndPullingRefreshes() {
        // Twenty-one extras and the signed-in user are more than one page of 20, so there is a
        // further page to load.
        for (int i = 0; i < 21; i++) {
            MainScreenTest.user("Extra" + i);
        }
        Phone phone = EmailSignInTest.signedIn(MainScreenTest.user("Ines"));
        MainScreenTest.tab(phone, 1);
        RecyclerView hot = (RecyclerView) phone.views("recycler_view").get(0);
        MainScreenTest.until(phone, () -> hot.getAdapter().getItemCount() == 20);
        hot.scrollToPosition(19);
        MainScreenTest.until(phone, () -> hot.getAdapter().getItemCount() > 20);

        phone.click("tab_new");
        MainScreenTest.user("Latecomer");
        phone.idle(500);
        // The user added after the list loaded is not shown until the list refreshes.
        assertFalse(MainScreenTest.list(phone, 1).contains("Latecomer"));
        phone.pull(phone.views("refresh_layout").get(1), 600);
        MainScreenTest.until(phone, () -> MainScreenTest.list(phone, 1).contains("Latecomer"));
        assertEquals("Latecomer", MainScreenTest.list(phone, 1).get(2));
    }
}
