/*
 * Checks that the contacts search screen filters phone book entries by the typed name. With the
 * stub server up, two contacts are installed, a query is typed and submitted, and the test checks
 * the listed texts and the tips view's visibility, first for a match and then for no match.
 */
package com.lorrarel.tik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrarel.tik.ui.ActivitySearchMyContacts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void searchFindsPhoneBookContactsByName() {
        PhoneBook book = PhoneBook.install();
        book.add("Dana Reyes", "+1 555-0101");
        book.add("Tomas Berg", "+46 70 123 4567");
        Phone phone = new Phone();
        phone.start(ActivitySearchMyContacts.class);
        // "Tom" begins "Tomas Berg" but is in no part of "Dana Reyes", so only the first should be
        // listed.
        phone.type("edit_query", "Tom");
        phone.done("edit_query");
        assertTrue(phone.texts().contains("Tomas Berg"));
        assertFalse(phone.texts().contains("Dana Reyes"));
        // A search with a match keeps the tips view hidden.
        assertEquals(View.GONE, phone.view("tipsInfo").getVisibility());

        // no one by that name: the list empties and the tips show
        phone.type("edit_query", "Zed");
        phone.done("edit_query");
        assertFalse(phone.texts().contains("Tomas Berg"));
        assertEquals(View.VISIBLE, phone.view("tipsInfo").getVisibility());
    }
}
