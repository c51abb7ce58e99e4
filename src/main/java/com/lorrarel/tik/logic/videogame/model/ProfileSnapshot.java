/*
 * Adds only its own serialVersionUID and a no-arg constructor to VideoGameInfo.
 */
package com.lorrarel.tik.logic.videogame.model;

public class ProfileSnapshot extends VideoGameInfo {
    private static final long serialVersionUID = -805517230569637363L;

    public ProfileSnapshot() {
    }
}
