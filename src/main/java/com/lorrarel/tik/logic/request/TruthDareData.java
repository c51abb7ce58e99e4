/*
 * Holds the two question lists of a TruthDareResponse: the truth items and the adventure items.
 * Each is an array that stays null when Gson finds no matching key.
 */
package com.lorrarel.tik.logic.request;

import java.io.Serializable;

public class TruthDareData implements Serializable {

    private static final long serialVersionUID = 7126439062470979670L;
    private TruthItem[] truth;
    private TruthItem[] adventure;

    public TruthItem[] getAdventure() {
        return adventure;
    }

    public TruthItem[] getTruth() {
        return truth;
    }

    public void setAdventure(TruthItem[] adventure) {
        this.adventure = adventure;
    }

    public void setTruth(TruthItem[] truth) {
        this.truth = truth;
    }


}
