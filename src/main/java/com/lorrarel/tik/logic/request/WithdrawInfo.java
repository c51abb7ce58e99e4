/*
 * Collects a withdrawal's fields for sending. Each setter writes both its own field and a
 * same-named key in the data map, and that map alone becomes WithdrawRequest's body. A field that
 * is never set has no key. The account type is fixed at construction and kept only as a string.
 */
package com.lorrarel.tik.logic.request;

import java.io.Serializable;
import java.util.HashMap;

public class WithdrawInfo
    implements Serializable
{

    /**
     * Converts the int type to text. For example, 2 becomes "2", which is what isPaypal compares
     * against.
     */
    public WithdrawInfo(int i)
    {
        // A new map per instance, so the map must exist before any setter puts into it.
        data = new HashMap<String, String>();
        type = (new StringBuilder()).append(i).append("").toString();
    }

    public String getCode()
    {
        return code;
    }

    public HashMap<String, String> getData()
    {
        return data;
    }

    public String getDiamond()
    {
        return diamond;
    }

    public String getEmailAccount()
    {
        return emailAccount;
    }

    public String getOpenId()
    {
        return openId;
    }

    public String getPaypalAccount()
    {
        return paypalAccount;
    }

    public String getType()
    {
        return type;
    }

    public String getUnionId()
    {
        return unionId;
    }

    /**
     * True only for type "2", the value of TYPE_PAYPAL; a null type gives false.
     */
    public boolean isPaypal()
    {
        return type != null && type.equals("2");
    }

    public void setCode(String s)
    {
        // A null argument still puts the "code" key into the map, with a null value.
        code = s;
        data.put("code", s);
    }

    public void setDiamond(String s)
    {
        diamond = s;
        data.put("diamond", s);
    }

    public void setEmailAccount(String s)
    {
        emailAccount = s;
        data.put("emailAccount", s);
    }

    public void setOpenId(String s)
    {
        openId = s;
        data.put("openId", s);
    }

    public void setPaypalAccount(String s)
    {
        paypalAccount = s;
        data.put("paypalAccount", s);
    }

    public void setUnionId(String s)
    {
        unionId = s;
        data.put("unionId", s);
    }

    /**
     * Account-type codes run from 0 to 3, and one of them is passed to the constructor.
     */
    public static final int TYPE_ALIPAY = 1;
    public static final int TYPE_EMAIL = 3;
    public static final int TYPE_PAYPAL = 2;
    public static final int TYPE_WECHAT = 0;
	private static final long serialVersionUID = -7048538843285773296L;
	private String code;
    private HashMap<String, String> data;
    private String diamond;
    private String emailAccount;
    private String openId;
    private String paypalAccount;
    private String type;
    private String unionId;
}
