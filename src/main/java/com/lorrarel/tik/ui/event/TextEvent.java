/*
 * Plain holder for one text string; it does not extend EventBase.
 */
package com.lorrarel.tik.ui.event;

public class TextEvent {
    public String text;
}
