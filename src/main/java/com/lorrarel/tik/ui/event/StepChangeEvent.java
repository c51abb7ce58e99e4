/*
 * Event carrying a single int step field.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class StepChangeEvent extends EventBase {
    public int step;
}
