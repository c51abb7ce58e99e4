/*
 * Reports a payment result to the payment-callback URL. getHttpEntity serializes the order number,
 * platform, response message and result status to JSON, and the server's answer is parsed into
 * OrderStatusResponse.
 */
package com.lorrarel.tik.logic.api.payment;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class OrderStatusRequest extends BaseRequest {

    private static final long serialVersionUID = -7234985473192164889L;
    /**
     * The underscore names are the JSON keys Gson writes, so renaming these fields changes the
     * body the server receives.
     */
    private String order_no;
    private String platform;
    private String response_msg;

    public String getResult_status() {
        return result_status;
    }

    public void setResult_status(String result_status) {
        this.result_status = result_status;
    }

    /**
     * Declared below its accessors but serialized like the other fields; Gson leaves it out while
     * it is null.
     */
    private String result_status;

    public OrderStatusRequest() {
        setCommandId(80);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, OrderStatusResponse.class);
    }

    @Override
    public String getHttpEntity() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    @Override
    public String getUrl() {
        return ServerUrls.paymentCallbackUrl;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
