package com.lorrarel.tik.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.lorrarel.tik.logic.location.LocationDispatcher;

/**
 * Turns the location passed under "location" into the saved address. The lookup blocks, so it
 * runs on this service's worker thread through the location dispatcher's service.
 */
public class GoogleAddressServices extends IntentService {

    public GoogleAddressServices() {
        super("GoogleAddressServices");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Parcelable location = intent.getParcelableExtra("location");
        if (location == null) {
            return;
        }
        Message message = Message.obtain();
        Bundle data = new Bundle();
        data.putParcelable("location", location);
        message.setData(data);
        LocationDispatcher.getInstance().onAsynThread(message);
    }
}
