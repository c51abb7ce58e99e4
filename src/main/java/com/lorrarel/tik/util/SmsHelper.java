/*
 * Reads the device phone book into a shared static list and opens the messaging app with prefilled
 * text. getContacts returns the cached list and calls readContacts while the list is empty, so an
 * empty phone book or a failed read is retried on every call. readContacts builds a fresh list
 * from the phone-number rows. It replaces the cached list only after the whole cursor has been
 * read.
 */
package com.lorrarel.tik.util;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.model.Contact;
import com.lorrarel.tik.ui.PageRouter;

import java.io.InputStream;
import java.util.ArrayList;

public class SmsHelper {
    /**
     * Column order matters: readContacts reads these columns by index 0 to 3.
     */
    private static final String[] CONTACT_PROJECTION =
            {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 0
                    ContactsContract.CommonDataKinds.Phone.NUMBER, // 1
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID, // 2
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID, // 3
            };

    /**
     * Replaced as a whole by readContacts; callers receive this same list object.
     */
    private static ArrayList<Contact> contacts = new ArrayList<>();

    /**
     * The phone book, read through CONTACT_PROJECTION the first time it is asked for (or while
     * it is still empty).
     */
    public static ArrayList<Contact> getContacts(){
        if (contacts.isEmpty()) {
            readContacts();
        }
        return contacts;
    }

    private static synchronized void readContacts() {
        Cursor cursor = null;
        try {
            cursor = TIKChatApp.getAppContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, CONTACT_PROJECTION, null, null, null);
            ArrayList<Contact> read = new ArrayList<>();
            // Makes one Contact per phone-number row, so a person with two numbers appears twice.
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = new Contact(cursor.getString(0), cursor.getString(1), null);
                // A photo is loaded only when the row has a PHOTO_ID above 0, using the contact id
                // from column 3 to build the contact URI.
                if (cursor.getLong(2) > 0) {
                    Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(3));
                    InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(
                            TIKChatApp.getAppContext().getContentResolver(), uri);
                    if (in != null) {
                        try {
                            contact.setPhoto(BitmapFactory.decodeStream(in));
                        } finally {
                            try {
                                in.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                read.add(contact);
            }
            contacts = read;
        } catch (Exception e) {
            // no permission or no contacts provider: the phone book stays empty
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void sendSms(String phoneNum, String content) {
        // Opens any app that handles the smsto: URI, with the body in the sms_body extra, started
        // from PageRouter's current activity. Every exception, such as no matching app, is dropped
        // silently.
        try {
            Uri smsToUri = Uri.parse("smsto:" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", content);
            PageRouter.getInstance().getActivity().startActivity(intent);
        }catch (Exception e){
        }

    }
}
