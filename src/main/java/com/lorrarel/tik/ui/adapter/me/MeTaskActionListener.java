/*
 * Callback pair that receives a task id for a primary or a secondary action.
 */
package com.lorrarel.tik.ui.adapter.me;

public interface MeTaskActionListener {
    void onSecondaryAction(String taskId);
    void onPrimaryAction(String taskId);
}
