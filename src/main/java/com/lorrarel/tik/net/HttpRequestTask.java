package com.lorrarel.tik.net;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.api.EmptyResponse4;
import com.lorrarel.tik.logic.api.UploadFileRequest;
import com.lorrarel.tik.logic.api.UploadRequest;

import f.J;
import f.O;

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
        J f_request = null;
        if(request instanceof UploadFileRequest){
            f_request = manager.buildFormRequest((UploadFileRequest) request);
        }else if(request instanceof UploadRequest){
            f_request = manager.buildCashFileFormRequest((UploadRequest)request);
        }else{
            f_request = manager.buildRequest(request);
        }

        String respStr = "";

        ULog.info("eventbus-http srart request. url=" + f_request.g().toString());

        O response    = null;

        int error = 3;
        boolean needDecrypt = false;

        BaseResponse bizResp = null;

        try {
            response= manager.client.a(f_request).execute();
            if (response != null) {
                if(!response.o()) {
                    if (response.l() == 401 || response.l() == 409){
                        manager.mainHandler.sendEmptyMessage(-1010);
                    }

                    if (response.j() != null){
                        response.j().close();
                    }
                } else {
                    InputStream is = response.j().byteStream();
                    String[] cookie    = SessionCookies.SaveCookies(response);

                    needDecrypt = manager.isDecoderKey(response);

                    byte[] decodeBytes = null;
                    try {
                        decodeBytes = TextUtils2.InputStreamToByte(is);
                        if(needDecrypt) {
                            // 使用3DES解密
                            decodeBytes = TextUtils2.decryptThreeDESECB(decodeBytes, SessionCookies.getKey(cookie[0],cookie[1]));
                        }
                    } catch (IOException e) {
                        ULog.error("eventbus-http decode IOException: ", e);
                        e.printStackTrace();
                        decodeBytes = null;
                    } catch (Exception e) {
                        ULog.error("eventbus-http decode Exception: ", e);
                        e.printStackTrace();
                        decodeBytes = null;
                    } finally {
                        response.j().close();
                    }

                    error =  1; // 请求正常
                    if(decodeBytes != null) {
                        respStr = new String(decodeBytes, StandardCharsets.UTF_8);
                    }

                    if(request instanceof UploadRequest) {
                        bizResp = new EmptyResponse4();
                        bizResp.setRet(0);
                    }

                    try {
                        if (respStr.length() > 0) {
                            bizResp = (BaseResponse) request.dePackage(respStr);
                            error = bizResp != null ? bizResp.getRet() : 0; // 业务上的错误码
                        }
                    }catch (Exception e){
                        ULog.exception(e);
                    }
                }
            }
        }
        catch (IOException e) {
            ULog.error("eventbus-http srart request exception: ", e);
            if (response!=null && response.j() != null){
                response.j().close();
            }
            e.printStackTrace();

            if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException){
                error =  2;
            }
        }

        ULog.info("eventbus-http code=" + (response != null ? response.l() : -1) + " URL:" + f_request.g().toString()  + " respStr:" + respStr);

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
