/*
 * Runs one HTTP exchange for a BaseRequest and posts the outcome to the manager's main handler.
 * run picks a request builder by the request's subtype and executes the call synchronously through
 * the manager's client. On success it saves the cookies, may 3DES-decrypt the body with a key
 * derived from those cookies, and hands the text to the request's dePackage. The posted message
 * uses the task's key as what, and its bundle carries the request, the parsed response (possibly
 * null) and an int result code.
 */
package com.lorrarel.tik.net;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.api.UploadResponse;
import com.lorrarel.tik.logic.api.UploadFileRequest;
import com.lorrarel.tik.logic.api.UploadRequest;
import com.lorrarel.tik.util.TripleDesUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

class HttpRequestTask implements Runnable {

    final BaseRequest request;

    final int key;

    final HttpRequestManager manager;

    HttpRequestTask(HttpRequestManager manager, BaseRequest request, int key) {
        this.manager   = manager;
        this.request   = request;
        this.key       = key;
    }

    @Override
    public void run() {
        Request f_request = null;
        // UploadFileRequest is tested first, so a request that is both kinds goes to
        // buildFormRequest.
        if(request instanceof UploadFileRequest){
            f_request = manager.buildFormRequest((UploadFileRequest) request);
        }else if(request instanceof UploadRequest){
            f_request = manager.buildCashFileFormRequest((UploadRequest)request);
        }else{
            f_request = manager.buildRequest(request);
        }

        String respStr = "";

        ULog.log("eventbus-http srart request. url=" + f_request.url().toString());

        Response response    = null;

        // Result codes: 3 stays for a non-2xx response or a non-timeout IOException, 2 marks a
        // timeout, and 1 marks a read body. A parsed response replaces 1 with its own ret.
        int error = 3;
        boolean needDecrypt = false;

        BaseResponse bizResp = null;

        try {
            response= manager.client.newCall(f_request).execute();
            if (response != null) {
                if(!response.isSuccessful()) {
                    // A 401 or 409 also posts message -1010 to the handler. The result message
                    // below is still sent, with result 3.
                    if (response.code() == 401 || response.code() == 409){
                        manager.mainHandler.sendEmptyMessage(-1010);
                    }

                    if (response.body() != null){
                        response.body().close();
                    }
                } else {
                    InputStream is = response.body().byteStream();
                    // The first two cookie entries form the decryption key, so decryption expects
                    // at least two of them.
                    String[] cookie    = SessionCookies.SaveCookies(response);

                    needDecrypt = manager.isDecoderKey(response);

                    byte[] decodeBytes = null;
                    // A read or decrypt failure leaves decodeBytes null. The result still becomes
                    // 1, with an empty respStr and no parsing.
                    try {
                        decodeBytes = NetTextUtils.InputStreamToByte(is);
                        if(needDecrypt) {
                            // 使用3DES解密
                            decodeBytes = TripleDesUtils.decrypt(SessionCookies.getKey(cookie[0],cookie[1]), decodeBytes);
                        }
                    } catch (IOException e) {
                        ULog.logException("eventbus-http decode IOException: ", e);
                        e.printStackTrace();
                        decodeBytes = null;
                    } catch (Exception e) {
                        ULog.logException("eventbus-http decode Exception: ", e);
                        e.printStackTrace();
                        decodeBytes = null;
                    } finally {
                        response.body().close();
                    }

                    error =  1; // 请求正常
                    if(decodeBytes != null) {
                        respStr = new String(decodeBytes, StandardCharsets.UTF_8);
                    }

                    // Upload requests get a preset UploadResponse with ret 0. An empty body, or a
                    // dePackage that throws, still leaves a response object and result 1.
                    if(request instanceof UploadRequest) {
                        bizResp = new UploadResponse();
                        bizResp.setRet(0);
                    }

                    try {
                        if (respStr.length() > 0) {
                            bizResp = (BaseResponse) request.dePackage(respStr);
                            // Example: a body that unpacks to ret 5 posts result 5. A null unpack
                            // posts result 0 with a null response.
                            error = bizResp != null ? bizResp.getRet() : 0; // 业务上的错误码
                        }
                    }catch (Exception e){
                        ULog.logError(e);
                    }
                }
            }
        }
        catch (IOException e) {
            ULog.logException("eventbus-http srart request exception: ", e);
            if (response!=null && response.body() != null){
                response.body().close();
            }
            e.printStackTrace();

            // The cause is checked as well, so a timeout wrapped in another IOException still maps
            // to 2.
            if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException){
                error =  2;
            }
        }

        ULog.log("eventbus-http code=" + (response != null ? response.code() : -1) + " URL:" + f_request.url().toString()  + " respStr:" + respStr);

        // This message is sent for both success and failure, since no exception caught above
        // returns early.
        final Message message = manager.mainHandler.obtainMessage();
        message.what = key;
        final Bundle bundle = new Bundle();
        bundle.putSerializable("req",   request);
        bundle.putSerializable("resp",  bizResp);
        bundle.putInt        ("result", error);
        message.setData(bundle);
        manager.mainHandler.sendMessage(message);
    }
}
