package com.lorrarel.tik.logic.videogame.countdown;

public interface OnTickListener {

  /**
   * Callback for updating the seconds
   * of the countdown timer.
   *
   * @param seconds  The current seconds of the timer.
   */
  public void onTick(int seconds);
}
