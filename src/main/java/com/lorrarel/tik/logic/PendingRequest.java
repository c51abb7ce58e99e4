/*
 * Public mutable pair of an upload callback and an integer request code.
 */
package com.lorrarel.tik.logic;

import com.lorrarel.tik.net.UploadCallback;

class PendingRequest {
    public UploadCallback callback;
    public int requestCode;
}
