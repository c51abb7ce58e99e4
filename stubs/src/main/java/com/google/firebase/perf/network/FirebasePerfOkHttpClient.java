/*
 * Stand-in for Firebase Performance's okhttp wrapper (firebase-perf is not served by any registry):
 * enqueues the call as okhttp does, without the performance tracing.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
