// Stand-in for Twitter Kit (com.twitter.sdk.android.core), a sign-in service that cannot be reached here.
package com.twitter.sdk.android.core;

/** A successful outcome and its data. */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
