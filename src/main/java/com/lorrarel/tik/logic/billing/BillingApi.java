/*
 * Empty marker interface implemented by the billing manager; it declares no methods.
 */
package com.lorrarel.tik.logic.billing;

public interface BillingApi {
}
