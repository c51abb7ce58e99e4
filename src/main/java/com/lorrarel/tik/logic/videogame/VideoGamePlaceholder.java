/*
 * Empty package-private class with no fields or behaviour.
 */
package com.lorrarel.tik.logic.videogame;

class VideoGamePlaceholder {
    VideoGamePlaceholder() {
    }
}
