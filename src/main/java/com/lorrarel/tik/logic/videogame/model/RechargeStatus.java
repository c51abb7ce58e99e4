/*
 * Carries two recharge flags that Gson reads as integers from the isRechargeVIP and isRechargeCard
 * keys; the boolean getters report true only for the value 1, so 0, 2 or an absent key all read as
 * false.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeStatus implements Serializable {
    @SerializedName("isRechargeVIP")
    private int isRechareVip;
    @SerializedName("isRechargeCard")
    private int isRechargeCard;

    private static final long serialVersionUID = -1319080151969424297L;

    public void setRechareVip(int isRechareVip) {
        this.isRechareVip = isRechareVip;
    }

    public void setIsRechargeCard(int isRechargeCard) {
        this.isRechargeCard = isRechargeCard;
    }

    public boolean isRechareVip() {
        return isRechareVip == 1;
    }

    public boolean isRechargeCard() {
        return isRechargeCard == 1;
    }
}
