/*
 * Gson TypeToken subclass that captures the generic type ArrayList<Packet.Media>, so JSON arrays
 * can be read as media item lists.
 */
package com.lorrarel.tik.ui;

import com.google.gson.reflect.TypeToken;
import com.lorrarel.tik.logic.message.Packet;

import java.util.ArrayList;

class MediaPreviewTypeToken extends TypeToken<ArrayList<Packet.Media>> {
    final ActivityUMediaPreview activity;

    MediaPreviewTypeToken(ActivityUMediaPreview activity) {
        this.activity = activity;
    }
}
