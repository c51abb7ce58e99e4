/*
 * Contract for a location backend: init it with a context, then start updates, and reverse-geocode
 * a Location carried in a Message.
 */
package com.lorrarel.tik.logic.location;

import android.content.Context;
import android.os.Message;

public interface LocationService {
    void init(Context context);

    void requestUpdates(Context context);

    void reverseGeocode(Message message);
}
