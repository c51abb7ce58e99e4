/*
 * Empty subclass of EventBase; it adds no fields or behavior of its own.
 */
package com.lorrarel.tik.ui.base;

import com.lorrarel.tik.logic.event.EventBase;

public class AppEvent extends EventBase {
}
