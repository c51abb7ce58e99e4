/*
 * Plain serializable holder pairing an ActionInfo with two int guesses, selfGuess and otherGuess.
 * Both ints stay 0 when never set, and nothing in the class checks their range or links them to
 * actionInfo.
 */
package com.lorrarel.tik.logic.request;

import java.io.Serializable;

public class GuessResult implements Serializable {

    private static final long serialVersionUID = 5712745158371756605L;

    private ActionInfo actionInfo;

    private int otherGuess;

    private int selfGuess;

    public ActionInfo getActionInfo() {
        return actionInfo;
    }

    public int getOtherGuess() {
        return otherGuess;
    }


    public int getSelfGuess() {
        return selfGuess;
    }


    public void setActionInfo(ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public void setOtherGuess(int otherGuess) {
        this.otherGuess = otherGuess;
    }

    public void setSelfGuess(int selfGuess) {
        this.selfGuess = selfGuess;
    }


}
