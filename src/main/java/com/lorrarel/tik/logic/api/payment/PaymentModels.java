/*
 * Groups the data types of the order-creation flow. The caller fills ChargeRequest, and Gson
 * serializes it for the create-order URL. Its dePackage parses the reply into
 * PaymentOrderResponse, whose meta member holds a PayParams of channel fields. Neither isAutoSubs
 * flag crosses the wire, so a caller that needs the flag on the response must copy it across with
 * setAutoSubs.
 */
package com.lorrarel.tik.logic.api.payment;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

/**
 * Only a namespace: it has no members of its own beyond the nested types.
 */
public class PaymentModels {

	/**
	 * Parsed from the create-order reply. Gson fills each field from the JSON key of the same
	 * name, so order_no, user_id, ios_id and pkg_id must keep their underscore spelling.
	 */
	public static class PaymentOrderResponse extends BaseResponse {
		private static final long serialVersionUID = 9196310343987137254L;
		private String id;
		private String order_no;
		/**
		 * amount, status, points, pkg_id and quantity are ints, so a missing key leaves them at 0
		 * rather than null.
		 */
		private int amount;
		private String currency;
		private String platform;
		private String user_id;
		private int status;
		private String ios_id;
		private int points;
		private int pkg_id;
		private int quantity;
		private String msg;
		/**
		 * Nested object parsed as PayParams. A missing meta key leaves it null, so check it before
		 * reading channel fields.
		 */
		private PayParams meta;
		/**
		 * Transient: Gson never reads it from JSON and Java serialization does not keep it; it
		 * stays false until setAutoSubs is called.
		 */
		private transient boolean isAutoSubs;

		public int getAmount() {
			return amount;
		}

		public String getCurrency() {
			return currency;
		}

		public String getId() {
			return id;
		}

		public String getIos_id() {
			return ios_id;
		}

		public PayParams getMeta() {
			return meta;
		}

		public String getMsg() {
			return msg;
		}

		public String getOrder_no() {
			return order_no;
		}

		public int getPkg_id() {
			return pkg_id;
		}

		public String getPlatform() {
			return platform;
		}

		public int getPoints() {
			return points;
		}

		public int getQuantity() {
			return quantity;
		}

		public int getStatus() {
			return status;
		}

		public String getUser_id() {
			return user_id;
		}

		public boolean isAutoSubs() {
			return isAutoSubs;
		}

		public void setAmount(int amount) {
			this.amount = amount;
		}

		public void setAutoSubs(boolean isAutoSubs) {
			this.isAutoSubs = isAutoSubs;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIos_id(String ios_id) {
			this.ios_id = ios_id;
		}

		public void setMeta(PayParams meta) {
			this.meta = meta;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public void setOrder_no(String order_no) {
			this.order_no = order_no;
		}

		public void setPkg_id(int pkg_id) {
			this.pkg_id = pkg_id;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public void setPoints(int points) {
			this.points = points;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
	}

	/**
	 * Non-static inner class, so creating one with new needs an enclosing PaymentModels instance.
	 */
	public class PayParams implements Serializable {

		private static final long serialVersionUID = 4312338149187485862L;

		/**
		 * Money values here are strings (amount, total_fee), unlike the int amount of
		 * PaymentOrderResponse, so convert before mixing the two.
		 */
		private String amount;
		private String appid;
		private String body;
		private String businesscode;
		private String code;
		/**
		 * Stored as an int flag; isCpotherpay exposes it as a boolean.
		 */
		private int cpotherpay;
		private String cpCode;
		private String cpId;
		private String name;
		private String notify_url;
		private String out_trade_no;
		private String platform;
		private String qs;
		private String subject;
		private String total_fee;
		private String type;
		private String url;

		public String getAmount() {
			return amount;
		}

		public String getAppid() {
			return appid;
		}

		public String getBody() {
			return body;
		}

		public String getBusinesscode() {
			return businesscode;
		}

		public String getCode() {
			return code;
		}

		public String getCpCode() {
			return cpCode;
		}

		public String getCpId() {
			return cpId;
		}

		public int getCpotherpay() {
			return cpotherpay;
		}

		public String getName() {
			return name;
		}

		public String getNotify_url() {
			return notify_url;
		}

		public String getOut_trade_no() {
			return out_trade_no;
		}

		public String getPlatform() {
			return platform;
		}

		public String getQs() {
			return qs;
		}

		public String getSubject() {
			return subject;
		}

		public String getTotal_fee() {
			return total_fee;
		}

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public boolean isCpotherpay() {
			// Only exactly 1 counts as true; 0, 2 or -1 all give false.
			return cpotherpay == 1 ? true : false;
		}

		public void setAmount(String amountp) {
			this.amount = amountp;
		}

		public void setAppid(String appid) {
			this.appid = appid;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public void setBusinesscode(String businesscode) {
			this.businesscode = businesscode;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setCpCode(String cpCode) {
			this.cpCode = cpCode;
		}

		public void setCpId(String cpId) {
			this.cpId = cpId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNotify_url(String notify_url) {
			this.notify_url = notify_url;
		}

		public void setOut_trade_no(String out_trade_no) {
			this.out_trade_no = out_trade_no;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public void setQs(String qs) {
			this.qs = qs;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setTotal_fee(String total_fee) {
			this.total_fee = total_fee;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * These flags are read as ints from JSON. They have getters but no setters, and their
		 * boolean forms follow the same rule that only 1 is true.
		 */
		private int payselect_otherpays;
		private int payselect_vac;

		public boolean isPayselect_otherpays() {
			return payselect_otherpays == 1 ? true : false;
		}

		public boolean isPayselect_vac() {
			return payselect_vac == 1 ? true : false;
		}

		public int getPayselect_otherpays() {
			return payselect_otherpays;
		}

		public int getPayselect_vac() {
			return payselect_vac;
		}

		/**
		 * Package-private with getters only, so they are set by Gson parsing or by code in this
		 * package, not through this class's own API.
		 */
		String nonceStr;
		String packageValue;
		String partnerId;
		String prepayId;
		String sign;

		String timeStamp;

		public String getNonceStr() {
			return nonceStr;
		}

		public String getPackageValue() {
			return packageValue;
		}

		public String getPartnerId() {
			return partnerId;
		}

		public String getPrepayId() {
			return prepayId;
		}

		public String getSign() {
			return sign;
		}

		public String getTimeStamp() {
			return timeStamp;
		}

	}

	/**
	 * Builds the create-order call. The caller sets platform, package id, pay type, charge id and
	 * user id, Gson turns them into the JSON body, and the reply becomes a PaymentOrderResponse.
	 */
	public static class ChargeRequest extends BaseRequest {

		private static final long serialVersionUID = -4369660313781560791L;
		private String platform;
		/**
		 * pkg_id is sent as a string here, even though PaymentOrderResponse reads it back as an
		 * int.
		 */
		private String pkg_id;
		private String payType;
		private String chargeId;
		private String userId;
		
		/**
		 * Transient, so it is kept out of the JSON body and only rides along on this object.
		 */
		private transient boolean isAutoSubs;

		public ChargeRequest() {
			setCommandId(114);
		}

		@Override
		public Object dePackage(String response) {
			Gson gson = new Gson();
			// Returned as Object; cast it to PaymentOrderResponse to read the order fields.
			return gson.fromJson(response, PaymentOrderResponse.class);
		}

		public String getChargeId() {
			return chargeId;
		}

		@Override
		public String getHttpEntity() {
			Gson gson = new Gson();
			return gson.toJson(this);
		}

		public String getPayType() {
			return payType;
		}

		public String getPkg_id() {
			return pkg_id;
		}

		public String getPlatform() {
			return platform;
		}

		@Override
		public String getUrl() {
			return ServerUrls.createOrderUrl;
		}

		public String getUserId() {
			return userId;
		}

		public boolean isAutoSubs() {
			return isAutoSubs;
		}

		public void setAutoSubs(boolean isAutoSubs) {
			this.isAutoSubs = isAutoSubs;
		}

		public void setChargeId(String chargeId) {
			this.chargeId = chargeId;
		}

		public void setPayType(String payType) {
			this.payType = payType;
		}

		public void setPkg_id(String pkg_id) {
			this.pkg_id = pkg_id;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public void setUserId(String userId) {
			this.userId = userId;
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
}
