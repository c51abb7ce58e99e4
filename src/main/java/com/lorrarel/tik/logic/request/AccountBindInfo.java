/*
 * Carries the account-binding details returned in an AccountBindResponse: a code, a diamond value,
 * an int binding status and several account identifiers. Gson fills the private fields by name
 * when the response is parsed, so renaming a field changes which JSON key it reads. The getters
 * and setters only pass values through.
 */
package com.lorrarel.tik.logic.request;

import java.io.Serializable;

public class AccountBindInfo implements Serializable {
    /**
     * Fixed serial version, so serialized copies stay readable while the field set stays
     * compatible; change it only when the layout changes incompatibly.
     */
    private static final long serialVersionUID = -1978376421814299375L;

    private String code;
    private String diamond;
    private int bindStatus;
    private String emailAccount;
    private String paypalAccount;
    private String openId;
    private String exchange;
    private String unionId;

    public int getBindStatus() {
        return bindStatus;
    }

    public String getCode() {
        return code;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getEmailAccount() {
        return emailAccount;
    }

    public String getExchange() {
        return exchange;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPaypalAccount() {
        return paypalAccount;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setEmailAccount(String emailAccount) {
        this.emailAccount = emailAccount;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPaypalAccount(String paypalAccount) {
        this.paypalAccount = paypalAccount;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
