/*
 * Completion callback for a Firebase instance-id request. On failure it logs a warning with the
 * exception and stops. On success it posts the token to LogicPushManager's main thread as message
 * 1, with arg1 200 and the token under "token". It posts through LogicPushManager.getInstance(),
 * not through the stored pushManager.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PushTokenListener implements OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {
    final LogicPushManager pushManager;

    PushTokenListener(LogicPushManager manager) {
        this.pushManager = manager;
    }

    @Override
    public void onComplete(Task<com.google.firebase.iid.InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Log.w("LogicPushManager", "getInstanceId failed", task.getException());
            return;
        }
        String token = task.getResult().getToken();
        Log.d("LogicPushManager", "fcm token received");
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        msg.arg1 = 200;
        bundle.putString("token", token);
        msg.setData(bundle);
        LogicPushManager.getInstance().sendToMainThread(msg);
    }
}
