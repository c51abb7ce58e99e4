/*
 * Callback contract for task click, completion and refresh notices, none of which take arguments.
 */
package com.lorrarel.tik.ui.adapter.me;

public interface MeTaskListener {
    void onTaskClick();
    void onTaskComplete();
    void onTaskRefresh();
}
