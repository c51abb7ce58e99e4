/*
 * Holds the card count nested under data in a gift-send reply.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

class CardCountData implements Serializable{

    private static final long serialVersionUID = 2315630293433926760L;

    private String cardCount;

    /**
     * Private, yet Gson can still call this no-argument constructor reflectively.
     */
    private CardCountData() {
    }

    public String getCardCount() {
        return cardCount;
    }

}
