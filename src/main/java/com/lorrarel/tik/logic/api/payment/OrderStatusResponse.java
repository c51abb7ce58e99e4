/*
 * Reply type for order status; adds no fields to BaseResponse.
 */
package com.lorrarel.tik.logic.api.payment;

import com.lorrarel.tik.logic.api.BaseResponse;

public class OrderStatusResponse extends BaseResponse {

	private static final long serialVersionUID = -4418271877366530180L;

}
