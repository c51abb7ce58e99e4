/*
 * Declares five payment type constants with no fields or methods of their own.
 */
package com.lorrarel.tik.logic.request;

public enum PayType {
    E_PAYTYPE_CLIENT,
    E_PAYTYPE_WEB,
    E_PAYTYPE_APPSTORE,
    E_PAYTYPE_WEIXIN,
    E_PAYTYPE_GOOLEPAY
}
