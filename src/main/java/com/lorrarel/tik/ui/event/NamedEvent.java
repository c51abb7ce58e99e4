/*
 * Plain holder for a name string; it does not extend EventBase.
 */
package com.lorrarel.tik.ui.event;

public class NamedEvent {
    public String name;

    public NamedEvent(String name) {
        this.name = name;
    }
}
