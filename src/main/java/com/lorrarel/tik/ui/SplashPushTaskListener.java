/*
 * Registers with LogicPushManager once a Play Services task completes successfully; a failed or
 * cancelled task leaves push registration untouched.
 */
package com.lorrarel.tik.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorrarel.tik.logic.LogicPushManager;

class SplashPushTaskListener implements OnCompleteListener<Void> {
  final ActivitySplash splash;

  SplashPushTaskListener(ActivitySplash splash) {
    this.splash = splash;
  }

  @Override
  public void onComplete(Task<Void> task) {
    if(task.isSuccessful()) {
      LogicPushManager.getInstance().register();
    }
  }
}
