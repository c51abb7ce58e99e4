/*
 * Field-less event; its type alone, plus the EventBase fields, carries the meaning.
 */
package com.lorrarel.tik.logic.event;

public class AddVideoClickEvent extends EventBase {
}
