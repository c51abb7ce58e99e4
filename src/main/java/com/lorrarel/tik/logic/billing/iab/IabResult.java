package com.lorrarel.tik.logic.billing.iab;

/**
 * Result of an in-app billing operation: the response code (0 is success, the store's codes are
 * positive, the helper's own are from -1000 down) and a message.
 */
public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        } else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return "IabResult: " + getMessage();
    }
}
