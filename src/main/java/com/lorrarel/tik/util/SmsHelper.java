package com.lorrarel.tik.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.lorrarel.tik.logic.model.Contact;
import com.lorrarel.tik.ui.PageRouter;

import java.util.ArrayList;

public class SmsHelper {
    private static final String[] CONTACT_PROJECTION =
            {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 0
                    ContactsContract.CommonDataKinds.Phone.NUMBER, // 1
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID, // 2
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID, // 3
            };

    private static ArrayList<Contact> contacts = new ArrayList<>();

    public static ArrayList<Contact> getContacts(){
        return contacts;
    }

    public static void sendSms(String phoneNum, String content) {
        try {
            Uri smsToUri = Uri.parse("smsto:" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", content);
            PageRouter.getInstance().getActivity().startActivity(intent);
        }catch (Exception e){
        }

    }
}
