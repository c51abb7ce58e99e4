package com.lorrarel.tik.ui.video.view;

/**
 * Empty marker interface that the player views implement without adding methods.
 */
public interface VideoViewTag {
}
