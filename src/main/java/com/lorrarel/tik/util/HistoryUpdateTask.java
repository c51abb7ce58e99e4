/*
 * Moves a profile to the front of the login history stored in AppPrefs, dropping any earlier copy
 * of it. The history is capped near ten entries and written back as JSON under "loginUserHistory".
 */
package com.lorrarel.tik.util;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

import java.util.ArrayList;
import java.util.List;

final class HistoryUpdateTask implements Runnable {

    final AnchorProfile videoGame;

    HistoryUpdateTask(AnchorProfile videoGame) {
        this.videoGame = videoGame;
    }

    @Override
    public void run() {
        List<AnchorProfile> oldHistory = AppPrefs.getLoginUserHistory();

        List<AnchorProfile> newHistory;
        if (oldHistory == null) {
            newHistory = new ArrayList<>();
            newHistory.add(videoGame);
        } else {
            newHistory = new ArrayList<>();
            // ListUtils decides which stored entry matches; removing the match keeps the profile
            // in the list only once.
            int position = ListUtils.indexOf(oldHistory, videoGame);
            if (position >= 0) {
                oldHistory.remove(position);
            }

            newHistory.add(videoGame);
            newHistory.addAll(oldHistory);
        }

        // Removes just the element at index 10: with 10 stored entries plus the new one, the 11th
        // entry is dropped and 10 remain.
        if (newHistory.size() > 10) {
            newHistory.remove(10);
        }

        AppPrefs.putString("loginUserHistory", JsonUtils.toJson2(newHistory));
    }
}
