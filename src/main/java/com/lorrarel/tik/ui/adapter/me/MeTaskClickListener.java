/*
 * Click listener bound to one task id and an action code: 0 calls onSecondaryAction, 1 calls
 * onPrimaryAction, and any other code does nothing.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

class MeTaskClickListener implements View.OnClickListener {
    final MeTaskHolder holder;
    final int action;
    final String taskId;

    MeTaskClickListener(MeTaskHolder me_task, int i, String taskID) {
        holder = me_task;
        action = i;
        taskId = taskID;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after construction still receives the
        // call; when there is none, the click is dropped.
        if (holder.getListener() != null) {
            int action = this.action;
            if (action == 0) {
                holder.getListener().onSecondaryAction(taskId);
            } else if (action == 1) {
                holder.getListener().onPrimaryAction(taskId);
            }
        }
    }
}
